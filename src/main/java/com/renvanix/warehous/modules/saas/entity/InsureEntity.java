/*
 * Insured-value price table made of key/value string pairs; getPrice returns the list itself, or
 * null when none was set.
 */
package com.renvanix.warehous.modules.saas.entity;

import java.util.List;

/**
 * 保价价格
 */
public class InsureEntity {
    List<PriceEntity> price;

    public List<PriceEntity> getPrice() {
        return price;
    }

    public static class PriceEntity {
        String key;
        String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
