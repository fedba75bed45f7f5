/*
 * Shows vehicle dispatch records for a date range and the user's login site in a swipe-refresh
 * list. From each row the user can call the driver, confirm or cancel a departure, delete the
 * record, buy insurance or open a detail screen. Every load goes through the presenter with the
 * date1, date2 and site fields, which the date tabs, picker, refresh and reloads all reuse. The
 * presenter answers through loadSuccess, showError or an action callback. The row index kept in
 * item ties an accepted prompt to the success callback that edits that row.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.manage.fragment.record;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DispatchRecordMFragment extends BaseFragment<DispatchRecordMPresenter> implements
    DispatchRecordMContract.View {

  RecyclerView rvRecordList;

  SwipeRefreshLayout slRefresh;

  TextView tvSize;

  RadioDateHorizontal rhDate;

  /**
   * Filled in by the view binding from R.color.orange_dark, then applied to the refresh spinner.
   */
  int refreshColor;

  private DispatchRecordAdapter adapter;

  /**
   * After a non-empty load this is the same list object that was handed to the adapter, so row
   * edits here show up after notifyDataSetChanged.
   */
  private List<VehicleEntity> Datalist = new ArrayList<>();

  /**
   * Index of the row whose confirm, cancel or delete prompt was last accepted; the insure flow
   * does not set it.
   */
  private int item;

  /**
   * Current query range, reused by every reload; both stay null until iniData runs.
   */
  private String date1;
  private String date2;
  private String site;
  @Override
  public int getLayout() {
    return R.layout.fragment_dispatch_record;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection must run here, before onFragmentViewCreated checks and uses the presenter.
    fragmentComponent.inject(this);
  }

  @Override
  public void onFragmentViewCreated() {
    super.onFragmentViewCreated();
    // With no presenter, the list, listeners and first load are never set up.
    if (presenter == null) {
      return;
    }
    presenter.attachView(this);
    initView();
    iniData();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Reloads each time the fragment becomes visible; if that happens before iniData, the dates
    // and site passed on are still null.
    if (getUserVisibleHint()) {
      if (presenter != null) {
        presenter.loadRecordList(date1, date2, site);
      }
    }
  }

  private void iniData() {
    // Starts on today's records (the same value for start and end) at the site of the logged-in
    // user.
    showLoading();
    date1=DateUtil.getCurrentDate();
    date2=DateUtil.getCurrentDate();
    site= UserHelpers.getInstance().getUser().getLogSite();
    presenter.loadRecordList(date1,date2,site);
  }

  private void initView() {
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rvRecordList.setLayoutManager(manager);
    // The adapter starts with the empty Datalist; loadSuccess later gives it new data.
    adapter = new DispatchRecordAdapter(Datalist);
    rvRecordList.setAdapter(adapter);
    slRefresh.setColorSchemeColors(refreshColor);
    slRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh repeats the last query with the same range and site.
        presenter.loadRecordList(date1,date2,site);
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view,
          final int position) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.positiveColorRes(R.color.orange_dark)
            .negativeColorRes(R.color.orange_dark)
            .contentColorRes(R.color.black_level_one);
        // The position is stored when a confirm, cancel or delete prompt is accepted, so
        // comfirmSuccess, cancelSuccess and deleteSuccess know which row to update.
        switch (view.getId()) {
          case R.id.iv_phone:
            AppUtils.gotoCallAction(getActivity(),  Datalist.get(position).getDriTel());
            break;
          case R.id.tv_ok:
            // A departure can only be confirmed while VStatus is 0; on success, comfirmSuccess
            // sets it to 1.
            if(Datalist.get(position).getVStatus()==0){
            builder.title(R.string.tips_depart)
                .content(R.string.tips_depart_confirm)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                   item=position;
                   presenter.comfirmStartCar(  Datalist.get(position).getVID(),UserHelpers.getInstance().getUser().getUserName());
                  }
                })
                .show();
            }
            break;
          case R.id.tv_cancle:
            // With VStatus 1 the cancel button undoes the departure; any other status turns it
            // into a delete prompt.
            if(Datalist.get(position).getVStatus()==1) {
              builder.title(R.string.tips_depart)
                  .content(R.string.tips_depart_cancle)
                  .positiveText(R.string.ok)
                  .negativeText(R.string.cancle)
                  .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                      item=position;
                      presenter.cancelStartCar(  Datalist.get(position).getVID(),UserHelpers.getInstance().getUser().getUserName());
                    }
                  })
                  .show();
            }else{
              builder.title(R.string.tips_depart)
                  .content(R.string.tips_depart_vehicle)
                  .positiveText(R.string.ok)
                  .negativeText(R.string.cancle)
                  .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                      item=position;
                      presenter.deleteCar(  Datalist.get(position).getVID(),UserHelpers.getInstance().getUser().getUserName(),Datalist.get(position).getVechileno());
                      // This count is written when the delete request is sent; deleteSuccess
                      // writes it again after the row is removed.
                      tvSize.setText("共" + Datalist.size() + "条记录");
                    }
                  })
                  .show();
            }
            break;
            case R.id.tv_insure:
              // Insurance options come from the system's StartTBData names; when that list is null
              // or empty, the R.array.insure_money resource is used instead.
              int size = UserHelpers.getInstance().getSystem().getStartTBData() == null ? 0 : UserHelpers.getInstance().getSystem().getStartTBData().size();
              String[] items=new String[size];
              if(UserHelpers.getInstance().getSystem().getStartTBData()!=null){
                for (int i = 0; i <UserHelpers.getInstance().getSystem().getStartTBData().size() ; i++) {
                  items[i]=UserHelpers.getInstance().getSystem().getStartTBData().get(i).getTBName();
                }
              }
              if(size == 0){
                items =getResources().getStringArray(R.array.insure_money);
              }
              // A final copy is needed so the positive-button callback can read the array.
              final String[] moneys=items;
              builder.title("选择投保金额")
                  .items(items)
                  .widgetColorRes(R.color.orange_dark)
                  .positiveText(R.string.ok)
                  .negativeText(R.string.cancle)
                  .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                      return true;
                    }
                  })
                  .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                      // The chosen label is sent with 万 expanded, so a label such as "5万" becomes
                      // "50000".
                      presenter.pushInsure(Datalist.get(position).getVID(),moneys[dialog.getSelectedIndex()].replace("万","0000"));
                    }
                  })
                  .show();
              break;
          // Opens the record's entry screen with the row entity; onActivityResult then reloads the
          // list.
          case R.id.ll_item:
            ARouter.getInstance()
                .build("/program/modules/dispatch/entry/DispatchEntryActivity")
                .withSerializable("entity",  Datalist.get(position))
                .navigation(getActivity(), 101);
            break;
        }
      }
    });

    // Only marks the Today tab as chosen; iniData has already started the matching load.
    rhDate.setDefault(RadioDateHorizontal.TODAY);   // the first load is today's
    rhDate.setOnTagClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switch (v.getId()) {
          case R.id.rb_today:
            date1= DateUtil.getCurrentDate();
            date2=DateUtil.getCurrentDate();
            showLoading();
            presenter.loadRecordList(date1,date2,site);
            break;
          case R.id.rb_week:
            // The week range runs from DateUtil's Monday to the Sunday it formats as the end date.
            date1= DateUtil.getMondayOfThisWeek();
            date2=DateUtil.currentDatetime(DateUtil.sunday());
            showLoading();
            presenter.loadRecordList(date1,date2,site);
            break;
          case R.id.rb_mouth:
            // Both month bounds come from DateUtil.getLastAndNextMonthDay, with 0 for the start
            // and 1 for the end.
            date1= DateUtil.getLastAndNextMonthDay(0);
            date2=DateUtil.getLastAndNextMonthDay(1);
            showLoading();
            presenter.loadRecordList(date1,date2,site);
            break;
          case R.id.rb_self:
            // Custom range: the picker opens on the current range, and the load waits until the
            // user finishes choosing.
            onCallDatePicker(date1, date2, 0);
            break;
        }
      }
    });

  }

  public void onCallDatePicker(String startDate, String endDate, int type) {
    // The picker is anchored to the first child of the activity's content view.
    View parent = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
    DatePicker picker = new DatePicker(getActivity());
    picker.setCompleteListener(new DatePicker.onCompletedListener() {
      @Override
      public void onCompleted(DateEntity entity) {
        date1= entity.getStartDate();
        date2= entity.getEndDate();
        // substring(5) drops the first five characters of each date, so for yyyy-MM-dd dates the
        // tab shows MM-dd/MM-dd.
        rhDate.setSelfText(entity.getStartDate().substring(5)+"/"+entity.getEndDate().substring(5));
        showLoading();
        presenter.loadRecordList(date1,date2,site);
      }
    });
    picker.onShow(parent, startDate, endDate, type);
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    // The fragment is removed from the default EventBus when it is destroyed.
    EventBus.getDefault().unregister(this);
  }


  @Override
  public void loadSuccess(List<VehicleEntity> list) {
    slRefresh.setRefreshing(false);
    // A non-empty result replaces Datalist itself; an empty one clears the current list in place
    // and shows the empty state.
    if(list.size()>0){
      Datalist=list;
      adapter.setNewData(list);
    }else{
      Datalist.clear();
      adapter.setNewData(Datalist);
      showLoadEmpty();
    }
    // Shows the record count, e.g. 3 rows gives "共3条记录".
    tvSize.setText("共" + Datalist.size() + "条记录");
  }

  @Override
  public void comfirmSuccess() {
    // Marks the row stored in item as departed without reloading; cancelSuccess below sets it back
    // to 0.
    Datalist.get(item).setVStatus(1);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void cancelSuccess() {
    Datalist.get(item).setVStatus(0);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void deleteSuccess() {
    // Removes by index, so item must still point at the same row when the server replies.
    Datalist.remove(item);
    adapter.notifyDataSetChanged();
    tvSize.setText("共" + Datalist.size() + "条记录");
  }

  @Override
  public void insureSuccess() {
    UIUtils.showMsg(getActivity(),"投保成功");
    // After insuring, the list is reloaded so the row shows its new state.
    presenter.loadRecordList(date1,date2,site);
  }

  @Override
  public void submitFail(String message) {
    super.submitFail(message);
    UIUtils.showMsg(getActivity(),message);
  }

  @Override
  public void showError(String message) {
    super.showError(message);
    slRefresh.setRefreshing(false);
    // A failed load empties the list and sets the count to zero.
    Datalist.clear();
    adapter.notifyDataSetChanged();
    tvSize.setText("共" + Datalist.size() + "条记录");
    // The empty view is shown only when the message is exactly "无数据"; any other error keeps the
    // base class handling.
    if(message.equals("无数据")){
      showLoadEmpty();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads after any returned activity, whatever the request or result code.
    presenter.loadRecordList(date1,date2,site);
  }
}
