/*
 * Lists transfer stock for a chosen date range and type, lets the user search it, and in batch
 * mode lets them pick several entries for one combined transfer. listData is what the adapter
 * shows on the left tab. searchList keeps the full last server result, so a search can be rebuilt
 * from it. selectedData holds the picked entries and becomes the shown list on the right tab.
 * Loads come from initData, the date buttons, the type popup, the date picker, pull-to-refresh and
 * a RESULT_OK return, all through presenter.loadStock; results land in requestStockSuccess or
 * requestStockFail. Single and batch transfers open TransferEditActivity with request code 101.
 */
package com.renvanix.warehous.modules.program.modules.application.transfer.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.adapter.TransferStockAdapter;
import com.renvanix.warehous.modules.program.entity.TransferEntity;
import com.renvanix.warehous.modules.program.modules.application.transfer.TransferActivity;
import com.renvanix.warehous.modules.program.modules.application.transfer.base.TransferBaseFragment;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.RadioDateHorizontal;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferStockFragment extends TransferBaseFragment<TransferStockPresenter> implements TransferStockContract.View, View.OnClickListener {

    String transferSing;
    String transferBatch;
    LinearLayout llBottom;
    LinearLayout llTabParent;
    TextView tvAll;
    Button btSubmit;
    TextView tvType;
    RelativeLayout rlFilter;
    LinearLayout llTab;
    TextView tvTabLeft;
    TextView tvTabRight;
    RadioDateHorizontal viewDate;
    /**
     * Position of the entry last sent to single transfer; refersh removes that position from
     * listData.
     */
    private int itemIndex;
    private TransferStockAdapter adapter;
    private List<TransferEntity> listData = new ArrayList<>();
    /**
     * True in single mode. In that mode selectItem ignores taps, and initShowModel copies this
     * flag into each entry's showCheck.
     */
    private boolean isShowButton = true;
    /**
     * 0 for the full-list tab and 1 for the selected tab. It decides which list search and
     * selection work on.
     */
    private int tabType;
    /**
     * Full copy of the last server result, used as the source for search filtering and for
     * restoring the list.
     */
    private List<TransferEntity> searchList = new ArrayList<>();
    /**
     * Entries picked in batch mode. It is emptied on every reload or load failure.
     */
    private List<TransferEntity> selectedData = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_transfer_stock;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Registration is guarded because EventBus throws if the same subscriber registers twice,
        // for example when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // If injection left no presenter, nothing is attached and no load starts.
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
        initData();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before the view is created, so the presenter is in place
        // when onFragmentViewCreated checks it.
        fragmentComponent.inject(this);
    }

    private void initData() {
        // The first load covers today to today, for the type at index in typeData.
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        type = typeData.get(index);
        showLoading();
        presenter.loadStock(startDate, endDate, type);
    }

    @Override
    public void initView() {
        super.initView();
        // The label shows the type saved under KEY_TRANSFER_TYPE, with index as the default when
        // nothing is stored.
        tvType.setText(typeData.get(storeAuxiliary.getInt(StoreConstants.KEY_TRANSFER_TYPE, index)));
        adapter = new TransferStockAdapter(listData);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        viewDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
        viewDate.setOnTagClick(this);
        viewDate.setChangeWeekAndMouthContent();
        vSearch.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Clearing the search restores the list for the current tab: the full server
                // result on tab 0 and the selected entries on tab 1.
                if (s.toString().isEmpty()) {
                    listData.clear();
                    listData.addAll(tabType == 0 ? searchList : selectedData);
                    adapter.notifyDataSetChanged();
                } else {
                    SearchKey(s.toString());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                    case R.id.cb_selector:
                        // Tapping the row or its checkbox toggles selection in the list the
                        // current tab works on.
                        selectItem(tabType == 0 ? listData : selectedData, position);
                        break;
                    case R.id.bt_details:
                        ARouter.getInstance().build("/program/modules/application/bill/detial/BillDetialActivity")
                                .withString("param_arg0", listData.get(position).getFTID())
                                .navigation();
                        break;
                    case R.id.bt_transfer:
                        // The position is remembered for refersh. The entry gets the current type
                        // and is wrapped in a one-item list, so the edit screen takes the same
                        // list argument as batch submit.
                        itemIndex = position;
                        listData.get(position).setTtype(type);
                        List<TransferEntity> list = new ArrayList<>();
                        list.add(listData.get(position));
                        Postcard postcard = ARouter.getInstance().build("/program/modules/transfer/TransferEditActivity")
                                .withObject("param_arg0", list)
                                .withString("param_arg1", getString(R.string.transfer_sing));
                        // completion resolves the route into a destination class and extras. A
                        // plain Intent can then be started for a result, and code 101 returns
                        // through onActivityResult.
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        startActivityForResult(intent, 101);
                        break;
                    default:
                        break;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current range and type, and requestStockSuccess then
                // reapplies any search text.
                presenter.loadStock(startDate, endDate, type);
            }
        });
    }

    void onType(View view) {
        // The popup height is the list area plus the footer tab height.
        height = swipeRefreshLayout.getHeight() + llFooterTab1.getHeight();
        spinnerPopuwindow = new SpinnerPopuwindow(getActivity(), rlFilter, typeData, index, height, new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                index = position;
                // The choice is saved so initView can restore the label, and then the list is
                // reloaded for the new type.
                storeAuxiliary.saveInt(StoreConstants.KEY_TRANSFER_TYPE, index);
                tvType.setText(typeData.get(position));
                type = typeData.get(position);
                spinnerPopuwindow.dismiss();
                showLoading();
                presenter.loadStock(startDate, endDate, type);
            }
        });
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.rb_today:
                showLoading();
                startDate = DateUtil.getCurrentDate();
                endDate = DateUtil.getCurrentDate();
                presenter.loadStock(startDate, endDate, type);
                break;
            case R.id.rb_week:
                showLoading();
                // The week range starts at getInterValDate(7) and the month range at
                // getInterValDate(30), and both end today.
                startDate = DateUtil.getInterValDate(7);
                endDate = DateUtil.getCurrentDate();
                presenter.loadStock(startDate, endDate, type);
                break;
            case R.id.rb_mouth:
                showLoading();
                startDate = DateUtil.getInterValDate(30);
                endDate = DateUtil.getCurrentDate();
                presenter.loadStock(startDate, endDate, type);
                break;
            case R.id.rb_self:
                // The custom range opens a picker seeded with the current range; loading waits
                // until the picker completes.
                onCallDatePicker(startDate, endDate);
                break;
            default:
                break;
        }
    }

    public void onCallDatePicker(String startDate, String endDate) {
        ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(final DateEntity dateEntity) {
                // The entry at index 3 is removed and the new range label is appended, so with
                // four entries the last one is replaced. The label holds a font tag that colours
                // the separator.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // substring(5) drops the first five characters of each date; for yyyy-MM-dd dates
                // this leaves MM-dd, giving a label like MM-dd/MM-dd.
                viewDate.setSelfText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                // The parameters shadow the fields, so the fields are set through
                // TransferStockFragment.this.
                TransferStockFragment.this.startDate = dateEntity.getStartDate();
                TransferStockFragment.this.endDate = dateEntity.getEndDate();
                showLoading();
                presenter.loadStock(TransferStockFragment.this.startDate, TransferStockFragment.this.endDate, type);
            }
        });
        datePicker.onShow(view, startDate, endDate, 0);
    }

    void onTabSelect(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_left:
                // The left tab shows the full list and brings back the filter, the search box,
                // refresh and the activity's right-hand action.
                tabType = 0;
                adapter.setNewData(listData);
                tvAll.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setEnabled(true);
                rlFilter.setVisibility(View.VISIBLE);
                vSearch.setVisibility(View.VISIBLE);
                ((TransferActivity) getActivity()).tv_right.setVisibility(View.VISIBLE);
                initTab(tvTabLeft);
                break;
            case R.id.tv_tab_right:
                // The right tab will not open with nothing selected. The message is shown and the
                // early return also leaves the search text unchanged.
                if (selectedData.size() == 0) {
                    UIUtils.showMsg(getActivity(), "您还未选择运单！");
                    return;
                }
                tabType = 1;
                adapter.setNewData(selectedData);
                // Refresh is turned off here because a reload clears selectedData, which this tab
                // is showing.
                swipeRefreshLayout.setEnabled(false);
                rlFilter.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                vSearch.setVisibility(View.GONE);
                ((TransferActivity) getActivity()).tv_right.setVisibility(View.GONE);
                initTab(tvTabRight);
                break;
            default:
                break;
        }
        // After each tab switch that goes through, the search text is reset.
        vSearch.setSearchText("");
    }

    private void initTab(TextView view) {
        // Both tabs are reset to the plain style before the chosen one is highlighted.
        tvTabLeft.setBackgroundResource(0);
        tvTabLeft.setTextColor(baseTextColor);
        tvTabRight.setBackgroundResource(0);
        tvTabRight.setTextColor(baseTextColor);
        view.setBackgroundResource(R.drawable.selector_stock_tb_bg);
        view.setTextColor(defaultColor);
    }

    private void selectItem(List<TransferEntity> list, int position) {
        // In single mode taps never change the selection.
        if (isShowButton) {
            return;
        }
        if (list.get(position).isSelect()) {
            list.get(position).setSelect(false);
            // Deselecting matches by FTID, not by position, so the entry is found in selectedData
            // whatever list was tapped.
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).getFTID().equals(list.get(position).getFTID())) {
                    selectedData.remove(i);
                }
            }
        } else {
            // Selecting stamps the current type on the entry before it is added.
            list.get(position).setSelect(true);
            list.get(position).setTtype(type);
            selectedData.add(list.get(position));
        }
        // The button count and the select-all label are refreshed. Passing false updates only the
        // label and changes no selection.
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    public void showBatchMode(String batch) {
        // Only a value equal to transferBatch enters batch mode, which shows the tab and bottom
        // bars and hides llTabParent. Any other value returns to single mode. Either way the check
        // visibility of every loaded entry is then updated.
        if (batch.equals(transferBatch)) {
            llTab.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llTabParent.setVisibility(View.GONE);
            isShowButton = false;
        } else {
            llTab.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llTabParent.setVisibility(View.VISIBLE);
            isShowButton = true;
        }
        initShowModel();
    }

    private void initShowModel() {
        Observable.fromIterable(listData).subscribe(new Consumer<TransferEntity>() {
            @Override
            public void accept(TransferEntity bean) throws Exception {
                bean.setShowCheck(isShowButton);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private boolean isAllSelectStatus() {
        // True when the selected count equals the shown count and is not zero: 3 of 3 gives true,
        // 2 of 3 and 0 of 0 give false. It compares against listData, which can be a filtered
        // view.
        return selectedData.size() == listData.size() && selectedData.size() != 0;
    }

    private void onShowSelectedItem() {
        // With 2 entries selected the button shows the batch label followed by the count 2 in
        // parentheses. With none it shows the plain label.
        btSubmit.setText(selectedData.size() > 0 ? "批量中转（已选" + selectedData.size() + "）" : "批量中转");
    }

    /**
     * With isLicked true the choice is applied to the shown entries: selectedData is cleared,
     * every entry's select flag is set, and on select-all every entry is added back. With false
     * only the label changes.
     */
    private void onAllSelectStatusSwitch(boolean isAllSelectStatus, boolean isLicked) {
        tvAll.setText(isAllSelectStatus ? "取消" : "全选");
        if (isLicked) {
            selectedData.clear();
            Observable.fromIterable(listData).subscribe(new Consumer<TransferEntity>() {
                @Override
                public void accept(TransferEntity bean) throws Exception {
                    bean.setSelect(isAllSelectStatus);
                }
            });
            if (isAllSelectStatus) selectedData.addAll(listData);
            adapter.notifyDataSetChanged();
        }
    }

    void onAllSelect(TextView view) {
        // The current state is inverted. With 2 of 5 selected all 5 become selected, and with 5 of
        // 5 selected all are cleared.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    void onSubmit() {
        // Submit needs at least one selected entry. The whole selectedData list is then sent with
        // the batch marker under the same request code 101.
        if (selectedData.size() <= 0) {
            UIUtils.showMsg(getActivity(), "您还未选择运单！");
            return;
        }

        Postcard postcard = ARouter.getInstance().build("/program/modules/transfer/TransferEditActivity")
                .withObject("param_arg0", selectedData)
                .withString("param_arg1", getString(R.string.transfer_batch));
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 101);
    }

    @Override
    public void requestStockSuccess(final List<TransferEntity> list) {
        swipeRefreshLayout.setRefreshing(false);
        // The count shows the server total; if a search is active, SearchKey then overwrites it
        // with the filtered count.
        tvSize.setText("共" + list.size() + "条记录");
        // All three lists are emptied, so any selection is dropped on every reload.
        listData.clear();
        searchList.clear();
        selectedData.clear();
        if (list.size() > 0) {
            listData.addAll(list);
            searchList.addAll(listData);
            // The current search text is applied to the new data, so the shown list stays
            // filtered.
            if (!TextUtils.isEmpty(vSearch.getSearchText())) {
                SearchKey(vSearch.getSearchText());
            }
        } else {
            showLoadEmpty();
        }

        // Check visibility is applied to the new entries, and the labels are reset to match the
        // emptied selection.
        initShowModel();
        onShowSelectedItem();
        onAllSelectStatusSwitch(isAllSelectStatus(), false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestStockFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        // A failure empties all three lists, shows the empty state and sets the count to zero.
        listData.clear();
        searchList.clear();
        selectedData.clear();
        showLoadEmpty();
        tvSize.setText("共" + listData.size() + "条记录");
        onShowSelectedItem();
        adapter.notifyDataSetChanged();
    }

    private void SearchKey(final String key) {
        listData.clear();
        // On tab 0 the source is searchList and on tab 1 it is selectedData. An entry matches when
        // the key is a case-sensitive substring of its FTID, Est or FName; for example, key 12
        // matches FTID A123. Matches replace listData.
        Observable.fromIterable(tabType == 0 ? searchList : selectedData).filter(new Predicate<TransferEntity>() {
            @Override
            public boolean test(TransferEntity bean) throws Exception {
                return bean.getFTID().contains(key)
                        || bean.getEst().contains(key)
                        || bean.getFName().contains(key);
            }
        }).subscribe(new Consumer<TransferEntity>() {
            @Override
            public void accept(TransferEntity bean) throws Exception {
                listData.add(bean);
            }
        });
        adapter.notifyDataSetChanged();
        tvSize.setText("共" + listData.size() + "条记录");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refersh(EventBusEntity eventBusEntity) {
        // An event of type -1 removes the entry at itemIndex, the last one sent to single
        // transfer; other types only redraw the list.
        if (eventBusEntity.getEntityType() == -1) {
            listData.remove(itemIndex);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onFragmentViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results count. Code 101 comes from both single and batch transfer and reloads
        // the current range and type.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    presenter.loadStock(startDate, endDate, type);
                    break;
                default:
                    break;
            }
        }
    }
}
