/*
 * Shows one short-haul record passed in the fragment arguments under the key "entity": route,
 * vehicle, driver, the three money amounts with their total, and a status badge. onAttach reads
 * the entity and onFragmentViewCreated fills the bound views, so the arguments must be set before
 * the fragment is attached.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.recorddetails;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.ShortRecordEntity;
import com.renvanix.warehous.utils.ConvertUtils;

public class ShortRecordDetailsFragment extends BaseFragment {

    @BindView(R.id.tv_sid)
    TextView tvSid;
    @BindView(R.id.tv_passside)
    TextView tvPassside;
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_driver_Total)
    TextView tvDriverTotal;
    @BindView(R.id.tv_FCash)
    TextView tvFCash;
    @BindView(R.id.tv_fvcarry)
    TextView tvFvcarry;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Set once in onAttach from the argument bundle; it stays null when the fragment has no
     * arguments.
     */
    private ShortRecordEntity entity;

    public ShortRecordDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_record_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            entity = (ShortRecordEntity) bundle.getSerializable("entity");
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        initView();
    }

    private void initView() {
        tvSid.setText(entity.getSID());
        // The route is shown as start and end joined by "->", for example "A->B".
        tvPassside.setText(entity.getSBst() + "->" + entity.getSEst());
        // A TextView must be selected for marquee scrolling of long route text to run.
        tvPassside.setSelected(true);
        tvDriver.setText(entity.getDriver());
        tvCarno.setText(entity.getCarNo());
        tvTel.setText(entity.getDrPhone());
        // Each amount string is parsed with string2Double, and the parsed double is what the view
        // shows.
        tvFCash.setText(String.valueOf(ConvertUtils.string2Double(entity.getTotalMoney())));
        tvFvcarry.setText(String.valueOf(ConvertUtils.string2Double(entity.getTotalMoneyDF())));
        tvBack.setText(String.valueOf(ConvertUtils.string2Double(entity.getTotalMoneyHF())));
        // Sum of TotalMoney, TotalMoneyDF and TotalMoneyHF. The whole sum goes through
        // doubleDecial and is shown with a ￥ prefix.
        double dtotal = ConvertUtils.doubleDecial(ConvertUtils.string2Double(entity.getTotalMoney())
                + ConvertUtils.string2Double(entity.getTotalMoneyDF())
                + ConvertUtils.string2Double(entity.getTotalMoneyHF()));
        tvDriverTotal.setText("￥" + dtotal);
        tvStatus.setText(entity.getChkStatus());
        // The badge is gray when the status text contains 到达 and green otherwise; getChkStatus
        // must not be null here.
        tvStatus.setBackground(ContextCompat.getDrawable(entity.getChkStatus().contains("到达") ? getActivity() : getActivity(), entity.getChkStatus().contains("到达") ? R.drawable.shape_radius_gray : R.drawable.shape_radius_green));
    }
}
