/*
 * Pairs the comprehensive query screen with its presenter: the Presenter exposes the loads the
 * screen triggers, and the View receives each outcome through its callbacks. The Observable
 * methods return raw response bodies a caller can chain, while the void methods return nothing and
 * leave the outcome to the View.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface ComprehensiveContract {
    interface View extends BaseContract.View {

        /**
         * Gets the merged single-waybill result; ComprehensiveActivity treats null as no data
         * found.
         */
        void loadSuccess(ComprehensiveEntity comprehensiveEntity);

        void loadFaild(String message);

        void loadTransportInfoSuccess(List<TransportOrderEntity> list);

        void loadImageSuccess(List<ComprehensiveSaasImageEntity> list);

        void refreshImageSuccess(List<ComprehensiveSaasImageEntity> list);

        void loadOtherSuccess(List<BillEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void mergeLoadData(String shipNo);

        Observable<ResponseBody> loadShipOrderTransportInfo(String shipNo);

        Observable<ResponseBody> loadImageDataRx(String shipNo, String fileName,  int pageNo, int pageSize);

        void loadImageData(String shipNo, String fileName, int pageNo, int pageSize);

        Observable<ResponseBody> loadOrderLifeData(String shipNo);

        void loadShipOrderZongHeChaXunList(String shipNo, String zongHeChaXunCaiJian);
    }

}
