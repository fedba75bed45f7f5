/*
 * Lists the entries under one short-haul record SID, shows their count and the summed total,
 * basic, weight and volume, and lets the user open an entry or cancel it. onAttach injects the
 * presenter and reads the SID from the "sid" argument. onFragmentViewCreated registers with
 * EventBus, attaches the presenter and starts the first load. Pull-to-refresh and a "refresh"
 * EventBus string both reload. The presenter answers through loadSuccess and loadFail, and a
 * cancel confirmed in the dialog ends in submitSuccess or submitFail.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.stockdetails;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ShortStockDetailsAdapter;
import com.renvanix.warehous.modules.program.entity.ShortEntryEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortStockDetailsFragment extends BaseFragment<ShortStockDetailsPresenter> implements ShortStockDetailsContract.View {
    @BindView(R.id.rv_stock_list)
    RecyclerView rvStockList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_basic)
    TextView tvBasic;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_volume)
    TextView tvVolume;

    private ShortStockDetailsAdapter detailsAdapter;

    private List<ShortEntryEntity> listData = new ArrayList<>();
    /**
     * Index of the row whose cancel button was tapped last; the confirm dialog and submitSuccess
     * both use it.
     */
    int currentPosition;
    @ColorInt
    int defaultColor;
    String SID;
    /**
     * Running sums, rebuilt from zero on each loadSuccess.
     */
    double total, basic, weight, volume;
    /**
     * Turns false once any entry's payment hides freight; then all four sums are masked.
     */
    boolean isShowAmount = true;

    public ShortStockDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_stock_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentComponent.inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            SID = bundle.getString("sid");
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();

        // Registration happens before the presenter check, so it takes place even when the
        // presenter is null; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // Without an injected presenter, nothing is attached or loaded.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        initView();
        initData();

    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStockList.setLayoutManager(linearLayoutManager);
        // The adapter starts with the empty listData; loadSuccess later swaps in the presenter's
        // list through setNewData.
        detailsAdapter = new ShortStockDetailsAdapter(listData);
        rvStockList.setAdapter(detailsAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadStockData(SID);
            }
        });
        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Tapping a row opens the bill detail route with that entry's FTID.
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", listData.get(position).getFTID()).navigation();
                        break;
                    case R.id.tv_cancle:
                        // The position is stored because the dialog callback and submitSuccess run
                        // later.
                        currentPosition = position;
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.positiveColorRes(R.color.orange_dark).negativeColorRes(R.color.orange_dark).contentColorRes(R.color.black_level_one);
                        builder.title(R.string.tips_depart).content(R.string.tips_cancle_shipno).positiveText(R.string.ok).negativeText(R.string.cancle).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                presenter.deleteData(listData.get(currentPosition).getSID(), listData.get(currentPosition).getFTID());
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    private void initData() {
        showLoading();
        presenter.loadStockData(SID);
    }

    /**
     * POSTING delivers on the poster's thread; only the exact string "refresh" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshData(String msg) {
        if (msg.equals("refresh")) {
            presenter.loadStockData(SID);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadSuccess(List<ShortEntryEntity> list) {
        // Sums and the masking flag are reset so that a reload does not add onto the previous
        // totals.
        total = 0;
        basic = 0;
        weight = 0;
        volume = 0;
        isShowAmount = true;
        swipeRefreshLayout.setRefreshing(false);
        // An empty result also replaces the rows, so they match the count and totals below.
        this.listData = list;
        detailsAdapter.setNewData(listData);
        tvSize.setText("共" + list.size() + "条记录");
        // fromIterable with a plain Consumer and no scheduler runs synchronously, so the sums are
        // complete when the next lines read them; for example, FTotal 10 and 5 give a total of
        // 15.0 before doubleDecial.
        Observable.fromIterable(list).subscribe(new Consumer<ShortEntryEntity>() {
            @Override
            public void accept(ShortEntryEntity shortEntryEntity) throws Exception {
                total = total + shortEntryEntity.getFTotal();
                basic = basic + shortEntryEntity.getFBasic();
                weight = weight + shortEntryEntity.getWeight();
                volume = volume + shortEntryEntity.getVolume();
                // Once one entry hides freight, later entries are not checked, so the flag stays
                // false.
                if (isShowAmount) {
                    isShowAmount = BillAuxiliary.isShowFreight(getContext(), shortEntryEntity.getPayment());
                }
            }
        });
        total = ConvertUtils.doubleDecial(total);
        basic = ConvertUtils.doubleDecial(basic);
        weight = ConvertUtils.doubleDecial(weight);
        volume = ConvertUtils.doubleDecial(volume);
        tvSize.setText(list.size() + "条");
        // The leading "" turns the double or the " ***" mask into text; when isShowAmount is
        // false, all four fields are masked.
        tvBasic.setText("" + (isShowAmount ? basic : " ***"));
        tvTotal.setText("" + (isShowAmount ? total : " ***"));
        tvWeight.setText("" + (isShowAmount ? weight : " ***"));
        tvVolume.setText("" + (isShowAmount ? volume : " ***"));
    }

    @Override
    public void loadFail(String message) {
        // Clears the rows and shows the empty state; the message itself is not displayed.
        listData.clear();
        swipeRefreshLayout.setRefreshing(false);
        detailsAdapter.notifyDataSetChanged();
        showLoadEmpty();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        UIUtils.showMsg(getActivity(), getString(R.string.success));
        // Removes the cancelled entry locally instead of reloading; the count and the sums keep
        // their last loaded values.
        listData.remove(currentPosition);
        detailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String error) {
        super.submitFail(error);
        // The error text is shown as the presenter gave it.
        UIUtils.showMsg(getActivity(), error);
    }
}
