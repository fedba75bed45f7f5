/*
 * Keeps lists of BTableEntity table parameters in the S_P_OTHER preference file. getStaticalData
 * reloads the parameter list from a JSON file and carries over the stored choices through
 * updateField. It then saves the merged list back under the same key and returns it.
 * isSaveStatical reports whether a non-empty list is stored.
 */
package com.renvanix.warehous.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.entity.BTableEntity;
import com.renvanix.warehous.utils.FileUtils;

import java.util.List;

public class StatisticalAuxiliary {

    Context context;
    StoreAuxiliary mStore;

    public StatisticalAuxiliary(Context context){
        this.context = context;
        mStore = new StoreAuxiliary(context,StoreAuxiliary.S_P_OTHER);
    }

    public void saveStaticalList(String key,List<BTableEntity> bTableEntities){
        mStore.save(key,bTableEntities);
    }

    /**
     * Returns false both when nothing is stored under key and when an empty list is stored.
     */
    public boolean isSaveStatical(String key){
        List<BTableEntity> bTableEntities = mStore.getList(key,BTableEntity.class);
        if(bTableEntities == null || bTableEntities.size() == 0){
            return false;
        }
        return true;
    }

    public List<BTableEntity> getStaticalData(String file,String key){
        List<BTableEntity> localEntities = mStore.getList(key,BTableEntity.class);
        String mInfo = FileUtils.getJsonToString(context,file).toString();
        List<BTableEntity> paramEntities = new Gson().fromJson(mInfo,new TypeToken<List<BTableEntity>>(){}.getType());
        //保留原始已选参数
        List<BTableEntity> updateBTableEntities = updateField(localEntities,paramEntities);
        // Saving the merged list means file entries that were not yet in the store are persisted
        // from now on.
        saveStaticalList(key,updateBTableEntities);
        return updateBTableEntities;
    }

    //本地数据与加载文件内容
    public List<BTableEntity> updateField(List<BTableEntity> localEntities,List<BTableEntity> bTableEntities){
        // With no stored list, as on a first load, the file list is returned exactly as parsed.
        if(localEntities == null){
            return bTableEntities;
        }

        // Each stored entry is matched to file entries by paramKey, and a match takes the stored
        // selected, show, titleName and value. A file entry a with selected false and a stored a
        // with selected true therefore comes back selected. File entries with no stored match keep
        // their file values, and stored entries missing from the file are dropped.
        for (BTableEntity localEntity:
                localEntities) {
            for (BTableEntity bTableEntity:bTableEntities) {
                if(localEntity.getParamKey().equals(bTableEntity.getParamKey())){
                    bTableEntity.setParamKey(localEntity.getParamKey());
                    bTableEntity.setSelected(localEntity.isSelected());
                    bTableEntity.setShow(localEntity.isShow());
                    bTableEntity.setTitleName(localEntity.getTitleName());
                    bTableEntity.setValue(localEntity.getValue());
                }
            }
        }
        return bTableEntities;
    }

}
