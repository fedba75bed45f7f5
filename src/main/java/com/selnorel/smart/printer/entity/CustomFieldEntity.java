/*
 * Pairs a print field key with the custom text that the system shows for it.
 */
package com.selnorel.smart.printer.entity;

/**
 * 自定义字段：field 为打印字段，text 为系统里的自定义名称
 */
public class CustomFieldEntity {
    String field;
    String text;

    /**
     * Offers the only way to set both values from outside the package, since the class has no
     * setters.
     */
    public static CustomFieldEntity createCustomFieldEntity(String field, String text) {
        CustomFieldEntity entity = new CustomFieldEntity();
        entity.field = field;
        entity.text = text;
        return entity;
    }

    public String getField() {
        return field;
    }

    public String getText() {
        return text;
    }
}
