/*
 * Shows the first exception record in a ComprehensiveEntity's error list across seven text views.
 * The data arrives as a sticky EventBus event on the main thread. The fragment registers once its
 * view is created and unregisters before the base class tears the view down. An empty error list
 * leaves every view at its layout default.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.exception;

import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveExceptionEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveExceptionFragment extends BaseFragment {

    @BindView(R.id.tv_dstatus)
    TextView tvDstatus;
    @BindView(R.id.tv_edate)
    TextView tvEdate;
    @BindView(R.id.tv_fbsite)
    TextView tvFbsite;
    @BindView(R.id.tv_etype)
    TextView tvEtype;
    @BindView(R.id.tv_emoney)
    TextView tvEmoney;
    @BindView(R.id.tv_eqty)
    TextView tvEqty;
    @BindView(R.id.tv_edescribe)
    TextView tvEdescribe;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView means no event can arrive while the base class
        // is clearing the view bindings.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity eventBusEntity){
        ComprehensiveEntity entity = (ComprehensiveEntity) eventBusEntity.getData();
        // Only entry 0 is shown; with three records, for example, the other two are ignored.
        // getErrList() must not return null, or size() throws.
        if(entity.getErrList().size() == 0) return;

        ComprehensiveExceptionEntity exceptionEntity = entity.getErrList().get(0);
        tvDstatus.setText(exceptionEntity.getDStatus());
        tvEdate.setText(exceptionEntity.getEDate()); tvFbsite.setText(exceptionEntity.getFBSite());
        tvEtype.setText(exceptionEntity.getEType()); tvEmoney.setText(exceptionEntity.getEMoney());
        tvEqty.setText(exceptionEntity.getEQty());   tvEdescribe.setText(exceptionEntity.getEDescribe());

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_exception;
    }
}
