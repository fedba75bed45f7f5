/*
 * Shows a report web page inside an embedded AgentWeb browser, but only for a user holding the
 * report query permission. Once the base class has created the view, the fragment attaches itself
 * to the injected presenter and builds the page URL from the stored user's company, user, name,
 * site and role values. The browser's pause, resume and destroy calls are driven by the fragment
 * lifecycle. The browser field is cleared when the view is destroyed, so later lifecycle calls
 * skip it. Page console messages go to the debug log, and a JavaScript object named native is
 * exposed to the page.
 */
package com.renvanix.warehous.modules.program.modules.report;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.selnorel.smart.sdk.util.UiUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.List;

import butterknife.BindView;

public class ReportFragment extends BaseFragment<ReportPresenter> implements ReportContract.View {
    @BindView(R.id.ll_web_content)
    LinearLayout ll_web_content;

    /**
     * Null until init() builds the browser, and null again after onDestroyView; each lifecycle
     * forwarder below checks for null first.
     */
    AgentWeb aw_web;

    Permissions permissions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onFragmentViewCreated reads presenter.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        setFragmentTitle(getString(R.string.main_bottom_report));
        // Without a presenter, init() is skipped and no page is ever loaded.
        if (presenter == null) return;
        presenter.attachView(this);
        init();
    }

    void init() {
        permissions = new Permissions(context);
        // 56: report query permission
        if (!permissions.hasPermission(56L)) {
            UiUtils.showMsg(context, "无查询权限");
            return;
        }
        String url = "https://download.example:9030/#/FinanceStatements?";
        // Each user value is URL-encoded and concatenated after its key, in this order; a null
        // getter result becomes the text "null".
        url += "CompanyId=" + Uri.encode(UserHelpers.getInstance().getUser().getCompanyId());
        url += "&UserId=" + Uri.encode(UserHelpers.getInstance().getUser().getUserId());
        url += "&UserName=" + Uri.encode(UserHelpers.getInstance().getUser().getUserName());
        url += "&Site=" + Uri.encode(UserHelpers.getInstance().getUser().getLogSite());
        // The role ID is appended as is, without the URL encoding applied to the values above.
        url += "&RoleID=" + UserHelpers.getInstance().getUser().getRoleId();
        // The browser fills ll_web_content in both directions, shows a progress indicator in the
        // dark blue color and starts loading url as soon as go() is called.
        aw_web = AgentWeb
                .with(this)
                .setAgentWebParent(ll_web_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.blue_dark), 2)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready().go(url);
        // The bridge is registered after go(url) has started the load; page script calls it as
        // native.callNative(msg).
        aw_web.getJsInterfaceHolder().addJavaObject("native", new AndroidInterfaceForJS());
    }

    @Override
    public void onPause() {
        // Keeps the web view's lifecycle in step with the fragment's before the base class handles
        // the pause.
        if (aw_web != null) aw_web.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (aw_web != null) aw_web.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (aw_web != null) {
            // The browser is destroyed before the base class tears down the view, and the
            // reference is dropped so any later onPause or onResume skips it.
            aw_web.getWebLifeCycle().onDestroy();
            aw_web = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_report;
    }


    @Override
    public void showReportData(List list) {

    }
    /**
     * Progress and console events fall through to the default handling, the latter after logging;
     * the three openFileChooser variants have empty bodies, and onShowFileChooser reports the
     * request as handled.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Logs the message text, the source line and the source ID under a fixed tag.
            Log.d("示例云webview", cm.message()
                    + " -- From line " + cm.lineNumber()
                    + " of " + cm.sourceId());
            return super.onConsoleMessage(cm);
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback) {

        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback valueCallback,
                                         FileChooserParams fileChooserParams) {
            return true;
        }
    };

    public class AndroidInterfaceForJS {
        @JavascriptInterface
        public void callNative(String msg) {
        }
    }
}
