/*
 * Builds menu entries from a JSON asset file and overlays the group types kept in a
 * StoreAuxiliary. generateAppData reads the asset, parses it into AppSingleEntity objects, then
 * replaces each entry's group type with the int stored under its title, falling back to the parsed
 * value. saveAppSingleEntity writes those ints. Both methods use mStore, which is public and must
 * be assigned before either is called.
 */
package com.renvanix.warehous.local;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.entity.AppSingleEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AppAuxiliary {

    public static final int BUSINESS_TYPE_BASIC = 0;
    public static final int BUSINESS_TYPE_COMMON = 1;
    public static final int BUSINESS_TYPE_BUSINESS = 2;
    public static final int BUSINESS_TYPE_WEB = 3;
    public static final int BUSINESS_TYPE_ADD = 4;
    public static final int BUSINESS_TYPE_EMPTY = -1;

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_DELETE = 1;

    public Context context;

    /**
     * Preference store shared by both methods; the constructor leaves it unset.
     */
    public StoreAuxiliary mStore;

    public AppAuxiliary(Context context){
        this.context = context;
    }

    /**
     * Stores the group type for one menu entry; generateAppData reads it back using the entry
     * title as the key.
     */
    public void saveAppSingleEntity(String key,int current){
        mStore.saveInt(key,current);
    }


    /**
     * 读取asset目录下文件。本地次级菜单文件生成本地存储文件格式。
     *
     * @return content
     */
    public List<AppSingleEntity> generateAppData(Context mContext,String file_name) {
        List<AppSingleEntity> storeEntities = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getResources().getAssets();
            InputStream inputStream = assetManager.open(file_name);
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader bf = new BufferedReader(isr);
            String line;
            // Lines are joined without separators, which is harmless for JSON because newlines are
            // only whitespace there.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            isr.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<AppSingleEntity> cellData = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<AppSingleEntity>>() {
        }.getType());

        for (AppSingleEntity single:cellData) {
            // An entry with title Scan and groupType 1 in the asset, with 2 stored under Scan,
            // comes back with groupType 2; with nothing stored it keeps 1.
            single.setGroupType(mStore.getInt(single.getTitle(),single.getGroupType()));
            storeEntities.add(single);
        }

        return storeEntities;
    }

}
