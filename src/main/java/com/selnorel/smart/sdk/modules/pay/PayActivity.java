/*
 * Runs a payment screen with two modes chosen by tab: the scan widget at position 0 and the QR
 * widget at position 1. It reads a SDKPayEntity from the "sdk_pay_params" extra and hands the same
 * entity to both widgets each time the pay type changes. The widgets report success or exit
 * through callbacks, which set isPaySucess and may play a sound. exit returns that flag as
 * "pay_result". Scanning launches a separate scan activity under request 1001, and its result is
 * fed back into the scan widget.
 */
package com.selnorel.smart.sdk.modules.pay;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.local.Permissions;
import com.selnorel.smart.sdk.local.Store;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;
import com.selnorel.smart.sdk.modules.pay.manager.UIPayInterface;
import com.selnorel.smart.sdk.modules.pay.model.forward.PayScanWidget;
import com.selnorel.smart.sdk.modules.pay.model.reverse.PayQrWidget;
import com.selnorel.smart.sdk.util.NetworkUtils;
import com.selnorel.smart.sdk.util.UiUtils;

public class PayActivity extends AppCompatActivity {
    Context context;

    TabLayout tl_tab;
    LinearLayout ll_wx, ll_zfb, ll_scan;
    ImageView iv_wx_check, iv_zfb_check;

    TextView tv_company, tv_amount;

    PayScanWidget v_payscan;
    PayQrWidget v_payqr;

    /*必要参数*/
    SDKPayEntity payEntity;

    /**
     * Holds the visible mode, matching the tab position, and setPayType reads it to decide whether
     * a new QR is needed.
     */
    int modePosition;
    final int MODEL_SCAN = 0;
    final int MODEL_QR = 1;

    /**
     * Set by either widget's success callback. Once it is true, back exits without asking, and the
     * value is returned as pay_result.
     */
    boolean isPaySucess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_pay);
        init();
    }

    void initView() {
        tl_tab = (TabLayout) findViewById(R.id.tl_tab);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        ll_zfb = (LinearLayout) findViewById(R.id.ll_zfb);
        ll_scan = (LinearLayout) findViewById(R.id.ll_scan);
        iv_wx_check = (ImageView) findViewById(R.id.iv_wx_check);
        iv_zfb_check = (ImageView) findViewById(R.id.iv_zfb_check);
        v_payscan = (PayScanWidget) findViewById(R.id.v_payscan);
        v_payqr = (PayQrWidget) findViewById(R.id.v_payqr);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
    }

    Store store;

    void init() {
        initView();
        // The sound is loaded during setup so it is ready before any payment can succeed.
        initSoundPool();

        store = new Store(this, "sdk_store_pay");
        // Voice playback defaults to on when the key has never been saved.
        openVoicePay = store.getBoolean("sdk_store_pay_set_voice", true);

        // The order the tabs are added defines positions 0 and 1, which are passed to setPayModel.
        tl_tab.addTab(tl_tab.newTab().setText("正扫"));
        tl_tab.addTab(tl_tab.newTab().setText("反扫"));
        tl_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setPayModel(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ll_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked first, then the permissions, and the scan activity from
                // PayManager starts only when both pass. Its result arrives in onActivityResult
                // under 1001.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    UiUtils.showMsg(context, "无网络");
                    return;
                }
                if (Permissions.checkPermission(PayActivity.this, new String[]{
                        "android.permission.CAMERA"
                        , "android.permission.WRITE_EXTERNAL_STORAGE"
                })) {
                    startActivityForResult(new Intent(context, PayManager.getInstance().scanClass), 1001);
                }
            }
        });
        // Both widgets get the same behaviour: exit closes the screen, and success marks the
        // payment done and may play the sound.
        v_payscan.setUiPayModelCallBack(new UIPayInterface.UIPayModelCallBack() {
            @Override
            public void onExit() {
                exit();
            }

            @Override
            public void onPaySucess() {
                isPaySucess = true;
                if (openVoicePay)
                    playPayVoice();
            }
        });
        v_payqr.setUiPayModelCallBack(new UIPayInterface.UIPayModelCallBack() {
            @Override
            public void onExit() {
                exit();
            }

            @Override
            public void onPaySucess() {
                isPaySucess = true;
                if (openVoicePay)
                    playPayVoice();
            }
        });

        // The extra must be present, since setPayType dereferences payEntity. The company name
        // comes from SDKManager, so its base entity must already be set.
        payEntity = (SDKPayEntity) getIntent().getSerializableExtra("sdk_pay_params");
        tv_company.setText(SDKManager.getInstance().getEntity().getCompany());
        tv_amount.setText("¥ " + payEntity.getAmount());
        // The screen starts in scan mode, and pay type 1001 is selected, which also pushes the
        // entity into both widgets.
        setPayModel(0);
        setPayType("1001");
    }

    /*
     * 设置支付模式（正扫/反扫）
     */
    void setPayModel(int position) {
        // Only positions 0 and 1 show a widget, so any other value hides both.
        v_payscan.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        v_payqr.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        modePosition = position;

        // Switching to QR mode creates a new QR each time the tab is selected.
        if (position == 1)
            v_payqr.payOrderCreateQR();
    }

    /*
     * 设置支付类型
     */
    public void setPayType(String pay_type) {
        // The shared entity is updated before the highlight changes. A code other than the two
        // cases still changes the entity but leaves the UI as it was.
        payEntity.setPaytype(pay_type);
        switch (pay_type) {
            case "1001":
                ll_wx.setBackgroundResource(R.drawable.sdk_shape_radius_green);
                ll_zfb.setBackgroundResource(R.color.sdk_white);
                iv_wx_check.setImageResource(R.mipmap.sdk_pay_type_w);
                iv_zfb_check.setImageResource(R.mipmap.sdk_pay_type_n);
                break;
            case "1003":
                ll_wx.setBackgroundResource(R.color.sdk_white);
                ll_zfb.setBackgroundResource(R.drawable.sdk_shape_radius_blue);
                iv_zfb_check.setImageResource(R.mipmap.sdk_pay_type_z);
                iv_wx_check.setImageResource(R.mipmap.sdk_pay_type_n);
                break;
        }
        // Both widgets get the updated entity. In QR mode a new QR is created, so tapping ll_zfb
        // on the second tab sets paytype 1003, shows the blue highlight and rebuilds the QR.
        v_payscan.setBaseParams(payEntity);
        v_payqr.setBaseParams(payEntity);
        if (modePosition == 1)
            v_payqr.payOrderCreateQR();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request with RESULT_OK and non-null data is handled, and the scanned text
        // is read from "scan_result".
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    final String code = bundle.getString("scan_result");
                    v_payscan.payOrderScanCode(code);
                }
            }
        }
    }

    /*
     * 退出界面
     */
    void exit() {
        // The result code is always RESULT_OK, and whether the payment succeeded is carried in the
        // extra.
        setResult(RESULT_OK, createFinishIntent());
        finish();
    }

    /*
     * 回传结果
     */
    Intent createFinishIntent() {
        Intent intent = new Intent();
        intent.putExtra("pay_result", isPaySucess);
        return intent;
    }

    /*************************************** 支付声音播放 ******************************/
    SoundPool mSoundPool = null;
    boolean openVoicePay;

    /**
     * 初始化语音回复
     */
    void initSoundPool() {
        // API 21 and above use the builder with a single stream, and older versions use the
        // constructor with two streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入最多播放音频数量,
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            mSoundPool = builder.build();
        } else {
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading is asynchronous, and the returned sound id is not stored.
        mSoundPool.load(this, R.raw.paysuccess_ship, 1);
    }

    /**
     * 播放支付成功语音
     */
    private void playPayVoice() {
        //第一个参数id，所谓id就是在初始化的时候load到SoundPool中返回的id
        mSoundPool.play(1, 1, 1, 0, 0, 1.0f);
        //第二个参数leftVolume为左侧音量值（范围= 0.0到1.0）
        //第三个参数rightVolume为右侧音量值（范围= 0.0到1.0）
        //第四个参数priorty 为流的优先级，值越大优先级高，影响当同时播放数量超出了最大支持数时SoundPool对该流的处理
        //第五个参数loop 为音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
        //第六个参数 rate为播放的速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
    }

    /*
     * 点击支付方式
     */
    public void payTypeClick(View view) {
        // The clicked view id is mapped to a pay type, and any other id is ignored.
        if (view.getId() == R.id.ll_wx) {
            setPayType("1001");
        } else if (view.getId() == R.id.ll_zfb) {
            setPayType("1003");
        }
    }

    /*
     * 返回退出
     */
    public void leftClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Before success, the user must confirm: the positive button exits, and the negative
        // button only closes the dialog.
        if (!isPaySucess) {
            new MaterialDialog.Builder(this)
                    .title("支付提示")
                    .content("当前支付任务未完成，确认是否退出支付界面")
                    .positiveText("确认")
                    .negativeText("取消")
                    .contentColor(ContextCompat.getColor(this, R.color.sdk_black_level_one))
                    .positiveColorRes(R.color.sdk_black_level_one)
                    .negativeColorRes(R.color.sdk_black_level_one)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            exit();
                        }
                    })
                    .show();
        } else {
            exit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound pool is released, then each widget gets its own cleanup call.
        if (mSoundPool != null)
            mSoundPool.release();
        v_payscan.onDestory();
        v_payqr.onDestory();
    }
}
