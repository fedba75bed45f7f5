/*
 * Shows vehicle receivable records in a spreadsheet-style panel, loads them through the presenter
 * for the host activity's date range and site, and filters them locally by a search keyword. After
 * the presenter is injected and attached, init builds the columns and wires pull-to-refresh to
 * refreshData and search-bar edits to SearchKey. The presenter answers through loadCarSuccess or
 * loadFail. Those callbacks refill two shared lists: searchList keeps the last full result, and
 * dataList holds what the panel shows. SearchKey rebuilds dataList from searchList.
 */
package com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.car;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelFilter;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableBillEntity;
import com.renvanix.warehous.modules.program.entity.AccountsReceivableCarEntity;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivableActivity;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivableContract;
import com.renvanix.warehous.modules.program.modules.finance.accountsreceivable.AccountsReceivablePresenter;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.SearchBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class AccountsReceivableCarFragment extends BaseFragment<AccountsReceivablePresenter>
    implements AccountsReceivableContract.View {

  @BindView(R.id.search_bar) public SearchBar searchBar;


  /**
   * Host activity, set by a cast in onAttach, so the fragment must sit in an
   * AccountsReceivableActivity. refreshData reads its startDate, endDate and site.
   */
  AccountsReceivableActivity activity;

  @BindView(R.id.esp_panel) ExcelSmarkPanel espPanel;
  ExcelConfigure excelConfigure;
  /**
   * Raw lists because the search filter accepts both bill and car entities. dataList is handed to
   * the panel, and searchList is the unfiltered copy that searches filter and empty searches
   * restore.
   */
  List dataList = new ArrayList();
  List searchList = new ArrayList();

  @Override public int getLayout() {
    return R.layout.fragment_accounts_receivable_car;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Injection runs before the view is created, so onFragmentViewCreated can find the presenter.
    fragmentComponent.inject(this);
    activity = (AccountsReceivableActivity) context;
  }

  @Override public void onFragmentViewCreated() {
    super.onFragmentViewCreated();
    // Without a presenter the panel is never configured and no listeners are set.
    if (presenter == null) {
      return;
    }
    presenter.attachView(this);
    init();
  }

  private void init() {
    List<ColumnEntity> columnList =  new ArrayList<>();
    columnList.add(ExcelParamHepler.createColumn("VID","发车批次",true));
    columnList.add(ExcelParamHepler.createColumn("EarnStatus","收款状态",true));
    columnList.add(ExcelParamHepler.createColumn("CID","运输合同号",true));
    // The date column gets an explicit width from the dp_150 dimension plus an extra 0 argument.
    // The other columns use only a key, a label and the flag.
    columnList.add(ExcelParamHepler.createColumn("VDate","发车日期",
            getResources().getDimensionPixelSize(R.dimen.dp_150),0,true));
    columnList.add(ExcelParamHepler.createColumn("VBst","起始地",true));
    columnList.add(ExcelParamHepler.createColumn("VEst","目的地",true));
    columnList.add(ExcelParamHepler.createColumn("VechileNo","车牌",true));
    columnList.add(ExcelParamHepler.createColumn("Driver","司机",true));
    columnList.add(ExcelParamHepler.createColumn("DriTel","司机电话",true));
    columnList.add(ExcelParamHepler.createColumn("VQty","件数",true));
    columnList.add(ExcelParamHepler.createColumn("LType","类型",true));
    columnList.add(ExcelParamHepler.createColumn("FMoney","金额",true));
    columnList.add(ExcelParamHepler.createColumn("EarnMoney","实收金额",true));
    columnList.add(ExcelParamHepler.createColumn("VShipper","发货方",true));
    columnList.add(ExcelParamHepler.createColumn("VConsige","收货方",true));
    columnList.add(ExcelParamHepler.createColumn("VGName","品名",true));
    columnList.add(ExcelParamHepler.createColumn("VLong","长",true));
    columnList.add(ExcelParamHepler.createColumn("VWide","宽",true));
    columnList.add(ExcelParamHepler.createColumn("VHigh","高",true));
    columnList.add(ExcelParamHepler.createColumn("VRemark","备注",true));
    // VID is the pinned left field. Load-more is off and refresh is on, so only the refresh
    // callback below does any work.
    excelConfigure = new ExcelConfigure(AccountsReceivableCarEntity.class)
            .setPanelLeftField("VID")
            .setEnableLoadMore(false)
            .setEnableRefresh(true)
            .setColumnData(columnList);
    espPanel.setConfigure(excelConfigure);
    espPanel.init();
    espPanel.setRefreshListener(new ExcelContentListener() {
      @Override
      public void loadMore() {

      }

      @Override
      public void refresh() {
         refreshData();
      }
    });


    searchBar.OnSearchListen(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Every edit re-filters the full searchList. Clearing the text copies searchList back into
      // dataList, so the full result reappears without a reload.
      @Override public void afterTextChanged(Editable s) {
        if (!s.toString().isEmpty()) {
          SearchKey(s.toString());
        } else {
          // empty search restores the full list
          dataList.clear();
          dataList.addAll(searchList);
          espPanel.setExcelContentData(dataList);
        }
      }
    });
  }

  /**
   * The activity's values are read at call time, so changing its dates or site and then refreshing
   * fetches the new range. The result arrives asynchronously in loadCarSuccess or loadFail.
   */
  public void refreshData(){
    presenter.loadCar(activity.startDate,activity.endDate,activity.site);
  }


  /**
   * Opens the column chooser with a vertical offset equal to the panel's height. The columns the
   * user picks are applied directly to the panel.
   */
  @OnClick(R.id.cl_filter_button)
  void filterParameter(View view) {
    new ExcelFilter(getActivity(), excelConfigure, new ExcelFilterListener() {
      @Override
      public void setColumn(List<ColumnEntity> columns) {
        espPanel.setExcelColumn(columns);
      }
    }).showAsDropDown(view,espPanel.getHeight());
  }

  /**
   * With nothing loaded, the search text is cleared and a no-data tip is shown instead of
   * filtering. No scheduler is given, so the Observable runs synchronously: dataList is fully
   * rebuilt before it is handed to the panel.
   */
  private void SearchKey(String key) {
    if (searchList.size() == 0) {
      searchBar.setSearchText("");
      UIUtils.showMsg(getActivity(), getString(R.string.tips_no_data));
      return;
    }
    dataList.clear();
    Observable.fromIterable(searchList).filter(new Predicate<Object>() {
      @Override
      public boolean test(Object o) throws Exception {

        // Matching is a case-sensitive substring test on several fields. For example, key "A1"
        // keeps a car whose VID is "XA12". Status is matched against the label set in
        // loadCarSuccess, not the raw "0".
        if (o instanceof AccountsReceivableBillEntity) {
          AccountsReceivableBillEntity entity = (AccountsReceivableBillEntity) o;
          return entity.getFTID().contains(key) || entity.getEst().contains(key)
              || entity.getShipper().contains(key)
              || entity.getShipCompany().contains(key)
              || entity.getCsige().contains(key)
              || entity.getCsigeCompany().contains(key);
        } else if (o instanceof AccountsReceivableCarEntity){
          AccountsReceivableCarEntity entity = (AccountsReceivableCarEntity) o;
          return entity.getVID().contains(key) || entity.getVEst().contains(key)
                  || entity.getVBst().contains(key)
                  || entity.getDriver().contains(key)
                  || entity.getEarnStatus().contains(key)
                  || entity.getLType().contains(key);
        }
        return false;
      }
    }).subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        dataList.add(o);
      }
    });
    espPanel.setExcelContentData(dataList);
  }



  /**
   * Left empty: this fragment only displays car records.
   */
  @Override public void loadBillSuccess(List<AccountsReceivableBillEntity> mList) {
  }

  @Override public void loadCarSuccess(List<AccountsReceivableCarEntity> mList) {
    showContent();
    espPanel.finishRefresh();
    for (AccountsReceivableCarEntity entity : mList){
      // A raw status of "0" becomes the first label and any other value becomes the second.
      // Rewriting the entity in place lets the panel and the search both see the label.
      entity.setEarnStatus(entity.getEarnStatus().equals("0")? "未收款":"已收款");
    }
    // Both lists are replaced, not appended. searchList copies dataList, so a later search that
    // clears dataList leaves the full set intact.
    dataList.clear();
    searchList.clear();
    dataList.addAll(mList);
    searchList.addAll(dataList);


    espPanel.resetExcelContentData();
    espPanel.setExcelContentData(dataList);

  }

  /**
   * The lists are not cleared here, so a later search still filters the previously loaded records
   * even though the panel content was reset.
   */
  @Override public void loadFail(String errorInfo) {
    showContent();
    espPanel.finishRefresh();
    UIUtils.showMsg(getActivity(), errorInfo);
    espPanel.resetExcelContentData();
  }
}
