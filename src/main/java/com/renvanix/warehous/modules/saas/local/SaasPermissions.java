/*
 * Answers permission checks by matching a URL against the menu modules of the user saved in the
 * s_s_user store. The list is read once in the constructor, so only a new instance sees a changed
 * user.
 */
package com.renvanix.warehous.modules.saas.local;

import android.content.Context;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SaasPermissions {
    List<SaasUserEntity.UserInfo.MnueModulesBean> permissions = new ArrayList<>();
    StoreAuxiliary userStore ;

    public SaasPermissions(Context context) {
        userStore =  new StoreAuxiliary(context, "s_s_user");
        // A user must already be saved under KEY_USER, with user info present.
        SaasUserEntity user = GsonUtil.parseJsonWithGson(userStore.getString(StoreConstants.KEY_USER), SaasUserEntity.class);
        permissions = user.getUserInfo().getMnueModules();
    }

    /**
     * Exact, case-sensitive equals on each module URL; the first match returns true.
     */
    public boolean hasPermission(String url) {
        for (SaasUserEntity.UserInfo.MnueModulesBean permission : permissions) {
            if (permission.getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same match, but isDev is returned when nothing matches, so passing true lets every URL
     * through.
     */
    public boolean hasPermission(String url,boolean isDev) {
        for (SaasUserEntity.UserInfo.MnueModulesBean permission : permissions) {
            if (permission.getUrl().equals(url)) {
                return true;
            }
        }
        return isDev;
    }
}
