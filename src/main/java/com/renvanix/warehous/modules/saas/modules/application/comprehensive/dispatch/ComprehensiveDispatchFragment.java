/*
 * Shows the details of one transport order. The order arrives as JSON under the fragment argument
 * "param_arg1", GsonUtil parses it into a TransportOrderEntity, and setData copies its fields into
 * the bound text views. Those view fields are assigned by
 * ComprehensiveDispatchFragment_ViewBinding and must be set before setData runs.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.dispatch;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.utils.GsonUtil;

public class ComprehensiveDispatchFragment extends BaseFragment {

    @BindView(R.id.tv_cid)
    TextView tvCid;
    @BindView(R.id.tv_vdate)
    TextView tvVdate;
    @BindView(R.id.tv_aarrivedate)
    TextView tvAarrivedate;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_vechileno)
    TextView tvVechileno;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_dritel)
    TextView tvDritel;
    @BindView(R.id.tv_fvcash)
    TextView tvFvcash;
    @BindView(R.id.tv_fvcarry)
    TextView tvFvcarry;
    @BindView(R.id.fv_yback)
    TextView fvYback;
    @BindView(R.id.tv_fvtotal)
    TextView tvFvtotal;

    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_dispatch;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        String json = getArguments().getString("param_arg1");
        TransportOrderEntity orderEntity = GsonUtil.parseJsonWithGson(json,TransportOrderEntity.class);
        setData(orderEntity);
    }

    public void setData(TransportOrderEntity entity){
        // A null entity, for example from JSON that did not parse, leaves every view with its
        // layout text.
        if (entity==null){
            return;
        }
        tvCid.setText(entity.getTransportNo());
        tvVdate.setText(entity.getDistributeTime());
        tvAarrivedate.setText(entity.getArrivedTime());
        // TextView marquee scrolling only runs while the view is selected, so this has an effect
        // only if the layout gives tv_site marquee ellipsizing.
        tvSite.setSelected(true);
        // The route is rendered from HTML so that only the separator is grey: start "A" and
        // destination "B" show as "A 至 B" with 至 in grey. The network names go into the markup as
        // they are.
        tvSite.setText(Html.fromHtml(entity.getStartNetwork()+" <font color='#8c8c8c'>至</font> "+entity.getDestNetwork()));
        tvVechileno.setText(entity.getLicenseNo());
        tvDriver.setText(entity.getDriverName());
        tvDritel.setText(entity.getDriverMobile());
        // Each amount is the getter's value in string form after a yuan sign, so 12.5 shows as
        // "￥12.5".
        tvFvcash.setText("￥"+entity.getCurrentPayMoney());
        fvYback.setText("￥"+entity.getReturnPayMoney());
        tvFvcarry.setText("￥"+entity.getArrivePayMoney());
        tvFvtotal.setText("￥"+entity.getTotalMoney());
    }
}
