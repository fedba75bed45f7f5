/*
 * Read-only switch and rate, defaulting to false and 0.0 when unset.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 保价设置
 */
public class InsureSetEntity {
    boolean open;
    double rate;

    public boolean isOpen() {
        return open;
    }

    public double getRate() {
        return rate;
    }
}
