package com.renvanix.warehous.modules.saas.modules.application.vehicleentry.recorddetails;

import android.os.Bundle;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registered once the views are bound: a sticky order is delivered on registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky, so an order posted before this fragment registered is still delivered.
     * POSTING runs the handler on the posting thread, so orders must be posted from the main
     * thread because it writes to views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getListData(TransportOrderEntity order){

        tvVid.setText(order.getTransportNo());
        tvPassside.setText(order.getRouteNetwork());
        // Selecting the view lets a marquee-ellipsized TextView scroll a long route.
        tvPassside.setSelected(true);
        tvDriver.setText(order.getDriverName());
        tvCarno.setText(order.getLicenseNo());
        tvTel.setText(order.getDriverMobile());
        tvFCash.setText(String.valueOf(order.getCurrentPayMoney()));
        tvFvcarry.setText(String.valueOf(order.getArrivePayMoney()));
        tvBack.setText(String.valueOf(order.getReturnPayMoney()));
        // Only the total gets the "￥" prefix. The three payment parts above are bare numbers.
        tvDriverTotal.setText("￥"+order.getTotalMoney());
        tvStatus.setText(order.getStatusStr());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_record_details;
    }
}
