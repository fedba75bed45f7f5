/*
 * Holds string identifiers for template modes and printer models, then integer codes for pairing,
 * connection, process and execution status. Codes are unique only within their group. The value 1
 * means pair start, already paired, connection success, process running and execution success
 * alike.
 */
package com.selnorel.smart.printer.local.constant;

public class PrinterFinal {


    /**
     * 自定义标签类型
     */
    public static final String MODEL_STANDARD = "标准模式";
    public static final String MODEL_CLASSIC = "经典模式";
    //==============================================
    /**
     * 打印机型号标识
     */
    public static final String MODEL_SUNMI = "商米";

    /**
     * Apart from the first, the model identifiers are short codes K0 through K9, each used once,
     * with K9 under MODEL_IData.
     */
    public static final String MODEL_JB_K7 = "K7";
    public static final String MODEL_JB_K4 = "K4";
    public static final String MODEL_JB_K3 = "K3";

    public static final String MODEL_XY_K6 = "K6";
    public static final String MODEL_JQ_K1 = "K1";
    public static final String MODEL_HY_K0 = "K0";
    public static final String MODEL_HY_K8 = "K8";
    public static final String MODEL_JP_K5 = "K5";
    public static final String MODEL_ZK_K2 = "K2";
    /**
     * iData标识
     */
    public static final String MODEL_IData = "K9";

    //=====================以上是与硬件有关===================/

    //=====================以下是与程序有关===================/
    // 蓝牙配对状态
    public static final int DEVICE_PAIR_START = 1;               // 配对状态 开始配对
    public static final int DEVICE_PAIR_FAIL = 2;                // 配对状态 配对失败
    public static final int DEVICE_PAIR_SUCESS = 3;              // 配对状态 配对成功
    /**
     * Unlike their neighbours, these two are not final, so any code may reassign them and every
     * reader sees the change.
     */
    public static int DEVICE_PAIRED = 1;                         // 配对状态 已配对
    public static int DEVICE_UNPAIR = 0;                         // 配对状态 未配对

    // 蓝牙连接状态
    public static final int BT_CONNECT_CONNECTING = 0;           // 正在连接
    public static final int BT_CONNECT_SUCCESS = 1;              // 连接成功
    public static final int BT_CONNECT_FAILURE = -1;             // 连接失败

    // 各项内容状态
    public static final int PRINTER_DEFAULT_ALL_STATUS = -1;     // 打印模版全部项
    public static final String PRINTER_DEFAULT_ALL_TEXT = "默认全部"; // 打印模版的默认项

    // 进程执行
    public static final int PROCESS_EXPRESSING = 1;              // 进程正在执行
    public static final int PROCESS_EXIT = 2;                    // 进程退出


    // 蓝牙执行状态
    public static final int BT_EXPRESS_EXPRESSING = 0;           // 执行中
    public static final int BT_EXPRESS_SUCCESS = 1;              // 执行成功
    public static final int BT_EXPRESS_FAILURE = -1;             // 执行失败

}
