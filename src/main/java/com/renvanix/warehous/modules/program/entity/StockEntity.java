package com.renvanix.warehous.modules.program.entity;

/**
 * 库存实体（所有查询条件）
 */
public class StockEntity extends BillEntity {

}
