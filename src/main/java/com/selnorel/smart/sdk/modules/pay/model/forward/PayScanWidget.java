/*
 * A view that runs scanned-code payment. payOrderScanCode asks the presenter to create an order.
 * On success the widget keeps the order and polls its status on each timer tick until a query
 * returns result code "02". It then shows the success panel and counts down before asking its host
 * to exit. setBaseParams and setUiPayModelCallBack must be called before scanning: the presenter
 * reads the entity, and the callbacks use the listener.
 */
package com.selnorel.smart.sdk.modules.pay.model.forward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.entity.PayOrderEntity;
import com.selnorel.smart.sdk.entity.PayOrderQueryEntity;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.CountDownTimerWrapper;
import com.selnorel.smart.sdk.local.TimerWrapper;
import com.selnorel.smart.sdk.modules.pay.manager.UIPayInterface;
import com.selnorel.smart.sdk.util.UiUtils;

public class PayScanWidget extends LinearLayout implements PayScanContract {

    PayScanPresenter presenter;
    SDKPayEntity sdkPayEntity;
    UIPayInterface.UIPayModelCallBack uiPayModelCallBack;
    TimerWrapper timerWrapper;
    CountDownTimerWrapper countDownTimerWrapper;
    /**
     * Null until order creation succeeds, and reset to null when it fails. Polling only happens
     * while it is set.
     */
    PayOrderEntity payOrderEntity;
    TextView tv_countdown,tv_exit;
    LinearLayout ll_pay_sucess;
    /**
     * True while a status request is in flight. Timer ticks skip polling until a query callback
     * clears it.
     */
    boolean querying;
    Context context;

    public PayScanWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.sdk_view_pay_scan, this);
        init();
    }

    void init() {
        ll_pay_sucess = (LinearLayout) findViewById(R.id.ll_pay_sucess);
        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        tv_exit = (TextView) findViewById(R.id.tv_exit);

        timerWrapper = new TimerWrapper(1000, new TimerWrapper.TimerTaskCallBack() {
            @Override
            public void timerTask() {
                // The guard stops ticks from stacking up overlapping requests when a query takes
                // longer than one tick.
                if (!querying)
                    payOrderQuery();
            }
        });

        // Counts down from 6 and updates the label each step. When finished it stops itself and
        // asks the host to exit.
        countDownTimerWrapper = new CountDownTimerWrapper(6, new CountDownTimerWrapper.CountDownTimerCallBack() {
            @Override
            public void counDown(int progress) {
                // Shows the remaining seconds followed by the exit text.
                tv_countdown.setText(progress+"s后退出");
            }

            @Override
            public void counDownFinish() {
                countDownTimerWrapper.stopCountDownTimer();
                uiPayModelCallBack.onExit();
            }
        });

        tv_exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                uiPayModelCallBack.onExit();
            }
        });

        presenter = new PayScanPresenter(this);
    }


    public void setBaseParams(SDKPayEntity sdkPayEntity){
        this.sdkPayEntity = sdkPayEntity;
    }

    public void setUiPayModelCallBack(UIPayInterface.UIPayModelCallBack uiPayModelCallBack) {
        this.uiPayModelCallBack = uiPayModelCallBack;
    }

    /**
     * Uses the entity from setBaseParams, so that must be set first.
     */
    public void payOrderScanCode( String authCode){
        presenter.payOrderScanCode(sdkPayEntity, authCode);

    }

    // 轮询支付结果的方法
    public void payOrderQuery() {
        // Without an order there is nothing to query, so the call does nothing.
        if (payOrderEntity != null) {
            querying = true;
            presenter.payOrderQuery(sdkPayEntity, payOrderEntity.getZforderid());
        }
    }

    @Override
    public void payOrderQuerySucess(PayOrderQueryEntity payOrderQueryEntity) {
        // Only result code "02" ends polling. Any other code leaves the timer running, and the
        // next tick queries again.
        if ("02".equals(payOrderQueryEntity.getPayresultcode())) {
            uiPayModelCallBack.onPaySucess();
            timerWrapper.stopTimer();
            ll_pay_sucess.setVisibility(View.VISIBLE);
            countDownTimerWrapper.startCountDownTimer();
        }
        // Cleared on every result so the next tick can poll again.
        querying = false;
    }

    @Override
    public void payOrderQueryFail() {
        querying = false;
    }

    @Override
    public void payOrderScanCodeFail() {
        UiUtils.showMsg(context, "支付异常");
        // Clearing the order makes later timer ticks skip polling.
        payOrderEntity =  null;
    }

    @Override
    public void payOrderScanCodeSucess(PayOrderEntity payOrderEntity) {
        this.payOrderEntity = payOrderEntity;
        // Queries once right away, then the timer keeps polling; querying prevents overlapping
        // requests.
        payOrderQuery();
        timerWrapper.startTimer();
    }

    /**
     * The host must call this when the view goes away, otherwise both timers keep firing.
     */
    public void onDestory(){
        timerWrapper.stopTimer();
        countDownTimerWrapper.stopCountDownTimer();
    }

}
