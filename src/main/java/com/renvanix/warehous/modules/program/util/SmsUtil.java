/*
 * Sends SMS notifications for an SmsApplication event through the SDK's SmsManager. Each method
 * sends only when the application is non-null, the user holds permission 550023 and the system
 * settings have IsOpenSMS equal to 1. sendMessage and sendBatchMessage take the recipient type
 * from the SMS node settings stored locally and send nothing when no node matches.
 * sendNotSpecifiedMessage always uses type 3. In every case the message type comes from the system
 * SMS settings.
 */
package com.renvanix.warehous.modules.program.util;

import android.content.Context;
import android.text.TextUtils;

import com.selnorel.smart.sdk.modules.sms.SmsApplication;
import com.selnorel.smart.sdk.modules.sms.SmsManager;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.SmsNodeEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.List;

public class SmsUtil {
    public static void sendMessage(Context context, String s, SmsApplication smsApplication) {
        if(smsApplication==null) return;
        Permissions permissions = new Permissions(context);
        if(!permissions.hasPermission(550023L, true)) return;

        if (UserHelpers.getInstance().getSystem().getIsOpenSMS() == 1) {
            int type = SmsUtil.getSmsCustomerType(context, smsApplication);
            // Type 0 means no stored node matched this application, so nothing is sent.
            if (type==0)return;
            int msgType = UserHelpers.getInstance().getSystem().getSmsSetting().getMsgType();

            SmsManager.getInstance().sendSmsApplcation(s,
                    type,
                    smsApplication,
                    msgType,
                    "样例平台Android端");
        }
    }

    public static void sendNotSpecifiedMessage(Context context, String s, SmsApplication smsApplication) {
        if(smsApplication==null) return;
        Permissions permissions = new Permissions(context);
        if(!permissions.hasPermission(550023L, true)) return;

        if (UserHelpers.getInstance().getSystem().getIsOpenSMS() == 1) {
            int msgType = UserHelpers.getInstance().getSystem().getSmsSetting().getMsgType();

            SmsManager.getInstance().sendSmsApplcation(s,
                    3,
                    smsApplication,
                    msgType,
                    "样例平台Android端");
        }
    }
    public static void sendBatchMessage(Context context, List<String> tids, SmsApplication smsApplication){
        if(smsApplication==null) return;
        Permissions permissions = new Permissions(context);
        if(!permissions.hasPermission(550023L, true)) return;
        if (UserHelpers.getInstance().getSystem().getIsOpenSMS() == 1) {
            int type = SmsUtil.getSmsCustomerType(context, smsApplication);
            if (type==0)return;
            int msgType = UserHelpers.getInstance().getSystem().getSmsSetting().getMsgType();
            // Same checks as sendMessage, but passes the list of ids in place of a single message
            // string.
            SmsManager.getInstance().sendBatchSmsApplcation(tids,
                    type,
                    smsApplication,
                    msgType,
                    "样例平台Android端");
        }
    }
    /**
     * Finds the first stored node whose SendNode equals the application title and maps its two
     * default flags to a type: both "是" gives 3, only S "是" with C empty gives 1, and only C "是"
     * with S empty gives 2. A matching node whose flags fit none of these, e.g. S "是" and C "否",
     * is skipped and the search goes on. The method returns 0 when nothing fits.
     */
    private static int getSmsCustomerType(Context context, SmsApplication application) {
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_user");
        List<SmsNodeEntity> smsNodeEntities = storeAuxiliary.getList(StoreConstants.KEY_SMS_DATA, SmsNodeEntity.class);
        for (SmsNodeEntity smsNodeEntity : smsNodeEntities) {
            if (!application.title.equals(smsNodeEntity.getSendNode())) continue;
            if ("是".equals(smsNodeEntity.getSIsDefault()) && "是".equals(smsNodeEntity.getCIsDefault())) {
                return 3;
            } else if ("是".equals(smsNodeEntity.getSIsDefault()) && TextUtils.isEmpty(smsNodeEntity.getCIsDefault())) {
                return 1;
            } else if ("是".equals(smsNodeEntity.getCIsDefault()) && TextUtils.isEmpty(smsNodeEntity.getSIsDefault())) {
                return 2;
            }
        }

        return 0;
    }
}
