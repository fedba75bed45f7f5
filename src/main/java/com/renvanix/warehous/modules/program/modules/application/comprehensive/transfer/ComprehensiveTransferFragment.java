/*
 * Shows the transfer details of a ComprehensiveEntity, which arrives as a sticky EventBus event
 * rather than through arguments. The fragment subscribes once its view is created and unsubscribes
 * in onDestroyView before the base teardown, so setData runs only while it is registered. Because
 * the subscription is sticky, the most recent matching event already posted is delivered at
 * registration, and any later post refreshes the same fields again.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.transfer;

import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveTransferFragment extends BaseFragment {

    @BindView(R.id.tv_tranname)
    TextView tvTranname;
    @BindView(R.id.tv_trandate)
    TextView tvTrandate;
    @BindView(R.id.tv_tranno)
    TextView tvTranno;
    @BindView(R.id.tv_tranman)
    TextView tvTranman;
    @BindView(R.id.tv_Lcaltel)
    TextView tvLcaltel;
    @BindView(R.id.tv_arrivetel)
    TextView tvArrivetel;

    @BindView(R.id.tv_ftcash)
    TextView tvFtcash;
    @BindView(R.id.tv_ftback)
    TextView tvFtback;
    @BindView(R.id.tv_ftmonth)
    TextView tvFtmonth;
    @BindView(R.id.tv_ftadvance)
    TextView tvFtadvance;
    @BindView(R.id.tv_ftland)
    TextView tvFtland;
    @BindView(R.id.tv_sdate)
    TextView tvSdate;
    @BindView(R.id.tv_stype)
    TextView tvStype;
    @BindView(R.id.tv_sidno)
    TextView tvSidno;
    @BindView(R.id.tv_sphone)
    TextView tvSphone;
    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_transfer;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // A pending sticky event is delivered during this register call, so setData can run before
        // this method returns and relies on the view fields being bound by then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering ahead of the base teardown stops further events from reaching setData
        // while the views are being released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * POSTING delivers on the poster's thread, so events must be posted from the main thread
     * because setText touches views. The payload must be a ComprehensiveEntity or the cast throws,
     * and a null transfer section returns early and leaves every field showing its previous text.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.POSTING)
    public void setData(EventBusEntity eventBusEntity){
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity) eventBusEntity.getData();
        if(comprehensiveEntity.getTransfer() == null) return ;
        tvTranname.setText(comprehensiveEntity.getTransfer().getTranName());
        tvTrandate.setText(comprehensiveEntity.getTransfer().getTranDate());
        tvTranno.setText(comprehensiveEntity.getTransfer().getTranNo());
        tvTranman.setText(comprehensiveEntity.getTransfer().getTranMan());
        tvLcaltel.setText(comprehensiveEntity.getTransfer().getLcalTel());
        tvArrivetel.setText(comprehensiveEntity.getTransfer().getArriveTel());
        // The five amount fields get a yen sign prefixed to the raw value; no number formatting is
        // applied, so the text is exactly what the getter returns.
        tvFtcash.setText("￥"+comprehensiveEntity.getTransfer().getFTCash());
        tvFtback.setText("￥"+comprehensiveEntity.getTransfer().getFTBack());
        tvFtmonth.setText("￥"+comprehensiveEntity.getTransfer().getFTMonth());
        tvFtadvance.setText("￥"+comprehensiveEntity.getTransfer().getFTAdvance());
        tvFtland.setText("￥"+comprehensiveEntity.getTransfer().getFTLand());
        tvSdate.setText(comprehensiveEntity.getTransfer().getSDate());
        tvStype.setText(comprehensiveEntity.getTransfer().getSType());
        tvSidno.setText(comprehensiveEntity.getTransfer().getSIDNo());
        tvSphone.setText(comprehensiveEntity.getTransfer().getSPhone());
    }
}
