/*
 * Menu entries that pair a Chinese text label with an image key string, read through text() and
 * img().
 */
package com.selnorel.smart.printer.local.constant;

public enum BottomItem {
    ITEM_NEW("新建","update_printer_mode_add"),
    ITEM_EDIT("编辑","update_printer_edit"),
    ITEM_DELETE("删除","update_printer_delete"),
    ITEM_COMPLETED("完成","update_printer_confrimation"),
    ITEM_HORI("横线","update_printer_mode_hori"),
    ITEM_VER("竖线","update_printer_mode_ver"),
    ITEM_TEXT("文本","update_printer_mode_text"),
    ITEM_QR("二维码","update_printer_qr"),
    ITEM_OD("一维码","update_printer_od"),
    ITEM_IMAGE("图片","update_printer_image"),
    ITEM_SIGNATURE("签名","update_printer_signature"),
    ITEM_DIRECTION("方向","update_printer_direction"),
    /**
     * Ordinals follow declaration order, so inserting an item shifts the ordinals of all later
     * items.
     */
    ITEM_MORE("更多", "update_printer_more");

    /**
     * Package-private fields, set once by the constructor and without setters.
     */
    String text;
    String img;

    BottomItem(String text, String img) {
        this.text = text;
        this.img = img;
    }

    public String text() {
        return text;
    }

    public String img() {
        return img;
    }
}
