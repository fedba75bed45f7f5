/*
 * Shows the warehouse home screen: a grid of entry tiles, a date range selector, the chosen
 * warehouse center and that center's inbound and outbound totals. Once the view exists, the
 * fragment attaches to the presenter and asks it for the tile list and for today's totals; the
 * results come back through showMode and showComprehensive. startDate, endDate and foreignID are
 * shared by every reload, so changing the range keeps the center and changing the center keeps the
 * range. Choosing a center also saves it to the stored user, and tapping a tile opens the matching
 * screen through ARouter.
 */
package com.renvanix.warehous.modules.program.modules.warehouse;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.WarehouseAdapter;
import com.renvanix.warehous.modules.program.entity.WareHouseModeEntity;
import com.renvanix.warehous.modules.program.entity.WareHouseUserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.widget.WarehousePopWindow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.DateMultCheck;
import com.renvanix.warehous.widget.DatePicker;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class WarehouseFragment extends BaseFragment<WarehousePresenter> implements WarehouseContract.View {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_warehouse_center)
    TextView tv_warehouse_center;
    @BindView(R.id.v_date_check)
    DateMultCheck v_date_check;
    @BindView(R.id.tv_in_count)
    TextView tv_in_count;
    @BindView(R.id.tv_out_count)
    TextView tv_out_count;

    WarehouseAdapter adapter;

    /**
     * Current query range and center ID, passed to every loadComprehensive call; foreignName is
     * only the center text shown at start.
     */
    String startDate;
    String endDate;
    String foreignID;
    String foreignName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter, nothing is set up: no listeners, no adapter and no data.
        if (presenter == null) return;
        presenter.attachView(this);

        setFragmentTitle(getString(R.string.main_bottom_warehouse));

        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down only hides the spinner again; nothing is reloaded.
                srl_refresh.setRefreshing(false);
            }
        });

        // Four columns, with category titles spanning a full row; for example, a title followed by
        // five tiles gives a title row, a row of four tiles and a row of one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Relies on the adapter's data list matching the positions the grid asks about.
                if (adapter.getData().get(position).isClassificationTitle()) {
                    return 4;
                } else {
                    return 1;
                }
            }
        });

        adapter = new WarehouseAdapter(context);
        recyclerView.setAdapter(adapter);
        // Requests the tiles; they reach the adapter through showMode.
        presenter.loadMode();

        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object param) {
                BaseAdapterModel entity = (BaseAdapterModel) param;
                // Only items of type 0 are treated as tiles, with getObj() taken as the tile label
                // string; clicks on other types do nothing.
                if (entity.getType() == 0) {
                    gotoWarehouseApplication((String) entity.getObj());
                }
            }
        });

        v_date_check.setListener(new DateMultCheck.DateCheckListener() {
            @Override
            public void checkRessult(int res) {
                // Results 0 to 2 set a preset range that ends today (today only, from this week's
                // Monday, or from the first day of the month) and reload at once. Result 3 opens
                // the picker, which reloads only when a range is completed. Other values are
                // ignored.
                switch (res) {
                    case 0:
                        // 今天
                        startDate = endDate = DateUtil.getCurrentDate();
                        presenter.loadComprehensive(startDate, endDate, foreignID);
                        break;
                    case 1:
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.getCurrentDate();
                        presenter.loadComprehensive(startDate, endDate, foreignID);
                        break;
                    case 2:
                        startDate = DateUtil.getOnedayOfThisMonth();
                        endDate = DateUtil.getCurrentDate();
                        presenter.loadComprehensive(startDate, endDate, foreignID);
                        break;
                    case 3:
                        onCallDatePicker(startDate, endDate);
                        break;
                }
            }
        });
        // Today is the default range (the date row shows 当日 checked without reporting it), so its
        // counts load here. The center name and ID come from the saved user.
        startDate = endDate = DateUtil.getCurrentDate();
        // Precondition: the stored user must have a warehouse user entity; otherwise these calls
        // throw.
        foreignName = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignName();
        tv_warehouse_center.setText(foreignName);
        foreignID = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getForeignID();
        presenter.loadComprehensive(startDate, endDate, foreignID);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_warehouse;
    }

    public void onCallDatePicker(String start, String end) {
        // 切换时间按钮
        View view = (((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0));
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // The custom label drops the first five characters of each date and joins the
                // remainders with a slash; a date shorter than five characters makes substring
                // throw.
                String customValue = entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5);
                v_date_check.setCustomValue(customValue);
                // The picked range replaces the shared one, so later center changes query it too.
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                presenter.loadComprehensive(startDate, endDate, foreignID);
            }
        });
        datePicker.onShow(view, start, end, 0);
    }

    @OnClick({R.id.tv_warehouse_center})
    void clickWarehouseCenter() {
        // The popup's result handler later calls getView().getContext() to save the user.
        if (getView() == null) {
            return;
        }
        // With no center list, a message is shown instead of the popup.
        if (UserHelpers.getInstance().getUser().getWareHouseUserEntity().getRForeign() == null) {
            UiUtils.showMsg(context, "无仓储中心列表");
            return;
        }
        // The popup receives the center name currently shown on screen.
        WarehousePopWindow pv = new WarehousePopWindow(context,
                tv_warehouse_center.getText().toString(),
                new WarehousePopWindow.DataResultListener() {
                    @Override
                    public void result(WareHouseUserEntity.RForeign entity) {
                        // Updates the label and reloads the totals first, then changes the
                        // in-memory user, then saves the whole user under KEY_USER in the s_p_user
                        // store so the stored copy carries the new center.
                        tv_warehouse_center.setText(entity.getFrameName());
                        foreignID = entity.getFrameID();
                        presenter.loadComprehensive(startDate, endDate, foreignID);

                        UserHelpers.getInstance().getUser().getWareHouseUserEntity().setForeignName(entity.getFrameName());
                        UserHelpers.getInstance().getUser().getWareHouseUserEntity().setForeignID(entity.getFrameID());

                        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(getView().getContext(), "s_p_user");
                        storeAuxiliary.save(StoreConstants.KEY_USER, UserHelpers.getInstance().getUser());
                    }
                });
        pv.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void gotoWarehouseApplication(String type) {
        // Tiles are matched by label text against string resources, and a label matching none of
        // them opens nothing. Each screen is opened for a result from the host activity with
        // request code 101.
        if (type.equals(getString(R.string.warehouse_in))) {
            ARouter.getInstance().build("/program/modules/warehouse/archives/inout/WarehousingActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_out))) {
            ARouter.getInstance().build("/program/modules/warehouse/archives/inout/WarehouseoutActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_search_goods))) {
            ARouter.getInstance().build("/program/modules/warehouse/archives/goods/WareHouseGoodsActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_search_customer))) {
            ARouter.getInstance().build("/program/modules/warehouse/archives/customer/WareHouseCustomerActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_search_supplier))) {
            ARouter.getInstance().build("/program/modules/warehouse/archives/supplier/WareHouseSupplierActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_in_record))) {
            ARouter.getInstance().build("/program/modules/warehouse/inout/warehousingrecord/WarehousingRecordActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_out_record))) {
            ARouter.getInstance().build("/program/modules/warehouse/inout/warehouseoutrecord/WarehouseOutRecordActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_goods_stock))) {
            ARouter.getInstance().build("/program/modules/warehouse/report/stock/WarehouseStockActivity")
                    .navigation(getActivity(), 101);
        } else if (type.equals(getString(R.string.warehouse_in_out_entry))) {
            ARouter.getInstance().build("/program/modules/warehouse/report/inout/InoutEntryActivity")
                    .navigation(getActivity(), 101);
        }
    }

    @Override
    public void showComprehensive(long inCount, long outCount) {
        // The counts are shown as plain decimal text without grouping; for example, 1200 appears
        // as 1200.
        tv_in_count.setText(String.valueOf(inCount));
        tv_out_count.setText(String.valueOf(outCount));
    }

    @Override
    public void showMode(List<WareHouseModeEntity> list) {
        // Replaces the tile list and redraws every item; from then on the span lookup reads the
        // new list.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
}
