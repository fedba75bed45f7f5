/*
 * Lets the user choose stock items and submit them against one sid. setUpData loads items for a
 * default date range through the presenter, which answers through showStockList or
 * showStockListFail. searchList keeps the whole last result, while listData holds what the adapter
 * shows after search filtering. Selection is a flag on each ShortEntity; after each change,
 * onShowSelectedItem rebuilds selectedData from the visible items and updates the submit label.
 * onSubmit comma-joins the selected FTIDs for submitData; on success it posts "refresh" on
 * EventBus and finishes.
 */
package com.renvanix.warehous.modules.program.modules.application.shorts.entry.add;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.AddShortStockAdapter;
import com.renvanix.warehous.modules.program.entity.ShortEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddShortStockActivity extends BaseActivity<AddShortStockPresenter> implements
        AddShortStockContract.View, View.OnClickListener {

    /**
     * Filled from the "sid" extra by the autowired injector and sent unchanged with each
     * submission.
     */
    String sid;

    SearchBar searchBar;
    RecyclerView rvStockList;
    SwipeRefreshLayout swipeRefreshLayout;

    TextView tvAll;
    LinearLayout llBottom;
    FilterSelect filterSelect;

    Button tvSubmit;

    /**
     * Set from the orange_dark color by the view binding before setUpView reads it for the refresh
     * spinner.
     */
    int defaultColor;

    @Override
    public int getLayout() {
        return R.layout.activity_add_short_stock;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // attachView is skipped when no presenter was injected.
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current date range; showStockList and
                // showStockListFail stop the spinner.
                presenter.loadStockData(startDate, endDate);
            }
        });

        // Date-cell clicks on filterSelect come back to onClick.
        filterSelect.setItemClick(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStockList.setLayoutManager(layoutManager);
        adapter = new AddShortStockAdapter(AddShortStockActivity.this, listData);
        rvStockList.setAdapter(adapter);
        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text filters searchList into listData. Empty text restores the full
                // last result and recounts the selection.
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.notifyDataSetChanged();
                    onShowSelectedItem();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row and child-view clicks both toggle the same selection.
                setOnSelect(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setOnSelect(position);
            }
        });
    }

    private String startDate, endDate;

    @Override
    protected void setUpData(Bundle extras) {
        showLoading();
        // The default range starts at DateUtil.getInterValDate(30) and ends at the current date.
        // Both values are shown in the filter cells before the first load.
        startDate = DateUtil.getInterValDate(30);
        endDate = DateUtil.getCurrentDate();
        filterSelect.setTreeText(startDate);
        filterSelect.setFourText(endDate);
        presenter.loadStockData(startDate, endDate);
    }

    private AddShortStockAdapter adapter;
    private List<ShortEntity> listData = new ArrayList<>();
    /**
     * listData and searchList hold the same entity objects, so a selection flag survives narrowing
     * and widening the search. Both lists are changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ShortEntity> searchList = new ArrayList<>();

    /**
     * position indexes the visible listData, not searchList.
     */
    private void setOnSelect(int position) {
        if (listData.get(position).isSelectStatus()) {
            listData.get(position).setSelectStatus(false);
        } else {
            listData.get(position).setSelectStatus(true);
        }
        onShowSelectedItem();
        // selectedData must be rebuilt first because isAllSelectStatus reads its size. Passing
        // false changes only the tvAll label, not any flags.
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    private boolean isAllSelectStatus() {
        // True only when every visible item is selected and at least one is visible, so an empty
        // list never counts as all-selected. Selected items hidden by the search are not in
        // selectedData.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    private void onShowSelectedItem() {
        selectedData.clear();
        // Without a scheduler, fromIterable emits on the calling thread, so selectedData is
        // complete before its size is read below.
        Observable.fromIterable(listData).filter(new Predicate<ShortEntity>() {
            @Override
            public boolean test(ShortEntity entity) throws Exception {
                return entity.isSelectStatus();
            }
        }).subscribe(new Consumer<ShortEntity>() {
            @Override
            public void accept(ShortEntity entity) throws Exception {
                selectedData.add(entity);
            }
        });

        int size = selectedData.size();
        // For example, three selected items put 3 into the label; zero selected shows the plain
        // label.
        if (size > 0) {
            tvSubmit.setText("提交配载(已选" + size + "项)");
        } else {
            tvSubmit.setText("提交配载");
        }
    }

    /**
     * isSelectAll chooses tvAll's text. When bConfigStatus is true, the same value is also written
     * into every visible item's flag.
     */
    private void onAllSelectStatusSwitch(final boolean isSelectAll, boolean bConfigStatus) {
        tvAll.setText(isSelectAll ? "取消" : "全选");
        if (bConfigStatus) {
            Observable.fromIterable(listData).subscribe(new Consumer<ShortEntity>() {
                @Override
                public void accept(ShortEntity entity) throws Exception {
                    entity.setSelectStatus(isSelectAll);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    List<ShortEntity> selectedData = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // lin_select_3 opens the picker with dateType 0 and lin_select_4 with dateType 1; both
            // pass the current range.
            case R.id.lin_select_3:
                onCallDatePicker(startDate, endDate, 0);
                break;
            case R.id.lin_select_4:
                onCallDatePicker(startDate, endDate, 1);
                break;
        }
    }

    public void onCallDatePicker(String start, String end, int dateType) {
        // The picker is shown against the first child of the activity's content frame.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        View contentView = rootView.getChildAt(0);
        DatePicker datePicker = new DatePicker(this);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // A completed pick replaces both dates, updates the filter cells, and reloads with
                // the loading view shown.
                filterSelect.setTreeText(entity.getStartDate());
                filterSelect.setFourText(entity.getEndDate());
                startDate = entity.getStartDate();
                endDate = entity.getEndDate();
                showLoading();
                presenter.loadStockData(startDate, endDate);

            }
        });
        datePicker.onShow(contentView, start, end, dateType);
    }

    void onAllSelect() {
        // Inverts the all-selected state. For example, with 5 visible and 2 selected, every item
        // is set true and selectedData becomes 5. With all 5 selected, every flag is cleared.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    void onSubmit() {
        if (selectedData.size() > 0) {
            // For FTIDs A, B and C this builds "A,B,C". The last id is appended without a
            // separator, so there is no trailing comma.
            String idList = "";
            for (int i = 0; i < selectedData.size(); i++) {
                if (i < selectedData.size() - 1) {
                    idList += selectedData.get(i).getFTID() + ",";
                } else {
                    idList += selectedData.get(i).getFTID();
                }
            }
            showSubmitLoading();
            presenter.submitData(sid, idList);
        } else {
            // With nothing selected the presenter is not called.
            UIUtils.showMsg(AddShortStockActivity.this, "请选择运单！");

        }
    }

    public void SearchKey(final String key) {
        // When nothing has been loaded, the typed text is cleared and a no-data tip is shown
        // instead of filtering.
        if (searchList.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        listData.clear();
        Observable.fromIterable(searchList)
                .filter(new Predicate<ShortEntity>() {
                    @Override
                    public boolean test(ShortEntity entity) throws Exception {

                        // Case-sensitive substring match on FTID, LEndSite or FName; one matching
                        // field is enough.
                        return entity.getFTID().contains(key) || entity.getLEndSite().contains(key) || entity.getFName().contains(key);
                    }
                })
                .subscribe(new Consumer<ShortEntity>() {
                    @Override
                    public void accept(ShortEntity entity) throws Exception {
                        listData.add(entity);
                    }
                });
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
    }

    @Override
    public void showStockList(List<ShortEntity> list) {
        // Both lists are cleared first, so a reload replaces the old result instead of appending
        // to it.
        listData.clear();
        searchList.clear();
        swipeRefreshLayout.setRefreshing(false);
        if (list.size() > 0) {
            listData.addAll(list);
            searchList.addAll(listData);
        } else {
            listData.clear();
            // An empty result leaves searchList empty, so later searches take the no-data branch.
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
        onShowSelectedItem();
    }

    @Override
    public void showStockListFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        listData.clear();
        adapter.notifyDataSetChanged();
        showLoadEmpty();
    }

    @Override
    public void pushSuccess(String data) {
        UIUtils.showMsg(AddShortStockActivity.this, data);
        // Finishing returns to ShortDetailsActivity, whose onActivityResult then shows its stock
        // page.
        EventBus.getDefault().post("refresh");
        finish();
    }

    @Override
    public void pushFail(String msg) {
        // On failure the activity stays open with the selection unchanged, so the user can submit
        // again.
        UIUtils.showMsg(AddShortStockActivity.this, msg);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // searchList is kept, so clearing the search text can bring back the last loaded items.
        listData.clear();
        adapter.notifyDataSetChanged();
    }
}
