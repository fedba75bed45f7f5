/*
 * Content of one text block in a template: literal text or a bound field (filed), a font size
 * given as an index rather than a point size, and boldness. It is Serializable, so it can travel
 * with its template in a Bundle.
 */
package com.selnorel.smart.printer.entity;

import java.io.Serializable;

/**
 * 模板文字模块的内容：filed 为绑定字段，textSizeIndex 为字号序号
 */
public class TextEntity implements Serializable {
    int textType;
    int textSizeIndex;
    /**
     * Boldness is an int rather than a boolean and is 0 until set.
     */
    int isBold;
    String text;
    String filed;

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public int getTextSizeIndex() {
        return textSizeIndex;
    }

    public void setTextSizeIndex(int textSizeIndex) {
        this.textSizeIndex = textSizeIndex;
    }

    public int getIsBold() {
        return isBold;
    }

    public void setIsBold(int isBold) {
        this.isBold = isBold;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFiled() {
        return filed;
    }

    public void setFiled(String filed) {
        this.filed = filed;
    }
}
