/*
 * Shows QR codes and shares them to WeChat. Setup registers the app with the WeChat API and
 * registers again whenever WeChat broadcasts a refresh. It then compares the injected type with
 * the first entry of the share array to show either the app download QR code or two company QR
 * codes. The share button opens a two-item dialog whose chosen index goes into sharePosition, read
 * by onShareKeppon, which sends a web page link, or by onShareLogisticPush, which sends a snapshot
 * of the scroll view. onDestroy unregisters the receiver and recycles the snapshot.
 */
package com.renvanix.warehous.modules.component.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.BitmapUtil;
import com.renvanix.warehous.utils.QRUtil;

import butterknife.OnClick;

/**
 * 功能：云仓二维码
 */

public class QRShareActivity extends BaseActivity {

    public IWXAPI api;// IWXAPI 是第三方app和微信通信的openapi接口
    ImageView ivKeppon;
    LinearLayout llKepponParent;
    ImageView ivLogisticsPush;
    ImageView ivLogisticsCompany;
    ScrollView svLogistePushParent;

    /**
     * Index chosen in the share dialog: 0 is a friend chat, 1 is the timeline; it is written
     * before either share method reads it.
     */
    int sharePosition;
    /**
     * Snapshot of the scroll view taken by onShareLogisticPush; kept in a field so onDestroy can
     * recycle it.
     */
    Bitmap tBitmap;
    /**
     * WeChat refresh receiver registered in initView, unregistered in onDestroy.
     */
    BroadcastReceiver refreshReceiver;

    /**
     * Filled by the router's injector from the launching intent; compared with shareArray[0] both
     * to pick the layout and to pick the share method.
     */
    @Autowired(name = "param_arg1")
    String type;
    /**
     * Loaded from the share string array resource by the view binding, not by this class.
     */
    String[] shareArray;

    @Override
    protected void setUpView() {
        initView();
    }

    private void initView() {
        // 通过WXAPIFactory工厂获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // 监听微信的刷新广播，重新注册到微信
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

        setUpRight(getString(R.string.right_share));
        // When type equals the first share entry, the download QR code is shown; any other value
        // shows the company codes.
        if (type.equals(shareArray[0])) {
            llKepponParent.setVisibility(View.VISIBLE);
            // A failure while decoding or generating a code is printed, which leaves that image
            // view empty but keeps the screen usable.
            try {
                Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo);
                Bitmap map_bitmap_modify = QRUtil.modifyLogo(logo);
                Bitmap cd_keppon = QRUtil.createQRCode(context, "https://download.example:9029/smartbackstage/warehouselogistics", getString(R.string.qr_app_name), map_bitmap_modify);
                ivKeppon.setImageBitmap(cd_keppon);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            svLogistePushParent.setVisibility(View.VISIBLE);
            try {
                Bitmap map_bitmap = BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.icon_qr_logisticpush);
                // Both company images are built from the company value of the current user held by
                // UserHelpers, each with its own label and bitmap.
                Bitmap cd_push = QRUtil.createQRMap(context, UserHelpers.getInstance().getUser().getCompany(), getString(R.string.qr_logistics_push), map_bitmap);
                ivLogisticsPush.setImageBitmap(cd_push);

                Bitmap logisticlogo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logistic_company_icon);
                Bitmap cd_company = QRUtil.createQRCode(context, UserHelpers.getInstance().getUser().getCompany(), getString(R.string.qr_company), QRUtil.modifyLogo(logisticlogo));
                ivLogisticsCompany.setImageBitmap(cd_company);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qrshare;
    }

    @Override
    protected void setUpData(Bundle intentArgs) {

    }

    @OnClick({R.id.tv_right})
    void onShareClick() {
        // Item order matters: position 0 maps to a friend chat and 1 to the timeline in the switch
        // statements of both share methods.
        String[] targets = {"微信好友", "微信朋友圈"};
        new MaterialDialog.Builder(this)
                .title("分享到")
                .items(targets)
                .negativeColorRes(R.color.orange_dark)
                .negativeText(getString(R.string.cancel))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Stored before the share call because both share methods read the index
                        // from this field, not from a parameter.
                        sharePosition = which;
                        if (type.equals(shareArray[0])) {
                            onShareKeppon();
                        } else {
                            onShareLogisticPush();
                        }
                    }
                }).show();
    }

    public void onShareKeppon() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://download.example:9029/smartbackstage/warehouselogistics";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "星河APP|指尖物流，触手可及，尽在星河";
        msg.description = "星河是一款为物流企业量身打造的一站式移动信息化管理平台，全国众多物流企业首选。";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        switch (sharePosition) {
            case 0://微信好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1://微信朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }

        // 向微信发送消息
        api.sendReq(req);
    }

    public void onShareLogisticPush() {
        // 截取布局的绘图缓存
        svLogistePushParent.setDrawingCacheEnabled(true);
        tBitmap = svLogistePushParent.getDrawingCache();
        WXImageObject imageObj = new WXImageObject(tBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // The full snapshot is sent as the image; a 120 by 120 scaled copy, compressed by
        // BitmapUtil, becomes the thumbnail bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(tBitmap, 120, 120, true);
        msg.thumbData = BitmapUtil.compressImage(thumbBmp, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        switch (sharePosition) {
            case 0://微信好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1://微信朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup was skipped (the restart path) and nothing was registered.
        if (null != refreshReceiver) {
            // Unregisters the receiver registered in initView so it does not outlive the activity.
            unregisterReceiver(refreshReceiver);
        }
        // tBitmap stays null unless a snapshot share ran; the recycled check prevents recycling
        // the same bitmap twice.
        if (null != tBitmap && !tBitmap.isRecycled()) {
            tBitmap.recycle();
        }
    }
}
