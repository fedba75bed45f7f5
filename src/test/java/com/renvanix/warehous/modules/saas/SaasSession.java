package com.renvanix.warehous.modules.saas;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.google.gson.JsonParser;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.DaoSession;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.InsureSetEntity;
import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasSiteEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.modules.saas.entity.SetEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.GsonUtil;

import java.io.FileReader;

/** The saas logged-in state as the saas LoginFragment leaves it (the seed account saas01 of the stand-in server). */
public class SaasSession {

    public static void login(Context context) throws Exception {
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity sets it at the start
        SaasLoginEntity login = GsonUtil.parseJsonWithGson("{userId:'saas01',password:'saas123',tokenValue:'t0',expires:'2099-01-01 00:00:00',"
                + "t:{id:1,tenantId:'T1000',groupName:'总部网点'}}", SaasLoginEntity.class);
        // userInfo as the stand-in server gives it for the seed account (its menu modules are the tile permissions)
        JsonObject seed = new JsonParser().parse(new FileReader("stubs/server/saas-seed.json")).getAsJsonObject();
        JsonObject info = seed.getAsJsonArray("users").get(0).getAsJsonObject();
        info.addProperty("userId", "1");
        SaasUserEntity user = GsonUtil.parseJsonWithGson("{userInfo:" + info + ",tenantInfo:{name:'" + info.get("tenantName").getAsString() + "'}}", SaasUserEntity.class);
        StoreAuxiliary store = new StoreAuxiliary(context, StoreAuxiliary.S_S_USER);
        store.save(StoreConstants.KEY_LOGIN, login);
        store.saveString(StoreConstants.KEY_USERID, login.getUserId());
        store.saveString(StoreConstants.KEY_PASSWORD, login.getPassword());
        store.save(StoreConstants.KEY_USER, user);
        store.save(StoreConstants.KEY_INSURE, GsonUtil.parseJsonWithGson("{open:true,rate:0.003}", InsureSetEntity.class));
        StoreAuxiliary base = new StoreAuxiliary(context, StoreAuxiliary.S_BASE);
        base.saveInt(StoreConstants.KEY_SYSTEM_TYPE, 1);
        base.saveBoolean(StoreConstants.KEY_INIT, true);
        // the dictionary, networks and settings that LoginPresenter.loadCompresiveInfo keeps
        JsonObject data = seed.getAsJsonObject("store");
        DaoSession dao = GreenDaoManager.getInstance().getSession();
        dao.getDataDictionaryEntityDao().deleteAll();
        dao.getDataDictionaryEntityDao().insertInTx(GsonUtil.parseJsonArrayWithGson(data.get("dictionary"), DataDictionaryEntity.class));
        dao.getSaasSiteEntityDao().deleteAll();
        dao.getSaasSiteEntityDao().insertInTx(GsonUtil.parseJsonArrayWithGson(data.get("network"), SaasSiteEntity.class));
        dao.getSetEntityDao().deleteAll();
        dao.getSetEntityDao().insertInTx(GsonUtil.parseJsonArrayWithGson(data.get("setting"), SetEntity.class));
        SassUserHepler.getInstance().setLogin(login);
        SassUserHepler.getInstance().setUser(user);
    }
}
