/*
 * Reads back the last position LocationService saved under KEY_LOCATION in the "s_p_user" store,
 * as a LocationEntity. One overload builds a store from a context; the other reuses a store the
 * caller already holds.
 */
package com.renvanix.warehous.modules.component.service.location;

import android.content.Context;

import com.renvanix.warehous.entity.LocationEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;

public class LocationHelper {

    /**
     * Builds a fresh store helper on each call; the result is whatever fix the service last wrote,
     * so it can lag behind the device's real position.
     */
    public static LocationEntity getLocationEntity(Context context) {
        return (LocationEntity) new StoreAuxiliary(
                context, "s_p_user")
                .get(StoreConstants.KEY_LOCATION, LocationEntity.class);
    }

    public static LocationEntity getLocationEntity(StoreAuxiliary storeAuxiliary) {
        return (LocationEntity) storeAuxiliary
                .get(StoreConstants.KEY_LOCATION, LocationEntity.class);
    }
}
