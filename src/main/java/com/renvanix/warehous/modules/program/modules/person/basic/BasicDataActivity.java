/*
 * Lets the user pick categories of locally stored basic data, then download fresh copies or delete
 * them. The presenter supplies the grouped list shown in the expandable list; taps toggle each
 * child's check flag, and the update and clear buttons collect the checked children into
 * selectData. Updating splits the selection. If any items of type 3 or 4 are chosen, the presenter
 * first checks their count and may have the user confirm before the full download starts. A
 * progress dialog tracks the download, and per-type update times and customer timestamps are
 * written to the s_p_app store.
 */
package com.renvanix.warehous.modules.program.modules.person.basic;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.util.Debug;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.BasicDataAdapter;
import com.renvanix.warehous.modules.program.entity.BasicDataGroupEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BasicDataActivity extends BaseActivity<BasicDataPresenter> implements BasicDataContract.View {


    ExpandableListView el_list;
    BasicDataAdapter adapter;
    /**
     * The adapter is built around this same instance, so showData changes the list in place
     * instead of replacing it.
     */
    List<BasicDataGroupEntity> listData = new ArrayList<>();
    /**
     * Flipped on each press of the right-hand label and never recomputed from the children, so
     * tapping single children does not change it.
     */
    boolean allSelectStatus;
    StoreAuxiliary storeAuxiliary;
    MaterialDialog progressDialog;
    /**
     * Rebuilt on every update or clear attempt by checkSelectDataType, and read again by
     * saveBasicDataUpdateTime after a successful download.
     */
    List<BasicDataGroupEntity.BasicDataEntity> selectData = new ArrayList<>();//选中更新的数据
    /**
     * Filled only by updateData, so after a clear attempt these lists stay empty.
     */
    List<BasicDataGroupEntity.BasicDataEntity> customerData =new ArrayList<>();  //发货人、收货人数据
    List<BasicDataGroupEntity.BasicDataEntity> noCustomerData =new ArrayList<>();  //其他数据


    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // The view is attached only when injection supplied a presenter.
        if (null == presenter) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        setUpRight("全选");
        adapter = new BasicDataAdapter(context, listData);
        el_list.setGroupIndicator(null);
        el_list.setAdapter(adapter);

        el_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Toggles the tapped child's check flag in the shared data and redraws the list;
                // returning false reports the click to the list as not handled.
                BasicDataGroupEntity.BasicDataEntity basicDataEntity = listData.get(groupPosition).getChildData().get(childPosition);
                basicDataEntity.setCheckStatus(!basicDataEntity.isCheckStatus());
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        // The same store holds the per-type update times and the customer timestamps; setUpData
        // passes it to the presenter, so this assignment has to run first.
        storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        setProgressDialog();
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        presenter.loadData(storeAuxiliary);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_basic_data;
    }

    /**
     * The dialog is built once and reused. It cannot be dismissed by touch or back, so it closes
     * only from code or through its cancel button, which asks the presenter to interrupt the
     * download.
     */
    void setProgressDialog() {

        View view = View.inflate(context, R.layout.view_basic_data_progress_dialog, null);
        progressDialog = new MaterialDialog.Builder(context)
                .customView(view, true)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .title(R.string.data_download)
                .negativeText(R.string.cancel_download)
                .negativeColorRes(R.color.orange_dark)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.interruptDataRequest();
                    }
                })
                .build();
    }

    /**
     * 设置进度条
     *
     * @param progress
     */
    void setProgressDialogInfo(int progress) {
        // Progress updates that arrive while the dialog is hidden, e.g. after it was dismissed for
        // the customer prompt, are dropped.
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }
        View view = progressDialog.getCustomView();
        ProgressBar progressbar = view.findViewById(R.id.v_progressbar);
        TextView tv_percentage = view.findViewById(R.id.tv_percentage);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // The same number drives both the label and the bar, e.g. 45 gives the text 45% and the
        // bar position 45.
        tv_percentage.setText(progress + "%");
        progressbar.setProgress(progress);
    }

    /**
     * 显示弹框
     *
     * @param progress
     */
    void setProgressDialogState(int progress) {

        // A value of 0 shows the loading panel with the cancel button hidden, and 1 shows the
        // progress panel with the cancel button visible; any other value hides both panels. The
        // bar is reset to 0 on every call, and the dialog is shown only if it is not already
        // visible.
        if (null != progressDialog) {

            View view = progressDialog.getCustomView();
            view.findViewById(R.id.ll_load).setVisibility(progress == 0 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ll_progress).setVisibility(progress == 1 ? View.VISIBLE : View.GONE);
            progressDialog.getActionButton(DialogAction.NEGATIVE).setVisibility(progress == 0 ? View.GONE : View.VISIBLE);
            ProgressBar progressbar = view.findViewById(R.id.v_progressbar);
            progressbar.setProgress(0);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }



    void allSelect() {
        // The flag flips first, so the label and every child's check state follow its new value;
        // groups without children are skipped.
        allSelectStatus = !allSelectStatus;
        setUpRight(allSelectStatus ? "取消" : "全选");
        for (BasicDataGroupEntity basicDataGroupEntity : listData) {
            List<BasicDataGroupEntity.BasicDataEntity> childData =basicDataGroupEntity.getChildData();
             if(null != childData){
                 for (BasicDataGroupEntity.BasicDataEntity basicDataEntity : childData) {
                     basicDataEntity.setCheckStatus(allSelectStatus);
                 }
             }
        }
        adapter.notifyDataSetChanged();
    }
    //校验用户是否选择了数据类型
    boolean checkSelectDataType() {

        // All three lists are cleared here because both update and clear start with this check,
        // and only updateData refills the customer and non-customer lists.
        selectData.clear();
        customerData.clear();
        noCustomerData.clear();

        for (BasicDataGroupEntity basicDataGroupEntity : listData) {
            List<BasicDataGroupEntity.BasicDataEntity> childData =basicDataGroupEntity.getChildData();
            if(null != childData){
                for (BasicDataGroupEntity.BasicDataEntity basicDataEntity : childData) {
                    if (basicDataEntity.isCheckStatus()) {
                        selectData.add(basicDataEntity);
                    }
                }
            }
        }
        // When nothing is checked, a message is shown and false stops the caller.
        if (selectData.size() == 0) {
            UIUtils.showMsg(context, "请选择数据类型!");
            return false;
        }
        return true;
    }


    void updateData() {
        //选择数据更新
        if (!checkSelectDataType()) return;
        for (BasicDataGroupEntity.BasicDataEntity basicDataEntity : selectData) {
            // Per-request progress fields are reset on each selected item so that results from an
            // earlier run do not carry over.
            basicDataEntity.setCheckRequestComplete(false);
            basicDataEntity.setCheckRequestException(false);
            basicDataEntity.setRecordCount(0L);
            basicDataEntity.setRequestSize(0);
            //发货人收货人本地化
            if (basicDataEntity.getType() == 3 || basicDataEntity.getType() == 4) {
                basicDataEntity.setRequestSize(0);
                // Types 3 and 4 reuse their last saved timestamp from the store, keyed by type,
                // e.g. type 3 reads KEY_BASIC_DATA_CUSTOMER_TIMESTAMP followed by _3;
                // clearDataType blanks this key, so after a clear the value read here is empty.
                basicDataEntity.setTimestamp(storeAuxiliary.getString(StoreConstants.KEY_BASIC_DATA_CUSTOMER_TIMESTAMP + "_" + basicDataEntity.getType()));
                customerData.add(basicDataEntity);
             //非发货人、收货人数据
            } else {
                noCustomerData.add(basicDataEntity);
            }
        }
        //发货人、收货人数据校验
        if (customerData.size() > 0) {
            setProgressDialogState(0);
            presenter.checkCustomerCount(customerData);
        //其他数据直接同步
        } else {
            setProgressDialogState(1);
            // customerData is empty on this path, but the presenter still receives all three
            // lists.
            presenter.loadBasicData(selectData,customerData, noCustomerData);
        }

    }

    @Override
    public void showData(List<BasicDataGroupEntity> data) {
        // The list is refilled in place because the adapter holds this same instance.
        listData.clear();
        listData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadBasicSuccessful() {
        UIUtils.showMsg(context, "更新成功!");
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        // Times are saved before finish, for every type in selectData, which is the selection that
        // was just downloaded.
        saveBasicDataUpdateTime();
        finish();
    }
    //保存数据类型时间
    void saveBasicDataUpdateTime() {
        for (BasicDataGroupEntity.BasicDataEntity basicDataEntity : selectData) {
            // Every downloaded type gets the same current time, stored under a key such as
            // KEY_BASIC_DATA_UPDATED followed by _5 for type 5.
            storeAuxiliary.saveString(StoreConstants.KEY_BASIC_DATA_UPDATED + "_" + basicDataEntity.getType(), DateUtil.getCurrentTime());
        }
    }
    //发货人收货人提示是否继续跟新
    @Override
    public void showCustomerCountShip(boolean isShowShip) {
        // When the presenter flags the customer count, the loading dialog is closed and a confirm
        // dialog asks whether to continue. The download starts only from the positive button; the
        // negative button closes the prompt without downloading.
        if (isShowShip) {
            progressDialog.dismiss();
            new MaterialDialog.Builder(this)
                    .title(R.string.ship_title)
                    .content(R.string.ship_customer_count_ship)
                    .positiveText(R.string.continue_download)
                    .negativeText(R.string.cancle)
                    .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                    .positiveColorRes(R.color.orange_dark)
                    .negativeColorRes(R.color.orange_dark)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            setProgressDialogState(1);
                            presenter.loadBasicData(selectData, customerData, noCustomerData);
                        }
                    })
                    .show();
        } else {
            setProgressDialogState(1);
            presenter.loadBasicData(selectData, customerData, noCustomerData);
        }
    }

    @Override
    public void showProgress(int progress) {
        setProgressDialogInfo(progress);
    }

    //记录发货人收货人更新的时间戳
    @Override
    public void showCustomerProgress(BasicDataGroupEntity.BasicDataEntity basicDataEntity) {
        // Called as customer data arrives; each call overwrites the stored timestamp for that
        // type, so the last value received is the one the next updateData reads.
        Debug.d("********档案类型："+basicDataEntity.getTitle()+"********时间戳:" + basicDataEntity.getTimestamp());

        storeAuxiliary.saveString(StoreConstants.KEY_BASIC_DATA_CUSTOMER_TIMESTAMP + "_" + basicDataEntity.getType(), basicDataEntity.getTimestamp());
    }



    @Override
    public void showException(String msg) {
        // The presenter's message is not displayed; a fixed download error text is used instead,
        // and the dialog is closed only if it is still open.
        UIUtils.showMsg(context, getString(R.string.download_error));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    //清除数据
    void clearData() {

        // Clearing works on the same checked items as updating, and it also needs at least one of
        // them.
        if (!checkSelectDataType()) return;

        new MaterialDialog.Builder(this)
                .title(R.string.ship_title)
                .content(R.string.ship_data_clear)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                .positiveColorRes(R.color.orange_dark)
                .negativeColorRes(R.color.orange_dark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Deletion runs on the io scheduler. The adapter refresh and the message
                        // run back on the main thread once clearDataType has finished and emitted.
                        showSubmitLoading();
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                                //清除数据并重置更新时间
                                clearDataType(selectData);
                                // The emitted value only signals completion; the consumer ignores
                                // it.
                                e.onNext(0);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        adapter.notifyDataSetChanged();
                                        UiUtils.showMsg(context, "清除成功");
                                        showContent();
                                    }
                                });

                    }
                })
                .show();
    }

    /**
     * Deletes local rows for each selected type. Most types empty one whole table, while the
     * listed dictionary types remove only their own rows, and types 3 and 4 also blank their saved
     * timestamp. A type that matches no case deletes nothing, but its update time is still cleared
     * on the entity and in the store.
     */
    public void clearDataType(List<BasicDataGroupEntity.BasicDataEntity> selectData) {

        for (BasicDataGroupEntity.BasicDataEntity basicDataEntity : selectData) {


            switch (basicDataEntity.getType()) {
                case 1:
                    GreenDaoManager.getInstance().getSession().getCitySiteEntityDao().deleteAll();
                    break;
                case 0:
                    GreenDaoManager.getInstance().getSession().getCityEntityDao().deleteAll();
                    break;
                case 2:
                    GreenDaoManager.getInstance().getSession().getCityLineEntityDao().deleteAll();
                    break;
                case 3:
                    GreenDaoManager.getInstance().getSession().getShipperEntityDao().deleteAll();
                    storeAuxiliary.saveString(StoreConstants.KEY_BASIC_DATA_CUSTOMER_TIMESTAMP+"_"+basicDataEntity.getType(), "");

                    break;
                case 4:
                    GreenDaoManager.getInstance().getSession().getCsigeEntityDao().deleteAll();
                    storeAuxiliary.saveString(StoreConstants.KEY_BASIC_DATA_CUSTOMER_TIMESTAMP+"_"+basicDataEntity.getType(), "");
                    break;
                case 10:
                    GreenDaoManager.getInstance().getSession().getSiteEntityDao().deleteAll();
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 14:
                case 16:
                case 1002:
                case 1005:
                    // These types share one dictionary table, so only rows whose Type equals this
                    // item's type are removed, in a single transaction.
                    DictionaryEntityDao dictionaryEntityDao = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao();
                    QueryBuilder<DictionaryEntity> dictionaryEntityQueryBuilder = dictionaryEntityDao.queryBuilder();
                    dictionaryEntityQueryBuilder.where(DictionaryEntityDao.Properties.Type.eq(basicDataEntity.getType()));
                    dictionaryEntityDao.deleteInTx(dictionaryEntityQueryBuilder.list());
                    break;
                case 1004:
                    GreenDaoManager.getInstance().getSession().getGnoSerialNumberEntityDao().deleteAll();
                    break;
            }
            //去除档案时间
            basicDataEntity.setUpdateTime("");
            // This step runs for every selected item, including types with no matching case, so
            // the list shows no update time once the adapter refreshes.
            storeAuxiliary.saveString(StoreConstants.KEY_BASIC_DATA_UPDATED + "_" + basicDataEntity.getType(), "");
        }

    }
}
