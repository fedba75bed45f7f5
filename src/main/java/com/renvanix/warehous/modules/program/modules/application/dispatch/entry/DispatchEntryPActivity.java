/*
 * Shows one vehicle's dispatch entry as two swipeable tabs, stock details and record details, plus
 * a "More" menu of actions for that vehicle. The vehicle comes from the ARouter-injected
 * vehicleEntity, which must be set before setUpView builds the fragments from it. The radio
 * buttons and the pager are kept in step through initTable. The menu's export and print actions
 * read stock rows back from the adapter's first fragment. The bill-data request goes through the
 * injected presenter, and its result comes back through loadSuccess or loadFail.
 */
package com.renvanix.warehous.modules.program.modules.application.dispatch.entry;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.sdk.local.Permissions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.component.adapter.ViewPagerAdapter;
import com.renvanix.warehous.modules.program.entity.VehicleEntity;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.recorddetails.RecordDetailsFragment;
import com.renvanix.warehous.modules.program.modules.application.dispatch.entry.stockdetails.StockDetailsFragment;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ExcelUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BottomDialog;
import com.renvanix.warehous.widget.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DispatchEntryPActivity extends BaseActivity<DispatchEntryPresenter> implements DispatchEntryContract.View  {
  @BindView(R.id.rb_stock_details)
  RadioButton rbStockDetails;
  @BindView(R.id.rb_record_details)
  RadioButton rbRecordDetails;
  @BindView(R.id.viewpage)
  ViewPagerCompat viewpage;
  /**
   * Filled from the Intent extra "entity"; createFragments and every menu action dereference it,
   * so it must be non-null.
   */
  @Autowired(name = "entity")
  VehicleEntity vehicleEntity;

   /**
    * Kept so that a later permission result can dismiss the dialog shown after an earlier denial.
    */
   MaterialDialog permissionDialog;

  ViewPagerAdapter adapter;
  List<Fragment> fragments = new ArrayList<>();
  List<String> mTitle = new ArrayList<>();
  /**
   * Tab titles that the view binding reads from string resources before initView uses them.
   */
  String recordDetails, stockDetails;

  @Override
  public int getLayout() {
    return R.layout.activity_dispatch_entry;
  }

  @Override
  protected void setUpModel() {
    // Attaching the view lets presenter results reach loadSuccess and loadFail; a null presenter
    // is left unattached.
    activityComponent.inject(this);
    if (presenter == null) {
      return;
    }
    presenter.attachView(this);
  }

  @Override
  protected void setUpView() {
    initView();
  }

  @Override
  protected void setUpData(Bundle savedInstanceState) {

  }


  private void initView() {
    setUpRight("更多");
    tv_right.setTextColor(ContextCompat.getColor(this,R.color.orange_dark));
    // Titles are added in the same order as the fragments, stock first and record second, so index
    // 0 is the stock tab that initTable and the menu actions rely on.
    fragments = createFragments();
    mTitle.add(stockDetails);
    mTitle.add(recordDetails);
    adapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitle, fragments);
    viewpage.setAdapter(adapter);
    // The limit of 3 is higher than the two pages, so the pager keeps both fragments alive when
    // tabs switch.
    viewpage.setOffscreenPageLimit(3);
  }

  private ArrayList<Fragment> createFragments() {
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(getStockFragment(vehicleEntity.getVID()));
    fragments.add(getRecordFragment(vehicleEntity));
    return fragments;
  }

  @OnCheckedChanged({R.id.rb_stock_details, R.id.rb_record_details})
  void tabSelect(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.rb_stock_details:
        if (isChecked) initTable(0);
        break;
      case R.id.rb_record_details:
        if (isChecked) initTable(1);
        break;
    }
  }

  @OnClick(R.id.tv_right)
  void onMore() {

    BottomDialog dialog = new BottomDialog(this);
    dialog.onAddStock(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Started with request code 1, so its return goes through onActivityResult, which switches
        // back to the stock tab; the vehicle id and site travel as param_arg0 and param_arg1.
        ARouter.getInstance().build("/program/modules/dispatch/entry/addstock/AddDispatchStockActivity")
                .withString("param_arg0",vehicleEntity.getVID()).withString("param_arg1",vehicleEntity.getVestSite()).navigation(DispatchEntryPActivity.this,1);
        dialog.dismiss();
      }
    });

    dialog.onPhoto(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Started without a request code, so returning from the photo screen does not change the
        // tab.
        ARouter.getInstance().build("/program/modules/photo/PhotoUploadActivity").withString("param_arg0",vehicleEntity.getVID()).navigation();
        dialog.dismiss();
      }
    });

    dialog.onExcelShare(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Casts the adapter's first item, which relies on the stock fragment being at index 0.
        StockDetailsFragment stockDetailsFragment = (StockDetailsFragment) adapter.getItem(0);
        ExcelUtils.writeExcel(DispatchEntryPActivity.this, ExcelUtils.createDispatchEntryExcelData(), stockDetailsFragment.getEntryData());
        dialog.dismiss();
      }
    });

    dialog.onBtPdf(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The request runs asynchronously; its URL arrives later in loadSuccess, or its message in
        // loadFail.
        presenter.loadBillData(vehicleEntity.getVID());
        dialog.dismiss();
      }
    });

    dialog.onBtPrint(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StockDetailsFragment stockDetailsFragment = (StockDetailsFragment) adapter.getItem(0);
        // The current stock rows are copied onto the vehicle entity so that ParamterAuxiliary can
        // convert the entity into the printable cart data.
        vehicleEntity.setDataEntity(stockDetailsFragment.getEntryData());
        ParamterAuxiliary paramterAuxiliary=new ParamterAuxiliary();
        CartDataEntity printer = paramterAuxiliary.getConvertCartPrinter(DispatchEntryPActivity.this, vehicleEntity);
        PrinterManager.getInstance().printCartList(DispatchEntryPActivity.this,printer);
        dialog.dismiss();
      }
    });
    dialog.show();
  }


  /**
   * Moves the pager and checks the matching button. Checking it fires tabSelect, which calls
   * initTable again with the same position. That repeat ends because setChecked on a button that
   * is already checked fires no listener.
   */
  private void initTable(int position) {
    viewpage.setCurrentItem(position);
    switch (position) {
      case 0:
        rbStockDetails.setChecked(true);
        break;
      case 1:
        rbRecordDetails.setChecked(true);
        break;
    }
  }

  private StockDetailsFragment getStockFragment(String vid) {
    StockDetailsFragment fragment = new StockDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("vid",vid);
    fragment.setArguments(bundle);
    return fragment;
  }

  private RecordDetailsFragment getRecordFragment(VehicleEntity vehicleEntity) {
    RecordDetailsFragment fragment = new RecordDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("entity", vehicleEntity);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result, whatever its request or result code, returns the screen to the stock tab.
    initTable(0);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 检测申请的权限有无被许可
    Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
      @Override
      public void onHandleOver(boolean havePermission, Map<String, Integer> permissions) {
        // When the handler reports that permission is granted, any earlier permission dialog is
        // closed.
        if (havePermission) {
          if (permissionDialog != null) {
            permissionDialog.dismiss();
          }
        } else {
          // 未被许可
          if (permissions.get(Manifest.permission.CALL_PHONE) != null && permissions.get(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
            UIUtils.showMsg(DispatchEntryPActivity.this,"请打开电话权限！");
          }
          if (permissions.get(Manifest.permission.CAMERA) != null && permissions.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            UIUtils.showMsg(DispatchEntryPActivity.this,"请打开摄像头权限！");
          }
          // Any old dialog is dismissed first, so only one permission dialog is on screen at a
          // time.
          if (permissionDialog != null) {
            permissionDialog.dismiss();
          }
          permissionDialog = AppUtils.showPermissionDialog(DispatchEntryPActivity.this);
        }
      }
    });
  }

  @Override
  public void loadSuccess(String url) {
    // Passes the URL delivered for the bill data to ExcelUtils.shareUrl.
    ExcelUtils.shareUrl(this, url);
  }

  @Override
  public void loadFail(String msg) {
    ToastUtils.showShortToast(DispatchEntryPActivity.this, msg);
  }

  public void downloadPdf(){

  }
}
