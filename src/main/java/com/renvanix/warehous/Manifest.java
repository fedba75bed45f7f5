package com.renvanix.warehous;

public final class Manifest {
  /**
   * Permission name strings, all under the com.renvanix.warehous.platform.permission prefix, so
   * each is matched only by its exact text.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.renvanix.warehous.platform.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.renvanix.warehous.platform.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.renvanix.warehous.platform.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.renvanix.warehous.platform.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.renvanix.warehous.platform.permission.PUSH_WRITE_PROVIDER";
  }
}
