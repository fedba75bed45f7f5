/*
 * Fills a transfer details screen from a comprehensive record. The transfer part supplies carrier,
 * dates, numbers, phones and amounts, and the first sign entry, when present, fills the sign
 * section. The fragment registers with the default EventBus once its view exists. setData then
 * receives the latest sticky EventBusEntity and ignores every type other than
 * ComprehensiveActivity.COMPREHENSIVECODE.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ShipOrderSwitchInfoEntity;
import com.renvanix.warehous.modules.saas.entity.SignEntity;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveTransferFragment extends BaseFragment{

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
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_ftmonth)
    TextView tvFtmonth;
    @BindView(R.id.tv_midsendmoney)
    TextView tvMidsendmoney;
    @BindView(R.id.tv_ftland)
    TextView tvFtland;
    @BindView(R.id.tv_dischargemoney)
    TextView tvDischargemoney;
    @BindView(R.id.tv_ohtermoney)
    TextView tvOhtermoney;
    @BindView(R.id.tv_sdate)
    TextView tvSdate;
    @BindView(R.id.tv_stype)
    TextView tvStype;
    @BindView(R.id.tv_sidno)
    TextView tvSidno;

    @BindView(R.id.tv_sphone)
    TextView tvSphone;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;


    @Override
    public int getLayout() {
        return R.layout.fragment_sass_comprehensive_transfer;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        // Registering immediately delivers a previously posted sticky event, so the views must
        // already be bound.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * POSTING runs this handler on whichever thread posts the event, so the view updates below
     * depend on the event being posted from the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void setData(EventBusEntity entity) {
        // 100: comprehensive entity event
        if (entity.getEntityType() != ComprehensiveActivity.COMPREHENSIVECODE) return;
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity) entity.getData();
        // Without transfer info nothing is updated, including the sign section.
        if (comprehensiveEntity.getShipOrderSwitchInfo() == null) return;
        ShipOrderSwitchInfoEntity shipOrderSwitchInfo = comprehensiveEntity.getShipOrderSwitchInfo();
        tvTranname.setText(shipOrderSwitchInfo.getSupplierName());
        tvTrandate.setText(shipOrderSwitchInfo.getSwitchTime());
        tvTranno.setText(shipOrderSwitchInfo.getSwitchNo());
        tvTranman.setText(shipOrderSwitchInfo.getSwitchPerson());
        tvLcaltel.setText(shipOrderSwitchInfo.getStartPhone());
        tvArrivetel.setText(shipOrderSwitchInfo.getDestPhone());
        // Each amount is prefixed with the currency sign by string concatenation, so a value of
        // 12.5 shows as "￥12.5" and a null object would show as "￥null".
        tvTotalMoney.setText("￥" + shipOrderSwitchInfo.getTotalMoney());
        tvPayMoney.setText("￥" + shipOrderSwitchInfo.getPayMoney());
        tvMidsendmoney.setText("￥" + shipOrderSwitchInfo.getMiDSendMoney());
        tvFtland.setText("￥" + shipOrderSwitchInfo.getLoadingMoney());
        tvDischargemoney.setText("￥" + shipOrderSwitchInfo.getDischargeMoney());
        tvOhtermoney.setText("￥" + shipOrderSwitchInfo.getOhterMoney());

        // A null sign list hides the whole sign section. An empty list leaves its visibility as it
        // was, so a section shown by an earlier event stays visible with its old text.
        if (comprehensiveEntity.getShipOrderSignInfo() == null) {
            llSign.setVisibility(View.GONE);
            return;
        }

        if (comprehensiveEntity.getShipOrderSignInfo().size() > 0) {
            llSign.setVisibility(View.VISIBLE);
            // Only the first sign entry is shown; SignEntity.getSignTypeStr turns its type code
            // into display text.
            SignEntity signEntity = comprehensiveEntity.getShipOrderSignInfo().get(0);
            tvSdate.setText(signEntity.getSignTime());
            tvStype.setText(SignEntity.getSignTypeStr(signEntity.getSignType()));
            tvSidno.setText(signEntity.getCardNumber());
        }
    }
}
