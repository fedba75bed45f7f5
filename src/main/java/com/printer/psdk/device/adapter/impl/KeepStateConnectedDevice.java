/*
 * Wraps another device to split writes into chunks spaced by the queue interval, and refuses reads
 * and writes once disconnect has been called. Name lookups pass straight through. The connected
 * flag only goes one way, so a new wrapper is needed after disconnecting.
 */
package com.printer.psdk.device.adapter.impl;

import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.ReadOptions;
import com.printer.psdk.device.adapter.types.QueueConfig;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

/**
 * 记住连接状态的设备：按队列配置依次分段写入；断开后不再读写
 */
public class KeepStateConnectedDevice implements ConnectedDevice {
    private final QueueConfig queueConfig;
    private final ConnectedDevice device;
    /**
     * Volatile so that a disconnect on one thread is seen by writers and readers on other threads.
     */
    private volatile boolean connected = true;

    public KeepStateConnectedDevice(QueueConfig queueConfig, ConnectedDevice device) {
        this.queueConfig = queueConfig;
        this.device = device;
    }

    @Override
    public String deviceName() {
        return device.deviceName();
    }

    @Override
    public synchronized void write(byte[] data) throws IOException {
        checkConnected();
        // A chunk size of 0 or less falls back to 1 byte so the loop always advances. For example,
        // 2500 bytes in 1024-byte chunks go out as 1024, 1024 and 452, with two interval waits
        // between them.
        int size = Math.max(1, queueConfig.getChunkSize());
        for (int i = 0; i < data.length; i += size) {
            if (i > 0 && queueConfig.getInterval() > 0) {
                try {
                    // Waits only between chunks, not before the first; an interrupt ends the write
                    // with an InterruptedIOException, after the chunks already sent.
                    Thread.sleep(queueConfig.getInterval());
                } catch (InterruptedException e) {
                    throw new InterruptedIOException(e.getMessage());
                }
            }
            device.write(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
        }
    }

    @Override
    public byte[] read(ReadOptions options) throws IOException {
        checkConnected();
        return device.read(options);
    }

    @Override
    public void disconnect() {
        // The flag is cleared before the inner disconnect, so new calls are refused even while
        // that disconnect is still running.
        connected = false;
        device.disconnect();
    }

    private void checkConnected() throws IOException {
        if (!connected) {
            throw new IOException("The device is disconnected");
        }
    }
}
