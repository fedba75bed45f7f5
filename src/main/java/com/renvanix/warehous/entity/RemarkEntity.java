/*
 * One saved bill remark: an id and the remark text.
 */
package com.renvanix.warehous.entity;

/**
 * 开单备注（本地保存的常用备注）
 */
public class RemarkEntity {
    /**
     * A boxed Long, so the id can be null, which is distinct from any real key value.
     */
    Long id;
    String value;

    /**
     * Sets both fields at once; either one may be null.
     */
    public RemarkEntity(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public RemarkEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
