/*
 * Base CPCL command builder bound to one connected device. The constructor validates the lifecycle
 * first. It then keeps a new Commander, the printer descriptor, and the lifecycle's device wrapped
 * in a KeepStateConnectedDevice with the lifecycle's queue settings. Every fluent method either
 * takes a CPCL argument frame or builds one, hands it to the inherited push, and casts the result
 * to T so calls chain on the concrete subclass. The three accessors return these fixed instances
 * to the inherited code.
 */
package com.printer.psdk.cpcl;

import com.printer.psdk.cpcl.args.CBar;
import com.printer.psdk.cpcl.args.CBold;
import com.printer.psdk.cpcl.args.CBox;
import com.printer.psdk.cpcl.args.CFeed;
import com.printer.psdk.cpcl.args.CForm;
import com.printer.psdk.cpcl.args.CImage;
import com.printer.psdk.cpcl.args.CInverse;
import com.printer.psdk.cpcl.args.CLine;
import com.printer.psdk.cpcl.args.CMag;
import com.printer.psdk.cpcl.args.CPage;
import com.printer.psdk.cpcl.args.CPageMode;
import com.printer.psdk.cpcl.args.CPrint;
import com.printer.psdk.cpcl.args.CQRCode;
import com.printer.psdk.cpcl.args.CSN;
import com.printer.psdk.cpcl.args.CStatus;
import com.printer.psdk.cpcl.args.CText;
import com.printer.psdk.cpcl.args.CUnderLine;
import com.printer.psdk.cpcl.args.CWaterMark;
import com.printer.psdk.device.adapter.ConnectedDevice;
import com.printer.psdk.device.adapter.impl.KeepStateConnectedDevice;
import com.printer.psdk.frame.father.PSDK;
import com.printer.psdk.frame.father.command.print.Commander;
import com.printer.psdk.frame.father.types.lifecycle.Lifecycle;
import com.printer.psdk.frame.father.types.lifecycle.SimpleCheck;
import com.printer.psdk.frame.father.types.printers.CPCLPrinter;

import java.io.IOException;

/**
 * CPCL操作类
 *
 */
public abstract class BasicCPCL<T extends BasicCPCL> extends PSDK<T, CPCLPrinter> {
    /**
     * Given to SimpleCheck as its allowed names for the lifecycle check; the array holds no
     * entries.
     */
    private final static String[] ALLOWED_NAMES = {};

    private final ConnectedDevice connectedDevice;
    private final Commander commander;
    private final CPCLPrinter printer;
    private final Lifecycle lifecycle;

    public BasicCPCL(Lifecycle lifecycle, CPCLPrinter printer) {
        // This null check runs before safeCheck. A missing device therefore gets this message
        // instead of failing inside safeCheck, which calls disconnect on the device when the check
        // fails.
        if (lifecycle.getConnectedDevice() == null) {
            throw new IllegalArgumentException("The connectedDevice is required");
        }
        this.safeCheck(lifecycle);
        this.commander = Commander.make();
        this.lifecycle = lifecycle;
        this.printer = printer;
        // Wraps the raw device together with the lifecycle's queue configuration.
        // connectedDevice() returns this wrapper, not the raw device.
        this.connectedDevice = new KeepStateConnectedDevice(lifecycle.getQueueConfig(), lifecycle.getConnectedDevice());
    }

    /**
     * Asks the lifecycle to pass a SimpleCheck. On failure the device is disconnected and
     * construction aborts. Any exception, including the IOException thrown here, is rethrown as a
     * RuntimeException that keeps the original message and cause.
     */
    private void safeCheck(Lifecycle lifecycle) {
        try {
            final ConnectedDevice connectedDevice = lifecycle.getConnectedDevice();
            if (!lifecycle.check(new SimpleCheck(ALLOWED_NAMES))) {
                connectedDevice.disconnect();
                throw new IOException("The device is disconnected");
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    public ConnectedDevice connectedDevice() {
        return connectedDevice;
    }

    @Override
    public Commander commander() {
        return commander;
    }

    @Override
    public CPCLPrinter printer() {
        return printer;
    }

    @SuppressWarnings("unchecked")
    public T bar(CBar frame) {
        // The result of push is cast to T so the chain keeps the subclass type; every command
        // method below follows this pattern.
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T box(CBox frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T bold(boolean value) {
        // Builds the frame from the flag. underline and waterMark do the same with their values,
        // while feed, form, status and sn push frames built with no settings.
        return (T) push(CBold.builder().bold(value).build());
    }

    @SuppressWarnings("unchecked")
    public T feed() {
        return (T) push(CFeed.builder().build());
    }

    @SuppressWarnings("unchecked")
    public T form() {
        return (T) push(CForm.builder().build());
    }

    @SuppressWarnings("unchecked")
    public T image(CImage frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T inverse(CInverse frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T line(CLine frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T mag(CMag frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T pageMode(CPageMode frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T page(CPage frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T print(CPrint frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T qrcode(CQRCode frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T text(CText frame) {
        return (T) push(frame);
    }

    @SuppressWarnings("unchecked")
    public T underline(boolean value) {
        return (T) push(CUnderLine.builder().underline(value).build());
    }

    @SuppressWarnings("unchecked")
    public T waterMark(int value) {
        return (T) push(CWaterMark.builder().value(value).build());
    }

    @SuppressWarnings("unchecked")
    public T status() {
        return (T) push(CStatus.builder().build());
    }

    @SuppressWarnings("unchecked")
    public T sn() {
        return (T) push(CSN.builder().build());
    }
}
