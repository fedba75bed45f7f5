/*
 * Drives a Bluetooth label printer through two separate connection paths that share only the
 * isConnected flag. connect2BlueToothdevice builds a PrinterInstance whose connection messages
 * arrive on a dedicated HandlerThread, where they update isConnected and the listener. pageSetup,
 * the draw methods and print all go through that instance, so they only take effect once it
 * exists. connect instead opens a raw RFCOMM socket via SPPOpen, and SPPClose tears that socket
 * down and fires onPrinterCallBack; disConnect closes only the PrinterInstance path.
 */
package com.selnorel.smart.printer.modules.main.printer.model.sprt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.selnorel.smart.printer.local.listener.BluetoothListener;
import com.printer.sdk.PrinterConstants;
import com.printer.sdk.PrinterInstance;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class SPRTPrinter {

    private BluetoothDevice mDevice;
    /**
     * Set only by connect2BlueToothdevice; every drawing and print method checks it for null
     * first, so before that call they silently do nothing.
     */
    private PrinterInstance myPrinter;
    /**
     * Looper of the handler thread; it is written on the connecting thread and cleared by
     * disConnect, which may run elsewhere, so it is volatile for visibility.
     */
    private volatile Looper mLooper;

    public onPrinterCallBack getMonPrinterCallBack() {
        return monPrinterCallBack;
    }

    public void setMonPrinterCallBack(onPrinterCallBack monPrinterCallBack) {
        this.monPrinterCallBack = monPrinterCallBack;
    }

    public onPrinterCallBack monPrinterCallBack;

    /**
     * Notified by SPPClose after the raw socket is closed; disConnect does not call it.
     */
    public interface onPrinterCallBack{
        void onClosed();
    }

    /**
     * 连接蓝牙打印机逻辑。
     *
     * @param address：蓝牙打印机Mac地址
     */
    public void connect2BlueToothdevice(String address, BluetoothListener bluetoothListener) {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // If Bluetooth is off, nothing is created and the listener is never called, so a
            // caller waiting on it gets no answer; any exception is only printed by the catch
            // below.
            if (bluetoothAdapter.isEnabled()) {
                mDevice = bluetoothAdapter.getRemoteDevice(address);
                // Connection messages are handled on a thread of their own, whose looper
                // disConnect quits.
                HandlerThread handlerThread = new HandlerThread("SPRTPrinter");
                handlerThread.start();
                mLooper = handlerThread.getLooper();
                myPrinter = PrinterInstance.getPrinterInstance(mDevice,
                        new Handler(mLooper) {

                            @Override
                            public void handleMessage(Message msg) {
                                // A what of 101 sets the shared flag and reports true; 102, 103
                                // and 104 clear it and report false; other codes are ignored. The
                                // listener runs on the handler thread, not on the caller's thread.
                                switch (msg.what) {
                                    case 101:
                                        isConnected = true;
                                        bluetoothListener.onBlutooth(true);
                                        break;
                                    case 102:
                                    case 103:
                                    case 104:
                                        isConnected = false;
                                        bluetoothListener.onBlutooth(false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                // The return value of openConnection is ignored here; the connection state reaches
                // the caller only through the handler above.
                myPrinter.openConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both connection paths and written from the handler thread, hence volatile; connect
     * treats true as already connected even when the PrinterInstance path set it.
     */
    volatile boolean isConnected = false;
    /**
     * Built with no explicit Looper, so this object must be constructed on a thread that has one,
     * or Android's Handler constructor throws.
     */
    private Handler handlerClose = new Handler();
    /**
     * Posting this runs SPPClose later; connect removes any pending post first, so a reconnect
     * cancels a scheduled close.
     */
    private Runnable runnableClose = new Runnable() {
        @Override
        public void run() {
            SPPClose();
        }
    };

    public boolean connect(String address) {
        handlerClose.removeCallbacks(runnableClose);

        // Returns true at once when already connected, and returns false for a null or empty
        // address or a device without Bluetooth; only a successful SPPOpen turns the flag on.
        if (!isConnected && !TextUtils.isEmpty(address)) {
            myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (myBluetoothAdapter != null) {
                myDevice = myBluetoothAdapter.getRemoteDevice(address);

                if (myDevice != null) {
                    if (SPPOpen(myBluetoothAdapter, myDevice)) {
                        isConnected = true;
                    }
                }
            }
        }
        return isConnected;
    }

    private BluetoothAdapter myBluetoothAdapter;
    private BluetoothDevice myDevice;
    private OutputStream myOutStream = null;
    private InputStream myInStream = null;
    private BluetoothSocket mySocket = null;
    private int PrinterDotPerMM = 8;

    /**
     * Overwrites the adapter and device fields, closes any earlier socket, then opens a new RFCOMM
     * socket and keeps its streams. It returns false when Bluetooth is off or any step throws, and
     * it closes the half-opened socket in that case.
     */
    private boolean SPPOpen(BluetoothAdapter BA, BluetoothDevice BD) {
        Log.e("a", "SPPOpen");

        myBluetoothAdapter = BA;
        myDevice = BD;

        if (!myBluetoothAdapter.isEnabled())
            return false;
        // An active discovery scan slows socket connection, so it is stopped before connecting.
        myBluetoothAdapter.cancelDiscovery();

        if (mySocket != null) {
            try {
                mySocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mySocket = null;
        }

        try {
            mySocket = myDevice.createRfcommSocketToServiceRecord(SPP_UUID);
            // connect blocks until the link is up or fails, so SPPOpen, and therefore connect,
            // must not run on the main thread.
            mySocket.connect();
            myOutStream = mySocket.getOutputStream();
            myInStream = mySocket.getInputStream();

            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (mySocket != null) {
                    mySocket.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return false;
        }

        return true;
    }

    /**
     * Standard Bluetooth Serial Port Profile service UUID used for the RFCOMM socket.
     */
    private UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Closes only the raw socket from SPPOpen and leaves the PrinterInstance untouched. It then
     * clears the shared flag and notifies the callback, even when no socket was open.
     */
    public void SPPClose() {
        try {
            if (mySocket != null) {
                mySocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        isConnected = false;
        //这里处理断开回调
        if (monPrinterCallBack != null) {
            monPrinterCallBack.onClosed();
        }
    }


    /**
     * 断开蓝牙打印机逻辑。
     */
    public void disConnect() {
        // Closes the PrinterInstance and quits the handler thread's looper, then nulls it so a
        // second call skips the quit. The flag is cleared directly because messages still queued
        // on a quit looper are not delivered.
        if (myPrinter != null) {
            myPrinter.closeConnection();
        }
        if (mLooper != null) {
            mLooper.quit();
            mLooper = null;
        }
        isConnected = false;
    }

    /**
     * 判断蓝牙打印机连接逻辑。
     *
     * @return：true-已连接
     */
    public boolean isConnected() {
        return isConnected;
    }


    /**
     * 启动打印逻辑。
     */
    public void print() {
        if (myPrinter != null) {
            // Sends the page built by pageSetup and the draw calls, unrotated.
            myPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        }
    }

    public void printLable() {
        if (myPrinter != null) {
            myPrinter.print(PrinterConstants.PRotate.Rotate_0, 1);
        }
    }


    public String printerStatus() {
        return null;
    }

    int w;
    int h;

    public void pageSetup(int px, int py) {
        // Width and height are kept in w and h, while the paper type passed is always the 80 mm
        // label size.
        w = px;
        h = py;
        if (myPrinter != null) {
            myPrinter.pageSetup(PrinterConstants.LablePaperType.Size_80mm, w, h);
        }
    }

    public void drawLine(int x1, int y1, int x2, int y2, int thickness, boolean direction) {
        if (myPrinter != null) {
            myPrinter.drawLine(x1, y1, x2, y2, thickness, direction);
        }
    }

    public void drawBox(int x1, int y1, int x2, int y2, int thickness) {
    }

    public void drawText(int x1, int y1, String str, PrinterConstants.LableFontSize size, int rotate, int spacing, boolean mul, boolean underline) {
        if (myPrinter != null) {
            myPrinter.drawText(x1, y1, str, size, PrinterConstants.PRotate.Rotate_0, spacing, 0, 0);
        }
    }

    /**
     * 打印条码逻辑。
     *
     * @param x
     * @param y
     * @param text       ：条码需要对应的内容
     * @param codeType   ：条码类型
     * @param lineHeight ：条码像素高度
     * @param lineWidht  ：条码线宽
     */
    public void drawBarCode(int x, int y, String text, int codeType, boolean underline, int lineHeight, int lineWidht) {
        // Codes 0 to 8 each select one barcode type, and any other value keeps CODE128. For
        // example, 5 gives JAN3_EAN13 and 42 gives CODE128.
        PrinterConstants.PBarcodeType barcodeType = PrinterConstants.PBarcodeType.CODE128;
        if (codeType == 0) {
            barcodeType = PrinterConstants.PBarcodeType.CODE39;
        }
        if (codeType == 1) {
            barcodeType = PrinterConstants.PBarcodeType.CODE128;
        }
        if (codeType == 2) {
            barcodeType = PrinterConstants.PBarcodeType.CODE93;
        }
        if (codeType == 3) {
            barcodeType = PrinterConstants.PBarcodeType.CODABAR;
        }
        if (codeType == 4) {
            barcodeType = PrinterConstants.PBarcodeType.JAN8_EAN8;
        }
        if (codeType == 5) {
            barcodeType = PrinterConstants.PBarcodeType.JAN3_EAN13;
        }
        if (codeType == 6) {
            barcodeType = PrinterConstants.PBarcodeType.UPC_A;
        }
        if (codeType == 7) {
            barcodeType = PrinterConstants.PBarcodeType.UPC_E;
        }
        if (codeType == 8) {
            barcodeType = PrinterConstants.PBarcodeType.UPCAPlus2;
        }
        if (myPrinter != null) {
            myPrinter.drawBarCode(x, y, text, barcodeType, lineHeight, lineWidht, PrinterConstants.PRotate.Rotate_0);
        }
    }

    public void drawQrCode(int x, int y, String text, int row_width, int recover) {

        // Always unrotated; row_width becomes the QR unit size and recover the error-correction
        // level.
        drawQrCoded(x, y, text, PrinterConstants.PRotate.Rotate_0, row_width, recover);
    }

    public void feed() {
    }

    public void drawGraphic(int x1, int y1, Bitmap bitmap) {
        if (myPrinter != null) {
            myPrinter.drawGraphic(x1, y1, bitmap);
        }
    }

    /**
     * 打印二维码逻辑。
     *
     * @param x
     * @param y
     * @param text     ：二维码需要对应的内容
     * @param rotate
     * @param size     ：二维码单元大小
     * @param recover：纠错等级 0-L 1-M 2-Q 3-H，其他为M
     */

    public void drawQrCoded(int xMul, int y, String text, PrinterConstants.PRotate rotate, int size, int recover) {

        String rStr = "";
        String xStr = "";
        String reString = null;

        // Recover values outside 0 to 3 fall back to M, the same as 1.
        switch (recover) {
            case 0:
                xStr = "L";
                break;
            case 1:
                xStr = "M";
                break;
            case 2:
                xStr = "Q";
                break;
            case 3:
                xStr = "H";
                break;
            default:
                xStr = "M";
                break;
        }
        if (rotate == PrinterConstants.PRotate.Rotate_0) {
            rStr = "B";
        } else {
            rStr = "VB";
        }
        // Example: xMul 10, y 20, Rotate_0, size 6, recover 2, text "ABC" gives "B QR 10 20 M 2 U
        // 6", then "QA,ABC", then "ENDQR", each ending in CRLF; any other rotation starts with
        // "VB" instead.
        reString = rStr + " QR " + xMul + " " + y + " M 2 U " + size + "\r\n" + xStr + "A," + text + "\r\n" + "ENDQR" + "\r\n";

        if (myPrinter != null) {
            // Sent as raw command text through printText rather than as a PrinterInstance drawing
            // call.
            myPrinter.printText(reString);
        }
    }

    /**
     * Opens the PrinterInstance connection off the caller's thread and stores the returned result
     * directly in the shared flag.
     */
    private class connectThread extends Thread {
        @Override
        public void run() {
            if (myPrinter != null) {
                isConnected = myPrinter.openConnection();
            }
        }
    }


}
