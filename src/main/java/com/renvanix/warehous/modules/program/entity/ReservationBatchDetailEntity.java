/*
 * Pairs one ReservationEntity header with its list of ReservationEntryEntity lines; either is null
 * until set.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

public class ReservationBatchDetailEntity {

    ReservationEntity order;
    List<ReservationEntryEntity> entry;

    public ReservationEntity getOrder() {
        return order;
    }

    public void setOrder(ReservationEntity order) {
        this.order = order;
    }

    public List<ReservationEntryEntity> getEntry() {
        return entry;
    }

    public void setEntry(List<ReservationEntryEntity> entry) {
        this.entry = entry;
    }
}
