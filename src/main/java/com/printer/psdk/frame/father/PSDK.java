/*
 * Queues command clauses built from CPCL arguments in the subclass's Commander, then sends them as
 * one byte block to its connected device; reads go straight to the device. Subclasses supply the
 * device, the commander and the printer value.
 */
package com.printer.psdk.frame.father;

import com.printer.psdk.cpcl.args.BasicCPCLArg;
import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.ReadOptions;
import com.printer.psdk.device.adapter.types.WroteReporter;
import com.printer.psdk.frame.father.command.print.Commander;

import java.io.IOException;

/**
 * 打印 SDK 基类：命令先放入 commander，write 时一次写到已连接的设备
 */
public abstract class PSDK<T extends PSDK, P> {

    public abstract ConnectedDevice connectedDevice();

    public abstract Commander commander();

    public abstract P printer();

    /**
     * 追加一条命令
     */
    public PSDK<T, P> push(BasicCPCLArg arg) {
        // The clause bytes are built now, at push time; returns this so calls can be chained.
        commander().push(arg.clause());
        return this;
    }

    /**
     * 写出已追加的所有命令，写完（成功与否）清空命令
     */
    public WroteReporter write() {
        // The bytes are taken before clearing. Because the queue is emptied even when the write
        // fails, a retry must push the commands again.
        byte[] data = commander().command();
        commander().clear();
        try {
            connectedDevice().write(data);
            // I/O failures come back inside the reporter instead of as an exception.
            return new WroteReporter(null);
        } catch (IOException e) {
            return new WroteReporter(e);
        }
    }

    /**
     * 读取设备的回复
     */
    public byte[] read(ReadOptions options) throws IOException {
        return connectedDevice().read(options);
    }
}
