/*
 * Fills a read-only detail screen from a sticky EventBus event. Once the view is created, the
 * fragment registers with the default bus. From then until onDestroyView, the bus delivers each
 * EventBusEntity to setData on the main thread. setData reads the HKInfo part of the
 * ComprehensiveEntity payload and copies its fields into twenty TextViews bound by ButterKnife,
 * showing the status through a lookup and the three money fields with a currency prefix.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.repayment;

import android.text.TextUtils;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveHKEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveRepaymentFragment extends BaseFragment {

    @BindView(R.id.tv_shman)
    TextView tvShman;
    @BindView(R.id.tv_shdate)
    TextView tvShdate;
    @BindView(R.id.tv_ssmoney)
    TextView tvSsmoney;
    @BindView(R.id.tv_ffman)
    TextView tvFfman;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_ffdate)
    TextView tvFfdate;
    @BindView(R.id.tv_gsman)
    TextView tvGsman;
    @BindView(R.id.tv_gsdate)
    TextView tvGsdate;
    @BindView(R.id.tv_gsremark)
    TextView tvGsremark;
    @BindView(R.id.tv_gcman)
    TextView tvGcman;
    @BindView(R.id.tv_gcdate)
    TextView tvGcdate;
    @BindView(R.id.tv_qxman)
    TextView tvQxman;
    @BindView(R.id.tv_qxdate)
    TextView tvQxdate;
    @BindView(R.id.tv_hfman)
    TextView tvHfman;
    @BindView(R.id.tv_hfdate)
    TextView tvHfdate;
    @BindView(R.id.tv_editman)
    TextView tvEditman;
    @BindView(R.id.tv_editdate)
    TextView tvEditdate;
    @BindView(R.id.tv_editmoney)
    TextView tvEditmoney;
    @BindView(R.id.tv_sxfmoney)
    TextView tvSxfmoney;
    @BindView(R.id.tv_sfmoney)
    TextView tvSfmoney;

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_repayment;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration comes after super.onFragmentViewCreated(), and a sticky event that was
        // posted earlier is delivered at once, so setData can run inside this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops any further event from reaching setData while the view
        // and its bound TextViews are being torn down, and releases the bus's reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Sticky delivery hands over the last posted EventBusEntity even if it was posted before
     * registration, and MAIN runs this on the UI thread, where setText must run. The cast assumes
     * the payload is a ComprehensiveEntity; any other payload type throws ClassCastException here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity eventBusEntity) {
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity) eventBusEntity.getData();
        // With no HKInfo the method returns early, so the views keep the text they already had,
        // whether from the layout or from an earlier event.
        if (comprehensiveEntity.getHKInfo() == null)
            return;
        tvShman.setText(comprehensiveEntity.getHKInfo().getHSMan());
        tvShdate.setText(comprehensiveEntity.getHKInfo().getHSDate());
        tvSsmoney.setText(comprehensiveEntity.getHKInfo().getSSMoney());
        tvFfman.setText(comprehensiveEntity.getHKInfo().getFFMan());
        // The raw status value is passed through ComprehensiveHKEntity.toHKStatus, and the text
        // that method returns is what the view shows.
        tvStatus.setText(ComprehensiveHKEntity.toHKStatus(comprehensiveEntity.getHKInfo().getHKStatus()));
        tvFfdate.setText(comprehensiveEntity.getHKInfo().getFFDate());
        tvGsman.setText(comprehensiveEntity.getHKInfo().getGSMan());
        tvGsdate.setText(comprehensiveEntity.getHKInfo().getGSDate());
        tvGsremark.setText(comprehensiveEntity.getHKInfo().getGSRemark());
        tvGcman.setText(comprehensiveEntity.getHKInfo().getJCGSMan());
        tvGcdate.setText(comprehensiveEntity.getHKInfo().getJCGSDate());
        tvQxman.setText(comprehensiveEntity.getHKInfo().getQXMan());
        tvQxdate.setText(comprehensiveEntity.getHKInfo().getQXDate());
        tvHfman.setText(comprehensiveEntity.getHKInfo().getHFMan());
        tvHfdate.setText(comprehensiveEntity.getHKInfo().getHFDate());
        tvEditman.setText(comprehensiveEntity.getHKInfo().getEditMan());
        tvEditdate.setText(comprehensiveEntity.getHKInfo().getEditDate());
        // TextUtils.isEmpty is true for null or "", and either case shows "￥0.0". Otherwise the
        // string is shown as given after the ￥ sign, with no number formatting, so "150.5" becomes
        // "￥150.5" and "150" stays "￥150". The next two lines follow the same rule.
        tvEditmoney.setText(TextUtils.isEmpty(comprehensiveEntity.getHKInfo().getEditMoney()) ? "￥0.0" : "￥" + comprehensiveEntity.getHKInfo().getEditMoney());
        tvSxfmoney.setText(TextUtils.isEmpty(comprehensiveEntity.getHKInfo().getSXFMoney()) ? "￥0.0" : "￥" + comprehensiveEntity.getHKInfo().getSXFMoney());
        tvSfmoney.setText(TextUtils.isEmpty(comprehensiveEntity.getHKInfo().getSFMoney()) ? "￥0.0" : "￥" + comprehensiveEntity.getHKInfo().getSFMoney());

    }


}
