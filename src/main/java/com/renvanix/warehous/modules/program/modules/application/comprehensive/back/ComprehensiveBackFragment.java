/*
 * Shows a shipment's return-record details in a fragment. Data arrives through a sticky EventBus
 * event carrying a ComprehensiveEntity, and setData copies its back-info fields into the bound
 * TextViews on the main thread. The fragment registers for events once its view exists and
 * unregisters when the view is destroyed, so each view lifetime has exactly one registration.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.back;

import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveBackFragment extends BaseFragment {


    @BindView(R.id.tv_rstatus)
    TextView tvRstatus;
    @BindView(R.id.tv_stype)
    TextView tvStype;
    @BindView(R.id.tv_sman)
    TextView tvSman;
    @BindView(R.id.tv_sdate)
    TextView tvSdate;
    @BindView(R.id.tv_pman)
    TextView tvPman;
    @BindView(R.id.tv_pdate)
    TextView tvPdate;
    @BindView(R.id.tv_premark)
    TextView tvPremark;
    @BindView(R.id.tv_rman)
    TextView tvRman;
    @BindView(R.id.tv_rdate)
    TextView tvRdate;
    @BindView(R.id.tv_rremark)
    TextView tvRremark;
    @BindView(R.id.tv_bman)
    TextView tvBman;
    @BindView(R.id.tv_bdate)
    TextView tvBdate;
    @BindView(R.id.tv_bremark)
    TextView tvBremark;


    /**
     * Registers only after the base view setup, because a sticky event may be delivered during
     * register itself and setData writes straight into the views.
     */
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
    }


    /**
     * Being sticky, this receives the most recently posted EventBusEntity as soon as the fragment
     * registers, not only later posts, so reopening the view refills it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity entity) {
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity) entity.getData();
        // With no back info the method returns before touching any view, so the fields keep
        // whatever text they already had.
        if (comprehensiveEntity.getBackInfo() == null) return;
        String RStatus = "";
        // Maps the status code to a fixed label; any code other than "1" to "4" leaves the empty
        // string, so the status view is blanked.
        switch (comprehensiveEntity.getBackInfo().getRStatus()) {
            case "1":
                RStatus = "签收";
                break;
            case "2":
                RStatus = "寄回";
                break;
            case "3":
                RStatus = "接收";
                break;
            case "4":
                RStatus = "返厂";
                break;
        }
        tvRstatus.setText(RStatus);
        tvStype.setText(comprehensiveEntity.getBackInfo().getSType());
        tvSman.setText(comprehensiveEntity.getBackInfo().getSMan());
        tvSdate.setText(comprehensiveEntity.getBackInfo().getSDate());
        tvPman.setText(comprehensiveEntity.getBackInfo().getPMan());
        tvPdate.setText(comprehensiveEntity.getBackInfo().getPDate());
        tvPremark.setText(comprehensiveEntity.getBackInfo().getPRemark());
        tvRman.setText(comprehensiveEntity.getBackInfo().getRMan());
        tvRdate.setText(comprehensiveEntity.getBackInfo().getRDate());
        tvRremark.setText(comprehensiveEntity.getBackInfo().getRRemark());

        // The B fields fill the last group of three views, after the P and R groups.
        tvBman.setText(comprehensiveEntity.getBackInfo().getBMan());
        tvBdate.setText(comprehensiveEntity.getBackInfo().getBDate());
        tvBremark.setText(comprehensiveEntity.getBackInfo().getBRemark());

    }


    /**
     * Unregisters to balance the register in onFragmentViewCreated; EventBus rejects a second
     * register of the same subscriber, so a recreated view relies on this call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_back;
    }
}
