/*
 * Builds the module entries shown to the user from the bundled "appModelData" asset.
 * generateAppData parses that JSON list, overrides each entry's group type with a value saved
 * under its title in the "s_p_user" store, and keeps two specific titles only when a system flag
 * is 1. generateAppDatas keeps entries whose jurisdiction code has an enabled permission, adds
 * user and permission query parameters to their URLs through configureAppParam, and lays them out
 * as a header followed by rows of up to four, first for group type 1, then for group type 0.
 * generateAppManagerDatas returns the permitted entries of one requested group type together with
 * those of type -1. Each method builds its own Permissions, so the stored permissions are read at
 * call time.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.local.AppAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块
 */

public class ProgramAppAuxiliary extends AppAuxiliary {

    /**
     * This store replaces the one set by the superclass; generateAppData reads the group-type
     * overrides from it.
     */
    public ProgramAppAuxiliary(Context context) {
        super(context);
        mStore = new StoreAuxiliary(context,"s_p_user");
    }

    /**
     * Appends '?' and the user's company, name, id, site and role id to the URL the entity
     * currently holds, encoding all but the role id, and writes the result back, so each call adds
     * the query again.
     */
    public void configureAppParam(final AppSingleEntity appSingleEntity) {
        final Permissions permissions = new Permissions(context);
        StringBuilder base = new StringBuilder(appSingleEntity.getUrl()).
                append("?CompanyId=")
                .append(Uri.encode(UserHelpers.getInstance().getUser().getCompanyId()))
                .append("&UserName=")
                .append(Uri.encode(UserHelpers.getInstance().getUser().getUserName()))
                .append("&UserId=")
                .append(Uri.encode(UserHelpers.getInstance().getUser().getUserId()))
                .append("&Site=")
                .append(Uri.encode(UserHelpers.getInstance().getUser().getLogSite()))
                .append("&RoleID=")
                .append(UserHelpers.getInstance().getUser().getRoleId());
        // A null title throws NullPointerException here; titles not listed get only the user
        // parameters, while listed ones add a 1 or 0 from one permission tag, so a held and
        // enabled 5600201 gives "&allSiteStatus=1".
        switch (appSingleEntity.getTitle()) {
            case "货款汇总表":
                base.append("&allSiteStatus=").append(permissions.hasPermission(5600201L) ? 1 : 0);
                break;
            case "营业额报表":
                base.append("&allSiteStatus=").append(permissions.hasPermission(5600101L) ? 1 : 0);
                break;
            case "回单预警分析":
                base.append("&allSiteStatus=").append(permissions.hasPermission(56001301L) ? 1 : 0);
                // This title also carries the back-warn-day value from the system settings.
                base.append("&backWarnDay=")
                        .append(UserHelpers.getInstance().getSystem().getBackWarnDay());
                break;

            case "客户排名分析":
                base.append("&allSiteStatus=").append(permissions.hasPermission(56001401L) ? 1 : 0);
                break;

            case "单车利润":
                base.append("&allSiteStatus=").append(permissions.hasPermission(5600301L) ? 1 : 0);
                break;
            // This title sends its flag as submitterStatus rather than allSiteStatus.
            case "开单统计":
                base.append("&submitterStatus=").append(permissions.hasPermission(5600801L) ? 1 : 0);
                break;
            case "大车司机对账":
                base.append("&allSiteStatus=").append(permissions.hasPermission(56001201L) ? 1 : 0);
                break;
            case "承运商对账":
                base.append("&allSiteStatus=").append(permissions.hasPermission(56001101L) ? 1 : 0);
                break;
            case "客户对账":
                base.append("&allSiteStatus=").append(permissions.hasPermission(5600501L) ? 1 : 0);
                break;
            case "智能审批":
                base.append("&allSiteStatus=").append(permissions.hasPermission(55002701L) ? 1 : 0);
                break;
        }
        appSingleEntity.setUrl(base.toString());
    }

    public List<AppEntity> generateAppDatas(List<AppSingleEntity> appSingleEntities) {
        List<AppEntity> mProgramAppLists = new ArrayList<>();
        List<AppSingleEntity> commons = new ArrayList<>();
        List<AppSingleEntity> base = new ArrayList<>();
        Permissions permissions = new Permissions(context);
        for (AppSingleEntity appSingleEntity : appSingleEntities) {
            // Status is reset on every incoming entity, including those filtered out below.
            appSingleEntity.setStatus(0);
            // Group types other than 0 and 1, such as -1, pass the permission check and get their
            // URL changed, but are placed in neither list.
            if (permissions.hasPermission(appSingleEntity.getJurisCode())) {
                configureAppParam(appSingleEntity);
                if (appSingleEntity.getGroupType() == 0) {
                    base.add(appSingleEntity);
                } else if (appSingleEntity.getGroupType() == 1) {
                    commons.add(appSingleEntity);
                }
            }
        }
        // Rows are a ceiling division by four: 9 entries give 9/4+1 = 3 rows holding 4, 4 and 1,
        // while 8 give exactly 2.
        int commonSize = commons.size() % 4 == 0 ? commons.size() / 4 : commons.size() / 4 + 1;
        // The header of type 1 is added even when its group is empty, so the result always holds
        // both headers, common first and base second.
        mProgramAppLists.add(AppEntity.generateObject(1, context.getString(R.string.common_app)));
        for (int i = 0; i < commonSize; i++) {
            AppEntity AppEntity = new AppEntity();
            List<AppSingleEntity> AppSingleEntities = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                int position = i * 4 + j;
                // This bound check leaves the last row shorter than four rather than padding it.
                if (position < commons.size()) {
                    AppSingleEntities.add(commons.get(position));
                }
            }
            AppEntity.setType(2);
            AppEntity.setSingles(AppSingleEntities);
            mProgramAppLists.add(AppEntity);
        }
        int baseSize = base.size() % 4 == 0 ? base.size() / 4 : base.size() / 4 + 1;
        mProgramAppLists.add(AppEntity.generateObject(1, context.getString(R.string.base_app)));
        for (int i = 0; i < baseSize; i++) {
            AppEntity AppEntity = new AppEntity();
            List<AppSingleEntity> AppSingleEntities = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                int position = i * 4 + j;
                if (position < base.size()) {
                    AppSingleEntities.add(base.get(position));
                }
            }
            AppEntity.setType(2);
            AppEntity.setSingles(AppSingleEntities);
            mProgramAppLists.add(AppEntity);
        }
        return mProgramAppLists;
    }

    public List<AppSingleEntity> generateAppData(Context context) {
        StringBuilder json = new StringBuilder();
        try {
            InputStream in = context.getResources().getAssets().open("appModelData");
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader bufReader = new BufferedReader(isr);
            String line;
            // Lines are joined without separators before Gson parses the text as a list of
            // AppSingleEntity.
            while((line = bufReader.readLine()) != null){
                json.append(line);
            }
            bufReader.close();
            isr.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        List<AppSingleEntity> appSingleEntities = gson.fromJson(json.toString(), new TypeToken<List<AppSingleEntity>>() {}.getType());

        List<AppSingleEntity> lists = new ArrayList<>();
        for (AppSingleEntity appSingleEntity : appSingleEntities) {
            // A value saved under the title wins; with none saved, the asset's own group type is
            // passed as the default and kept.
            appSingleEntity.setGroupType(mStore.getInt(appSingleEntity.getTitle(),appSingleEntity.getGroupType()));
            // These two titles are kept only when the system's IsOpenGJHYJY flag equals 1; every
            // other entry is kept unconditionally.
            if ("集运管理".equals(appSingleEntity.getTitle()) || "集运查询".equals(appSingleEntity.getTitle())){
                if (UserHelpers.getInstance().getSystem().getIsOpenGJHYJY() == 1){
                    lists.add(appSingleEntity);
                }
            }else {
                lists.add(appSingleEntity);
            }
        }
        return lists;
    }

    /**
     * The asset is re-read on each call, so group-type overrides saved since the last call are
     * applied.
     */
    public List<AppSingleEntity> generateAppManagerDatas(Context context, int groupType) {
        List<AppSingleEntity> appSingleEntities = generateAppData(context);
        List<AppSingleEntity> lists = new ArrayList<>();
        Permissions permissions = new Permissions(context);
        for (AppSingleEntity appSingleEntity : appSingleEntities) {
            if (permissions.hasPermission(appSingleEntity.getJurisCode())) {
                // Entries of group type -1 are included whatever group is requested.
                if (groupType == appSingleEntity.getGroupType() || -1 == appSingleEntity.getGroupType()) {
                    lists.add(appSingleEntity);
                }
            }
        }
        return lists;
    }
}
