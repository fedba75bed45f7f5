/*
 * Shows exception records for a chosen date range and lets the user filter, view or handle them.
 * startDate and endDate are set by the date tabs or the picker, and every reload passes them to
 * the presenter. The success callback refills listData, which the adapter shows, and searchList,
 * the unfiltered copy. Typing in the search bar filters searchList into listData, and clearing the
 * text restores the full copy. Handling a row opens an edit screen for a result, and a result code
 * of 200 reloads the same range.
 */
package com.renvanix.warehous.modules.program.modules.application.exception.record;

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

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ExceptionRecordAdapter;
import com.renvanix.warehous.modules.program.entity.ExceptionEntity;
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

public class ExceptionRecordFragment extends BaseFragment<ExceptionRecordPresenter> implements ExceptionRecordContract.View, View.OnClickListener{

    @BindView(R.id.rh_date)
    RadioDateHorizontal rhDate;
    @BindView(R.id.v_search)
    SearchBar vSearch;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.v_list)
    RecyclerView vList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindColor(R.color.colorPrimary)
    int defaultColor;

    /**
     * This exact list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing a stale one.
     */
    private List<ExceptionEntity> listData = new ArrayList<>();
    private ExceptionRecordAdapter adapter;
    /**
     * The current range, shared by the tabs, the picker, pull-to-refresh, visibility changes and
     * the activity result.
     */
    private String startDate;
    private String endDate;
    /**
     * Full result of the last successful load; the source for filtering and for restoring the list
     * when the search text is cleared.
     */
    private List<ExceptionEntity> searchList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_exception_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets the presenter before onFragmentViewCreated and
        // setUserVisibleHint use it.
        fragmentComponent.inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible. The null check covers calls that arrive
        // before injection.
        if (getUserVisibleHint()) {
            if (presenter == null) return;
            presenter.loadRecord(startDate, endDate);
        }
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The view is attached before the first load so the presenter's callbacks reach this
        // fragment.
        if (presenter == null) return;
        presenter.attachView(this);
        iniData();
        initView();
    }

    /**
     * The first load covers today to today, matching the tab selected by default in initView.
     */
    private void iniData() {
        showLoading();
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        presenter.loadRecord(startDate, endDate);
    }

    private void initView() {
        vList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExceptionRecordAdapter(listData);
        adapter.openLoadAnimation();//打开加载动画
        vList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(defaultColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadRecord(startDate, endDate);
            }
        });

        // Non-empty text filters the rows; empty text copies searchList back into listData and
        // passes that same list to setNewData.
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    SearchKey(s.toString());
                } else {
                    listData.clear();
                    listData.addAll(searchList);
                    adapter.setNewData(listData);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the bill detail route with the tapped row's FTID.
                    case R.id.bt_check: //查看

                        ARouter.getInstance()
                                .build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", listData.get(position).getFTID())
                                .navigation();

                        break;
                    case R.id.bt_exception: //异常处理

                        // Rows whose status equals the literal "已处理" are not opened for editing;
                        // the return leaves the listener without navigating.
                        if (listData.get(position).getDStatus().equals("已处理")) return;
                        // The route is resolved by hand into a destination class and extras so
                        // that this fragment itself calls startActivityForResult. The result then
                        // arrives in onActivityResult with request code 101.
                        Postcard postcard = ARouter.getInstance()
                                .build("/program/modules/exception/edit/ExceptionEditActivity")
                                .withSerializable("param_arg2", listData.get(position));

                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, 101);

                        break;
                }
            }
        });

        rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        rhDate.setOnTagClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.rb_today:
                        showLoading();
                        startDate = DateUtil.getCurrentDate();
                        endDate = DateUtil.getCurrentDate();
                        presenter.loadRecord(startDate, endDate);
                        break;
                    // The week tab loads from this week's Monday to its Sunday.
                    case R.id.rb_week:
                        showLoading();
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.currentDatetime(DateUtil.sunday());
                        presenter.loadRecord(startDate, endDate);
                        break;
                    case R.id.rb_mouth:
                        showLoading();
                        startDate = DateUtil.getLastAndNextMonthDay(0);
                        endDate = DateUtil.getLastAndNextMonthDay(1);
                        presenter.loadRecord(startDate, endDate);
                        break;
                    // The custom tab only opens the picker with the current range; loading waits
                    // until the picker completes.
                    case R.id.rb_self:
                        onCallDatePicker(startDate, endDate, 0);
                        break;
                }
            }
        });
    }

    @Override
    public void requestRecordSuccess(List<ExceptionEntity> listData) {
        // Both lists are cleared first so a reload replaces old rows rather than appending. For
        // example, three records give the text "共3条记录" and three rows in each list, while zero
        // records show the empty state and leave both lists empty.
        this.listData.clear();
        searchList.clear();
        swipeRefreshLayout.setRefreshing(false);
        tvSize.setText("共" + listData.size() + "条记录");
        if (listData.size() > 0) {
            this.listData.addAll(listData);
            // searchList is copied from the field after it is filled; the parameter of the same
            // name shadows the field in this method.
            searchList.addAll(this.listData);
        } else {
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestRecordFail(String msg) {
        // A failed load stops the refresh spinner, shows the empty state and empties the visible
        // list.
        swipeRefreshLayout.setRefreshing(false);
        showLoadEmpty();
        listData.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The two selectors open the picker on the current range with type 0 or 1, which is passed on
     * to DatePicker.onShow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_select_3:
                onCallDatePicker(startDate, endDate, 0);
                break;
            case R.id.lin_select_4:
                onCallDatePicker(startDate, endDate, 1);
                break;
        }
    }

    private void SearchKey(String key) {
        // With nothing loaded there is nothing to filter, so the search text is reset and a
        // no-data tip is shown instead.
        if (searchList.size() == 0) {
            vSearch.setSearchText("");
            UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
            return;
        }
        listData.clear();
        // fromIterable with no scheduler runs synchronously, so listData is completely refilled
        // before notifyDataSetChanged. A row is kept when the key is a case-sensitive substring of
        // its FTID, FBSite or FName; for example, key "12" keeps a row whose FTID is "A1234".
        Observable.fromIterable(searchList)
                .filter(new Predicate<ExceptionEntity>() {
                    @Override
                    public boolean test(ExceptionEntity item) throws Exception {
                        return item.getFTID().contains(key) || item.getFBSite().contains(key) || item.getFName().contains(key);
                    }
                })
                .subscribe(new Consumer<ExceptionEntity>() {
                    @Override
                    public void accept(ExceptionEntity billEntity) throws Exception {
                        listData.add(billEntity);
                    }
                });

        adapter.notifyDataSetChanged();
    }

    public void onCallDatePicker(String startDate, String endDate, int type) {
        // The picker is anchored to the first child of the activity's content view.
        View parentView = getActivity().findViewById(android.R.id.content);
        parentView = ((ViewGroup) parentView).getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                showLoading();
                ExceptionRecordFragment.this.startDate = entity.getStartDate();
                ExceptionRecordFragment.this.endDate = entity.getEndDate();
                // The tab label drops the first five characters of each bound and joins the rest
                // with a slash.
                rhDate.setSelfText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                presenter.loadRecord(ExceptionRecordFragment.this.startDate, ExceptionRecordFragment.this.endDate);
            }
        });
        datePicker.onShow(parentView, startDate, endDate, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 200) {
            presenter.loadRecord(startDate, endDate);
        }
    }
}
