/*
 * Shows the sign, back, accept and return-to-factory details of a waybill, filled from a
 * ComprehensiveEntity delivered over EventBus. The fragment registers itself once its view exists.
 * Because the subscription is sticky, it also receives the latest sticky EventBusEntity posted
 * before it registered. The TextView fields are assigned by the view binding class, so setData
 * depends on that binding having run.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.back;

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

public class ComprehensiveBackFragment extends BaseFragment {

    TextView tvSman;
    TextView tvSdate;
    TextView tvSignRemark;
    TextView tvPman;
    TextView tvPdate;
    TextView tvPremark;
    TextView tvRman;
    TextView tvRdate;
    TextView tvRremark;
    TextView tvBman;
    TextView tvBdate;
    TextView tvBremark;

    TextView tvRstatus;
    TextView tvStype;

    @Override
    public int getLayout() {
        return R.layout.fragment_sass_comprehensive_back;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Guarded because EventBus throws when the same subscriber registers twice, which would
        // happen if the view were created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the TextViews can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setData(final EventBusEntity vm) {
        // Other event types travel on the same bus. Only COMPREHENSIVECODE events carry the
        // ComprehensiveEntity that the cast below expects.
        if (vm.getEntityType() != ComprehensiveActivity.COMPREHENSIVECODE)
            return;

        ComprehensiveEntity entity = (ComprehensiveEntity) vm.getData();
        // With an empty back-info list the views keep their earlier text; otherwise only the first
        // record is shown.
        if (entity.getShipOrderBackInfo().size() == 0)
            return;
        final SignEntity signEntity = entity.getShipOrderBackInfo().get(0);

        tvSman.setText(signEntity.getSignPerson());
        tvSdate.setText(signEntity.getSignTime());
        tvSignRemark.setText(signEntity.getSignDescription());

        // The back, accept and return-factory person and description fields fall back to an empty
        // string on null; the sign fields and time strings are set as returned.
        String backPerson = signEntity.getBackPerson();
        tvPman.setText(backPerson != null ? backPerson : "");

        tvPdate.setText(signEntity.getBackTimeStr());

        String backDescription = signEntity.getBackDescription();
        tvPremark.setText(backDescription != null ? backDescription : "");

        String acceptPerson = signEntity.getAcceptPerson();
        tvRman.setText(acceptPerson != null ? acceptPerson : "");

        tvRdate.setText(signEntity.getAcceptTimeStr());

        String acceptDescription = signEntity.getAcceptDescription();
        tvRremark.setText(acceptDescription != null ? acceptDescription : "");

        String returnFactoryReceivePerson = signEntity.getReturnFactoryReceivePerson();
        tvBman.setText(returnFactoryReceivePerson != null ? returnFactoryReceivePerson : "");

        tvBdate.setText(signEntity.getReturnFactoryTimeStr());

        String returnFactoryDescription = signEntity.getReturnFactoryDescription();
        tvBremark.setText(returnFactoryDescription != null ? returnFactoryDescription : "");

    }

}
