/*
 * Shows a report page in an embedded AgentWeb view. Injection in onAttach supplies the presenter.
 * onFragmentViewCreated then attaches the view, builds the page address from the logged-in user's
 * network name, tenant id and token, and loads it. The pause, resume and destroy callbacks forward
 * to the web view's life cycle whenever it exists, and destroy drops it.
 */
package com.renvanix.warehous.modules.saas.modules.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;

import java.util.List;

public class ReportFragment extends BaseFragment<ReportPresenter> implements ReportContract.View {

    @BindView(R.id.ll_web_content)
    LinearLayout ll_web_content;

    AgentWeb aw_web;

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

        // Without an injected presenter the page is never loaded and aw_web stays null; the life
        // cycle callbacks below check for that.
        if (presenter == null) return;
        presenter.attachView(this);

        init();
    }

    void init() {
        // These getter chains expect SassUserHepler to already hold a logged-in user and a login.
        String net = "netWork=" + SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName();
        String tenant = "&tenantId=" + SassUserHepler.getInstance().getUser().getUserInfo().getTenantId();
        String token = "&token=" + SassUserHepler.getInstance().getLogin().getTokenValue();

        String url = "https://reports.company-site.example:9030/#/SaasFinanceStatements?" + net + tenant + token;

        // Layout params of -1 mean MATCH_PARENT in both directions, so the web view fills
        // ll_web_content. The progress indicator uses blue_dark with a height of 2.
        aw_web = AgentWeb.with(this)
                .setAgentWebParent(ll_web_content, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.blue_dark), 2)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onPause() {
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
            // The web view is destroyed and nulled before super, so it goes away with the fragment
            // view and a later onPause or onResume skips it.
            aw_web.getWebLifeCycle().onDestroy();
            aw_web = null;
        }
        super.onDestroyView();
    }

    public class AndroidInterfaceForJS {

        @JavascriptInterface
        public void callNative(String args) {

        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_report;
    }

    @Override
    public void showReportData(List data) {

    }
}
