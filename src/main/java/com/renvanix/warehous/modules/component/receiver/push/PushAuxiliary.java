/*
 * Opens the web page for a cost-approval push. Only that mail type does anything; a null mail type
 * fails the equals check and is ignored.
 */
package com.renvanix.warehous.modules.component.receiver.push;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.local.WebAuxilary;
import com.renvanix.warehous.modules.program.entity.PushEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

/**
 * 应对PushReceiver，MessageReceiver 存在部分逻辑相同，
 */
public class PushAuxiliary {

    public static void startActivityForNotificationClick(Context context, PushEntity entity){

        if (PushReceiver.PUSH_TYPE_COSTAPPROVAL.equals(entity.getMailtype())) {//费用审批
            String companyId = UserHelpers.getInstance().getUser().getCompanyId();
            String userName = UserHelpers.getInstance().getUser().getUserName();
            String userId = UserHelpers.getInstance().getUser().getUserId();
            String site = UserHelpers.getInstance().getUser().getLogSite();

            // Each user field is Uri-encoded before joining, so a user name "a b&c" becomes
            // "a%20b%26c" and cannot split the query. The built URL is routed to the web activity
            // under "param_arg0".
            ARouter.getInstance().build("/modules/web/WebActivity").withString("param_arg0", WebAuxilary.getWebUrl("/?CompanyId="+Uri.encode(companyId)+"&UserName="+Uri.encode(userName)+"&UserId="+Uri.encode(userId)+"&Site="+Uri.encode(site))).navigation(context);
        }

    }

}
