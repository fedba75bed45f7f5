/*
 * Shows one vehicle dispatch record. onAttach reads a serialized VehicleEntity from the arguments
 * under "entity", and once the view exists initView copies its fields into the text views that the
 * binding has filled. The arguments must carry "entity", since initView reads it without a check.
 * The phone icon dials the driver's number.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry.recorddetails;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;
import com.renvanix.warehous.utils.AppUtils;

public class RecordDetailsFragment extends BaseFragment {

    TextView tvVid;
    TextView tvPassside;
    TextView tvCarno;
    TextView tvDriver;
    TextView tvTel;
    TextView tvDriverTotal;
    TextView tvFCash;
    TextView tvFvcarry;
    TextView tvBack;
    TextView tvStatus;
    TextView tvRemarks;
    ImageView ivPhone;
    private VehicleEntity entity;

    @Override
    public int getLayout() {
        return R.layout.fragment_record_details;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Runs after onAttach, so entity is already set from the arguments.
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bnd = getArguments();
        // Without arguments, entity keeps its previous value.
        if (bnd != null) {
            entity = (VehicleEntity) bnd
                    .getSerializable("entity");
        }
    }

    private void initView() {
        tvVid.setText(entity.getVID());
        // Turns the escaped arrow into a plain one, e.g. "A-&gt;B" shows as "A->B".
        tvPassside.setText(entity.getVestSite().replace("-&gt;", "->"));
        tvPassside.setSelected(true);
        tvDriver.setText(entity.getDriver());
        tvCarno.setText(entity.getVechileno());
        tvTel.setText(entity.getDriTel());
        tvFCash.setText(String.valueOf(entity.getFVCash()));
        tvFvcarry.setText(String.valueOf(entity.getFVCarry()));
        tvBack.setText(String.valueOf(entity.getFVYBack()));
        // The total is shown with a currency sign in front, e.g. 120.0 becomes "￥120.0".
        tvDriverTotal.setText("￥" + entity.getFVTotal());
        tvRemarks.setText(entity.getVRemark());

        tvStatus.setText(entity.getStatus());
        // TextUtils.isEmpty treats null and "" alike, so in either case the icon is hidden.
        ivPhone.setVisibility(TextUtils.isEmpty(entity.getDriTel()) ? View.GONE : View.VISIBLE);
        // Exactly "已到达" gives gray, any status containing "待发车" gives green, and every other
        // status gives orange.
        tvStatus.setBackgroundResource(entity.getStatus().equals("已到达") ? R.drawable.shape_radius_gray : entity.getStatus().contains("待发车")
                ? R.drawable.shape_radius_green : R.drawable.shape_radius_orange);

    }

    void onDial() {
        // Dials the same number the phone icon's visibility was based on.
        AppUtils.gotoCallAction(getActivity(), entity.getDriTel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
