package com.renvanix.warehous.modules.program;

import android.content.Context;

import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;
import com.selnorel.smart.sdk.local.AppStatusManager;

import org.robolectric.RuntimeEnvironment;

/** The program system's logged-in state, stored and set as LoginPresenter leaves it after a login to a warehouse-centre company. */
public class ProgramSession {

    public static UserEntity login() {
        Context context = RuntimeEnvironment.getApplication();
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity starts the app
        UserEntity user = GsonUtil.parseJsonWithGson("{companyId:'8001',userId:'u01',password:'p01',userName:'张三',company:'示例物流',"
                + "logSite:'总部',roleName:'管理员',roleId:'1',ossBucket:'bucket',ossKeyId:'key',ossKeySecret:'secret',WHCenter:1,wareHouseUserEntity:{PartnerID:'P1',PartnerName:'总仓',SysSetting:{},RForeign:[]}}", UserEntity.class);
        SystemEntity system = GsonUtil.parseJsonWithGson("{ZDY_Model:''}", SystemEntity.class);
        system.initGnoAuto();
        StoreAuxiliary base = new StoreAuxiliary(context, "s_base");
        base.saveInt(StoreConstants.KEY_SYSTEM_TYPE, 0);
        base.saveBoolean(StoreConstants.KEY_INIT, true);
        base.saveString(StoreConstants.KEY_TENANT_ID, user.getCompanyId());
        StoreAuxiliary store = new StoreAuxiliary(context, "s_p_user");
        store.save(StoreConstants.KEY_USER, user);
        store.save(StoreConstants.KEY_SYSTEM_DATA, system);
        // a role holding the rights the program screens check
        StringBuilder rights = new StringBuilder("[");
        for (long tag : new long[]{56, 58, 59, 57001, 57002, 57003, 58002, 58003, 59001, 59002, 59003, 59004, 59005, 59006, 5500102, 5500105})
            rights.append("{MenuTag:").append(tag).append(",IsEnabled:1},");
        new Permissions(context).savePermission(rights.append("]").toString());
        UserHelpers.getInstance().setUser(user);
        UserHelpers.getInstance().setSystem(system);
        return user;
    }
}
