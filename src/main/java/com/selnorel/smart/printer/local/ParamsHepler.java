/*
 * Builds QR tracking links and a return-status label, both drawing on the shared PrinterManager.
 * The links join the logged-in user's company id with the given ftid. The label depends on whether
 * the manager holds a SpecailEntity.
 */
package com.selnorel.smart.printer.local;

import com.selnorel.smart.printer.entity.SpecailEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;

public class ParamsHepler {
    public static String getQRBilingTrackUrlNew(String ftid) {
        return "http://wxui.tracking.example/orderSignDetail?cid=" + PrinterManager.getInstance().getUserEntity().getCompanyId() + "&ftid=" + ftid;
    }

    public static String getQRBilingTrackUrl(String ftid) {
        return "http://se.tracking.example:8066/OTK_APP.aspx?cid=" + PrinterManager.getInstance().getUserEntity().getCompanyId() + "&ftid=" + ftid;
    }

    public static String getIsBackValue(int isbackvalue) {
        SpecailEntity specailEntity = PrinterManager.getInstance().getSpecailEntity();
        if (specailEntity == null) {
            // With no special settings, zero gives an empty string and any non-zero flag gives the
            // fixed label.
            return isbackvalue == 0 ? "" : "已返";
        }

        if (isbackvalue == 0) {
            // A zero flag shows the not-returned label only when isNotBackShow is set. Any other
            // flag uses getReturnValue from the special settings.
            return PrinterManager.getInstance().getSpecailEntity().isNotBackShow() ? "未返" : "";
        } else {
            return PrinterManager.getInstance().getSpecailEntity().getReturnValue();
        }
    }

}
