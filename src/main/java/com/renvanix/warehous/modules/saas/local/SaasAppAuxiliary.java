/*
 * Builds the app menu for the logged-in area from AppSingleEntity items, filtering each through
 * SaasPermissions against the URLs in the stored user's menu modules. generateSaasAppDatas turns a
 * flat list into grid rows: a header, then pages of up to four apps, with common apps before base
 * apps. generateAppManagerDatas filters the model data loaded by the parent class.
 * configureSaasAppParam builds a web app URL carrying the encrypted token and the user's network
 * name.
 */
package com.renvanix.warehous.modules.saas.local;

import android.content.Context;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.local.AppAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;

import java.util.ArrayList;
import java.util.List;

public class SaasAppAuxiliary extends AppAuxiliary {
    public SaasAppAuxiliary(Context context) {
        super(context);
        // Points mStore at s_s_user, the same store SaasPermissions reads the user from.
        mStore = new StoreAuxiliary(context, "s_s_user");
    }

    /**
     * Appends token and netWork as query parameters, e.g. a web URL of /pay and network North give
     * /pay?token=<authorization>&netWork=North. When no login is set, the token part is empty.
     */
    public String configureSaasAppParam(AppSingleEntity appSingleEntity) {
        StringBuilder url = new StringBuilder(appSingleEntity.getWebUrl());
        url.append("?token=");
        url.append(SassUserHepler.getInstance().getAuthorization());
        url.append("&netWork=");
        url.append(SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
        switch (appSingleEntity.getTitle()) {
            case "应收账款":
                break;
            case "应付账款":
                break;
            case "承运商对账":
                break;
            case "客户对账":
                break;
        }
        return url.toString();
    }

    /**
     * Resets every input's status to 0, changing the caller's objects, then keeps only permitted
     * items. Group type 0 goes to base, 1 goes to common, and any other type is dropped. A new
     * SaasPermissions is built on each call, so the stored user is read fresh each time.
     */
    public List<AppEntity> generateSaasAppDatas(List<AppSingleEntity> datas) {
        List<AppEntity> appEntities = new ArrayList<>();
        List<AppSingleEntity> commonAppList = new ArrayList<>();
        List<AppSingleEntity> baseAppList = new ArrayList<>();
        SaasPermissions saasPermissions = new SaasPermissions(context);
        for (AppSingleEntity appSingleEntity : datas) {
            appSingleEntity.setStatus(0);
            if (saasPermissions.hasPermission(appSingleEntity.getUrl())) {
                if (appSingleEntity.getGroupType() == 0) {
                    baseAppList.add(appSingleEntity);
                } else if (appSingleEntity.getGroupType() == 1) {
                    commonAppList.add(appSingleEntity);
                }
            }
        }

        // Ceiling of size / 4. With 9 common apps, 9 / 4 = 2 with remainder 1, so there are 3
        // pages of 4, 4 and 1. With 8 there are exactly 2 pages, and with none there are 0 pages
        // and the header stands alone.
        int commonPageNum = commonAppList.size() % 4 == 0 ? commonAppList.size() / 4 : (commonAppList.size() / 4) + 1;
        // Type 1 rows are section headers; type 2 rows hold up to four apps.
        appEntities.add(AppEntity.generateObject(1, context.getString(R.string.common_app)));
        for (int page = 0; page < commonPageNum; page++) {
            AppEntity appEntity = new AppEntity();
            List<AppSingleEntity> singleEntities = new ArrayList<>();
            for (int index = 0; index < 4; index++) {
                // The bound check leaves the last page short instead of reading past the list.
                if ((page * 4 + index) < commonAppList.size())
                    singleEntities.add(commonAppList.get(page * 4 + index));
            }
            appEntity.setType(2);
            appEntity.setSingles(singleEntities);
            appEntities.add(appEntity);
        }

        int baseAppPageNum = baseAppList.size() % 4 == 0 ? baseAppList.size() / 4 : (baseAppList.size() / 4) + 1;
        appEntities.add(AppEntity.generateObject(1, context.getString(R.string.base_app)));
        for (int page = 0; page < baseAppPageNum; page++) {
            AppEntity appEntity = new AppEntity();
            List<AppSingleEntity> singleEntities = new ArrayList<>();
            for (int index = 0; index < 4; index++) {
                if ((page * 4 + index) < baseAppList.size())
                    singleEntities.add(baseAppList.get(page * 4 + index));
            }
            appEntity.setType(2);
            appEntity.setSingles(singleEntities);
            appEntities.add(appEntity);
        }
        return appEntities;
    }

    /**
     * Uses the context argument, not the field, for the permission lookup. Items with group type
     * -1 appear for every requested group; others appear only when their type equals groupType.
     */
    public List<AppSingleEntity> generateAppManagerDatas(Context context, int groupType) {
        List<AppSingleEntity> modelData = generateAppData(context, "saasAppModelData");
        List<AppSingleEntity> datas = new ArrayList<>();
        SaasPermissions saasPermissions = new SaasPermissions(context);
        for (AppSingleEntity appSingleEntity : modelData) {
            if (saasPermissions.hasPermission(appSingleEntity.getUrl())) {
                if (groupType == appSingleEntity.getGroupType() || -1 == appSingleEntity.getGroupType())
                    datas.add(appSingleEntity);
            }
        }
        return datas;
    }
}
