/*
 * Shows arranged-car records for a chosen date range and lets the user open, delete or sign a
 * record. The fields startDate and endDate hold the current range and are shared by every reload
 * path: the date tabs, the custom date picker, pull-to-refresh, the fragment becoming visible and
 * a successful delete. Results come back through requestCatListSuccess, requestCarListFail or
 * showError, which empty carList in place and, on success, refill it so the adapter built in
 * setCarAdapter sees the change. The presenter must be injected in onAttach and attached in
 * onFragmentViewCreated before any load runs.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.EndArrangeRecordAdapter;
import com.renvanix.warehous.modules.program.entity.ArrangeCarEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;

import java.util.ArrayList;
import java.util.List;

public class EndArrangeRecordFragment extends BaseFragment<EndArrangeRecordPresenter> implements EndArrangeRecordContract.View {
    /**
     * tvDate, rvList, swipeRefreshLayout and tvSize are package-visible so the view binding class
     * can assign them, and that class sets them back to null on unbind.
     */
    RadioDateHorizontal tvDate;
    RecyclerView rvList;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is given this list once, so it is cleared and refilled rather than replaced, and
     * the adapter keeps pointing at the same list.
     */
    private java.util.List<ArrangeCarEntity> carList = new ArrayList<>();
    private EndArrangeRecordAdapter carAdapter;
    /**
     * Current query range as strings from DateUtil. initData sets both ends to today, and the date
     * tabs or the picker replace them before each reload.
     */
    private String startDate, endDate;
    /**
     * Colour for the refresh spinner, which the view binding fills from a colour resource.
     */
    public int defaultColor;
    TextView tvSize;
    /**
     * Created in onFragmentViewCreated and checked before the delete and sign actions.
     */
    private Permissions permissions;

    public EndArrangeRecordFragment() {
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection here fills presenter before onFragmentViewCreated, which returns early if
        // presenter is still null.
        fragmentComponent.inject(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads with the stored range each time the fragment becomes visible, without showing
        // the loading state. Before injection presenter is null, so the call is skipped.
        if (getUserVisibleHint()) {
            if (presenter == null) {
                return;
            }
            presenter.loadCarList(startDate, endDate);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_end_arrange_record;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        if (presenter == null) {
            return;
        }
        // Attaching first lets the presenter's callbacks reach this view through getView().
        // initData must follow, because it starts a load.
        presenter.attachView(this);
        permissions=new Permissions(getActivity());
        initData();
        // initView runs after the request is queued. The enqueued Retrofit callback is delivered
        // later, after this method has returned, and by then carAdapter exists.
        initView();
    }

    /**
     * 开始请求远程数据
     */
    private void initData() {
        // Both ends are today, so the first request covers a single day, which matches the TODAY
        // tab selected in initView.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        showLoading();
        presenter.loadCarList(startDate, endDate);
    }


    private void initView() {

        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        // Pull-to-refresh reuses the stored range. Each result callback stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCarList(startDate, endDate);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvList.setLayoutManager(manager);
        setCarAdapter();
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        tvDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each preset tab sets both ends of the range and then drops to the shared reload
                // below. The custom tab opens the picker and returns, because the picker's
                // completion listener does its own reload.
                switch (v.getId()) {
                    case R.id.rb_today:
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        break;
                    case R.id.rb_week:
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        break;
                    case R.id.rb_mouth:
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        break;
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate);
                        return;
                    // Any other id returns without reloading.
                    default:
                        return;
                }
                showLoading();
                presenter.loadCarList(startDate, endDate);
            }
        });
    }


    /**
     * 日期选择器
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The picker is shown against the first child of the activity's content view.
        ViewGroup view = (ViewGroup) getActivity().findViewById(android.R.id.content);
        final View contentView = view.getChildAt(0);
        DatePicker pickerPopWin = new DatePicker(getActivity());
        pickerPopWin.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                // substring(5) drops the first five characters of each end before they are joined
                // with a slash. A date string shorter than five characters would throw here.
                tvDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The fields are named with the qualified this because the method parameters
                // startDate and endDate shadow them. The picker was opened with the old values.
                EndArrangeRecordFragment.this.startDate = entity.getStartDate();
                EndArrangeRecordFragment.this.endDate = entity.getEndDate();
                presenter.loadCarList(EndArrangeRecordFragment.this.startDate, EndArrangeRecordFragment.this.endDate);
            }

        });
        pickerPopWin.onShow(contentView, startDate, endDate, 0);
    }

    private void setCarAdapter() {
        // The adapter wraps carList itself, so a later clear or addAll followed by
        // notifyDataSetChanged refreshes the rows.
        carAdapter = new EndArrangeRecordAdapter(carList);
        rvList.setAdapter(carAdapter);
        carAdapter.notifyDataSetChanged();
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes carList directly, so it only matches the tapped row while the
                // list is the one the adapter is showing.
                switch (view.getId()) {
                    case R.id.bt_check:
                        // Opens the details screen by its route path and passes the record's SHID
                        // as the vid extra.
                        ARouter.getInstance().build("/program/modules/endarrange/details/EndArrangeTrainDetailsActivity").withString("vid",carList.get(position).getSHID()).navigation();
                        break;
                    case R.id.bt_delete:
                        // Delete and sign are each gated on their own permission code. Without the
                        // permission, a no-permission message is shown and nothing else happens.
                        if(!permissions.hasPermission(55002605L)){
                            UIUtils.showMsg(getActivity(),getString(R.string.tips_no_permission));
                            return;
                        }
                        // SHID is read before the dialog opens, so the callback deletes the record
                        // that was tapped even if the list reloads in the meantime.
                        final String shid = carList.get(position).getSHID();
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.ship_title)
                                .content("您确定要删除当前车次吗？")
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .negativeColor(getResources().getColor(R.color.black))
                                .positiveColor(getResources().getColor(R.color.black))
                                .contentColor(getResources().getColor(R.color.black))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @SuppressLint("SupportAnnotationUsage") @NonNull DialogAction which) {
                                        // Only the positive button deletes. The presenter reports
                                        // back through submitSuccess or submitFail.
                                        presenter.deleteCar(shid);
                                    }
                                })
                                .show();
                        break;
                    case R.id.bt_sign:
                        if(!permissions.hasPermission(55002606L)){
                            UIUtils.showMsg(getActivity(),getString(R.string.tips_no_permission));
                            return;
                        }
                        // The sign screen gets the same vid extra as the details screen.
                        ARouter.getInstance().build("/program/modules/endarrange/sign/EndArrangeTrainSignActivity").withString("vid",carList.get(position).getSHID()).navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void requestCatListSuccess(List<ArrangeCarEntity> list) {
        swipeRefreshLayout.setRefreshing(false);
        // The list is cleared before it is filled, so records from the previous range don't mix
        // with the new ones. An empty result also shows the empty state.
        carList.clear();
        if (list.size() > 0) {
            carList.addAll(list);
        } else {
            showLoadEmpty();
        }
        carAdapter.notifyDataSetChanged();
        // The count text follows the new size: for example, three rows gives 共3条记录.
        tvSize.setText("共" + carList.size() + "条记录");
    }

    @Override
    public void requestCarListFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A server-reported failure or a parse failure empties the list instead of keeping stale
        // rows, so the count shows 0.
        carList.clear();
        showLoadEmpty();
        carAdapter.notifyDataSetChanged();
        tvSize.setText("共" + carList.size() + "条记录");
    }

    @Override
    public void showError(String errorMsg) {
        // Non-2xx replies and transport failures from loads and deletes arrive here. Besides the
        // base error display, this empties the list and stops the spinner.
        super.showError(errorMsg);
        carList.clear();
        carAdapter.notifyDataSetChanged();
        tvSize.setText("共" + carList.size() + "条记录");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();
        // A successful delete reloads the same range, so the removed record drops out of the list.
        presenter.loadCarList(startDate, endDate);
    }

    @Override
    public void submitFail(String errorMsg) {
        super.submitFail(errorMsg);
        // The error text is shown as a message in addition to the base class handling.
        UIUtils.showMsg(getActivity(),errorMsg);
    }


}
