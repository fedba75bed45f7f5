/*
 * Bundles a list of BillEntity rows with a site string; the list starts empty rather than null.
 */
package com.renvanix.warehous.modules.program.entity;

import java.util.ArrayList;
import java.util.List;

public class DispatchSendInfoEntity {
    List<BillEntity> selectedData=new ArrayList<BillEntity>();//发车单信息
    String passSite;

    public List<BillEntity> getSelectedData() {
        return selectedData;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show here, and null
     * is accepted.
     */
    public void setSelectedData(List<BillEntity> selectedData) {
        this.selectedData = selectedData;
    }

    public String getPassSite() {
        return passSite;
    }

    public void setPassSite(String passSite) {
        this.passSite = passSite;
    }
}
