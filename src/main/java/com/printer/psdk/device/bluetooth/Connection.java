/*
 * Adapts a connected Bluetooth socket's streams to ConnectedDevice. Writes flush at once, reads
 * poll until bytes arrive or a deadline passes, and disconnect closes both streams. The socket
 * constructor only takes the remote name and the streams, so connecting is left to the caller.
 */
package com.printer.psdk.device.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.ReadOptions;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 蓝牙连接：调用方连好的 BluetoothSocket（或其输入/输出流）上的读写
 */
public class Connection implements ConnectedDevice {
    private final String name;
    private final InputStream input;
    private final OutputStream output;

    public Connection(BluetoothSocket socket) throws IOException {
        // The remote device name may be null, and SimpleCheck then rejects it unless its name list
        // is empty.
        this(socket.getRemoteDevice().getName(), socket.getInputStream(), socket.getOutputStream());
    }

    public Connection(String name, InputStream input, OutputStream output) {
        this.name = name;
        this.input = input;
        this.output = output;
    }

    @Override
    public String deviceName() {
        return name;
    }

    @Override
    public void write(byte[] data) throws IOException {
        output.write(data);
        // Flushing after each write pushes out every chunk from KeepStateConnectedDevice instead
        // of buffering it behind the next one.
        output.flush();
    }

    /**
     * 在 timeout 毫秒内等到回复后读出已到的字节，超时无回复返回空数组
     */
    @Override
    public byte[] read(ReadOptions options) throws IOException {
        long end = System.currentTimeMillis() + options.getTimeout();
        try {
            // Polls every 10 ms; for example, a 500 ms timeout with no reply makes about 50 checks
            // and then returns an empty array.
            while (input.available() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new InterruptedIOException(e.getMessage());
        }
        // Takes only the bytes available at this moment, so a reply that is still arriving in
        // pieces can come back partial.
        byte[] data = new byte[input.available()];
        // An end-of-stream result of -1 is clamped to 0, giving an empty array instead of an
        // exception.
        return Arrays.copyOf(data, Math.max(input.read(data), 0));
    }

    /**
     * 关闭流（蓝牙流关闭即关闭其 socket）
     */
    @Override
    public void disconnect() {
        try {
            // Close errors are printed and not rethrown, so disconnect does not throw.
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
