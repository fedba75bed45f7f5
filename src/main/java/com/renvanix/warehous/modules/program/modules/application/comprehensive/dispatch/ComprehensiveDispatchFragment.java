/*
 * Shows the departure details of one record in eleven text views, filled from a sticky EventBus
 * event that carries a ComprehensiveEntity. The fragment registers with the default bus once its
 * view exists and unregisters when the view is destroyed. Because the event is sticky, one posted
 * before this fragment opened is still delivered, on the main thread, as soon as it registers.
 * When the entity has no vstart part, every view keeps its layout default.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.dispatch;

import android.text.Html;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveDispatchFragment extends BaseFragment {

    @BindView(R.id.tv_cid)
    TextView tvCid;
    @BindView(R.id.tv_vdate)
    TextView tvVdate;
    @BindView(R.id.tv_aarrivedate)
    TextView tvAarrivedate;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_vechileno)
    TextView tvVechileno;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_dritel)
    TextView tvDritel;
    @BindView(R.id.tv_fvcash)
    TextView tvFvcash;
    @BindView(R.id.tv_fvcarry)
    TextView tvFvcarry;
    @BindView(R.id.fv_yback)
    TextView fvYback;
    @BindView(R.id.tv_fvtotal)
    TextView tvFvtotal;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration has to wait until the view exists: the sticky event can be delivered at
        // once, and setData writes straight into the bound views.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery replays the latest posted EventBusEntity to each new subscriber. MAIN mode
     * is needed because the handler updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity eventBusEntity) {
        // The cast assumes every EventBusEntity on this bus carries a ComprehensiveEntity; any
        // other payload throws ClassCastException here.
        ComprehensiveEntity entity = (ComprehensiveEntity) eventBusEntity.getData();
        if(entity.getVstart() == null) return;

        tvCid.setText(entity.getVstart().getCID());
        tvVdate.setText(entity.getVstart().getVDate());
        tvAarrivedate.setText(entity.getVstart().getAArriveDate());
        // Html.fromHtml turns the font tag into a grey span, so start and end site share one view
        // as "start, grey joining word, end".
        tvSite.setText(Html.fromHtml(entity.getVstart().getVBst() + " <font color='#8c8c8c'>至</font> " + entity.getVstart().getVEst()));
        tvVechileno.setText(entity.getVstart().getVechileNo());
        tvDriver.setText(entity.getVstart().getDriver());
        tvDritel.setText(entity.getVstart().getDriTel());
        tvFvcash.setText(entity.getVstart().getFVCash());
        fvYback.setText(entity.getVstart().getFVYBack());
        tvFvcarry.setText(entity.getVstart().getFVCarry());
        tvFvtotal.setText(entity.getVstart().getFVTotal());



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onFragmentViewCreated; without it the bus keeps this
        // fragment and keeps delivering events to views that no longer exist.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_dispatch;
    }
}
