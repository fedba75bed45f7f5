/*
 * Shows sign-off details from a comprehensive record in four text views. Once its view exists, the
 * fragment registers with the default EventBus. setData then receives the latest sticky
 * EventBusEntity, ignores any type other than ComprehensiveActivity.COMPREHENSIVECODE, and copies
 * the first SignEntity of the ship-order sign list into the views.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.self;

import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveSelfFragment extends BaseFragment{


    @BindView(R.id.tv_ztman)
    TextView tvZtman;
    @BindView(R.id.tv_ztcardno)
    TextView tvZtcardno;
    @BindView(R.id.tv_ztdate)
    TextView tvZtdate;
    @BindView(R.id.tv_ztremark)
    TextView tvZtremark;

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_self;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The guard avoids a second register call, which EventBus rejects with an exception.
        // Because the subscription is sticky, registering delivers an already posted event at
        // once, so the view fields must be bound before this point.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * This handler runs on the main thread because it writes to TextViews.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity entity) {
        // 100: comprehensive entity event
        if (entity.getEntityType() != ComprehensiveActivity.COMPREHENSIVECODE) return;
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity)entity.getData();
        // A null or empty sign list returns early and leaves whatever text the views already show;
        // with a list of two signs, only index 0 is displayed.
        if (comprehensiveEntity.getShipOrderSignInfo() == null || comprehensiveEntity.getShipOrderSignInfo().size() == 0) return;
        SignEntity signEntity = comprehensiveEntity.getShipOrderSignInfo().get(0);
        tvZtman.setText(signEntity.getSignPersion());
        tvZtcardno.setText(signEntity.getCardNumber());
        tvZtdate.setText(signEntity.getReceiptDate());
        tvZtremark.setText(signEntity.getRemark());
    }
}
