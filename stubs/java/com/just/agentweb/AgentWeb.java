// Stand-in for AgentWeb 4.x (com.just.agentweb) AgentWeb: a WebView (JavaScript on) with a thin progress bar,
// put into the parent view it is given, loading the url given to go().
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    public enum SecurityType {DEFAULT_CHECK}

    private final Context context;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean indicator;
    private int indicatorColor, indicatorHeight;
    private WebChromeClient chromeClient;
    private WebView webView;

    private AgentWeb(Context context) {
        this.context = context;
    }

    /**
     * Here with returns the AgentWeb itself, where the library returns an AgentBuilder; the
     * chained calls below stand in for that builder's chain.
     */
    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public static AgentWeb with(Fragment fragment) {
        return new AgentWeb(fragment.getActivity());
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    /** height in dp */
    public AgentWeb useDefaultIndicator(int color, int height) {
        indicator = true;
        indicatorColor = color;
        indicatorHeight = height;
        return this;
    }

    /** Only the default checks exist: none are made here. */
    public AgentWeb setSecurityType(SecurityType type) {
        return this;
    }

    public AgentWeb setWebChromeClient(WebChromeClient client) {
        chromeClient = client;
        return this;
    }

    public AgentWeb createAgentWeb() {
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (chromeClient == null) chromeClient = new WebChromeClient();
        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (indicator) {
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.getProgressDrawable().setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (indicatorHeight * context.getResources().getDisplayMetrics().density + 0.5f)));
            chromeClient.indicator = bar;
        }
        webView.setWebChromeClient(chromeClient);
        parent.addView(frame, layoutParams);
        return this;
    }

    /**
     * ready only returns this here, whereas in the library createAgentWeb and ready hand back a
     * PreAgentWeb whose go starts loading.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    /** Back goes to the previous page while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Pauses, resumes and frees the page with its screen. */
    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.destroy();
        }
    }

    /** Puts Java objects into the page's scripts under a name. */
    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }
}
