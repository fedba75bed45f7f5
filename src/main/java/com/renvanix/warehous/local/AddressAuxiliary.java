/*
 * Loads the province and city list from the file named by the string resource file_city, reading
 * it with FileUtils and parsing the JSON with Gson into LocationCityEntity objects.
 */
package com.renvanix.warehous.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.LocationCityEntity;
import com.renvanix.warehous.utils.FileUtils;

import java.util.List;

public class AddressAuxiliary {

    Context context;

    public AddressAuxiliary(Context context){
        this.context = context;
    }

    /**
     * 获取形成省份城市数据结构
     */
    public List<LocationCityEntity> getAddressData() {
        String mInfo = FileUtils.getJsonToString(context,context.getString(R.string.file_city)).toString();
        // The anonymous TypeToken keeps the generic List<LocationCityEntity> type, so Gson builds
        // entity objects rather than maps.
        return new Gson().fromJson(mInfo,new TypeToken<List<LocationCityEntity>>(){}.getType()) ;
    }

}
