/*
 * Holds six-character string codes named after the service methods, and two entries that hold URL
 * paths instead of codes. Only four constants are final. The rest are plain static fields, so any
 * code can reassign them at runtime.
 */
package com.renvanix.warehous.modules.program.api;

/**
 * apicode 命名规则 两位大类+一位小类+三位序号

 * */

public class ApiProtocolCode {
    /**
     * 主页code
     */
    public static final String ToDoListCount_Code = "300013";
    public static String GoodsStockFlow_code="300102";//商品库存

    //小车
    public final static String SubmitMachineInfo_Code = "200001";
    public final static String GetMachineStatus_Code = "200002";



    /**
     * Stock-in codes share the 310 prefix and stock-out codes share the 311 prefix, so 310201 and
     * 311201 are the matching search pair.
     */
    public static String StockInSearch_code = "310201";
    public static String StockInInserts_code = "310202";
    public static String StockInMulti_code = "310203";


    public static String StockOutSearch_code = "311201";
    public static String StockOutInserts_code = "311202";
    public static String StockOutMulti_code = "311203";

        public static String SearchForStockIn_code = "310106";
        public static String SearchForStockOut_code = "311106";

//商品管理
    public static String SearchGoods_code = "301602";
    //区域和货位
    public static String ListForInOut_code = "301203";
    //客户
    public static String CustomerList_code = "301501";

    public static String Supplierlist_code = "301401";

    public static String GetGSForInOut_code="305104";//商品列表

    public static String SearchStock_code="305105";//商品库存

    public final static  String GetPartnerList_code="301301";//运输商列表

    /**
     * Holds the same path as ApiProtocol's TCsigeSearch rather than a numeric code.
     * TShipperSearch_code below does the same.
     */
    public  static  String TCsigeSearch_code="/api/Mongo/TCsigeSearch";//签单

    public  static  String TShipperSearch_code="/api/Mongo/TShipperSearch";//发货方
}
