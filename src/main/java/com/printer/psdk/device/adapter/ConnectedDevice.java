/*
 * Implemented by the Bluetooth Connection and by KeepStateConnectedDevice, which wraps another
 * device.
 */
package com.printer.psdk.device.adapter;

import java.io.IOException;

/**
 * 已连接的打印设备
 */
public interface ConnectedDevice {

    String deviceName();

    void write(byte[] data) throws IOException;

    byte[] read(ReadOptions options) throws IOException;

    void disconnect();
}
