/*
 * Integer action codes that tag events so the sending and receiving code agree on meaning.
 * Main-screen, bill and refresh codes sit around 10001, warehouse-notice codes start at 20001, and
 * every value here is distinct, which code that switches on the value depends on.
 */
package com.renvanix.warehous.modules.program.local.constants;

public class EventBusAction {

  public static final int ACTION_MAIN_ADD_TIP = 10001;
  public static final int ACTION_MAIN_DELET_TIP = 10002;
  public static final int ACTION_MAIN_TAB_SET = 10003;
  public static final int ACTION_MAIN_APP_FROM_PUSH = 10004;
  public static final int ACTION_MAIN_TAB_SET_RESET = 10005;
  public static final int BILL_RESULT = 10006;
  public static final int BILL_DELETE = 10007;
  public static final int BILL_ERROR = 10008;
  /**
   * This value is 100010, outside the 10001 to 10015 run its neighbours use.
   */
  public static final int BILL_LOAD_RESULT = 100010;
  public static final int ACTION_WAREHOUSE_IN_REFRESH = 10012;
  public static final int ACTION_RESERVATION_REFRESH = 10013;
  public static final int ACTION_PAYMENT_REFRESH = 10014;
  public static final int ACTION_PAYMENT_fi = 10015;
  /**
   * This value, 10009, lies between the bill codes above.
   */
  public static final int ACTION_MAIN_PUSH_JUR = 10009; //推送权限刷新


  /**
   * 入库确认
   */
  public static final int ACTION_WAREHOUSING = 20001;
  /**
   * 出库通知单详情
   */
  public static final int ACTION_WAREHOUSE_OUT_DETAILS = 20002;
  /**
   * 入库通知单详情
   */
  public static final int ACTION_WAREHOUSE_IN_DETAILS = 20003;


}
