/*
 * Shared constants: two bill permission code strings and the integer menu tag for the applications
 * entry.
 */
package com.renvanix.warehous.modules.saas.local;

public class SaasPermissionCode {
    public final static String PERMISSION_CODE_BILL_UPDATE = "bill_update";
    public final static String PERMISSION_CODE_BILL_DELETE = "bill_delete";

    /**
     * 应用
     */
    public static final int MENUTAG_APPLICATION = 564;
}
