package com.renvanix.warehous.modules.program.entity;

import java.util.List;

//{
//        "order": {},
//        "entry": [
//        {
//        }
//        ,
//        {
//        }
//        ],
//        "kd": [],
//        "imglst": []
//        }

public class ReservationDetailEntity {

    /**
     * Field names match the keys in the JSON sample above, so a name-based mapper can fill them,
     * and renaming a field breaks that match. Unlike ReservationBatchDetailEntity, the header here
     * is an OrderEntity.
     */
    OrderEntity order;
    List<ReservationEntryEntity> entry;
    List<ExpressEntity> kd;
    List<OrderDetailsImageEntity> imglst;


    public OrderEntity getOrder() {
        return order;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public List<ReservationEntryEntity> getEntry() {
        return entry;
    }

    public void setEntry(List<ReservationEntryEntity> entry) {
        this.entry = entry;
    }

    public List<ExpressEntity> getKd() {
        return kd;
    }

    public void setKd(List<ExpressEntity> kd) {
        this.kd = kd;
    }

    public List<OrderDetailsImageEntity> getImglst() {
        return imglst;
    }

    /**
     * The list is stored as passed, not copied, so later changes to it show through getImglst.
     */
    public void setImglst(List<OrderDetailsImageEntity> imglst) {
        this.imglst = imglst;
    }


}
