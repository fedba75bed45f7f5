/*
 * Pairs a field key with its display title, both unvalidated strings that stay null until set.
 */
package com.renvanix.warehous.entity;

public class ElementEntity {
    String field;
    String title;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
