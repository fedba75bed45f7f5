/*
 * Holds one process-wide integer app status behind a lazily created singleton. The status starts
 * at 0, which equals APP_FORCE_KILLED, until setAppStatus changes it.
 */
package com.selnorel.smart.printer.local;

public class PrinterActivityStatusManger {

    public final static int APP_FORCE_KILLED = 0;
    public final static int APP_NORMAL = 1;
    private static PrinterActivityStatusManger mInstance = null;
    private int appStatus = 0;

    /**
     * The second null check inside the lock keeps two first callers from each creating an
     * instance.
     */
    public static PrinterActivityStatusManger getInstance() {
        if (mInstance == null) {
            synchronized (PrinterActivityStatusManger.class) {
                if (mInstance == null) {
                    mInstance = new PrinterActivityStatusManger();
                }
            }
        }
        return mInstance;
    }

    public void setAppStatus(int status) {
        appStatus = status;
    }

    public int getAppStatus() {
        return appStatus;
    }

    private PrinterActivityStatusManger() {

    }

}
