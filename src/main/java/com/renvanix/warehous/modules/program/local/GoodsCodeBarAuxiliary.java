/*
 * Static helpers that find the entry for a barcode in a list and tell whether a code maps to more
 * than one goods item.
 */
package com.renvanix.warehous.modules.program.local;

import com.renvanix.warehous.modules.program.entity.BCodesEntity;

import java.util.List;

public class GoodsCodeBarAuxiliary {

    public static boolean isManyGoods(String code, BCodesEntity barCodeBean) {
        // Both the entry and its goods list must be non-null.
        return code.equals(barCodeBean.getBarCode()) && barCodeBean.getGoodsList().size() > 1;
    }

    public static BCodesEntity getCodesBean(String barcode, List<BCodesEntity> codesEntityList) {
        BCodesEntity barCodesEntity = null;
        if (codesEntityList == null) {
            return null;
        }
        // The loop doesn't break, so with duplicate barcodes the last match is returned; a null
        // list or no match gives null.
        for (BCodesEntity bCodesEntity : codesEntityList) {
            if (barcode.equals(bCodesEntity.getBarCode())) {
                barCodesEntity = bCodesEntity;
            }
        }
        return barCodesEntity;
    }
}
