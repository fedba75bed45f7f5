/*
 * Android screen that lists arrived bills, filters them, and batch-prints the selected ones. The
 * list comes from the presenter's loadBillData using the date range and two status codes; loadData
 * keeps the full result in rawData. Search, sort and select-all then work only on the adapter's
 * visible list. A batch print runs as a loop: the printer's connected callback loads the details
 * of one bill; showBillDetails converts them and posts a delayed print message; the handler prints
 * and loads the next bill. selectPosition, selectedData, batchPrinting and progressDialog carry
 * the loop's state until the destroy message resets them.
 */
package com.renvanix.warehous.modules.program.modules.application.arrivalprinter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.local.listener.onBatchPrinterListener;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.ArrivalPrinterAdapter;
import com.renvanix.warehous.modules.program.entity.BillDetialEntity;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.PrinterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SearchBar;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

public class ArrivalPrinterActivity extends BaseActivity<ArrivalPrinterPresenter> implements ArrivalPrinterContract.View, View.OnClickListener {

    @BindView(R.id.search_bar)
    SearchBar searchBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds the list currently on screen, which may be a search-filtered or sorted view rather
     * than rawData itself.
     */
    private ArrivalPrinterAdapter adapter;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tv_all_select)
    TextView tvAll;

    @BindView(R.id.intelligent_sorting)
    TextView intelligentSorting;

    @BindView(R.id.bt_printer)
    Button btSubmit;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.filter_select)
    FilterSelect filterSelect;

    //筛选数据集合
    String[] timeList;
    String[] stockFilter;

    String[] printAll;

    List<String> timeData;
    List<String> typeData;

    /**
     * The handler dispatches on these two codes. PRINTER carries a DataEntity to print, and
     * DESTROY ends the batch and tears down the printer.
     */
    public final int HANDLE_MSG_CODE_PRINTER = 100;
    public final int HANDLE_MSG_CODE_DESTROY = 101;

    List<String> printData;
    private SpinnerPopuwindow spinnerPopuwindow;
    int height;

    /**
     * Each popup's last chosen position, passed in so the popup highlights it. index3 starts at 3
     * and index4 at 1, which matches the initial FTstus "3" and PrintStatus "1", because choosing
     * option n sets the status to n as a string.
     */
    int index = 0, tiemIndex = 2, index3 = 3, index4 = 1;

    /**
     * startDate and endDate are passed with FTstus and PrintStatus to every loadBillData call.
     * They are replaced by the time popup and the date picker.
     */
    public String startDate;

    public String endDate;
    private String FTstus;

    private String PrintStatus;


    private MaterialDialog progressDialog;

    @Override
    protected void setUpModel() {
        // Injection must run before attachView. If it leaves presenter null, the view is not
        // attached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);


    }

    /**
     * Snapshot of the rows selected when printing starts, rebuilt by getSelectedData. The batch
     * loop indexes into it with selectPosition.
     */
    List<BillEntity> selectedData = new ArrayList<>();
    @Override
    protected void setUpView() {

        PrinterManager.getInstance().onDestroy(context);
        // The Arrays.asList results are copied into ArrayLists because those lists are fixed-size,
        // and the add below and the later remove/add on timeData would otherwise throw.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        startDate = DateUtil.getStartOfLast7Days();
        endDate = DateUtil.getCurrentDate();
        typeData = new ArrayList<>(Arrays.asList(stockFilter));
        printData = new ArrayList<>(Arrays.asList(printAll));
        // Appends an HTML-coloured entry showing the current range. onCompleted treats this as the
        // custom-range entry at index 3 and replaces it.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);

        filterSelect.setItemClick(this);
        filterSelect.setTreeText(UserHelpers.getInstance().getUser().getLogSite());
        filterSelect.setFourText("未打印");
        filterSelect.settvThreeText("已到达");
        filterSelect.setSideShow(View.GONE);
        // Initial status codes sent to the presenter, in step with the labels set just above and
        // with index3/index4.
        FTstus = "3";
        PrintStatus ="1";
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArrivalPrinterAdapter();
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggles only the tapped row, redraws that row alone, then recounts the selection
                // for the print button label.
                adapter.getData().get(position).setSelectStatus(!adapter.getData().get(position).isSelectStatus());
                adapter.notifyItemChanged(position);
                onShowSelectedItem();
            }
        });

        searchBar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){

            }

            @Override
            public void afterTextChanged(Editable editable){
                // Filters on every text change, so each keystroke re-runs the search over rawData.
                String key = editable.toString();
                SearchKey(key);

            }
        });

    }

    /**
     * Counts selected rows in the adapter's current list. For example, 3 selected rows append the
     * count 3 to the base label; 0 leaves the base label alone.
     */
    private void onShowSelectedItem() {

        int selectedLen = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelectStatus()) {
                selectedLen++;

            }
        }
        String text = "批量打印";
        if (selectedLen > 0)
            text += "（已选" + selectedLen + "）";
        btSubmit.setText(text);
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        loadOrRefreshBillList();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_arrival_printer;
    }

    @Override
    public void showBillDetails(BillDetialEntity billDetialEntity, List<EntryEntity> entryEntityList) {
        // Details can arrive outside a batch, and those are ignored so that only the batch loop
        // triggers printing.
        if (!batchPrinting) return;
        DataEntity data = new PrinterAuxiliary<>(this).getConvertPrinter(billDetialEntity, entryEntityList);

        Message message = new Message();
        message.what = HANDLE_MSG_CODE_PRINTER;
        message.obj = data;
        // Printing is posted one second later instead of run here. The handler then prints,
        // advances selectPosition and requests the next bill's details.
        handler.sendMessageDelayed(message, 1000);
    }



    @Override
    public void loadBillFaild(String msg) {

    }

    @Override
    public void loadData(List<BillEntity> data) {
        // rawData is a separate copy of the result, so adapter-side filtering and sorting never
        // lose the full list. reduction then resets the sort and select-all labels to match the
        // fresh data.
        rawData.clear();
        rawData.addAll(data);
        adapter.setNewData(data);
        reduction();
    }

    List<BillEntity> rawData = new ArrayList<>();

    private void onAllSelectStatusSwitch() {
        // The label text decides the direction. If it currently reads the select-all text, every
        // row is selected and the label flips to cancel; otherwise every row is deselected.
        final boolean finalIsAllSelectStatus = tvAll.getText().toString().equals("全选");
        if (finalIsAllSelectStatus) {
            tvAll.setText("取消");
        } else {
            tvAll.setText("全选");
        }
        // Applies to the adapter's visible rows only, so rows hidden by a search keep their
        // previous state.
        Observable.fromIterable(adapter.getData()).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                billEntity.setSelectStatus(finalIsAllSelectStatus);
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void SearchKey(String key) {

        List<BillEntity> YData = new ArrayList<>();
        // With no loaded data, the search box is cleared and a no-data message is shown instead of
        // filtering.
        if (rawData.size() == 0) {
            searchBar.setSearchText("");
            UIUtils.showMsg(this, getString(R.string.tips_no_data));
            return;
        }
        if (key.isEmpty()) {
            // An empty key restores the full list in its original order.
            adapter.setNewData(rawData);
            return;
        }
        Observable.fromIterable(rawData).filter(new Predicate<BillEntity>() {
            @Override
            public boolean test(BillEntity billEntity) throws Exception {
                // A row matches when the key is a substring of any of these four fields. Matches
                // keep rawData's order.
                return billEntity.getFTID().contains(key) || billEntity.getEst().contains(key) || billEntity.getShipper().contains(key) || billEntity.getCsige().contains(key);
            }
        }).subscribe(new Consumer<BillEntity>() {
            @Override
            public void accept(BillEntity billEntity) throws Exception {
                YData.add(billEntity);
            }
        });
        adapter.setNewData(YData);
    }

    void onIntelligentSorting() {
        if (rawData.size() == 0) {
            UIUtils.showMsg(ArrivalPrinterActivity.this, "无数据");
            return;
        }

        // Toggles on the label text. Sorting works on a copy ordered ascending by getCsige, so
        // rawData keeps its loaded order and the other branch can restore it.
        if (intelligentSorting.getText().toString().equals("智能排序")) {
            intelligentSorting.setText("已排序");

            List<BillEntity> copyData = new ArrayList<>();
            copyData.addAll(rawData);
            Collections.sort(copyData, new Comparator<BillEntity>() {
                @Override
                public int compare(BillEntity o1, BillEntity o2) {
                    return o1.getCsige().compareTo(o2.getCsige());
                }
            });
            adapter.setNewData(copyData);
        } else {
            intelligentSorting.setText("智能排序");
            adapter.setNewData(rawData);
        }
    }

    void onPrinter() {
        // Collects the selection from the visible list, so rows hidden by a search are not printed
        // even if selected.
        getSelectedData();
        if (selectedData.size() == 0) {
            UIUtils.showMsg(this, "请选择需要打印的运单");
            return;
        }
        // Lets showBillDetails act on incoming details for the duration of this batch.
        batchPrinting = true;
        PrinterManager.getInstance().startBillBatchPrinter(ArrivalPrinterActivity.this, new onBatchPrinterListener() {
            @Override
            public void connected() {

                // Starts the loop by loading details for the bill at selectPosition, which is 0
                // unless a previous batch left it elsewhere. Each later bill is requested from the
                // handler.
                if (selectPosition < selectedData.size()) {
                    //加载第一个详情
                    setProgressDialogInfo(selectedData.get(selectPosition).getFTID());
                    presenter.loadBillDetails(selectedData.get(selectPosition).getFTID());
                }
            }

            @Override
            public void printed()
            {


            }

            @Override
            public void start() {

                // Collects the bill IDs of every selected row and sends them, with a label, to the
                // presenter. A JSONException from building that request is rethrown unchecked.
                List<String> detialBillCodes = new ArrayList<>();
                for (int i = 0; i < selectedData.size(); i++) {
                    detialBillCodes.add(selectedData.get(i).getFTID());
                }

                try
                {
                    presenter.printUpdateLEndSite("到货打印",detialBillCodes);
                }
                catch (JSONException e)
                {
                    throw new RuntimeException(e);
                }


                // The dialog's button posts DESTROY with no delay, which ends the batch early
                // through the same teardown as normal completion.
                progressDialog = UIUtils.showBatchPrinterDialog(ArrivalPrinterActivity.this,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {

                                Log.i("af--->","adfadfa1");
                                handler.sendEmptyMessageDelayed(HANDLE_MSG_CODE_DESTROY,0);
                            }
                        });
            }
        });

    }

    /**
     * Resets the sort and select-all labels and the print button count. It is called after new
     * data replaces the list, since old sort and selection states no longer apply.
     */
    public void reduction() {
        intelligentSorting.setText("智能排序");
        tvAll.setText("全选");
        onShowSelectedItem();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Drops pending PRINTER/DESTROY messages so the handler does not touch the printer or
        // dialog after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        PrinterManager.getInstance().destroyBillBatchPrinter(this);
    }

    /**
     * Rebuilds selectedData from the adapter's current rows in display order, which is the order
     * the batch prints them.
     */
    public void getSelectedData() {
        selectedData.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelectStatus()) {
                selectedData.add(adapter.getData().get(i));

            }
        }
    }
    public void loadOrRefreshBillList() {

        presenter.loadBillData(startDate, endDate, FTstus,PrintStatus);
    }





    @Override
    public void onClick(View v) {
        // Popup height is the content area plus the bottom bar, measured at click time.
        int allHeight = flContent.getHeight();
        height = allHeight + llBottom.getHeight();

        switch (v.getId()) {

            case R.id.lin_select_1:
                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, timeData, tiemIndex, height,
                        (adapter, view, index) -> {
                            tiemIndex = index;
                            // Position 3 is handled as the custom-range entry and opens the date
                            // picker instead of applying a preset. The popup stays open until
                            // onCompleted dismisses it.
                            if (index != 3) {
                                filterSelect.setOneText(timeData.get(index));
                                // Matches on the option label. A label not listed here updates the
                                // filter text and closes the popup without reloading.
                                switch (timeData.get(index)) {
                                    case "近7日":
                                        startDate = DateUtil.getStartOfLast7Days();
                                        endDate = DateUtil.getCurrentDate();
                                        showLoading();
                                        loadOrRefreshBillList();
                                        break;
                                    case "今日":
                                        startDate = DateUtil.getCurrentDate();
                                        endDate = DateUtil.getCurrentDate();
                                        showLoading();
                                        loadOrRefreshBillList();
                                        break;
                                    case "昨日":
                                        startDate = DateUtil.getstartOfYesterday();
                                        endDate = DateUtil.getstartOfYesterday();
                                        showLoading();
                                        loadOrRefreshBillList();
                                        break;
                                }


                                spinnerPopuwindow.dismiss();

                            } else {
                                onCallDatePicker(startDate, endDate);

                            }
                        });
                break;


            case R.id.lin_select_3:

                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, typeData, index3, height,
                        (adapter, view, index) -> {
                            index3 = index;
                            // The chosen position becomes the status code, so option 2 sends "2"
                            // to loadBillData.
                            FTstus = index+"";


                            filterSelect.setTreeText(typeData.get(index));
                            showLoading();
                            spinnerPopuwindow.dismiss();
                            loadOrRefreshBillList();
                        });
                break;
            case R.id.lin_select_4:

                spinnerPopuwindow = new SpinnerPopuwindow(this, filterSelect, printData, index4, height,
                        (adapter, view, index) -> {
                            index4 = index;
                            // Same index-to-code rule as the status popup, applied to the
                            // print-status filter.
                            PrintStatus = index+"";
                            filterSelect.setFourText(printData.get(index));
                            showLoading();
                            spinnerPopuwindow.dismiss();
                            loadOrRefreshBillList();
                        });
                break;
            default:
                break;
        }
    }

    void onAllSelect(TextView tvAll) {
        if (rawData.size() == 0) {
            UIUtils.showMsg(ArrivalPrinterActivity.this, "无数据");
            return;
        }
        onAllSelectStatusSwitch();
        onShowSelectedItem();
    }

    public void onCallDatePicker(String startDate, String endDate) {
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        DatePicker.onCallDatePicker(this, startDate, endDate, new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {

                // Replaces the custom-range entry at index 3 with the newly picked range and
                // pushes the new list into the open popup.
                timeData.remove(3);
                timeData.add(entity.getStartDate() + " <font color='#FF6600'>至</font> " + entity.getEndDate());
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // Drops the first five characters of each date for the shorter filter label.
                filterSelect.setOneText(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // Qualified with the activity because this method's parameters shadow the
                // startDate/endDate fields.
                ArrivalPrinterActivity.this.startDate = entity.getStartDate();
                ArrivalPrinterActivity.this.endDate = entity.getEndDate();
                showLoading();
                loadOrRefreshBillList();

            }
        });
    }

    //region 批量打印

    private int selectPosition = 0;

    private boolean batchPrinting = false;

    /**
     * Does nothing unless the batch dialog is showing. Progress is integer percent of bills
     * already handled, so selectPosition 1 of 4 gives 25%, and the final call with selectPosition
     * equal to the size gives 100%.
     */
    private void setProgressDialogInfo(String CustCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            View view = progressDialog.getCustomView();
            ProgressBar vProgressbar = view.findViewById(R.id.v_progressbar);
            TextView percentage = view.findViewById(R.id.tv_percentage);
            TextView mBillNo = view.findViewById(R.id.tv_bill_no);
            mBillNo.setText(CustCode);
            percentage.setText((selectPosition * 100) / selectedData.size() + "%");
            vProgressbar.setProgress((selectPosition * 100) / selectedData.size());
        }
    }

    /**
     * Sequences the batch on the thread that created the activity, which keeps printing, delays
     * and dialog updates in order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_MSG_CODE_PRINTER:
                    PrinterManager.getInstance().executeBillBatchPrinter(ArrivalPrinterActivity.this, (DataEntity) msg.obj, new PrinterManager.PrinterBatchReceiverPageNumListener() {
                        @Override
                        public void pageNum(int num) {

                        }
                    });
                    // Advances after each print. If more bills remain, their details are
                    // requested, and showBillDetails posts the next PRINTER message.
                    selectPosition = selectPosition + 1;
                    if (selectPosition < selectedData.size()) {
                        setProgressDialogInfo(selectedData.get(selectPosition).getFTID());
                        presenter.loadBillDetails(selectedData.get(selectPosition).getFTID());
                    }
                    else
                    {
                        // After the last bill, teardown waits that bill's getQty() × 1500 ms, so a
                        // quantity of 4 gives 6000 ms. selectPosition is reset at once.
                        setProgressDialogInfo(selectedData.get(selectedData.size() - 1).getFTID());
                        handler.sendEmptyMessageDelayed(HANDLE_MSG_CODE_DESTROY, selectedData.get(selectedData.size() - 1).getQty() * 1500);
                        selectPosition = 0;
                    }
                    break;
                case HANDLE_MSG_CODE_DESTROY:

                     if(progressDialog!=null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                        progressDialog=null;
                    }

                    // Removes any queued messages and clears the loop state so the next onPrinter
                    // starts from the first selected bill, then releases the batch printer.
                    handler.removeMessages(HANDLE_MSG_CODE_PRINTER);
                    handler.removeMessages(HANDLE_MSG_CODE_DESTROY);
                    selectPosition = 0;
                    batchPrinting = false;
                    PrinterManager.getInstance().destroyBillBatchPrinter(ArrivalPrinterActivity.this);

                    break;
            }
        }
    };
    //endregion

}
