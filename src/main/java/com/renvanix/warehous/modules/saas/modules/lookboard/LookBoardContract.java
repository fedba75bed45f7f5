/*
 * Defines the board screen's two sides: the presenter's loadData takes a time range and a network,
 * and the view receives two money totals and the tile list.
 */
package com.renvanix.warehous.modules.saas.modules.lookboard;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;

import java.util.List;

public interface LookBoardContract {
    interface View extends BaseContract.View {

        void showData(double totReceiveMoney,double totPayMoney, List<LookBoardEntity> data);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadData(String startTime,String endTime,String network);
    }
}
