/*
 * Holds the shared keys, int codes and path strings that other code refers to by name instead of
 * repeating literals. Nothing here runs or keeps state: every member is a public static final
 * constant set from a literal, so no call order applies. The seven String keys and six int codes
 * come first. Every other value is a path string whose first segment is /program/, /saas/ or
 * /modules/. Each is a compile-time constant, so Java copies its value into every class that uses
 * it, and an edited value only takes effect in classes that are compiled again.
 */
package com.renvanix.warehous.local.constant;

/**
 * Declares only static members and no instance fields, so callers read every value through the
 * class name and an instance would carry nothing of its own.
 */
public class IntentConstants {
    /**
     * The seven keys PARAM_ARG0 to PARAM_ARG6 each hold their own name in lower case, param_arg0
     * through param_arg6, so no two keys share the same text.
     */
    public static final String PARAM_ARG0 = "param_arg0";
    public static final String PARAM_ARG1 = "param_arg1";
    public static final String PARAM_ARG2 = "param_arg2";
    public static final String PARAM_ARG3 = "param_arg3";
    public static final String PARAM_ARG4 = "param_arg4";
    public static final String PARAM_ARG5 = "param_arg5";
    public static final String PARAM_ARG6 = "param_arg6";

    /**
     * The six int values here are 12, 101, 100, 200, 11 and 1001, and all of them differ. An
     * equality test against any one of them therefore matches only that constant.
     */
    public static final int REQUEST_CAMERA = 12;
    public static final int REQUEST_NEXT = 101;
    /**
     * REQUEST_PARAMTER is 100 and REQUEST_NEXT is 101, so any new request code added beside them
     * needs a value other than these to stay distinguishable.
     */
    public static final int REQUEST_PARAMTER = 100;
    public static final int RESULT_CODE = 200;
    /**
     * RESULT_REQUEST_CAMERA is 11 and REQUEST_CAMERA is 12, so the two camera constants are not
     * interchangeable even though their names overlap.
     */
    public static final int RESULT_REQUEST_CAMERA = 11;
    public static final int RESULT_REQUEST_PAY = 1001;

    /**
     * Each path below begins with a slash. Where these values are compared as Strings, the match
     * is case-sensitive and covers the whole text, so two constants reach the same place only when
     * their strings are identical.
     */
    public static final String PROGRAM_URL_MAIN = "/program/modules/MainActivity";
    public static final String PROGRAM_URL_EXCEPTION = "/program/modules/exception/ExceptionActivity";
    /**
     * PROBLEMAddActivity, ProblemDetails and PreOrderDetails share the folder
     * /transportationmanage/warehousein/add/ with PROGRAM_URL_TRANSPORTATION_WAREHOUSE_IN_ADD.
     * Their mixed case must be kept exactly, because String comparison treats PROBLEM and Problem
     * as different text.
     */
    public static final String PROGRAM_URL_PROBLEM_ADD = "/program/modules/transportationmanage/warehousein/add/PROBLEMAddActivity";
    public static final String PROGRAM_URL_PROBLEMDETAILS = "/program/modules/transportationmanage/warehousein/add/ProblemDetails";
    public static final String PROGRAM_URL_PROBLEMDETAILS_PREORDER = "/program/modules/transportationmanage/warehousein/add/PreOrderDetails";
    /**
     * The add and edit paths nest under /program/modules/exception/, the same prefix as
     * PROGRAM_URL_EXCEPTION, so a prefix test on that folder matches all three.
     */
    public static final String PROGRAM_URL_EXCEPTION_ADD = "/program/modules/exception/add/ExceptionAddActivity";
    public static final String PROGRAM_URL_EXCEPTION_EDIT = "/program/modules/exception/edit/ExceptionEditActivity";
    public static final String PROGRAM_URL_PRINTER = "/program/modules/printer/PrinterActivity";
    /**
     * The edit and details paths sit in separate subfolders of /transportationmanage/order/, so
     * each has its own distinct value.
     */
    public static final String PROGRAM_URL_TRANSPORTATION_ORDER_EDIT = "/program/modules/transportationmanage/order/edit/OrderEditActivity";
    public static final String PROGRAM_URL_TRANSPORTATION_ORDER_DETAILS = "/program/modules/transportationmanage/order/details/OrderDetailsActivity";
    public static final String PROGRAM_URL_TRANSPORTATION_MANAGE = "/program/modules/transportationmanage/TransportationManageActivity";
    /**
     * The _Search constant differs from PROGRAM_URL_TRANSPORTATION_MANAGE only in its last
     * segment; both sit directly in /transportationmanage/.
     */
    public static final String PROGRAM_URL_TRANSPORTATION_MANAGE_Search = "/program/modules/transportationmanage/TransportationManageSearchActivity";
    public static final String PROGRAM_URL_DISPATCH = "/program/modules/dispatch/DispatchActivity";
    public static final String PROGRAM_URL_PHOTO = "/program/modules/photo/PhotoUploadActivity";
    public static final String PROGRAM_URL_MAIN_SET = "/program/modules/person/component/main/MainTabSetActivity";
    public static final String PROGRAM_URL_BASICDATA = "/program/modules/person/basic/BasicDataActivity";
    public static final String PROGRAM_URL_SETPASSWORD = "/program/modules/person/password/SetPassWordActivity";
    public static final String PROGRAM_URL_PRINTERSET = "/program/modules/person/printer/PrinterSetActivity";
    public static final String PROGRAM_URL_PRINTERREMARK = "/program/modules/person/printer/receiptremark/PBilingParamEditActivity";
    public static final String PROGRAM_URL_SET = "/program/modules/person/set/SetActivity";
    public static final String PROGRAM_URL_SET_OTHER = "/program/modules/person/other/SetOtherActivity";
    public static final String PROGRAM_URL_PARAMS_BILL = "/program/modules/person/params/default/SetBillDefaultActivity";
    /**
     * This path and PROGRAM_URL_WAREHOUSE_IN_CONFIRM both lie under
     * /transportationmanage/warehousein/, in the add and confirm subfolders.
     */
    public static final String PROGRAM_URL_TRANSPORTATION_WAREHOUSE_IN_ADD = "/program/modules/transportationmanage/warehousein/add/WarehouseInAddActivity";
    public static final String PROGRAM_URL_WAREHOUSE_IN_CONFIRM = "/program/modules/transportationmanage/warehousein/confirm/WarehouseInConfirmActivity";
    /**
     * PROGRAM_URL_VEHICLEDETAILS and PROGRAM_URL_UNLOAD both start with
     * /program/modules/arrivate/, while the arrival paths further down sit under
     * /dispatch/arrivate/ instead.
     */
    public static final String PROGRAM_URL_VEHICLEDETAILS = "/program/modules/arrivate/vehicledetails/VehicleDetailsActivity";
    public static final String PROGRAM_URL_CAPITAL = "/program/modules/application/captial/CapitalActivity";
    public static final String PROGRAM_URL_UNLOAD = "/program/modules/arrivate/midway/unload/UnLoadActivity";
    public static final String PROGRAM_URL_ARRIVAL_PRINTNG = "/program/modules/dispatch/ArrivalPringingActivity";
    /**
     * These constants start with WAREHOUSE_URL_, but their values still begin with
     * /program/modules/warehouse/. A check on the first segment therefore puts them with the
     * PROGRAM_URL_ paths, not in a group of their own.
     */
    public static final String WAREHOUSE_URL_IN = "/program/modules/warehouse/archives/inout/WarehousingActivity";
    public static final String WAREHOUSE_URL_OUT = "/program/modules/warehouse/archives/inout/WarehouseoutActivity";
    public static final String WAREHOUSE_URL_GOODS_STOCK = "/program/modules/warehouse/report/stock/WarehouseStockActivity";
    public static final String WAREHOUSE_URL_SEARCH_GOODS = "/program/modules/warehouse/archives/goods/WareHouseGoodsActivity";
    public static final String WAREHOUSE_URL_SEARCH_SUPPLIER = "/program/modules/warehouse/archives/supplier/WareHouseSupplierActivity";
    public static final String WAREHOUSE_URL_SEARCH_CUSTOMER = "/program/modules/warehouse/archives/customer/WareHouseCustomerActivity";
    /**
     * The two order paths sit under /warehouse/archives/inout/, while the record and details paths
     * just below sit under /warehouse/inout/. The in and out screens are thus split across two
     * folder trees.
     */
    public static final String WAREHOUSE_URL_IN_ORDER = "/program/modules/warehouse/archives/inout/warehousingorder/WarehousingOrderActivity";
    public static final String WAREHOUSE_URL_OUT_ORDER = "/program/modules/warehouse/archives/inout/warehouseoutorder/WarehouseOutOrderActivity";
    public static final String WAREHOUSE_URL_IN_RECORD = "/program/modules/warehouse/inout/warehousingrecord/WarehousingRecordActivity";
    public static final String WAREHOUSE_URL_IN_DETAILS = "/program/modules/warehouse/inout/warehousingdetails/WarehousingDetailsAcitity";
    public static final String WAREHOUSE_URL_OUT_RECORD = "/program/modules/warehouse/inout/warehouseoutrecord/WarehouseOutRecordActivity";
    public static final String WAREHOUSE_URL_OUT_DETAILS = "/program/modules/warehouse/inout/warehouseoutdetails/WarehouseOutDetailsActivity";
    /**
     * WAREHOUSE_URL_OUT_IN_ENTRY shares the /warehouse/report/ folder with
     * WAREHOUSE_URL_GOODS_STOCK, apart from the archives and inout trees.
     */
    public static final String WAREHOUSE_URL_OUT_IN_ENTRY = "/program/modules/warehouse/report/inout/InoutEntryActivity";
    /**
     * PROGRAM_URL_ORDER lies inside this path's /application/bill/ folder, one level down in
     * /order/.
     */
    public static final String PROGRAM_URL_BILL = "/program/modules/application/bill/BillActivity";
    /**
     * The entry and manage paths share /program/modules/dispatch/ with PROGRAM_URL_DISPATCH, and
     * the entry path adds an /entry/ subfolder.
     */
    public static final String PROGRAM_URL_DISPATCHENTRY = "/program/modules/dispatch/entry/DispatchEntryActivity";
    public static final String PROGRAM_URL_DISPATCH_MANAGE = "/program/modules/dispatch/DispatchManageActivity";
    public static final String PROGRAM_URL_ARRANGE = "/program/modules/application/arrange/ArrangeActivity";
    /**
     * The short dispatch paths all start with /program/modules/shorts/, as does
     * PROGRAM_URL_VOIDWAYBILL further down.
     */
    public static final String PROGRAM_URL_SHORTDISPATH = "/program/modules/shorts/ShortDispatchActivity";
    public static final String PROGRAM_URL_SHORTDETAILS = "/program/modules/shorts/entry/ShortDetailsActivity";
    public static final String PROGRAM_URL_ADDSHORTSTOCK = "/program/modules/shorts/entry/add/AddShortStockActivity";
    /**
     * Ends in BillEntryActivity under /shorts/arrivate/billentry/, which keeps it distinct from
     * PROGRAM_URL_BILLENTRY, whose value ends in BillEntryPreviewActivity.
     */
    public static final String PROGRAM_URL_SHORTBILLENTRY = "/program/modules/shorts/arrivate/billentry/BillEntryActivity";
    public static final String PROGRAM_URL_SHORTARRIVATEENTRY = "/program/modules/shorts/arrivate/entry/ShortArrivateEntryActivity";
    public static final String PROGRAM_URL_SHORTARRIVATE = "/program/modules/shorts/arrivate/ShortArrivateActivity";
    public static final String PROGRAM_URL_COLLECTINGSEARCH = "/program/modules/transportationmanage/CollectingSearchActivity";
    public static final String PROGRAM_URL_CUSTOMERDETAILS = "/program/modules/transportationmanage/CustomerDetails";
    public static final String PROGRAM_URL_SEARCH = "/program/modules/transportationmanage/SearchActivity";
    public static final String PROGRAM_URL_ORDER = "/program/modules/application/bill/order/OrderActivity";
    public static final String PROGRAM_URL_EXPRESSDETAILS = "/program/modules/transportationmanage/ExpressDetails";
    public static final String PROGRAM_URL_MAPVIEW = "/program/modules/transportationmanage/MapViewActivity";
    public static final String PROGRAM_URL_BILLENTRY = "/program/modules/application/entry/BillEntryPreviewActivity";
    /**
     * PROGRAM_URL_PAYMENTSUMMARY and PROGRAM_URL_PAYMENT_SUMMARY hold different paths, under
     * /application/paymentsummary/ and /paymentmanagement/paymentsummary/. In code, the underscore
     * in the name is the only thing that tells them apart.
     */
    public static final String PROGRAM_URL_PAYMENTSUMMARY = "/program/modules/application/paymentsummary/PaymentSummaryActivity";
    public static final String PROGRAM_URL_ADDSTORCK = "/program/modules/dispatch/entry/addstock/AddDispatchStockActivity";
    /**
     * Its last segment, WarehouseStockActivity, matches WAREHOUSE_URL_GOODS_STOCK, but the folders
     * differ, so the two strings are not equal.
     */
    public static final String PROGRAM_URL_BILLSTOCK = "/program/modules/application/stock/WarehouseStockActivity";
    public static final String PROGRAM_URL_CARPROFIT = "/program/modules/application/carprofit/CarProfitActivity";
    public static final String PROGRAM_URL_BUSINESSMANAGER = "/program/modules/application/manager/BusinessManagerActivity";
    public static final String PROGRAM_URL_CARRIERVERIFY = "/program/modules/application/carrierverify/CarrierVerifyActivity";
    public static final String PROGRAM_URL_CARRIERVERIFY_ENTRY = "/program/modules/application/carrierverify/entry/CarrierVerifyEntryActivity";

    public static final String PROGRAM_URL_CUSTOMERVERIFY = "/program/modules/application/customerverify/CustomerVerifyActivity";
    /**
     * This entry path sits directly in /customerverify/, while the carrier and car entry paths
     * beside it sit in an /entry/ subfolder.
     */
    public static final String PROGRAM_URL_CUSTOMERVERIFY_ENTRY = "/program/modules/application/customerverify/CustomerVerifyEntryActivity";

    public static final String PROGRAM_URL_CARVERIFY = "/program/modules/application/carverify/CarVerifyActivity";
    public static final String PROGRAM_URL_CARVERIFY_ENTRY = "/program/modules/application/carverify/entry/CarVerifyEntryActivity";

    public static final String PROGRAM_URL_COLLECTINGMANAGE_MANAGE = "/program/modules/transportationmanage/CollectingManageActivity";

    /**
     * The load path runs through /orderdriver/load/unload/, while PROGRAM_URL_UNLOAD_DRIVER_ORDER
     * sits in /orderdriver/unload/, so the two unload folders are different locations.
     */
    public static final String PROGRAM_URL_LOAD_DRIVER_ORDER = "/program/modules/orderdriver/load/unload/LoadActivity";
    public static final String PROGRAM_URL_UNLOAD_DRIVER_ORDER = "/program/modules/orderdriver/unload/DriverOrderUnloadActivity";
    public static final String PROGRAM_URL_DETAILS_DRIVER_ORDER = "/program/modules/orderdriver/details/DriverOrderDetailsActivity";
    /**
     * The add path and PROGRAM_URL_DRIVER_ORDER sit directly in /orderdriver/ with no subfolder.
     */
    public static final String PROGRAM_URL_ADD_DRIVER_ORDER = "/program/modules/orderdriver/DriverOrderAddActivity";
    public static final String PROGRAM_URL_DRIVER_ORDER = "/program/modules/orderdriver/DriverOrderActivity";

    public static final String PROGRAM_URL_EDIT_DISPATCH = "/program/modules/person/component/editdispatch/EditDispatchActivity";
    public static final String PROGRAM_URL_COMPREHENSIVE = "/program/modules/comprehensive/ComprehensiveActivity";
    public static final String PROGRAM_URL_COMPREHENSIVE_NEW = "/program/modules/comprehensive/ComprehensiveNewActivity";
    /**
     * Shares the last segment ComprehensiveActivity with PROGRAM_URL_COMPREHENSIVE but lies three
     * folders deeper under /comprehensive/img/, so the two values are not equal.
     */
    public static final String PROGRAM_URL_COMPREHENSIVE_IMAGE_UPLOAD = "/program/modules/comprehensive/img/callBackKepponService/ComprehensiveActivity";
    public static final String PROGRAM_URL_TRANSFER = "/program/modules/transfer/TransferActivity";
    /**
     * The trial and wait paths sit under /program/modules/login/, apart from URL_LOGIN, whose
     * value starts with /modules/base/.
     */
    public static final String PROGRAM_URL_TRIAL_APPLICATION = "/program/modules/login/trialapplication/TrialApplicationActivity";
    public static final String PROGRAM_URL_WAIT_FOR = "/program/modules/login/waitfor/WaitForActivity";
    public static final String PROGRAM_URL_TRANSFEREDIT = "/program/modules/transfer/TransferEditActivity";
    public static final String PROGRAM_URL_BILLDETIAL = "/program/modules/application/bill/detial/BillDetialActivity";
    public static final String PROGRAM_URL_BILLCHANGE = "/program/modules/application/bill/edit/BillChangeActivity";
    /**
     * The batch, signature, single and receipt-single sign paths all sit in subfolders of
     * /program/modules/sign/edit/.
     */
    public static final String PROGRAM_URL_SIGNBATCH = "/program/modules/sign/edit/signbatch/SignBatchActivity";
    public static final String PROGRAM_URL_SIGNRATURE = "/program/modules/sign/edit/signature/SignATureActivity";
    public static final String PROGRAM_URL_BILL_TABLE_EDIT = "/program/modules/application/bill/table/edit/BillTableEditActivity";
    public static final String PROGRAM_URL_BILLQUERY = "/program/modules/application/bill/query/BillQueryActivity";
    public static final String PROGRAM_URL_BILL_ARRIVAL_QUERY = "/program/modules/application/bill/arrivalquery/BillQueryArrivalActivity";
    public static final String PROGRAM_URL_BILL_TABLE = "/program/modules/application/bill/table/BillTableActivity";
    public static final String PROGRAM_URL_SIGN = "/program/modules/sign/signself/SignActivity";
    public static final String PROGRAM_URL_SIGNSINGLE = "/program/modules/sign/edit/signsingle/SignSingleActivity";
    /**
     * PROGRAM_URL_SIGNRTOTURE holds the identical string to PROGRAM_URL_SIGNRATURE, so either name
     * reaches the same path, and editing one leaves the other unchanged.
     */
    public static final String PROGRAM_URL_SIGNRTOTURE = "/program/modules/sign/edit/signature/SignATureActivity";
    public static final String PROGRAM_URL_SIGNDIRECT = "/program/modules/sign/signdirect/SignDirectSendActivity";
    public static final String PROGRAM_URL_SIGNRECEIPT = "/program/modules/sign/signreceipt/SignReceiptActivity";
    public static final String PROGRAM_URL_SIGNRECEIPTSINGLE = "/program/modules/sign/edit/signreceiptsingle/SignReceiptSingleActivity";
    public static final String PROGRAM_URL_SIGNSEND = "/program/modules/sign/signsend/SignSendActivity";
    /**
     * The three payment paths share /program/modules/paymentmanagement/, and the summary and
     * recovery paths each add one subfolder.
     */
    public static final String PROGRAM_URL_PAYMENT_MANAGEMENT = "/program/modules/paymentmanagement/PaymentManagementActivity";
    public static final String PROGRAM_URL_PAYMENT_SUMMARY = "/program/modules/paymentmanagement/paymentsummary/PaymentForGoodsSummaryActivity";
    public static final String PROGRAM_URL_PAYMENT_RECOVERY = "/program/modules/paymentmanagement/paymentrecovery/PaymentRecoveryActivity";
    public static final String PROGRAM_URL_RECEIPT_MANAGEMENT = "/program/modules/receiptmanagement/ReceiptManagementActivity";
    public static final String PROGRAM_URL_RECEIPT_SUMMARY = "/program/modules/receiptmanagement/receiptsummary/ReceiptSummaryActivity";
    public static final String PROGRAM_URL_RECEIPT_MANAGEMENT_RETURN = "/program/modules/receiptmanagement/returnreceipt/RetrunReceiptActivity";
    /**
     * The collection and payment settlement paths each have a /stock/ variant one folder deeper.
     * All four sit under /program/modules/finance/.
     */
    public static final String PROGRAM_URL_COLLECTION_SETTLEMENT = "/program/modules/finance/collectionsettlement/CollectionSettlementActivity";
    public static final String PROGRAM_URL_COLLECTION_SETTLEMENT_STOCK = "/program/modules/finance/collectionsettlement/stock/CollectionSettlementStockActivity";
    public static final String PROGRAM_URL_PAYMENT_SETTLEMENT = "/program/modules/finance/paymentsettlement/PaymentSettlementActivity";
    public static final String PROGRAM_URL_PAYMENT_SETTLEMENT_STOCK = "/program/modules/finance/paymentsettlement/stock/PaymentSettlementStockActivity";
    public static final String PROGRAM_URL_FINANCIAL_VOUCHER = "/program/modules/finance/financialvoucher/FinancialVoucherActivity";
    public static final String PROGRAM_URL_ACCOUNTS_RECEIVABLE = "/program/modules/finance/accountsreceivable/AccountsReceivableActivity";
    public static final String PROGRAM_URL_ACCOUNTS_PAYABLE= "/program/modules/finance/accountspayable/AccountsPayableActivity";
    public static final String PROGRAM_URL_ONLINE_PAY= "/program/modules/onlinepay/OnLinePayActivity";
    /**
     * Lies under /application/sign/detial/, outside the /program/modules/sign/ folder used by the
     * other sign paths.
     */
    public static final String PROGRAM_URL_SIGNDETIAL = "/program/modules/application/sign/detial/SignDetialActivity";
    public static final String PROGRAM_URL_RECEIVERPAY = "/program/modules/application/receiverpay/ReceiverPayActivity";
    /**
     * Ends in TransferActivity like PROGRAM_URL_TRANSFER, but under /application/turnover/ instead
     * of /transfer/, so the values differ.
     */
    public static final String PROGRAM_URL_TURNOVER = "/program/modules/application/turnover/TransferActivity";
    /**
     * PROGRAM_URL_END_SIGN, PROGRAM_URL_END_ARRANGE_TRAIN_SIGN and
     * PROGRAM_URL_END_ARRANGE_TRAIN_CHECKPIC all share the /endarrange/sign/ folder.
     */
    public static final String PROGRAM_URL_END_SIGN = "/program/modules/endarrange/sign/EndArrangeDetailsActivity";
    public static final String PROGRAM_URL_END_ARRANGE = "/program/modules/endarrange/EndArrangeActivity";

    /**
     * 最后一公里-派车
     */
    public static final String PROGRAM_URL_END_ARRANGE_TRAIN_DETAILS = "/program/modules/endarrange/details/EndArrangeTrainDetailsActivity";
    /**
     * Sits under /application/arrange/ beside PROGRAM_URL_ARRANGE, not under /endarrange/ like the
     * constants around it.
     */
    public static final String PROGRAM_URL_ARRANGE_TRAIN_DETAILS = "/program/modules/application/arrange/details/ArrangeTrainDetailsActivity";
    /**
     * 最后一公里-签收
     */
    public static final String PROGRAM_URL_END_ARRANGE_TRAIN_SIGN = "/program/modules/endarrange/sign/EndArrangeTrainSignActivity";
    public static final String PROGRAM_URL_END_ARRANGE_TRAIN_CHECKPIC = "/program/modules/endarrange/sign/CheckPicActivity";

    public static final String PROGRAM_URL_SIGNRECORD = "/program/modules/signrecord/SignRecordActivity";
    /**
     * PROGRAM_URL_BILL_ARRIVAL continues this path's folder into /vehicledetails/billarrival/.
     * That is a different location from PROGRAM_URL_VEHICLEDETAILS, which is under /arrivate/
     * without /dispatch/.
     */
    public static final String PROGRAM_URL_ARRIVATE = "/program/modules/dispatch/arrivate/ArrivateActivity";
    public static final String PROGRAM_URL_BILL_ARRIVAL = "/program/modules/dispatch/arrivate/vehicledetails/billarrival/BillArrivalActivity";

    /**
     * The cost entry and board entry paths share /program/modules/lookboard/.
     */
    public static final String PROGRAM_URL_COST_ENTRY = "/program/modules/lookboard/costentry/CostEntryActivity";
    public static final String PROGRAM_URL_LOOK_BOARD_ENTRY = "/program/modules/lookboard/entry/LookBoardEntryActivity";

    //计费系统路由常量
    public static final String SAAS_URL_MAIN = "/saas/modules/MainActivity";
    /**
     * Although it is placed among the /program/ paths, this value and SAAS_URL_MAIN start with
     * /saas/, the same first segment as the SaaS block further down.
     */
    public static final String SAAS_URL_BILL_SETUP ="/saas/modules/person/component/SetupComponentActivity" ;

    // 常用路由常量
    public static final String URL_LOGIN = "/modules/base/LoginActivity";
    /**
     * URL_LOGIN and URL_WEB are the only paths here whose first segment is /modules/ rather than
     * /program/ or /saas/.
     */
    public static final String URL_WEB = "/modules/web/WebActivity";

    /**
     * The edit and source-type paths sit in /edit/ and /select/ subfolders of this path's
     * /drivingexpenses/ folder.
     */
    public static final String PROGRAM_URL_DRIVING_EXPENSES = "/program/modules/drivingexpenses/DrivingExpensesActivity";
    public static final String PROGRAM_URL_EDIT_DRIVING_EXPENSES = "/program/modules/drivingexpenses/edit/EditDrivingExpensesActivity";
    public static final String PROGRAM_URL_DRIVING_EXPENSES_SOURCE_TYPE = "/program/modules/drivingexpenses/select/DrivingExpensesSelectActivity";

    public static final String PROGRAM_URL_BATCH_PRINTER = "/program/modules/batchPrinter/BatchPrinterActivity";
    public static final String PROGRAM_URL_VOIDWAYBILL = "/program/modules/shorts/VoidWaybillActivity";
    /**
     * Both single sign paths share /program/modules/singlesign/ and differ only in their last
     * segment.
     */
    public static final String PROGRAM_URL_SINGLE_SIGN = "/program/modules/singlesign/SingleSignActivity";
    public static final String PROGRAM_URL_SINGLE_SIGN_REACH = "/program/modules/singlesign/SingleSignReachActivity";

    /**
     * Despite the COMMON_ prefix, the value starts with /program/, so it belongs with the
     * PROGRAM_URL_ paths by first segment.
     */
    public static final String COMMON_URL_QRSHARE="/program/modules/person/share/QRShareActivity";


    /*******************SaaS 计费平台*********************/

    // 计费里程碑 统计常量
    public static final String SAAS_URL_SUMMARY_RECEIPT ="/saas/modules/application/summary/SummaryActivity" ;

    // 受理派车
    public static final String SAAS_URL_DISPATCH ="/saas/modules/application/dispatch/DispatchActivity" ;
    /**
     * The entry path lives in /application/vehicleentry/, not inside /application/dispatch/ beside
     * SAAS_URL_DISPATCH.
     */
    public static final String SAAS_URL_DISPATCHENTRY = "/saas/modules/application/vehicleentry/DispatchEntryActivity" ;

    // 配置
    public static final String SAAS_URL_PARAM_SETUP ="/saas/modules/person/component/SetupParamsActivity" ;
    /**
     * Ends in SetBillDefaultActivity like PROGRAM_URL_PARAMS_BILL, but under /person/defaults/
     * instead of /person/params/default/, so the strings differ by more than the first segment.
     */
    public static final String SAAS_URL_PARAM_DEFAULT_SETUP ="/saas/modules/person/defaults/SetBillDefaultActivity" ;
    /**
     * SAAS_URL_SET and SAAS_URL_SETPASSWORD equal PROGRAM_URL_SET and PROGRAM_URL_SETPASSWORD,
     * with /saas/ in place of /program/.
     */
    public static final String SAAS_URL_SET ="/saas/modules/person/set/SetActivity" ;
    public static final String SAAS_URL_SETPASSWORD = "/saas/modules/person/password/SetPassWordActivity" ;

    // 运费录入
    public static final String SAAS_URL_BILL_ENTRY = "/saas/modules/application/bill/entry/BillEntryPreviewActivity" ;
    /**
     * Differs from PROGRAM_URL_BILLSTOCK only in its first segment, /saas/ against /program/.
     */
    public static final String SAAS_URL_BILLSTOCK = "/saas/modules/application/stock/WarehouseStockActivity" ;

    // 配送
    public static final String SAAS_URL_ARRANGE_DELIVERY = "/saas/modules/application/delivery/ArrangeDeliveryActivity" ;
    // 创建配送任务
    public static final String SAAS_URL_ARRANGE_DELIVERY_ADD = "/saas/modules/application/delivery/add/AddArrangeDeliveryActivity" ;
    // 配送车辆详情
    public static final String SAAS_URL_ARRANGE_DELIVERY_DETAILS = "/saas/modules/application/delivery/details/ArrangeDeliveryDetailsActivity" ;

    // 签收
    public static final String SAAS_URL_SIGN_SELF ="/saas/modules/application/sign/signself/SignSelfActivity" ;
    // 签收修改
    public static final String SAAS_URL_SIGN_EDIT ="/saas/modules/application/sign/edit/SignEditActivity" ;

    /**
     * The delivery sign path sits in /application/sign/signdelivery/. Its batch counterpart sits
     * in /application/sign/edit/deliverysign/.
     */
    public static final String SAAS_URL_SIGN_DELIVERY ="/saas/modules/application/sign/signdelivery/SignDeliveryActivity" ;
    // 签收修改(送货)
    public static final String SAAS_URL_SIGN_BATCH_DELIVERY ="/saas/modules/application/sign/edit/deliverysign/SignDeliveryBatchActivity" ;

    /**
     * The batch path paired with this one sits in /application/edit/receiptsign/, without the
     * /sign/ folder used by the other SaaS sign edit paths, and it must be matched as written.
     */
    public static final String SAAS_URL_SIGN_RECEIPT ="/saas/modules/application/sign/signreceipt/SignReceiptActivity" ;
    // 签收修改(配单)
    public static final String SAAS_URL_SIGN_RECEIPT_BATCH ="/saas/modules/application/edit/receiptsign/SignReceiptBatchActivity" ;

    /**
     * Sits in its own /signdirect/ folder under /application/sign/, beside the self, delivery and
     * receipt sign paths.
     */
    public static final String SAAS_URL_SIGN_DIRECT ="/saas/modules/application/sign/signdirect/SignDirectActivity" ;

    /**
     * Sits in /application/signrecord/, outside the /application/sign/ folder of the other SaaS
     * sign paths.
     */
    public static final String SAAS_URL_SIGN_LIST ="/saas/modules/application/signrecord/SignRecordActivity" ;

    //签收 - 签收返单
    public static final String SAAS_URL_COMPREHENSIVE ="/saas/modules/application/comprehensive/ComprehensiveActivity" ;
    /**
     * The upload path lies inside this path's /comprehensive/ folder, in /img/upload/.
     */
    public static final String SAAS_URL_COMPREHENSIVE_UPLOAD ="/saas/modules/application/comprehensive/img/upload/UploadImageActivity" ;

    //运费核准
    public static final String SAAS_URL_CARRIERVERIFY = "/saas/modules/application/carrier/CarrierVerifyActivity" ;
    //运费核准详情
    public static final String SAAS_URL_CARRIERVERIFY_ENTRY = "/saas/modules/application/carrier/entry/CarrierVerifyEntryActivity" ;
    //客户核准
    public static final String SAAS_URL_CUSTOMERVERIFY = "/saas/modules/application/customerverify/CustomerVerifyActivity" ;
    /**
     * Uses an /entry/ subfolder, unlike PROGRAM_URL_CUSTOMERVERIFY_ENTRY, whose entry path sits
     * directly in /customerverify/.
     */
    public static final String SAAS_URL_CUSTOMERVERIFY_ENTRY = "/saas/modules/application/customerverify/entry/CustomerVerifyEntryActivity" ;

    //回单管理
    public static final String SAAS_URL_RECEIPT_MANAGEMENT = "/saas/modules/application/receiptmanagement/ReceiptManagementActivity" ;
    /**
     * The receive, return and factory receipt paths each have their own folder directly under
     * /application/, not inside /receiptmanagement/.
     */
    public static final String SAAS_URL_RECEIVE_RECEIPT = "/saas/modules/application/receivereceipt/ReceiveReceiptActivity" ;
    public static final String SAAS_URL_RETRUN_RECEIPT = "/saas/modules/application/retrunreceipt/RetrunReceiptActivity" ;
    public static final String SAAS_URL_RETRUN_FACTORY_RECEIPT = "/saas/modules/application/factoryreceipt/FactoryReceiptActivity" ;
    //收款账户
    public static final String SAAS_URL_RECEIVER_ACCOUNT = "/saas/modules/application/receiveraccount/ReceiverAccountActivity" ;
    //付款账户
    public static final String SAAS_URL_PAYMENT_ACCOUNT = "/saas/modules/application/paymentaccount/PaymentAccountActivity" ;

    //转单
    public static final String SAAS_URL_TRANSFER = "/saas/modules/application/transfer/TransferActivity" ;
    /**
     * Shares its last segment, TransferActivity, with SAAS_URL_TRANSFER; only the extra /edit/
     * folder separates the two values.
     */
    public static final String SAAS_URL_TRANSFER_EDIT = "/saas/modules/application/transfer/edit/TransferActivity" ;

    //商务经理
    public static final String SAAS_URL_BUSINESSMANAGER = "/saas/modules/application/manager/BusinessManagerActivity" ;

    //营运经理
    public static final String SAAS_URL_CARPROFIT = "/saas/modules/application/carprofit/CarProfitActivity" ;
    //运单信息修改
    public static final String SAAS_URL_BILLCHANGE = "/saas/modules/application/bill/edit/BillChangeActivity" ;

//短驳相关
    //添加短驳
    public static final String SAAS_URL_ADD_SHORT_STOCK = "/saas/modules/application/shorts/add/AddShortStockActivity" ;
//上架添加车次号，公里数
    public static final String SAAS_URL_ADDSTOCK = "/saas/modules/application/add/AddDispatchStockActivity" ;
    //短驳派车
    public static final String SAAS_URL_SHORT_DISPATCH = "/saas/modules/application/shorts/ShortDispatchActivity" ;
    //短驳到达
    public static final String SAAS_URL_SHORT_ARRIVE = "/saas/modules/application/shorts/arrivate/ShortArrivateRecordActivity" ;

    //到达
    public static final String SAAS_URL_ARRIVATE = "/saas/modules/application/dispatch/arrivate/ArrivateActivity" ;
    //车辆详情收款页面
    public static final String SAAS_URL_VEHICLE_DETAIL = "/saas/modules/application/dispatch/arrivate/detail/VehicleDetailActivity" ;
    //运单查询
    public static final String SAAS_URL_BILL = "/saas/modules/application/bill/query/BillActivity" ;
    //运单详情页
    public static final String SAAS_URL_BILLDETAILS = "/saas/modules/application/bill/details/BillDetailsActivity" ;
    //运单查询
    public static final String SAAS_URL_BILLQUERY = "/saas/modules/application/bill/query/BillQueryActivity" ;
}
