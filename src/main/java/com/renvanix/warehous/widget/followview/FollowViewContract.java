/*
 * Declares the view and presenter pair for loading partner items by frame id: getPartner answers
 * through loadPartnerSuccess on success or loadFaild on a nonzero status.
 */
package com.renvanix.warehous.widget.followview;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.PartnerEntity;

import java.util.List;

public interface FollowViewContract {

    interface View extends BaseContract.View{
        void loadPartnerSuccess(List<PartnerEntity> list);

        void loadFaild(String msg);

    }

    interface Presenter extends BaseContract.Presenter<FollowViewContract.View>{
        void getPartner(String frameId);
    }

}
