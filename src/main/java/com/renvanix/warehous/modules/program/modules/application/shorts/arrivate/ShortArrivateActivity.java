/*
 * Shows short arrival records for a chosen date range and lets the user filter, confirm or open
 * them. Each range change or pull-to-refresh stores startDate and endDate and calls
 * presenter.loadShortList. requestListSuccess fills listData, which the adapter displays, and
 * searchData, a copy kept for filtering. Typing filters searchData into listData, and clearing the
 * text restores the copy. Confirming a row records its position in item before submitShortData,
 * and submitSuccess removes that row from both lists.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.arrivate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ShortArrivateAdapter;
import com.renvanix.warehous.modules.program.entity.ShortArrivateEntity;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ShortArrivateActivity extends BaseActivity<ShortArrivatePresenter> implements ShortArrivateContract.View, View.OnClickListener {


    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.tv_date)
    RadioDateHorizontal tvDate;
    @BindView(R.id.rl_sign_filter)
    RelativeLayout rlSignFilter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindColor(R.color.orange_dark)
    int defaultColor;

    private ShortArrivateAdapter adapter;

    /**
     * Current range, reused by pull-to-refresh and used to seed the date picker.
     */
    private String startDate;
    private String endDate;
    /**
     * Position of the row whose arrival is being confirmed; submitSuccess reads it back.
     */
    private int item;
    /**
     * Shared with the adapter by reference, so it is changed in place and each change is followed
     * by a notify call.
     */
    private List<ShortArrivateEntity> listData = new ArrayList<>();
    /**
     * Full result of the last successful load. Searches filter from it, and only confirmed rows
     * are removed from it.
     */
    private List<ShortArrivateEntity> searchData = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_short_arrivate;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // If injection left presenter null, the view is not attached and setup stops here.
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

        // Tag clicks come back to onClick, which picks the range by button id.
        tvDate.setOnTagClick(this);
        tvDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's

        //list
        rvList.setLayoutManager(ComponentUtils.getLayoutManager(this,1));
        adapter = new ShortArrivateAdapter(listData);
        rvList.setAdapter(adapter);

        //swiperefresh
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whichever range a tag or the picker stored last.
                presenter.loadShortList(startDate, endDate);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(ShortArrivateActivity.this);
                switch (view.getId()){

                    case R.id.bt_ok:
                        builder.title(R.string.ship_title)
                                .content(R.string.tips_confirm_arrival)
                                .positiveText(R.string.ok)
                                .positiveColorRes(R.color.orange_dark)
                                .negativeColorRes(R.color.orange_dark)
                                .contentColorRes(R.color.black_level_one)
                                .negativeText(R.string.cancle)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Set only once the user confirms, so cancelling leaves
                                        // item unchanged.
                                        item = position;
                                        presenter.submitShortData(listData.get(position).getSID()
                                                ,listData.get(position).getSType());
                                    }
                                })
                                .show();
                            break;
                    case R.id.bt_check:
                        // Opens the entry screen by route path, passing the row's SID as the sid
                        // extra.
                        ARouter.getInstance()
                                .build("/program/modules/shorts/arrivate/entry/ShortArrivateEntryActivity")
                                .withString("sid",listData.get(position).getSID())
                                .navigation();
                }
            }
        });

        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters the list. Empty text copies searchData back into listData
                // and hands that same list to the adapter.
                if(!s.toString().isEmpty()){
                    SearchKey(s.toString());
                }else{
                    listData.clear();
                    listData.addAll(searchData);
                    adapter.setNewData(listData);
                }
            }
        });
    }

    @Override
    protected void setUpData(Bundle bundle) {
        initData();
    }

    private void initData() {
        // Both ends are today's date, so the first load covers a single day.
        showLoading();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        presenter.loadShortList(startDate,endDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_today:
                initData();
                break;
            case R.id.rb_week:
                showLoading();
                // The week runs from this week's Monday to the value derived from
                // DateUtil.sunday().
                startDate = DateUtil.getMondayOfThisWeek();
                endDate = DateUtil.currentDatetime(DateUtil.sunday());
                presenter.loadShortList(startDate,endDate);
                break;
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getLastAndNextMonthDay(0);
                endDate = DateUtil.getLastAndNextMonthDay(1);
                presenter.loadShortList(startDate,endDate);
                break;
            case R.id.rb_self:
                // A custom range loads nothing here; the picker callback stores the range and
                // starts the load.
                onCallDatePicker(startDate, endDate);
                break;
        }

    }

    @Override
    public void requestListSuccess(List<ShortArrivateEntity> list) {

        swipeRefreshLayout.setRefreshing(false);
        // The count shown is the size of the loaded list, before any search filter.
        tvSize.setText("共" + list.size() + "条记录");

        // Both lists are cleared first, so an empty result leaves nothing displayed and nothing to
        // search.
        listData.clear();
        searchData.clear();

        if(list.size()>0){
            listData.addAll(list);
            searchData.addAll(listData);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestListFail(String msg) {

        // listData and searchData are left as they were, so the earlier rows stay in memory while
        // the empty state shows.
        swipeRefreshLayout.setRefreshing(false);
        showLoadEmpty();
    }

    @Override
    public void submitSuccess() {
        super.submitSuccess();

        // listData.remove(int) returns the removed entity, and searchData.remove(Object) then
        // drops that same object. With item 2, the third shown row leaves both lists.
        searchData.remove(listData.remove(item));
        UIUtils.showMsg(this,getResources().getString(R.string.success));

        adapter.notifyDataSetChanged();
    }

    @Override
    public void submitFail(String msg) {
        super.submitFail(msg);

        UIUtils.showMsg(this,msg);
    }

    private void SearchKey(final String key){
        // With nothing loaded, the search box is cleared and a no-data message is shown instead of
        // filtering.
        if(searchData.size()==0){
            vSearch.setSearchText("");
            UIUtils.showMsg(this,getString(R.string.tips_no_data));

        }else{
            listData.clear();
            // No scheduler is set, so filtering runs on this thread and listData is complete
            // before notifyDataSetChanged.
            Observable.fromIterable(searchData).filter(new Predicate<ShortArrivateEntity>() {
                @Override
                public boolean test(@NonNull ShortArrivateEntity entity) throws Exception {
                    // A row matches if the key is a case-sensitive substring of any of these five
                    // fields; for example, key 12 matches a row whose car number contains 12.
                    return  entity.getDriver().contains(key)||
                            entity.getCarNo().contains(key)||
                            entity.getSBst().contains(key)||
                            entity.getSEst().contains(key)||
                            entity.getSID().contains(key);
                }
            }).subscribe(new Consumer<ShortArrivateEntity>() {
                @Override
                public void accept(@NonNull ShortArrivateEntity entity) throws Exception {
                    listData.add(entity);
                }
            });
            if (listData.size() == 0) {
                showLoadEmpty();
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void onCallDatePicker(String startDate,String endDate){

        // The first child of the content frame is the activity's root layout, which is passed to
        // the picker in onShow.
        View inflate = ((ViewGroup)this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                showLoading();
                // The tag label joins start and end with a slash, after dropping the first five
                // characters of each.
                tvDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // The parameters shadow the fields, so the outer instance is named explicitly to
                // store the picked range.
                ShortArrivateActivity.this.startDate = dateEntity.getStartDate();
                ShortArrivateActivity.this.endDate = dateEntity.getEndDate();
                presenter.loadShortList(ShortArrivateActivity.this.startDate,ShortArrivateActivity.this.endDate);

            }
        });
        datePicker.onShow(inflate,startDate, endDate,0);
    }
}
