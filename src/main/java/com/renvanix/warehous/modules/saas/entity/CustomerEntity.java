/*
 * Wraps one shipper or one consignee so both kinds can share a single list. Each getter reads the
 * shipper when one is set and falls back to the consignee otherwise.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 客户: 包装发货人或收货人, 便于同一列表显示
 */
public class CustomerEntity {
    ShipperEntity shipperEntity;
    ConsigneeEntity consigneeEntity;

    public CustomerEntity(ShipperEntity shipperEntity) {
        this.shipperEntity = shipperEntity;
    }

    public CustomerEntity(ConsigneeEntity consigneeEntity) {
        this.consigneeEntity = consigneeEntity;
    }

    public ShipperEntity getShipperEntity() {
        return shipperEntity;
    }

    public ConsigneeEntity getConsigneeEntity() {
        return consigneeEntity;
    }

    /**
     * If the shipper constructor received null, consigneeEntity is null as well, and these getters
     * throw NullPointerException.
     */
    public String getName() {
        return shipperEntity != null ? shipperEntity.getShipper() : consigneeEntity.getReceiver();
    }

    public String getPhone() {
        return shipperEntity != null ? shipperEntity.getMobile() : consigneeEntity.getMobile();
    }

    public String getTel() {
        return shipperEntity != null ? shipperEntity.getTelphone() : consigneeEntity.getTelphone();
    }

    public String getAddress() {
        return shipperEntity != null ? shipperEntity.getAddress() : consigneeEntity.getAddress();
    }
}
