/*
 * Each constant fixes the TEXT font number, the size number and the magnification, and a mag of 1
 * adds no SETMAG. The TSS32 variants reuse font "24" with size 1, and MAX1 and MAX2 raise mag to 2
 * and 3.
 */
package com.printer.psdk.cpcl.mark;

/**
 * 中文字体：TEXT 命令的字体号与字号；MAX1、MAX2 为放大 2、3 倍（SETMAG）
 */
public enum Font {
    TSS16("55", 0, 1),
    TSS24("24", 0, 1),
    TSS24_MAX1("24", 0, 2),
    TSS24_MAX2("24", 0, 3),
    TSS32("24", 1, 1),
    TSS32_MAX1("24", 1, 2),
    TSS32_MAX2("24", 1, 3);

    private final String family;
    private final int size;
    private final int mag;

    Font(String family, int size, int mag) {
        this.family = family;
        this.size = size;
        this.mag = mag;
    }

    public String getFamily() {
        return family;
    }

    public int getSize() {
        return size;
    }

    public int getMag() {
        return mag;
    }
}
