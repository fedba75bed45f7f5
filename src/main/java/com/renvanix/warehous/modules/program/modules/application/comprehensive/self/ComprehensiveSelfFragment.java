/*
 * Shows the self-pickup section of a comprehensive query. After the view is created it registers
 * with EventBus, receives the sticky EventBusEntity on the main thread, and copies the pickup
 * person, card number, date, remark and adding user into five text views. It unregisters in
 * onDestroyView, so each view lifetime holds one registration.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.self;

import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveZTEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 综合查询-自提信息
 */
public class ComprehensiveSelfFragment extends BaseFragment {

    @BindView(R.id.tv_ztman)
    TextView tvZtman;
    @BindView(R.id.tv_ztcardno)
    TextView tvZtcardno;
    @BindView(R.id.tv_ztdate)
    TextView tvZtdate;
    @BindView(R.id.tv_ztremark)
    TextView tvZtremark;
    @BindView(R.id.tv_addman)
    TextView tvAddMan;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The subscription is sticky, so the last event posted before this fragment registered is
        // delivered right away and the fields fill at once.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity entity) {
        // Casts the event data to ComprehensiveEntity. A missing pickup block returns early and
        // leaves the views with their layout text.
        ComprehensiveZTEntity ztEntity = ((ComprehensiveEntity) entity.getData()).getZTInfo();
        if (ztEntity == null) return;
        tvZtman.setText(ztEntity.getZTMan());
        tvZtcardno.setText(ztEntity.getZTCardNo());
        tvZtdate.setText(ztEntity.getZTDate());
        tvZtremark.setText(ztEntity.getZTRemark());
        tvAddMan.setText(ztEntity.getZTAddMan());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_program_comprehensive_self;
    }
}
