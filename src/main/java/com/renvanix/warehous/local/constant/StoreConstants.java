/*
 * Adds this app's own storage keys on top of the inherited shared ones; each constant is only the
 * key text, with no default value or type attached. The fields are static but not final, so each
 * lookup reads the current text, and a change made anywhere applies to every later read or write.
 * Two keys with equal text would address the same stored entry, including a key that matches an
 * inherited one.
 */
package com.renvanix.warehous.local.constant;

/**
 * 本地存储的 key。与打印库共用的 key 继承自 com.selnorel.smart.printer.util.StoreConstants，
 * 两处读写同一条目；这里只补 app 自有的 key。
 */
public class StoreConstants extends com.selnorel.smart.printer.util.StoreConstants {

    /**
     * 账户模板
     */
    public static String KEY_ACCOUNT = "account";

    /**
     * 网点切换
     */
    public static String KEY_CHANGESITE = "changeSite";

    /**
     * 城市自动联动
     */
    public static String KEY_CITYLINKAGE = "cityLinkage";

    /**
     * 综合查询类型
     */
    public static String KEY_COMPREHENSIVE_SEARCH_L = "comprehensive_search_l";

    /**
     * 开单电子签名必填
     */
    public static String KEY_ELECTRONICSIGNATREU = "electronicSignature";

    /**
     * 经办人
     */
    public static String KEY_OPERATOR = "operator";

    /**
     * 代收货款开单员
     */
    public static String KEY_PAYMENTBILLINGOFFICER = "paymentBillingOfficer";

    /**
     * 过线：终点、到达、车型、司机、线路、实体
     */
    public static String KEY_PRESSLINCICEND = "passLineEnd";
    /**
     * The pass-line keys share the "passLine" prefix, but each is a distinct string, so each one
     * names its own entry.
     */
    public static String KEY_PRESSLINCIVARRIVE = "passLineArrive";
    public static String KEY_PRESSLINCIVVTYPE = "passLineVType";
    public static String KEY_PRESSLINDRIVE = "passLineDrive";
    /**
     * The bare prefix is a key of its own; it stays separate from the others only while all of
     * them remain different strings.
     */
    public static String KEY_PRESSLINE = "passLine";
    public static String KEY_PRESSLINEENTUTY = "passLineEntity";

    /**
     * 签收下一单
     */
    public static String KEY_SIGNSINGLE = "signSingle";

    /**
     * 签收下一单类型
     */
    public static String KEY_SIGNSINGLETYPE = "signSingleType";

    /**
     * 自提签收时间类型
     */
    public static String KEY_SIGN_SELF_TIME_TYPE = "sign_self_time_type";

    /**
     * 修改开单时间
     */
    public static String KEY_TIME_CHANGE = "timeChange";

    /**
     * 运单号
     */
    public static String KEY_TRACKINGNUMBNER = "trackingNumber";

    /**
     * 体积按司机录入
     */
    public static String KEY_VOLUELRECDRIVER = "volumeLrecDriver";

    /**
     * 货物无长宽高计算
     */
    public static String KEY_VOLUMECALCULATOR = "volumeCalculator";
}
