/*
 * Serves as the abstract base for the app's screens. onCreate checks a shared app status and
 * either relaunches the launcher activity or inflates the subclass layout, binds the common title
 * bar and calls setUpView then setUpData. It also runs a Bluetooth printer picker.
 * initBlueToothBase must set the adapter first, then scanBlueToothDevice opens a dialog listing
 * bonded devices. The registered receiver appends discovered devices and reports pairing progress
 * for the tapped one through the pairBlueToothResult hook. Load-state helpers switch the in-page
 * loading view and the submit progress dialog.
 */
package com.selnorel.smart.printer.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.BlueToothEntity;
import com.selnorel.smart.printer.entity.MultipleBaseItem;
import com.selnorel.smart.printer.local.Permissions;
import com.selnorel.smart.printer.local.PrinterActivityStatusManger;
import com.selnorel.smart.printer.local.constant.PrinterFinal;
import com.selnorel.smart.printer.modules.adapter.BlueToothScanAdapter;
import com.selnorel.smart.printer.modules.adapter.IBaseRecyclerViewAdapter;
import com.selnorel.smart.printer.util.UiUtils;
import com.selnorel.smart.printer.widget.PLoading;
import com.selnorel.smart.printer.widget.UIProgressDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is set to the activity itself only on the status-1 path in setUpBaseView. Dialog
     * inflation, toasts and the progress dialog all read it.
     */
    public Context context;
    protected Toolbar toolbar;//工具条
    public PLoading v_load;//loadView

    /**
     * 根view 自带的headILL_root
     */
    public LinearLayout ll_back;
    public TextView tv_back, tv_right, tv_title;
    public ImageView iv_back, iv_right;
    /**
     * 提交时的loadview
     */
    UIProgressDialog loadDialog;
    /**
     * Set when a picker row is tapped. The receiver compares bond-state events against its
     * address, so only the tapped device's outcome is reported.
     */
    BlueToothEntity selectEntity;//当前操作的对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status 0 sends the user to the launcher activity and finishes this one without setting a
        // layout. Status 1 builds the screen. Any other value does neither.
        int status = PrinterActivityStatusManger.getInstance().getAppStatus();
        switch (status) {
            case 0:
                restartApp();
                break;
            case 1:
                setUpBaseView();
                setUpBaseData(savedInstanceState);
                break;
        }


        // The views are looked up again after the switch. On the status-1 path they are the same
        // ones setUpBaseView already bound, and the toolbar block runs only when a toolbar exists
        // in the current content.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        v_load = (PLoading) findViewById(R.id.v_load);

    /*各种处理*/
        if (toolbar != null) {
            toolbar.setTitle("");//setSupportActionBar(toolbar);会自动在toolbar上加title的.这里要去掉，自己的实现title是上面的tv_title.
            setSupportActionBar(toolbar);
            if (!TextUtils.isEmpty(getTitle())) {
                if (tv_title != null)
                    tv_title.setText(getTitle());
                tv_back.setText(getString(R.string.back));
                iv_back.setImageResource(R.mipmap.sdk_icon_titlebar_back_normal);
            }
            // Tapping the back area in the title bar finishes the activity.
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Builds the screen in a fixed order: context first, then the subclass layout from getLayout,
     * then the shared title-bar views, and only then setUpView. Subclasses can therefore rely on
     * these fields being bound inside setUpView.
     */
    private void setUpBaseView() {
        context = this;
        setContentView(getLayout());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        v_load = (PLoading) findViewById(R.id.v_load);

    /*各种处理*/
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);//使用自己自定义的toolbar上的title
            // The title text, back label and back arrow are filled only when the activity has a
            // non-empty title. In that case tv_back and iv_back must exist in the layout next to
            // the toolbar.
            if (!TextUtils.isEmpty(getTitle())) {
                if (tv_title != null)
                    tv_title.setText(getTitle());
                tv_back.setText(getString(R.string.back));
                iv_back.setImageResource(R.mipmap.sdk_icon_titlebar_back_normal);
            }
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        setUpView();
    }


    /**
     * Runs after setUpView and receives the saved state unchanged.
     */
    private void setUpBaseData(Bundle savedInstanceState) {
        setUpData(savedInstanceState);
    }

    //BlueTooth--------------------------------------
    BluetoothAdapter blueTooth;


    /**
     * Must run before any scanning or pairing method, because they all use blueTooth.
     * getDefaultAdapter returns null on a device without Bluetooth.
     */
    public void initBlueToothBase() {
        blueTooth = BluetoothAdapter.getDefaultAdapter();
    }

    //==================================蓝牙扫描界面
    RecyclerView scan_list;

    MaterialDialog dialog;
    /**
     * True from a scan button tap until discovery finishes or the dialog is cancelled. The scan
     * button ignores taps while it is true, and ACTION_FOUND results are dropped while it is
     * false.
     */
    boolean isBlutoothScaning;
    BlueToothScanAdapter adapter;
    /**
     * Inflates the scan layout into a new dialog and binds a new adapter to the shared
     * scanListData list, so list edits appear after notifyDataSetChanged. It must run before
     * scanBlueToothDevices, which notifies this adapter.
     */
    void initBlueTooth() {
        final View view = View.inflate(context,R.layout.layout_bluetooth_scan,null);
        scan_list = (RecyclerView) view.findViewById(R.id.rv_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scan_list.setLayoutManager(layoutManager);
        adapter = new BlueToothScanAdapter();
        adapter.setData(scanListData);
        scan_list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new IBaseRecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // The cast requires the tapped row to be a type-2 device row holding a
                // BlueToothEntity, not a type-1 header holding a string.
                MultipleBaseItem item = scanListData.get(position);
                selectEntity = (BlueToothEntity) item.getObj();
                // If a bond request was started, the final outcome arrives later through
                // ACTION_BOND_STATE_CHANGED. If none was started, the device is reported as paired
                // immediately. That happens when the device was not in BOND_NONE, or when
                // createBond returned false or threw.
                boolean bondStarted = pairBlueToothDevice(selectEntity);
                if (!bondStarted) {
                    pairBlueToothResult(PrinterFinal.DEVICE_PAIR_SUCESS, selectEntity);
                } else {
                    pairBlueToothResult(PrinterFinal.DEVICE_PAIR_START, selectEntity);
                }
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        dialog = new MaterialDialog.Builder(this)
                .title("蓝牙打印机")
                .customView(view,true)
                .positiveFocus(false)
                .show();
        // The scan button rebuilds the list with bonded devices and headers, then starts
        // discovery. The receiver appends each hit below the unpaired header.
        view.findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBlutoothScaning)
                    return;
                isBlutoothScaning = true;
                scanBlueToothDevices();
                blueTooth.startDiscovery();
            }
        });
        // Cancel closes the dialog and stops discovery. It also clears the flag, so any
        // ACTION_FOUND broadcasts that arrive late are ignored.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isBlutoothScaning = false;
                blueTooth.cancelDiscovery();
            }
        });
    }
    /**
     * An empty hook for subclasses. status is one of the PrinterFinal pair codes, sent from the
     * row click handler and from the receiver.
     */
    public void pairBlueToothResult(int status,BlueToothEntity entity){

    }

    /**
     * Entry point for showing the picker. If Bluetooth is off, it only asks the system to enable
     * it, with request code REQUEST_BLUETOOTH_ENABLE, and no dialog is shown. Otherwise it builds
     * the dialog before filling the list, which is the order that method needs.
     */
    public void scanBlueToothDevice() {
        if (!blueTooth.isEnabled()) {//如果没打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            startActivityForResult(intent, REQUEST_BLUETOOTH_ENABLE);
        } else {
            initBlueTooth();
            scanBlueToothDevices();
        }
    }

     /**
      * The shared backing list for the picker adapter. Type-1 items hold a header string and
      * type-2 items hold a BlueToothEntity.
      */
     List<MultipleBaseItem> scanListData = new ArrayList<>();
    /**
     * Rebuilds the list from scratch. It adds a paired header and one row per bonded device only
     * when at least one device is bonded, then always adds the unpaired header, so discovered
     * devices land at the end. For example, two bonded devices give header, row, row, header: four
     * items.
     */
    public void scanBlueToothDevices() {
        scanListData.clear();
        MultipleBaseItem item = new MultipleBaseItem(1);
        item.setObj("已配对设备");
        Set<BluetoothDevice> devices = blueTooth.getBondedDevices();//已经配对了的蓝牙设备
        if (devices.size() > 0) {
            scanListData.add(item);
            for (BluetoothDevice device : devices) {
                BlueToothEntity entity = new BlueToothEntity();
                entity.setPairType(PrinterFinal.DEVICE_PAIRED);
                entity.setAddress(device.getAddress());
                entity.setDeviceName(device.getName());
                // The major device class is recorded only for bonded devices; discovered ones are
                // listed without it.
                entity.setMajorDevice(device.getBluetoothClass().getMajorDeviceClass());
                MultipleBaseItem bItem = new MultipleBaseItem(2);
                bItem.setObj(entity);
                scanListData.add(bItem);
            }
        }
        MultipleBaseItem unpairedHeader = new MultipleBaseItem(1);
        unpairedHeader.setObj("未配对设备");
        scanListData.add(unpairedHeader);
        adapter.notifyDataSetChanged();
    }

    final int REQUEST_BLUETOOTH_ENABLE = 101;

    /**
     * Handles three broadcasts. Discovered devices are appended to the picker list, bond changes
     * for the tapped device go to pairBlueToothResult, and the end of discovery clears the
     * scanning flag.
     */
    private final BroadcastReceiver blueToothReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    if(!isBlutoothScaning)
                        return;
                    BluetoothDevice newDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    // Bonded devices are already listed by scanBlueToothDevices, so they are
                    // skipped here.
                    if (newDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                        //exites.
                        return;
                    }
                    // Devices without a name or address are not listed. Each accepted device is
                    // appended, and the list scrolls to its index, size minus one. A device
                    // reported twice is appended twice, because nothing checks for duplicates.
                    if (!TextUtils.isEmpty(newDevice.getName()) && !TextUtils.isEmpty(newDevice.getAddress())) {
                        BlueToothEntity entity = new BlueToothEntity();
                        entity.setAddress(newDevice.getAddress());
                        entity.setDeviceName(newDevice.getName());
                        entity.setPairType(PrinterFinal.DEVICE_UNPAIR);
                        MultipleBaseItem item = new MultipleBaseItem(2);
                        item.setObj(entity);
                        scanListData.add(item);
                        adapter.notifyDataSetChanged();
                        scan_list.scrollToPosition(scanListData.size()-1);//退后一位为数据长度
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    switch (device.getBondState()){
                        // Bonding is still in progress, so nothing is reported yet.
                        case BluetoothDevice.BOND_BONDING:
                            break;
                        case BluetoothDevice.BOND_NONE:
                            // Only the device the user tapped is reported; bond changes of other
                            // devices are ignored.
                            if(selectEntity!=null && device.getAddress().equals(selectEntity.getAddress())){
                                pairBlueToothResult(PrinterFinal.DEVICE_PAIR_FAIL, selectEntity);
                            }
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            if(selectEntity!=null && device.getAddress().equals(selectEntity.getAddress())){
                                pairBlueToothResult(PrinterFinal.DEVICE_PAIR_SUCESS, selectEntity);
                            }
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    // Clearing the flag lets the scan button start a new discovery.
                    isBlutoothScaning = false;
                    break;
            }
        }
    };

    /**
     * Subclasses call this so the picker receives found devices, bond updates and the end of
     * discovery. unRegisterBlueToothReceiver undoes it.
     */
    public void registerBlueToothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(blueToothReceiver, filter);
    }

    public void unRegisterBlueToothReceiver() {
        // The receiver field is final and always set, so this check always passes.
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered.
        if (null != blueToothReceiver)
            unregisterReceiver(blueToothReceiver);
    }
    //--------------------------------------

    /**
     * 打印机相关权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handed to Permissions. Once it reports that all permissions are granted, the
        // picker is opened through scanBlueToothDevice.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean success, Map<String, Integer> permissionStatusMap) {
                if (success) {//权限全部开启
                    scanBlueToothDevice();
                }
            }
        });
    }

    /**
     * createBond is invoked through reflection, and only for a device in BOND_NONE. This returns
     * true only when that call returned true. It returns false for devices already bonded or
     * bonding, and for any exception, including an address the adapter rejects.
     */
    public boolean pairBlueToothDevice(BlueToothEntity entity) {
        BluetoothDevice device = blueTooth.getRemoteDevice(entity.getAddress());
        Method createBondMethod = null;
        Boolean returnValue = false;
        try {
            if(device.getBondState() == BluetoothDevice.BOND_NONE){
                createBondMethod = BluetoothDevice.class.getMethod("createBond");
                returnValue = (Boolean) createBondMethod.invoke(device);
            }
        } catch (Exception e) {
            returnValue = false;
            e.printStackTrace();
        }
        return returnValue.booleanValue();
    }

    //-------------------------------------------------------------------
    public void showError(String msg) {
        // Logs under the concrete subclass name, switches the page load view to its error state
        // and closes any submit dialog. It shows a toast only for a non-empty message.
        Log.e(getClass().getName(), msg);
        if (v_load != null)
            v_load.showError();
        if (loadDialog != null)
            loadDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            UiUtils.showMsg(context, msg);
        }
    }

    public void showLoadEmpty() {
        if (v_load != null)
            v_load.showEmpty();
    }

    public void showLoading() {
        if (v_load != null)
            v_load.showLoading();
    }

    /**
     * Closes both loading indicators: the in-page view and the submit dialog.
     */
    public void showContent() {
        if (v_load != null)
            v_load.showContent();
        if (loadDialog != null)
            loadDialog.dismiss();
    }

    public void showSubmitLoading() {
        // Each call creates a new dialog and replaces loadDialog, so showContent or showError only
        // dismiss the most recent one.
        loadDialog = UIProgressDialog.showProgressDialog(context, context.getResources().getString(R.string.pleasewait));
    }

    //--------------------------------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 通过反射的方式获取app的主activity 实现app退出后的重启，适用于所有的app
     */
    public void restartApp() {
        Class<?> activity = null;
        //获取主activity
        String mainAty = getSplashClassName();
        if (mainAty != null) {
            try {
                activity = Class.forName(mainAty);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, activity);
        /**
         * 此处FLAG_ACTIVITY_CLEAR_TOP参数用于解决重开的activity的堆栈在原来activity上面的问题，
         * 目的是为了弱化这个堆栈的影响。
         */
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The launcher activity is started in a new task, clearing any copy above it, before this
        // one finishes. A fade replaces the default transition.
        this.startActivity(intent);
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Finds this package's launcher activity by querying ACTION_MAIN with CATEGORY_LAUNCHER and
     * returns its class name. It returns null when the package info cannot be read.
     */
    private String getSplashClassName() {
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi == null) {
            return null;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(resolveIntent, 0);
        // When several launcher entries exist, only the first resolved one is used.
        ResolveInfo ri = apps.iterator().next();
        if (ri != null) {
            return ri.activityInfo.name;
        }
        return null;
    }

    /**
     * 资源
     */
    public abstract int getLayout();

    /**
     * Called once the base views are bound, before setUpData.
     */
    protected abstract void setUpView();

    /**
     * Called after setUpView, on the status-1 path only. savedInstanceState is null on a fresh
     * start.
     */
    protected abstract void setUpData(Bundle savedInstanceState);
}
