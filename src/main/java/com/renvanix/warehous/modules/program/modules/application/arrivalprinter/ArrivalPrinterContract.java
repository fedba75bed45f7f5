/*
 * Defines the exchange between the arrival printer screen and its presenter: the presenter loads a
 * filtered bill list, loads one bill's details and sends a print update, and results come back
 * through the view's callbacks.
 */
package com.renvanix.warehous.modules.program.modules.application.arrivalprinter;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;

import java.util.List;

import org.json.JSONException;

public interface ArrivalPrinterContract {
    
    interface View extends BaseContract.View {
        
        void loadData(List<BillEntity> billEntities);
        
        void loadBillFaild(String message);
        
        void showBillDetails(BillDetialEntity billDetialEntity, List<EntryEntity> entryEntities);
    }
    
    interface Presenter extends BaseContract.Presenter<View> {
        
        void loadBillData(String startDate, String endDate, String ftStatus, String printStatus);
        
        void loadBillDetails(String ftId);
        
        /**
         * Declared to throw JSONException because building the request can fail while turning the
         * id list into JSON.
         */
        void printUpdateLEndSite(String mPrinterTemplet, List<String> ftIds) throws JSONException;
    }
}
