/*
 * Holds a list of OrderEntity in lst, which has a getter but no setter.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.List;

/**
 * 揽收列表
 */
public class ColletingEntity {
    List<OrderEntity> lst;

    public List<OrderEntity> getLst() {
        return lst;
    }
}
