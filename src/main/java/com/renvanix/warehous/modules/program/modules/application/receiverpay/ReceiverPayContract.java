package com.renvanix.warehous.modules.program.modules.application.receiverpay;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ReceiverPayEntity;

import java.util.List;

public class ReceiverPayContract {
    interface View extends BaseContract.View {
        /**
         * Called only when the response status is S. Any other status goes to showLoadEmpty
         * instead.
         */
        void showData(List<ReceiverPayEntity> list);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 获取应收应付数据
         *
         * @param beginTime 开始日期
         * @param endTime   结束日期
         * @param type      收欠付类型
         * @param site      网点名称组合
         */
        void loadData(String beginTime, String endTime, String type, String site);
    }
}
