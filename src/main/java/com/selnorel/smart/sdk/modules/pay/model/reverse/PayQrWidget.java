/*
 * A view that runs QR payment. payOrderCreateQR shows a spinner and creates an order, and the
 * order's remark is rendered as a QR image. Once the image is shown, the widget polls the order
 * status on each timer tick until result code "02" arrives. It then sets isPaySuccess, stops
 * polling, shows the success panel and counts down to onExit. Here payOrderQuery itself checks
 * querying and isPaySuccess, and the refresh label starts a new order.
 */
package com.selnorel.smart.sdk.modules.pay.model.reverse;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.entity.PayOrderEntity;
import com.selnorel.smart.sdk.entity.PayOrderQueryEntity;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.CountDownTimerWrapper;
import com.selnorel.smart.sdk.local.TimerWrapper;
import com.selnorel.smart.sdk.modules.pay.manager.UIPayInterface;

/**
 * com.selnorel.smart.sdk.modules.pay.model.reverse
 * <p>
 * 反扫视图
 */

public class PayQrWidget extends LinearLayout implements PayQrContract {
    PayQrPresenter presenter;
    SDKPayEntity sdkPayEntity;
    ImageView iv_qr;
    ProgressBar v_load;
    UIPayInterface.UIPayModelCallBack uiPayModelCallBack;
    TimerWrapper timerWrapper;
    CountDownTimerWrapper countDownTimerWrapper;
    /**
     * Replaced only when order creation succeeds. After a failed refresh, polling goes on against
     * the previous order.
     */
    PayOrderEntity payOrderEntity;
    LinearLayout ll_pay_sucess;
    TextView tv_countdown, tv_refresh;
    boolean querying;
    /**
     * Never reset once true, so every later query attempt, including after a refresh, does
     * nothing.
     */
    boolean isPaySuccess;
    Context context;
    public PayQrWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.sdk_view_pay_qr, this);

        init();
    }



    void init(){
        ll_pay_sucess = (LinearLayout) findViewById(R.id.ll_pay_sucess);
        tv_countdown = (TextView) findViewById(R.id.tv_countdown);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        iv_qr = (ImageView) findViewById(R.id.iv_qr);
        v_load = (ProgressBar) findViewById(R.id.v_load);

        // Refresh creates a new order and a new QR image; polling switches to it only after
        // creation succeeds.
        tv_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payOrderCreateQR();
            }
        });

        timerWrapper = new TimerWrapper(1000, new TimerWrapper.TimerTaskCallBack() {
            @Override
            public void timerTask() {
                // This check is repeated in payOrderQuery, so timer ticks and direct calls follow
                // the same rule.
                if (!querying)
                    payOrderQuery();
            }
        });

        // Counts down from 6 and updates the label each step. When finished it stops itself and
        // asks the host to exit.
        countDownTimerWrapper = new CountDownTimerWrapper(6, new CountDownTimerWrapper.CountDownTimerCallBack() {
            @Override
            public void counDown(int progress) {
                tv_countdown.setText(progress+"s后退出");
            }

            @Override
            public void counDownFinish() {
                countDownTimerWrapper.stopCountDownTimer();
                uiPayModelCallBack.onExit();
            }
        });

        presenter = new PayQrPresenter(this);

    }
    public void setBaseParams(SDKPayEntity sdkPayEntity){
        this.sdkPayEntity = sdkPayEntity;

    }

    public void setUiPayModelCallBack(UIPayInterface.UIPayModelCallBack uiPayModelCallBack) {
        this.uiPayModelCallBack = uiPayModelCallBack;
    }

    /**
     * The spinner is shown here and hidden in createQRResult or payOrderCreateQRFail.
     */
    public void payOrderCreateQR(){
        // The spinner stays visible until createQRResult or payOrderCreateQRFail hides it.
        v_load.setVisibility(View.VISIBLE);
        presenter.payOrderCreateQR(sdkPayEntity);
    }

    public void payOrderQuery(){
        // Polling needs an order, no request already in flight, and payment not yet confirmed.
        if (payOrderEntity != null && !querying && !isPaySuccess) {
            querying = true;
            presenter.payOrderQuery(sdkPayEntity, payOrderEntity.getZforderid());
        }
    }

    @Override
    public void payOrderQuerySucess(PayOrderQueryEntity payOrderQueryEntity) {
        // Only result code "02" ends polling; any other code lets the next tick query again.
        if ("02".equals(payOrderQueryEntity.getPayresultcode())) {
            // Set before the other steps so that ticks already queued skip their query.
            isPaySuccess = true;
            uiPayModelCallBack.onPaySucess();
            timerWrapper.stopTimer();
            ll_pay_sucess.setVisibility(View.VISIBLE);
            countDownTimerWrapper.startCountDownTimer();
        }
        querying = false;
    }

    @Override
    public void payOrderQueryFail() {
        querying = false;
    }

    @Override
    public void payOrderCreateQRSucess(PayOrderEntity payOrderEntity) {
        // The order is stored before rendering, so its id is ready when polling starts in
        // createQRResult.
        this.payOrderEntity = payOrderEntity;
        presenter.createQr(context, payOrderEntity.getRemark());
    }

    @Override
    public void payOrderCreateQRFail() {
        // Used for both order-creation and QR-encoding failures. The previous image and order stay
        // in place.
        v_load.setVisibility(View.GONE);
    }

    @Override
    public void createQRResult(Bitmap bitmap) {
        v_load.setVisibility(View.GONE);
        iv_qr.setImageBitmap(bitmap);
        // Queries once at once, then the timer keeps polling.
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
