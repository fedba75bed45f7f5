/*
 * PSDK.write returns this so that a failed write is reported as a value instead of a thrown
 * IOException; isOk is the null check on exception.
 */
package com.printer.psdk.device.adapter.types;

/**
 * 写入结果：exception 为 null 即写入成功
 */
public class WroteReporter {
    private final Exception exception;

    public WroteReporter(Exception exception) {
        this.exception = exception;
    }

    public boolean isOk() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
