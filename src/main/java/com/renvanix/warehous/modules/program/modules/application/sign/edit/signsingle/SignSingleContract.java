/*
 * Declares the presenter operations for submitting signs and transfer signs and for building a
 * payment entity for one bill, paired with the view type that receives the results.
 */
package com.renvanix.warehous.modules.program.modules.application.sign.edit.signsingle;

import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.program.entity.SignEntity;

import java.util.Map;

public interface SignSingleContract {

    interface Presenter extends BaseContract.Presenter<View> {
        //签收
        void pushZSSignSingle(String ftid ,String qsman,String idcard,String remark,String tel,String isSignBack) ;
        //签收在途
        void pushZSSignSingleNo(String ftid ,String qsman,String idcard,String remark,String tel,String isSignBack);
        //创建第三方支付实体
        SDKPayEntity getSDKPayEntity(SignEntity orderSign, int collectionIsCheckStatus, int payStatus, double total);
        //转签
        void transferSign(String ftid ,String man,String cardno,String phone,String type,String remark) ;
        //签收(JSON 提交)
        void pushSHSignSingle(Map<String,String> sigiMap);
        //自提签收(JSON 提交)
        void pushZTSignSingle(Map<String,String> sigiMap);
    }

    /**
     * Declares nothing of its own, so the presenter's calls to showContent, submitSuccess,
     * submitFail and showError reach it through BaseContract.View.
     */
    interface View extends BaseContract.View  {
    }
}
