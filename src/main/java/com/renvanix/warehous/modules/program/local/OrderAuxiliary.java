/*
 * Supplies extra submit parameters for a reservation batch and its entries; getSubmitAddParams
 * returns an empty string for any arguments.
 */
package com.renvanix.warehous.modules.program.local;

import com.renvanix.warehous.modules.program.entity.ReservationBatchDetailEntity;
import com.renvanix.warehous.modules.program.entity.ReservationEntryEntity;

import java.util.List;

public class OrderAuxiliary {

    /**
     * 接口传递参数，目前始终返回空字符串
     *
     * @param billBatchDetailEntity
     * @param intlList
     * @return
     */
    public String getSubmitAddParams(ReservationBatchDetailEntity billBatchDetailEntity, List<ReservationEntryEntity> intlList) {
        return "";
    }


}
