/*
 * Names numeric menu and permission tags as long constants. The values follow a digit hierarchy: a
 * sub-tag usually extends its parent with two more digits, so MENUTAG_BILL 55001 has 5500101 to
 * 5500105 and MENUTAG_SIGNRECORD 55004 has 5500401 to 5500403. Some groups use three-digit
 * suffixes instead, such as 55002001 to 55002005 under 55002. Others extend a child again, such as
 * 550090101 and 550090102 under 5500901.
 */
package com.renvanix.warehous.modules.program.local;

/**
 * Every field is a static final long set from a constant expression, so Java inlines the number
 * into code that uses it; after changing a value, that code must be recompiled. Unsuffixed
 * literals are int values widened to long, and every value here fits in an int, so the choice of
 * suffix never changes a value.
 */
public class PermissionCode {

    /**
     * 单据录入权限
     */
    public static final long MENUTAG_BILL = 55001;
    /**
     * 当前营业部单据录入
     */
    public static final long MENUTAG_BILL_CLERK_CURRENT = 5500101;
    /**
     * 单据录入删除
     */
    public static final long MENUTAG_BILL_DELETE = 5500102;
    /**
     * 所有营业部单据录入
     */
    public static final long MENUTAG_SITE_CURRENT = 5500103;
    /**
     * Fourth child of MENUTAG_BILL: 55001 followed by 04.
     */
    public static final long MENUTAG_SITE_ALL = 5500104;
    /**
     * 修改运单
     */
    public static final long MENUTAG_BILL_EDIT = 5500105;
    /**
     * 签收单
     */
    public static final long MENUTAG_SIGN = 55002;

    /**
     * 送货收款（自提）
     */
    public static final long MENUTAG_SIGN_COLLECT_RECEIPTS = 5500201;
    /**
     * Second child of MENUTAG_SIGN: 55002 followed by 02, after MENUTAG_SIGN_COLLECT_RECEIPTS.
     */
    public static final long MENUTAG_SIGN_COLLECT_RETURN = 5500202;
    /**
     * 回款权限
     */
    public static final long MENUTAG_MONEY_RECEIPT_MONTH = 55002001;
    /**
     * 现金回款
     */
    public static final long MENUTAG_MONEY_CASH = 55002002;
    /**
     * 货款权限
     */
    public static final long MENUTAG_MONEY_CARRY = 55002003;

    /**
     * Like the other money tags from 55002001 on, this extends MENUTAG_SIGN (55002) with a
     * three-digit suffix, here 004, rather than the two-digit form of the sign tags above.
     */
    public static final long MENUTAG_MONEY_REFUND = 55002004;

    /**
     * Next in the same three-digit money series: 55002 followed by 005.
     */
    public static final long MENUTAG_MONEY_TRANSFER = 55002005;
    /**
     * 车辆签到
     */
    public static final long MENUTAG_DRIVER_SIGN = 55002104;
    /**
     * 全部营业部车辆调度单
     */
    public static final long MENUTAG_DRIVER_ORDER_ALL = 55002101;
    /**
     * 车辆调度单卸车
     */
    public static final long MENUTAG_DRIVER_UNLOAD = 55002102;
    /**
     * 变更到达营业部
     */
    public static final long MENUTAG_DRIVER_CHANGE_SITE = 55002105;
    /**
     * 车辆异动
     */
    public static final long MENUTAG_DRIVER_DISPATCH = 55002102;
    /**
     * 单据录入审核
     */
    public static final long MENUTAG_DRIVER_EXAMINE = 55002106;
    /**
     * Part of the 550021xx series of vehicle tags; the L suffix only marks the literal as long.
     */
    public static final long MENUTAG_DRIVER_SEND_MESSAGE = 55002108L;

    /**
     * 车配单(自配单)
     */
    public static final long MENUTAG_ARRANGE_ALL = 55002601;
    /**
     * The lowercase l is the same long suffix as L. This tag ends in 02 and sits between
     * MENUTAG_ARRANGE_ALL (…01) and MENUTAG_ARRANGE_ADD (…03) in the 550026xx series.
     */
    public static final long MENUTAG_ARRANGE_CURRENT = 55002602l;
    /**
     * 新增代配单
     */
    public static final long MENUTAG_ARRANGE_ADD = 55002603;
    /**
     * The two cancel tags continue the 550026xx series with the endings 04 and 05.
     */
    public static final long MENUTAG_ARRANGE_CANCEL_BILL = 55002604;
    /**
     * Another lowercase l suffix, with the same value as the unsuffixed literal.
     */
    public static final long MENUTAG_ARRANGE_CANCEL_CAR = 55002605l;
    /**
     * Last tag of the 550026xx series, ending in 06.
     */
    public static final long MENUTAG_ARRANGE_SIGN = 55002606l;

    /********************外发派车单*************************/
    public static final long MENUTAG_ARRANGE = 550015;
    /**
     * 短驳回单
     */
    public static final long MENUTAG_SHORT = 550016;
    /**
     * 竖款权限
     */
    public static final long MENUTAG_STOCK = 55003;
    /**
     * 货款回收权限
     */
    public static final long MENUTAG_PAYMENT_RECOVERY = 55003201;
    /**
     * 货款结算
     */
    public static final long MENUTAG_PAYMENT_SETTLEMENT = 59004;
    /**
     * 代收虚拟账户
     */
    public static final long MENUTAG_PAYMENT_ACCOUNT = 55003202;
    /**
     * 货款汇款
     */
    public static final long MENUTAG_PAYMENT_REMIT = 55003203;
    /**
     * 货款暂存
     */
    public static final long MENUTAG_PAYMENT_GOODS = 55003204;

    /**
     *代收货款汇总
     */

    public static final long MENUTAG_PAYMENT_SUMMARY = 55003205;
    /**
     * 开单推送
     */
    public static final long MENUTAG_OPENORDER = 55007;
    /**
     * 派车单
     */
    public static final long MENUTAG_DISPATCH = 55008;
    /**
     * 上传离线
     */
    public static final long MENUTAG_OFFLINEUPLOAD = 55005;
    /**
     * 到达
     */
    public static final long MENUTAG_ARRIVATE = 55009;
    /**
     * 到达车辆类型
     */
    public static final long MENUTAG_ARRIVAL_VEHICLE = 5500902;
    /**
     * 到达搜索运单
     */
    public static final long MENUTAG_ARRIVAL_WAYBILL = 5500903;
    /**
     * 到达搜索所有运单
     */
    public static final long MENUTAG_ARRIVAL_ALLBILL = 5500904;
    /**
     * 中途搬运
     */
    public static final long MENUTAG_MIDWAY_HAND=5500901;
    /**
     * 在途数据搜索
     */
    public static final long MENUTAG_TRANSFER = 550010;
    /**
     * 签收回执
     */
    public static final long MENUTAG_RECEIPT = 550012;
    /**
     * 到达外发
     */
    public static final long MENUTAG_ARRIVAL_BILL = 550022;

    /**
     * 快递打单
     */
    public static final long MENUTAG_MAILLIST = 55006;

    /**
     * 营业部签收记录
     */
    public static final long MENUTAG_SIGNRECORD = 55004;
    /**
     * 运单状态，查询所有营业部的签收记录
     */
    public static final long MENUTAG_SIGNRECORD_ALL = 5500401;
    /**
     * 当前营业部分段查询
     */
    public static final long MENUTAG_SIGNRECORD_CLERK_CURRENT = 5500403;
    /**
     * 当前营业部分段查询
     */
    public static final long MENUTAG_SIGNRECORD_CURRENT = 5500402;
    /**
     * 借调金额操作
     */
    public static final long MENUTAG_BILL_CHANGE_MONEY = 55001303l;
    /**
     * 借调当前操作
     */
    public static final long MENUTAG_BILL_CHANGE_CURRENT = 55001302l;
    /**
     * 借调全部
     */
    public static final long MENUTAG_BILL_CHANGE_ALL = 55001301l;
    /**
     * 借调目的地操作
     */
    public static final long MENUTAG_BILL_CHANGE_LINE = 55001304l;
    /*借调营业部*/
    public static final long MENUTAG_BILL_CHANGE_PERSON = 55001305l;
    /**
     * 运单补打
     */
    public static final long MENUTAG_FINANCE_VOUCHER = 59006;

    /*变更单据（到付转现付）*/
    public static final long MENUTAG_CHANGEDOCUMENT = 550013;
    /**
     * 异常上报
     */
    public static final long MENUTAG_EXCEPTION = 550011;
    /*快递录单小票权限限制*/
    public static final long MENUTAG_BATCH_PRINTER=550029;
    /**
     * Continues the six-digit 5500xx group of top-level tags after MENUTAG_SHORT (550016); the L
     * suffix doesn't change the value.
     */
    public static final long MENUTAG_SIGNSEND = 550017L;
    /*短驳卸车*/
    public static final long MENUTAG_SHORTARRIVATE=550018;
    /**
     * Follows MENUTAG_SHORTARRIVATE (550018) in the same group as 550019.
     */
    public static final long MENUTAG_TOPIECES=550019;
    /**
     * 开单框框能否随便修改上传
     * 即支持更改运单属性后再次上传
     */
    public static final long allowEditUpload = 57003L;

    /**
     * 耗零钱权限
     */
    public static final long MENUTAG_PERSON_REPLACE_SITE = 57002L;

    /**
     * 打印模板设置
     */
    public static final long MENUTAG_PRINTER_TEMPLATE = 57001L;

    /**
     * Top-level board tag 58; the three tags below extend it with 001 to 003.
     */
    public static final long MENUTAG_LOOK_BOARD = 58L;
    /**
     * Person-level board scope: 58 followed by 001.
     */
    public static final long MENUTAG_LOOK_BOARD_PERSON = 58001L;
    /**
     * Site-level board scope: 58 followed by 002.
     */
    public static final long MENUTAG_LOOK_BOARD_SITE = 58002L;
    /**
     * All-sites board scope: 58 followed by 003.
     */
    public static final long MENUTAG_LOOK_BOARD_ALL = 58003L;
    /**
     * 财务主数据
     */
    public static final long MENUTAG_FINANCE = 59;

    /**
     * 应付
     */
    public static final long MENUTAG_ACCOUNT_PAYABLE=59002L;

    /**
     * 应收
     */

    public static final long MENUTAG_ACCOUNT_RECEIVABLE=59001L;
    /**
     * 资金
     */
    public static final long MENUTAG_CAPITAL=59005L;
    /**
     * 回收款结算
     */

    public static final long MENUTAG_COLLECTION_SETTLEMENT=59003L;

    /**
     * 行车费用管理
     */
    public static final long MENUTAG_DRIVING_EXPENSES = 550030;

    /**
     * 行车费用管理
     * >查询
     */

    public static final long MENUTAG_DRIVING_EXPENSES_SEARCH =55003001L;

    /**
     * 行车费用管理
     * >新增
     */

    public static final long MENUTAG_DRIVING_EXPENSES_ADD =55003002L;

    /**
     * 行车费用管理
     * >修改
     */

    public static final long MENUTAG_DRIVING_EXPENSES_UPDATE =55003003L;

    /**
     * 行车费用管理
     * >删除
     */

    public static final long MENUTAG_DRIVING_EXPENSES_DELETE =55003004L;

    /**
     * 签收单
     * 可超过代收货款金额
     */

    public static final long MENUTAG_SIGN_CAN_CANCLE_PAY=550025;
    /**
     *支持支付宝/微信转账发送
     */

    public static final long MENUTAG_SMS = 550023;

    /**
     * 目的站不在目标路线
     */

    public static final long MENUTAG_ALLOW_OTHER_BILL= 550024;

    /**
     * 支付管理
     */

    public static final long MENUTAG_PAYMENT= 550032;

    /**
     * 综合查询库存
     * >全部
     */

    public static final long MENUTAG_COMPREHENSIVE_ALL =55001401L;

    /**
     * 综合查询库存
     * >线路
     */

    public static final long MENUTAG_COMPREHENSIVE_LINE =55001402L;

    /**
     * 综合查询库存
     * >账号
     */

    public static final long MENUTAG_COMPREHENSIVE_OPERATOR =55001404L;

    /**
     * 综合查询库存
     * >站点
     */

    public static final long MENUTAG_COMPREHENSIVE_SITE =55001403L;

    /**
     * 账单查询
     * >营业部
     */

    public static final long MENUTAG_TURNOVER_ALL =5600101L;

    /**
     * 账单查询
     * >个人
     */

    public static final long MENUTAG_TURNOVER_CURRENT =5600102L;

    /**
     * 账单汇总
     * >营业部
     */

    public static final long MENUTAG_PAYMENTSUMMARY_ALL =5600201L;

    /**
     * 账单汇总
     * >个人
     */

    public static final long MENUTAG_PAYMENTSUMMARY_CURRENT =5600202L;

    /**
     * 代收动态汇总
     * >营业部
     */

    public static final long MENUTAG_CARPROFIT_ALL =5600301L;

    /**
     * 代收动态汇总
     * >个人
     */

    public static final long MENUTAG_CARPROFIT_CURRENT =5600302L;


    /**
     * 车辆核算
     * >营业部
     */

    public static final long MENUTAG_CARRIERVERIFY_ALL =56001101L;

    /**
     * 车辆核算
     * >个人
     */

    public static final long MENUTAG_CARRIERVERIFY_CURRENT =56001102L;

    /**
     * 客户对账
     * >营业部
     */

    public static final long MENUTAG_CUSTOMER_ALL =5600501L;

    /**
     * 客户对账
     * >个人
     */

    public static final long MENUTAG_CUSTOMER_CURRENT =5600502L;

    /**
     * 报表
     */
    public static final long MENUTAG_REPORT =56L;

    /**
     * 中途到达
     */
    public static final long MENUTAG_MIDWAY_LOAD =550090101L;

    /**
     * 中途卸车
     */
    public static final long MENUTAG_MIDWAY_UNLOAD =550090102L;

    /**
     * 中途到达搜索所有运单
     */
    public static final long MENUTAG_ARRIVAL_SEARCH =550090201L;

    /**
     * 中途到达取消
     */
    public static final long MENUTAG_ARRIVAL_CANLE =550090202L;
}
