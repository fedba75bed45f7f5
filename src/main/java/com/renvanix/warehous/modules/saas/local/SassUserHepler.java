/*
 * Process-wide holder of the current login and user, reached through getInstance. Other classes
 * read the user and tenant from here, so setUser and setLogin must run before them.
 * getAuthorization packs the login token, a source key and the current time into JSON and encrypts
 * it with DesUtil.
 */
package com.renvanix.warehous.modules.saas.local;

import com.renvanix.warehous.modules.saas.entity.SaasLoginEntity;
import com.renvanix.warehous.modules.saas.entity.SaasUserEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.DesUtil;

import org.json.JSONObject;

public class SassUserHepler {
    public static SassUserHepler instance = null;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static SassUserHepler getInstance() {
        if (instance == null) {
            synchronized (SassUserHepler.class) {
                instance = new SassUserHepler();
            }
        }
        return instance;
    }

    SaasLoginEntity login;
    SaasUserEntity user;

    public SaasLoginEntity getLogin() {
        return login;
    }

    public void setLogin(SaasLoginEntity login) {
        this.login = login;
    }

    public SaasUserEntity getUser() {
        return user;
    }

    public void setUser(SaasUserEntity user) {
        this.user = user;
    }
    /**
     * Returns an empty string when no login is set. The dt field holds the current time, so
     * results from calls at different times can differ. If a put fails, the exception is only
     * printed, and the JSON built so far is still encrypted.
     */
    public String getAuthorization(){
        if(login != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", login.getTokenValue());
                jsonObject.put("sourcekey", "YOUR_SOURCE_KEY");
                jsonObject.put("dt", DateUtil.getCurrentTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return DesUtil.encrypt(jsonObject.toString(), "YOUR_KEY");
        }else{
            return "";
        }
    }
}
