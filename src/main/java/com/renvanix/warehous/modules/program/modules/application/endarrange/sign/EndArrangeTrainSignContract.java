/*
 * Declares the MVP pair for the sign-off screen. The presenter works on records keyed by shId and
 * ftId strings and returns vehicle lists, image lists or failure messages to the view.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ImgEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;

import java.util.List;

public interface EndArrangeTrainSignContract {
    interface View extends BaseContract.View {
        void requestImgListSuccess(List<ImgEntity> imgList);

        void requestListFail(String msg);

        void requestListSuccess(List<VehicleDetailsEntity> list);
    }

    /**
     * Implementations receive their View through BaseContract.Presenter.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void loadSHList(String shId);

        void submitArrangeEntry(String shId, String ftId);

        void deleteArrangeBill(String shId, String ftId);

        void getPic(String id, String type);
    }
}
