/*
 * Receives results that WeChat returns through the WeChat open SDK, then closes itself. setUpModel
 * creates the API object and passes the launching intent to handleIntent with this activity as
 * handler, which leads to onReq or onResp. onReq does nothing. onResp shows a message for a
 * send-message request that succeeded or was cancelled, then finishes the activity.
 */
package com.renvanix.warehous.modules.component.other.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.utils.UIUtils;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpModel() {
        IWXAPI api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Denied and cancelled share the cancel message. Other error codes match no case and reach
        // the finish call after the switch, so the activity closes whatever the result.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://分享拒绝
            case BaseResp.ErrCode.ERR_USER_CANCEL://分享取消
                if(baseResp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    //分享返回结果
                    UIUtils.showMsg(this,"微信分享取消");
                    this.finish();

                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                if(baseResp.getType()== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    //分享返回结果
                    UIUtils.showMsg(this,"微信分享成功");
                    this.finish();
                }

                break;
        }
        this.finish();
    }
}
