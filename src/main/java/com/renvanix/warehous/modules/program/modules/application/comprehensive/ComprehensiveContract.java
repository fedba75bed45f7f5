/*
 * Declares the contract between the comprehensive query screen and its presenter: the presenter
 * loads one waybill's detail by id or a list by filter type and keyword, and reports back through
 * the matching success or fail callbacks on View.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive;

import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.ComprehensiveBillEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;

import java.util.List;

/**
 * description: 协议层
 */
public interface ComprehensiveContract {
    interface View extends BaseContract.View {
        void requestListSuccess(ComprehensiveEntity entity);

        void requestListFail(String msg);

        void requestKeywordSuccess(List<ComprehensiveBillEntity> entitys);

        void requestKeywordFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * ftID comes URL-encoded from onQuery but raw from the launch id, a list pick or an
         * activity result.
         */
        void loadFTComprehens(String ftID);

        void queryFTKeyword(String filterType, String keyWord);
    }
}
