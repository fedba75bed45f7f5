package com.renvanix.warehous.modules.program.modules.lookboard;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;

import java.util.List;

/**
 * 看板首页
 */

public interface LookBoardContract {
    /**
     * The view gets both totals and the item list in one call, so the header sums and the list are
     * refreshed together.
     */
    interface View extends BaseContract.View {


        /**
         * 展示数据
         *
         * @param skTotal
         * @param fkTotal
         * @param data
         */
        void showData(double skTotal, double fkTotal, final List<LookBoardEntity> data);

    }

    /**
     * Every call passes the whole filter, so callers resend values that have not changed.
     */
    interface Presenter extends BaseContract.Presenter<View> {


        /**
         * 业务请求
         *
         * @param startDate
         * @param endDate
         * @param site
         * @param user
         */
        void loadData(String startDate, String endDate, String site, String user);

    }
}
