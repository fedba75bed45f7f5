/*
 * Types are plain ints: ELEMENT_CHECK and LAYOUT_VER are both 1, so only componentType tells a
 * layout type from an element type.
 */
package com.renvanix.warehous.local.constant;

/**
 * 开单组件 xml 的取值：componentType 区分布局和元素，type 为布局方向或元素类型。
 */
public class ViewConstants {
    public static final String COMPONENT_LAYOUT = "layout";
    public static final String COMPONENT_ELEMENT = "element";

    public static final int LAYOUT_HORI = 0;
    public static final int LAYOUT_VER = 1;
    public static final int LAYOUT_ENTRY = 2;

    public static final int ELEMENT_CHECK = 1;
}
