/*
 * Pairs the presenter and view for loading a track list. The view asks the presenter to load by an
 * FTID, and the presenter answers with either a list of TrackEntity or an error message.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.TrackEntity;

import java.util.List;

public interface TrajectoryContract {
    interface Presenter extends BaseContract.Presenter<TrajectoryContract.View> {
        void loadtFTTrackInfo(String FTID);
    }

    interface View extends BaseContract.View {
        void loadSuccess(List<TrackEntity> list);

        void loadFaild(String msg);

    }
}
