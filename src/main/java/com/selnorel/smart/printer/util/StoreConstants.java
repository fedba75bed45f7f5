/*
 * Collects string key names as public static fields, each with its own literal value and most
 * labelled by the Chinese comment above them. Some labels repeat on fields with different values
 * (页面数量配置, 记忆功能, 签收类型), so the value, not the label, tells keys apart. The fields are not final,
 * so any code can reassign one at run time. They are also not compile-time constants, so callers
 * read the current value rather than a copy inlined when compiled.
 */
package com.selnorel.smart.printer.util;

/**
 * Holds no instance state; every member is a static field read through the class name.
 */
public class StoreConstants {
    /**
     * 用户变更或者版本变更
     */
    public static String KEY_INIT = "initText";
    /**
     * app 用户配置
     */
    public static String KEY_LOGIN = "login";
    /**
     * Only the literal string is the key: renaming a field keeps the same key, while editing the
     * literal creates a different one.
     */
    public static String KEY_SHORT_DATA = "shortinfo";
    public static String KEY_SMS_DATA = "smsData";
    public static String KEY_DELIVETYPE = "delivetype";
    public static String KEY_MAINTAB = "mainTab";
    public static String KEY_MAINTAB_DEFAULT = "mainTabDefault";

    /**
     * 运单默认设置
     */
    public static String KEY_BILLDEFAULTSET = "billDefaultSet";

    /**
     * 运单模式设置
     */
    public static String KEY_BILLMODE = "billMode";


    /**
     * 运单默认字段设置
     */
    public static String KEY_BILLDEFAULT = "billDefault";


    /**
     * 运单表头字段设置
     */
    public static String KEY_BILLHEADER = "billHeader";

    /**
     * 开单员偏好设置
     */
    public static String KEY_BILLRULE = "billRule";


    /**
     * 记忆功能
     */
    public static String KEY_BILLMEMORY = "billMemory";

    /**
     * 默认估价幅面
     */
    public static String KEY_ESTMODEL = "estModel";

    /**
     * 估价自定义字段设置
     */
    public static String KEY_ESTCUSTOM = "estCustom";


    /**
     * 包裹自定义字段设置
     */
    public static String KEY_PACKCUSTOM = "packCustom";


    /**
     * 保价设置
     */
    public static String KEY_INSURE = "insure";

    /**
     * 网点自定义选择
     */
    public static String KEY_SITESELECTION = "siteSelection";


    /**
     * 页面数量配置
     */
    public static String KEY_PAGE_NUM = "pagenumber";


    /**
     * 页面数量配置
     */
    public static String KEY_DAY_PAGE_NUM = "pagedaynumber";

    /**
     * 继续开单
     */
    public static String KEY_ORDERCONTINUE = "orderContinue";

    /**
     * 表身字段设置
     */
    public static String KEY_BILL_TABLE_ENTRY_SET = "billTableEntrySet";

    /**
     * 开单参数设置
     */
    public static String KEY_DISPATCH_PARAME = "dispatch_parame";

    /**
     * 扫描开单
     */
    public static String KEY_BILLSCAN = "billScan";

    /**
     * 记忆功能
     */
    public static String KEY_BILLQUERY = "billquery";

    /**
     * saas记忆功能
     */
    public static String KEY_SAAS_BILLQUERY = "saas_billquery";

    /**
     * 签单预览
     */
    public static String KEY_BILLENTRYPREVIEW = "BillEntryPreview";

    /**
     * 运单内容设置
     */
    public static String KEY_BILLFONTSIZE = "billFontSize";

    /**
     * KEY_USER and KEY_USER_OLD ("userOld") are separate keys, as are KEY_ORDERKEY and
     * KEY_ORDERKEYSTORE; each pair names two different entries.
     */
    public static String KEY_USER = "user";
    public static String KEY_PASSWORD = "password";
    public static String KEY_SYSTEM_DATA = "systemData";
    public static String KEY_ORDERKEYSTORE = "orderKeyStore";
    public static String KEY_ORDERKEY = "orderKey";
    public static String KEY_COMPANYID = "companyId";
    public static String KEY_USERID = "userId";
    public static String KEY_USER_OLD = "userOld";
    public static String KEY_TENANT_ID = "tenantId";
    public static String KEY_SIGNATURE = "signature";

    public static String KEY_SYSTEM_TYPE = "systemType";


    /**
     * KEY_AREASTART and KEY_AREAEND have no label of their own; together with KEY_AREAHEADER and
     * KEY_ARECURSOR they form the four keys that share the "billArea" prefix.
     */
    public static String KEY_AREASTART = "billAreaStart";

    public static String KEY_AREAEND = "billAreaEnd";
    /**
     * 区域默认
     */
    public static String KEY_AREAHEADER = "billAreaHeader";
    /**
     * 区域游标
     */
    public static String KEY_ARECURSOR = "billAreaCursor";


    /**
     * 设置页面地址
     */
    public static String KEY_ADDRESS = "address";

    /**
     * 设置页面城市
     */
    public static String KEY_CITY = "city";

    /**
     * 默认出发地
     */
    public static String KEY_DEFAULT_DEPARTRE = "default_departure";

    /**
     * 经纬度串
     */
    public static String KEY_LAT_LON = "latlon";

    /**
     * 担保交割页面
     */
    public static String KEY_ISDELIVELY = "isDelively";
    /**
     * 第一次进入app
     */
    public static String KEY_ISFIRST = "isFirst";

    /**
     * 付款方式对应
     */
    public static String KEY_PAYMENTMATCHTYPE = "paymentMatchType";

    /**
     * 开单员对应
     */
    public static String KEY_SALEMANMATCHTYPE = "saleManMatchType";


    /**
     * 批量开单对应字段
     */
    public static String KEY_CUSTOMSELECTMODEL = "customSelectModel";


    /**
     * 签收类型
     */
    public static String KEY_SIGN_RECORD_TYPE = "sign_record_type";

    /**
     * 签收类型
     */
    public static String KEY_SIGN_SELF_TYPE = "sign_self_type";

    /**
     * 调度信息
     */
    public static String KEY_DISPATCH_DATA = "dispatchinfo";

    /**
     * 发货人和收货人中的证件对应
     */
    public static String KEY_CSIGEIDCARD = "csigeIdCard";

    /**
     * 货币类型
     */
    public static String KEY_TRANSFER_TYPE = "transfer_type";


    /**
     * 定位数据
     */
    public static String KEY_LOCATION = "locationData";


    /**
     * 获取运单权限列表
     */
    public static String KEY_PERMISSION = "permission";

    /**
     * 装车扫描
     */
    public static String KEY_DRIVER_SCAN = "driverScanModel";

    /**
     * 到车扫描
     */
    public static String KEY_END_SCAN = "endScanModel";

    /**
     * 多联单设置
     */
    public static String KEY_RECEIPT = "Receipt";

    /**
     * 始发网点权限
     */
    public static String KEY_SITE_START_PERMISSION = "site_start_permission";

    /**
     * 目的网点权限
     */
    public static String KEY_SITE_END_PERMISSION = "site_end_permission";

    /**
     * 登录页节日换肤
     */
    public static String KEY_V_TYPE = "v_type";

    /**
     * 复杂搜索
     */
    public static String KEY_COMPREHENSIVE_SEARCH = "comprehensive_search";

    /**
     * 防伪码
     */
    public static String KEY_COUNTERFERTINGCODE = "counterfeitingcode";

    /**
     * 隐私协议
     */
    public static String KEY_PRIVACY_POLICY = "privacy_policy";

    /**
     * 订单提醒
     */
    public static String KEY_ORDERREMIND = "orderRemind";

    /**
     * 试用申请
     */
    public static String KEY_TRIAL_APPLICATION = "trial_application";

    /**
     * 试用申请列表
     */
    public static String KEY_TRIAL_REQUEST = "trial_request";

    /**
     * 数据规模标记
     */
    public static String KEY_BASIC_DATA_UPDATED = "basic_data_updated";

    /**
     * 数据规模最后用户记录
     */
    public static String KEY_BASIC_DATA_CUSTOMER_TIMESTAMP = "basic_data_customer_timestamp";

    /**
     * 签收单模式
     */
    public static String KEY_BILL_WINDOW_MODE = "billWindowMode";

    /**
     * 发货人匹配
     */
    public static String KEY_SHIPPERENTITY = "ShipperEntity";

    /**
     * 发货人匹配客户
     */
    public static String KEY_SHIPPERMATCHCSIGE = "shipperMatchCsige";

    /**
     * 客户和发货人匹配
     */
    public static String KEY_CSIGEMATCHENTRY = "csigeMatchEntry";

    /**
     * 客户和估价单匹配
     */
    public static String KEY_CSIGEMATCHEST = "csigeMatchEst";

    /**
     * 客户和配送单匹配
     */
    public static String KEY_CSIGEMATCHDELIVELY = "csigeMatchDelive";

    /**
     * 运单笛卡尔积字段
     */
    public static String KEY_BILLUPLOAD = "billUpload";

    /**
     * pda运单笛卡尔积字段
     */
    public static String KEY_BILLUPLOAD_MODEL = "billUpload_model";

    /**
     * 途中费用补录参数配置
     */
    public static String KEY_DRIVING_EXPENSES_PARAMETER = "driving_expenses_parameter";

    /**
     * KEY_FNAMECUSTOM has no label; its value "fnameCustom" differs from the other custom-field
     * keys, "estCustom" and "packCustom".
     */
    public static String KEY_FNAMECUSTOM = "fnameCustom";
}
