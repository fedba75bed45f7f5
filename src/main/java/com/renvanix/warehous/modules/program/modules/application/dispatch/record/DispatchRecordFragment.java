/*
 * Lists vehicle records for a date range and site, filters them by typed text, and runs confirm,
 * cancel, delete and insure actions on a row through dialogs. Each load first clears cacheList and
 * Datalist, then loadSuccess appends the result to both, so cacheList keeps the whole result and
 * Datalist holds what the adapter shows. A search rebuilds Datalist from cacheList, and an empty
 * query restores it. Row actions store the row index in item before calling the presenter, and the
 * matching success callback edits Datalist at that index. onFragmentViewCreated attaches the view,
 * wires the widgets and starts the first load for today and the user's log site.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.record;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.renvanix.warehous.modules.program.adapter.DispatchRecordAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import butterknife.BindColor;
import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DispatchRecordFragment
        extends BaseFragment<DispatchRecordPresenter> implements DispatchRecordContract.View {

    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout slRefresh;
    @BindColor(R.color.orange_dark)
    int refreshColor;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    private DispatchRecordAdapter adapter;
    /**
     * Rows the adapter shows; DispatchRecordAdapter is given this same list object, so edits here
     * appear only after a notify call.
     */
    private List<VehicleEntity> Datalist = new ArrayList<>();
    /**
     * Every row from the current load, kept so a search can filter it and an empty query can
     * restore it.
     */
    private List<VehicleEntity> cacheList = new ArrayList<>();
    /**
     * Start of the range sent to loadRecordList; with date2 it is set to today in iniData, then
     * changed by the date tags or the picker.
     */
    private String date1;
    private String date2;
    /**
     * Position of the row whose confirm, cancel or delete prompt was accepted last.
     * comfirmSuccess, cancelSuccess and deleteSuccess change Datalist at this index.
     */
    private int item;
    /**
     * Log site of the current user, read in iniData and passed with every load.
     */
    private String site;

    @Override
    public int getLayout() {
        return R.layout.fragment_dispatch_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter through fragmentComponent, which has to happen before
        // onFragmentViewCreated checks presenter.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the view is left unwired and nothing loads.
        if (presenter == null)
            return;
        presenter.attachView(this);
        initView();
        iniData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Both lists are cleared before each load because loadSuccess appends instead of
            // replacing; without this, rows would be duplicated.
            cacheList.clear();
            Datalist.clear();
            if (null != presenter) {
                presenter.loadRecordList(date1, date2, site);
            }
        }
    }

    private void iniData() {
        showLoading();
        date1 = DateUtil.getCurrentDate();
        date2 = DateUtil.getCurrentDate();
        site = UserHelpers.getInstance().getUser().getLogSite();
        cacheList.clear();
        Datalist.clear();
        presenter.loadRecordList(date1, date2, site);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecordList.setLayoutManager(manager);
        // The adapter wraps Datalist itself, so the fragment changes that list and then notifies.
        adapter = new DispatchRecordAdapter(Datalist);
        rvRecordList.setAdapter(adapter);
        // Pull-to-refresh is turned off here, so the listener below runs only if the layout gets
        // enabled again.
        slRefresh.setEnabled(false);
        slRefresh.setColorSchemeColors(refreshColor);
        slRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                cacheList.clear();
                Datalist.clear();
                presenter.loadRecordList(date1, date2, site);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // count stays 0 when no configured insurance amount list exists, and that later
                // selects the built-in array.
                int count = 0;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.positiveColorRes(R.color.orange_dark)
                        .negativeColorRes(R.color.orange_dark)
                        .contentColorRes(R.color.black_level_one);
                switch (view.getId()) {
                    case R.id.tv_ok:
                        // Confirm is offered only for status 0; for any other status a tap on this
                        // button does nothing.
                        if (Datalist.get(position).getVStatus() == 0) {
                            builder.title(R.string.tips_depart)
                                    .content(R.string.tips_depart_confirm)
                                    .positiveText(R.string.ok)
                                    .negativeText(R.string.cancle)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            item = position;
                                            presenter.comfirmStartCar(Datalist.get(position).getVID()
                                                    , UserHelpers.getInstance().getUser().getUserName());
                                        }
                                    }).show();
                        }
                        break;
                    case R.id.tv_cancle:
                        // Status 1 rows get the cancel prompt and every other status gets the
                        // delete prompt, so this one button both cancels and deletes.
                        if (Datalist.get(position).getVStatus() == 1) {
                            builder.title(R.string.tips_depart)
                                    .content(R.string.tips_depart_cancle)
                                    .positiveText(R.string.ok)
                                    .negativeText(R.string.cancle)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            item = position;
                                            presenter.cancelStartCar(Datalist.get(position).getVID(),
                                                    UserHelpers.getInstance().getUser().getUserName());
                                        }
                                    }).show();
                        } else {
                            builder.title(R.string.tips_depart)
                                    .content(R.string.tips_depart_vehicle)
                                    .positiveText(R.string.ok)
                                    .negativeText(R.string.cancle)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            item = position;
                                            presenter.deleteCar(Datalist.get(position).getVID(),
                                                    UserHelpers.getInstance().getUser().getUserName(),
                                                    Datalist.get(position).getVechileno());
                                            tvSize.setText("共" + Datalist.size() + "条记录");
                                        }
                                    }).show();
                        }
                        break;
                    case R.id.tv_insure:
                        if (UserHelpers.getInstance().getSystem().getStartTBData() != null) {
                            count = UserHelpers.getInstance().getSystem().getStartTBData().size();
                        }
                        // One slot per configured amount, filled in order with each entry's
                        // TBName.
                        String[] names = new String[count];
                        if (UserHelpers.getInstance().getSystem().getStartTBData() != null) {
                            for (int i = 0; i < UserHelpers.getInstance().getSystem().getStartTBData().size(); i++) {
                                names[i] = UserHelpers.getInstance().getSystem().getStartTBData().get(i).getTBName();
                            }
                        }
                        // no configured insurance amounts: fall back to the built-in list
                        if (count == 0) {
                            names = getResources().getStringArray(R.array.insure_money);
                        }
                        // Held in a final local so the positive-button callback can read it.
                        final String[] moneys = names;
                        builder.title("选择投保金额")
                                .items(moneys)
                                .widgetColorRes(R.color.orange_dark)
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancle)
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                        return true;
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The chosen label has each 万 replaced by four zeros
                                        // before it is sent, so a label written as 50万 goes out as
                                        // 500000; labels without that character pass through
                                        // unchanged.
                                        presenter.pushInsure(Datalist.get(position).getVID(),
                                                moneys[dialog.getSelectedIndex()].replace("万", "0000"));
                                    }
                                }).show();
                        break;
                    case R.id.iv_phone:
                        AppUtils.gotoCallAction(getActivity(), Datalist.get(position).getDriTel());
                        break;
                    case R.id.ll_item:
                        // Opens the entry screen only for a position still inside Datalist.
                        if (Datalist.size() > position) {
                            // Started with request code 101; onActivityResult reloads on any
                            // result and does not check the code.
                            ARouter.getInstance()
                                    .build("/program/modules/dispatch/entry/DispatchEntryActivity")
                                    .withSerializable("entity", Datalist.get(position))
                                    .navigation(getActivity(), 101);
                        }
                        break;
                    default:
                        break;
                }


            }
        });
        rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are cleared on every tag click, the custom tag included, although that
                // tag reloads only once the picker completes.
                cacheList.clear();
                Datalist.clear();
                switch (v.getId()) {
                    case R.id.rb_today:
                        date1 = DateUtil.getCurrentDate();
                        date2 = DateUtil.getCurrentDate();
                        showLoading();
                        presenter.loadRecordList(date1, date2, site);
                        break;
                    case R.id.rb_week:
                        // The week range runs from this week's Monday to the date from
                        // DateUtil.sunday(), formatted by currentDatetime.
                        date1 = DateUtil.getMondayOfThisWeek();
                        Date mdate = DateUtil.sunday();
                        date2 = DateUtil.currentDatetime(mdate);
                        showLoading();
                        presenter.loadRecordList(date1, date2, site);
                        break;
                    case R.id.rb_mouth:
                        date1 = DateUtil.getLastAndNextMonthDay(0);
                        date2 = DateUtil.getLastAndNextMonthDay(1);
                        showLoading();
                        presenter.loadRecordList(date1, date2, site);
                        break;
                    case R.id.rb_self:
                        // The custom tag opens the picker seeded with the current range and loads
                        // nothing here; the load happens in the picker's completion callback.
                        onCallDatePicker(date1, date2, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query restores the full cached result instead of filtering.
                if (s.toString().isEmpty()) {
                    Datalist.clear();
                    Datalist.addAll(cacheList);
                    adapter.notifyDataSetChanged();
                } else {
                    SearchKey(s.toString());
                }
            }
        });
    }

    private void SearchKey(String key) {
        // With no cached rows there is nothing to filter, so the query is reset and a no-data
        // message shown.
        if (cacheList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        Datalist.clear();
        // No scheduler is set, so RxJava runs the filter synchronously on this thread and Datalist
        // is complete before notifyDataSetChanged below.
        Observable.fromIterable(cacheList)
                .filter(new Predicate<VehicleEntity>() {
                    @Override
                    public boolean test(VehicleEntity vehicleEntity) throws Exception {
                        // A row matches when the key is a case-sensitive substring of the driver,
                        // VBst, VID, vehicle number or VEst; for example key A1 matches a VID of
                        // XA12.
                        return vehicleEntity.getDriver().contains(key) ||
                                vehicleEntity.getVBst().contains(key) ||
                                vehicleEntity.getVID().contains(key) ||
                                vehicleEntity.getVechileno().contains(key) ||
                                vehicleEntity.getVEst().contains(key);
                    }
                })
                .subscribe(new Consumer<VehicleEntity>() {
                    @Override
                    public void accept(VehicleEntity vehicleEntity) throws Exception {
                        Datalist.add(vehicleEntity);
                    }
                });
        adapter.notifyDataSetChanged();
    }

    public void onCallDatePicker(String date1, String date2, int i) {
        // The picker is anchored to the first child of the activity's content view.
        View view = (((ViewGroup) this.getActivity().findViewById(android.R.id.content)).getChildAt(0));
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // The picked range is stored in the fields so later refreshes and tag reloads
                // reuse it.
                DispatchRecordFragment.this.date1 = entity.getStartDate();
                DispatchRecordFragment.this.date2 = entity.getEndDate();
                // substring(5) drops the first five characters of each date string before the pair
                // is shown on the custom tag.
                DispatchRecordFragment.this.rhDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                showLoading();
                presenter.loadRecordList(DispatchRecordFragment.this.date1, DispatchRecordFragment.this.date2, site);
            }
        });
        datePicker.onShow(view, date1, date2, i);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadSuccess(List<VehicleEntity> list) {
        slRefresh.setRefreshing(false);
        // A non-empty result is appended to both lists, which counts on the caller having cleared
        // them; an empty result clears both and shows the empty state.
        if (list.size() > 0) {
            cacheList.addAll(list);
            Datalist.addAll(list);
            adapter.setNewData(Datalist);
        } else {
            cacheList.clear();
            Datalist.clear();
            adapter.setNewData(Datalist);
            showLoadEmpty();
        }
        // The count label always reflects Datalist, so after a search it counts the filtered rows,
        // not the cache.
        tvSize.setText("共" + Datalist.size() + "条记录");
    }

    @Override
    public void comfirmSuccess() {
        // Setting status 1 makes the cancel button offer cancel instead of delete on this row.
        Datalist.get(item).setVStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelSuccess() {
        // Status 0 makes the confirm prompt available again on this row.
        Datalist.get(item).setVStatus(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteSuccess() {
        // Removes the row from Datalist only; cacheList keeps it until the next load.
        Datalist.remove(item);
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + Datalist.size() + "条记录");
    }

    @Override
    public void insureSuccess() {
        UIUtils.showMsg(getActivity(), "投保成功");
        // After insuring, the current range is reloaded from scratch.
        cacheList.clear();
        Datalist.clear();
        presenter.loadRecordList(date1, date2, site);
    }

    @Override
    public void submitFail(String string) {
        super.submitFail(string);
        UIUtils.showMsg(getActivity(), string);
    }

    @Override
    public void showError(String string) {
        super.showError(string);
        slRefresh.setRefreshing(false);
        // Any error empties both lists and resets the count; only one exact message string also
        // shows the empty state.
        Datalist.clear();
        cacheList.clear();
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + Datalist.size() + "条记录");
        if (string.equals("无数据")) {
            showLoadEmpty();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from any launched activity, whatever its request or result code, reloads the
        // current range.
        cacheList.clear();
        Datalist.clear();
        presenter.loadRecordList(date1, date2, site);
    }
}
