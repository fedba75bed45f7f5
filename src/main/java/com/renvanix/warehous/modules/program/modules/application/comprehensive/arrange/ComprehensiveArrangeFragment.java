/*
 * Shows the delivery and sign-for section of the comprehensive query result. The fragment
 * registers with EventBus once its view exists and receives the sticky EventBusEntity carrying a
 * ComprehensiveEntity, whose SHQS info fills the bound text views. Delivery rows are hidden when
 * their value is empty, while the sign-for rows and the amount are always filled.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.arrange;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveSHQSEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 描述: 综合查询-送货及签收信息
 */
public class ComprehensiveArrangeFragment extends BaseFragment {
    @BindView(R.id.tv_shid)
    TextView tvShid;
    @BindView(R.id.tv_shCarno)
    TextView tvShCarno;
    @BindView(R.id.tv_shdriver)
    TextView tvShdriver;
    @BindView(R.id.tv_shtel)
    TextView tvShtel;
    @BindView(R.id.tv_qsman)
    TextView tvQsman;
    @BindView(R.id.tv_qscarno)
    TextView tvQscarno;
    @BindView(R.id.tv_qsdate)
    TextView tvQsdate;
    @BindView(R.id.tv_qsremark)
    TextView tvQsremark;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_addman)
    TextView tvAddMan;
    @BindView(R.id.ll_shid)
    LinearLayout llShid;
    @BindView(R.id.ll_ShCarno)
    LinearLayout llShCarno;
    @BindView(R.id.ll_Shdriver)
    LinearLayout llShdriver;
    @BindView(R.id.ll_Shtel)
    LinearLayout llShtel;
    @BindView(R.id.SHFTMoney)
    TextView SHFTMoney;

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_arrange;
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration must come after view creation, because a sticky event is delivered right
        // away on registering and setData writes into the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView keeps events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Because the event is sticky, a fragment created after the result was posted still receives
     * the latest one; POSTING runs the handler on the posting thread, so the event has to be
     * posted on the main thread for these view updates.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void setData(EventBusEntity busEntity) {
        // Every sticky EventBusEntity reaches this method and its data is cast without a check, so
        // it has to hold a ComprehensiveEntity.
        ComprehensiveEntity comprehensiveEntity = (ComprehensiveEntity) busEntity.getData();
        ComprehensiveSHQSEntity shqsEntity = comprehensiveEntity.getSHQSInfo();
        // Without sign-for info the views keep whatever they showed before.
        if(shqsEntity==null){
            return;
        }
        // Each delivery row is hidden for a null or empty value; for example, an empty SHCarNo
        // hides llShCarno, while its text view still receives the empty text below.
        llShid.setVisibility(TextUtils.isEmpty(shqsEntity.getSHID())?View.GONE:View.VISIBLE);
        llShCarno.setVisibility(TextUtils.isEmpty(shqsEntity.getSHCarNo())?View.GONE:View.VISIBLE);
        llShdriver.setVisibility(TextUtils.isEmpty(shqsEntity.getSHDriver())?View.GONE:View.VISIBLE);
        llShtel.setVisibility(TextUtils.isEmpty(shqsEntity.getSHTel())?View.GONE:View.VISIBLE);
        tvShid.setText(shqsEntity.getSHID());
        tvShCarno.setText(shqsEntity.getSHCarNo());
        tvShdriver.setText(shqsEntity.getSHDriver());
        tvShtel.setText(shqsEntity.getSHTel());
        tvQsman.setText(shqsEntity.getQSMan());
        tvQscarno.setText(shqsEntity.getQSCardNo());
        tvQsdate.setText(shqsEntity.getQSDate());
        tvQsremark.setText(shqsEntity.getQSRemark());
        tvTel.setText(shqsEntity.getQSTel());
        tvAddMan.setText(shqsEntity.getQSAddMan());
        // String concatenation turns a null amount into "￥null", and a value whose text is 12.5
        // into "￥12.5".
        SHFTMoney.setText("￥"+shqsEntity.getSHFTMoney());
    }

}
