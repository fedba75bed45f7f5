/*
 * Shows a web page in an AgentWeb view inside ll_web_content, taking its url, toolbar flag and
 * title from intent extras, and lets page file inputs pick up to five images through a photo
 * picker. A file request from the page stores its callback in one of two fields and opens the
 * picker after a permission check. onActivityResult then hands the chosen image URIs to whichever
 * callback is waiting and clears it. Page scripts can call native.callNative("close") to finish
 * the activity. The WebView pauses, resumes and is destroyed along with the activity.
 */
package com.renvanix.warehous.modules.component.web;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.selnorel.smart.sdk.local.Permissions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.smart.picture.selector.basic.SelectModel;
import com.smart.picture.selector.entity.PhotoBean;
import com.smart.picture.selector.intent.PhotoPickerIntent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.LocationEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.service.location.LocationHelper;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.Map;

import butterknife.BindView;

public class WebActivity extends BaseActivity{

    /**
     * These three fields are filled from intent extras by the generated injector before setUpView
     * reads them.
     */
    @Autowired(name = "param_arg0")
    String url;

    @Autowired(name = "param_arg1")
    boolean isShowToolBar = false;
    @Autowired(name = "param_arg2")
    String titleName;

    @BindView(R.id.ll_web_content)
    LinearLayout ll_web_content;

    /**
     * Created in init, so the lifecycle overrides check it for null before forwarding.
     */
    AgentWeb aw_web;

    /**
     * Handed to the picker as its preselected photos.
     */
    public ArrayList<PhotoBean> uploadData = new ArrayList<>();

    /**
     * Holds a single-Uri callback from the openFileChooser overloads, while mFilePathCallback
     * holds the Uri[] callback from onShowFileChooser; each is nulled once it gets a value, so a
     * result reaches a request only once.
     */
    private ValueCallback mValueCallback;
    private ValueCallback mFilePathCallback;

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {
        init();
    }

    @Override
    protected void setUpModel() {

    }

    void init(){
        // toolbar and tv_title are inherited; with no titleName extra the title falls back to the
        // activity's own title.
        toolbar.setVisibility(isShowToolBar?View.VISIBLE:View.GONE);
        tv_title.setText(TextUtils.isEmpty(titleName)?getTitle():titleName);

        // Fills the parent with match_parent (-1) in both directions, draws a 2-unit progress bar
        // and loads url at once.
        aw_web = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(ll_web_content, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.blue_dark),2)// 设置进度条颜色与高度
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);
        aw_web.clearWebCache();
        // Page scripts reach AndroidInterfaceForJS through the global name "native".
        aw_web.getJsInterfaceHolder().addJavaObject("native", new AndroidInterfaceForJS());
    }

    @Override
    protected void onPause() {
        if (aw_web != null) aw_web.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (aw_web != null) aw_web.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (aw_web != null) aw_web.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // 网页选择文件时打开图片选择
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // All three legacy overloads keep the single-Uri callback and open the same picker,
            // ignoring acceptType and capture.
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            openImageActivity();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            openImageActivity();
            // Returning true tells the WebView that a result will come back later through
            // filePathCallback.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Log.d("示例webview", cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return super.onConsoleMessage(cm);
        }
    };

    /**
     * 打开多图片选择
     */
    private void openImageActivity() {
        // When popUpReminder returns false the picker is not opened here;
        // onRequestPermissionsResult reopens it once the permissions pass.
        if (!new PermissionsUtils().popUpReminder(this, true, true, true, false, false, false)) return;
        PhotoPickerIntent intent = new PhotoPickerIntent(context);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCamera(true);
        // Multi-select of at most five images, with a camera option.
        intent.setMaxTotal(5);
        intent.setSelectedPhotos(uploadData);
        LocationEntity location=LocationHelper.getLocationEntity(context);
        if(location!=null){
            // Images get a city and address watermark only when a stored location exists.
            intent.setWaterMaker(location.getCity(), location.getAddress());
        }
        // Request code 12 sends the result to the picker branch of onActivityResult.
        startActivityForResult(intent, 12);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isHadPass, Map<String, Integer> statePermissions) {
                // On refusal the pending Uri[] callback gets null, so the page's file input is
                // released instead of waiting forever.
                if (isHadPass) {
                    openImageActivity();
                } else {
                    if(mFilePathCallback!=null){
                        mFilePathCallback.onReceiveValue(null);
                        mFilePathCallback = null;
                    }

                    UIUtils.showMsg(WebActivity.this, getString(R.string.perimiss_tip));
                }
            }
        });
    }

    public class AndroidInterfaceForJS {
        @JavascriptInterface
        public void callNative(String dataStr) {
            // Only the exact string "close" does anything; any other value is ignored.
            if(dataStr.equals("close")){
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first, for example to go back in page history, and super runs only
        // when AgentWeb does not consume it.
        return aw_web.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 200 carries a chooser-style result: a single URI from getData, or several
        // through onActivityResultAboveL when an array callback is waiting.
        if(requestCode == 200) {
            if(null == mValueCallback && null == mFilePathCallback) {
                return;
            }
            // Null when the user cancelled or no intent came back.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if(mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            }
            else if(mValueCallback != null) {
                mValueCallback.onReceiveValue(result);
                mValueCallback = null;
            }
        }else if(requestCode == 12){
            //多张图片选择结果
            ArrayList<String> paths = intent == null ? new ArrayList<>() : intent.getStringArrayListExtra("select_result");
            Uri[] uris = intent == null ? null : new Uri[paths.size()];
            for(int i=0;i<paths.size();i++){
                uris[i] = FileUtils.getImageStreamFromExternal(paths.get(i));
            }
            if(mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(uris);
                mFilePathCallback = null;
            }
            else if(mValueCallback != null) {
                // The single-Uri callback receives the first image, or null when none was chosen.
                mValueCallback.onReceiveValue(uris == null || uris.length == 0 ? null : uris[0]);
                mValueCallback = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if(requestCode != 200|| mFilePathCallback == null)
            return;
        Uri[] results = null;
        if(resultCode == RESULT_OK) {
            if(intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if(clipData != null) {
                    // ClipData holds the items of a multiple selection, one URI per item.
                    results = new Uri[clipData.getItemCount()];
                    for(int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if(dataString != null) {
                    // A data string replaces the ClipData results, so three clip items plus a data
                    // string yield a one-element array.
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Runs even on cancel, delivering null so the page is not left waiting.
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

}
