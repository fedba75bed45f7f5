/*
 * Shows the signed-in user's profile tab, sends its menu rows to other screens and lets the user
 * switch the current login site. When its view is created, the fragment registers with EventBus,
 * attaches itself to the injected presenter and fills its labels through init(). init() runs again
 * after a site switch and on event type 10015. Switching site opens a dialog whose list is backed
 * by siteList; the presenter later calls loadSiteSuccess, which refills that same list, marks the
 * current site and redraws the adapter. Several rows pass a permission prompt before their screen
 * opens.
 */
package com.renvanix.warehous.modules.program.modules.person;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.printer.entity.CustomFieldEntity;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.modules.main.set.PrinterSetActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.SideListAdapter;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.person.component.SetupComponentActivity;
import com.renvanix.warehous.modules.program.modules.person.params.SetupParamsActivity;
import com.renvanix.warehous.modules.program.modules.person.wallet.WalletActivity;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.Loading;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonContract.View {
    @BindView(R.id.tv_user_site)
    TextView tv_user_site;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.ll_wallet)
    LinearLayout walletLl;

    private Permissions        permissions;
    private MaterialDialog permissionDialog;
    private SideListAdapter adapter;
    /**
     * The dialog adapter and loadSiteSuccess share this one list. It is cleared and refilled in
     * place, so the adapter built in onSiteSelect keeps seeing current data.
     */
    private List<SideEntity> siteList = new ArrayList<>();
    /**
     * Holds the loading widget of the most recently opened dialog, so loadSiteSuccess can switch
     * it to content. It stays null until a dialog has been opened.
     */
    private Loading vLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If injection leaves presenter null, onFragmentViewCreated later skips attaching the view
        // and running init.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // EventBus throws when a subscriber that is already registered registers again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setFragmentTitle(getString(R.string.main_bottom_person));
        setRightText("切换网点");
        tvRight.setTextColor(getResources().getColor(R.color.orange_dark));
        // The title and right text are already set at this point. Returning here leaves the user
        // labels unfilled and the view unattached.
        if (null == presenter) {
            return;
        }
        presenter.attachView(this);
        init();
    }

    /**
     * Fills the labels from the current user and the system settings held by UserHelpers. It runs
     * again after a site switch, so the header shows the new login site.
     */
    void init() {
       permissions = new Permissions(getActivity());

        // The site-switch text is shown only when the user holds permission code 57002.
        tvRight.setVisibility(permissions.hasPermission(57002L)?View.VISIBLE:View.GONE);
        // The user name and login site are joined with "|", and the company name and company id
        // with "•".
        tv_user_site.setText(UserHelpers.getInstance().getUser().getUserName() + "|" + UserHelpers.getInstance().getUser().getLogSite());
        tv_company.setText(UserHelpers.getInstance().getUser().getCompany() + "•" + UserHelpers.getInstance().getUser().getCompanyId());
        // The wallet row shows only when the consumer setting is non-empty and contains
        // "TYunFundAccountDeductionConsumer". Both other cases hide it. The setting must not be
        // null, because isEmpty is called on it.
        if(!UserHelpers.getInstance().getSystem().getFTFeedbackMqConsumer().isEmpty()){
            if (UserHelpers.getInstance().getSystem().getFTFeedbackMqConsumer().contains("TYunFundAccountDeductionConsumer")){
                walletLl.setVisibility(View.VISIBLE);
            }else {
                walletLl.setVisibility(View.GONE);
            }
        }else {
            walletLl.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusData(EventBusEntity eventBusEntity) {
        // Only event type 10015 is handled, by running init again on the main thread as
        // ThreadMode.MAIN requests. All other types are ignored.
        switch (eventBusEntity.getEntityType()) {
            case 10015:
              init();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_person;
    }

    /**
     * Builds the site-switch dialog showing a loading indicator over whatever siteList holds, then
     * asks the presenter for sites. Each call makes a new adapter and a new loading view and
     * stores them in the fields, replacing the ones from any earlier dialog.
     */
    @OnClick(R.id.tv_right)
    void onSiteSelect(){
        final View contentView = View.inflate(context, R.layout.view_replace_site_recycle, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle);
        vLoad = (Loading) contentView.findViewById(R.id.v_load);
        vLoad.showLoading();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //方向 主轴为水平方向，起点在左端。
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //是否允许换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        //主轴对齐方式，居左
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        // The adapter is given siteList itself, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = new SideListAdapter(R.layout.replace_site_item,siteList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("网点切换")
                .customView(contentView, true)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.orange_dark)
                .negativeText(R.string.cancle).show();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is exclusive: every entry is cleared before the tapped one is marked.
                for (SideEntity entity : siteList) {
                    entity.setSelect(false);
                }
                // Changes the logged-in user's site in memory. For example, tapping position 2
                // copies that entry's sp name into the login site and its direct site into the
                // user. init() then shows the new site in the header.
                UserHelpers.getInstance().getUser().setLogSite(siteList.get(position).getSpName());
                UserHelpers.getInstance().getUser().setDirectSite(siteList.get(position).getDirectSite());
                siteList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                init();
            }
        });

       // The request goes out only after the dialog, adapter and listener exist, so the reply
       // finds an adapter to refresh.
       presenter.loadSiteData();
    }

    @OnClick(R.id.llPerson)
    public void rlData() {
        ARouter.getInstance()
                .build("/program/modules/person/basic/BasicDataActivity")
                .navigation(getActivity());
    }
    @OnClick(R.id.llUser)
    public void openUserSettingScreen() {
        ARouter.getInstance()
                .build("/program/modules/person/password/SetPassWordActivity")
                .navigation();
    }

    @OnClick(R.id.llScore)
    public void openBasicDataScreen() {
        Intent intent = new Intent(context, WalletActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.llComponent)
    public void openSetupComponentScreen() {
        // When popUpReminder returns false, the screen does not open. The boolean flags select
        // what it checks, and the printer row passes a different set.
        if(!new PermissionsUtils().popUpReminder(getActivity(),false, true,true,false,false,false)){
            return;
        }

        Intent intent = new Intent(context, SetupComponentActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.llParams)
    public void openSetupParamsScreen() {
        if(!new PermissionsUtils().popUpReminder(getActivity(),false, true,true,false,false,false)){
            return;
        }
        Intent intent = new Intent(context, SetupParamsActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.llPrinterSet)
    public void openPrinterScreen() {
        if(!new PermissionsUtils().popUpReminder(getActivity(),false, true,true,true,false,true)){
            return;
        }
        // The custom fields are handed to PrinterManager before PrinterSetActivity starts.
        PrinterManager.getInstance().initCustomFieldEntities(getCustomFieldEntities());
        Intent intent = new Intent(context, PrinterSetActivity.class);
        startActivity(intent);
    }

    /**
     * Builds six CustomFieldEntity objects in a fixed order. Each pairs a fixed key with the
     * matching custom value from the system settings, for example "FPack" with getZDY_FPack().
     */
    public ArrayList<CustomFieldEntity> getCustomFieldEntities() {
        ArrayList<CustomFieldEntity> customFieldEntities = new ArrayList<>();
        customFieldEntities.add(CustomFieldEntity.createCustomFieldEntity("FGTransfer", UserHelpers.getInstance().getSystem().getZDY_FGTransfer()));
        customFieldEntities.add(CustomFieldEntity.createCustomFieldEntity("FPack", UserHelpers.getInstance().getSystem().getZDY_FPack()));
        customFieldEntities.add(CustomFieldEntity.createCustomFieldEntity("FGWeighing", UserHelpers.getInstance().getSystem().getZDY_FGWeighing()));
        customFieldEntities.add(CustomFieldEntity.createCustomFieldEntity("FField1", UserHelpers.getInstance().getSystem().getZDY_Field1()));
        customFieldEntities.add(CustomFieldEntity.createCustomFieldEntity("FLoad", UserHelpers.getInstance().getSystem().getZDY_GLFLoad()));
        customFieldEntities.add(CustomFieldEntity.createCustomFieldEntity("FGForlift", UserHelpers.getInstance().getSystem().getZDY_FGForlift()));
        return customFieldEntities;
    }

    @OnClick(R.id.llShare)
    public void openQRShareScreen() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.person_share)
                .items(R.array.share)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.orange_dark)
                .negativeText(R.string.cancle)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The chosen label is read again from the same array resource by its
                        // position and passed to QRShareActivity as param_arg1.
                        String shareType = getResources().getStringArray(R.array.share)[position];
                        ARouter.getInstance()
                                .build("/program/modules/person/share/QRShareActivity")
                                .withString("param_arg1", shareType)
                                .navigation(getActivity());
                    }
                }).show();
    }


    @OnClick(R.id.llSet)
    public void openSetScreen() {
        ARouter.getInstance()
                .build("/program/modules/person/set/SetActivity")
                .navigation(getActivity());
    }


    @Override
    public void loadSiteFail(String msg) {

    }

    @Override
    public void loadSiteSuccess(List<SideEntity> list) {
        // vLoad is null until the first site dialog has been opened.
        if(vLoad!=null){
            vLoad.showContent();
        }
        // Calling removeAll with the list itself empties it in place, so the adapter's reference
        // to siteList stays valid.
        siteList.removeAll(siteList);
        siteList.addAll(list);

        // Marks as selected every entry whose sp name equals the current login site. With no
        // scheduler given, this runs synchronously before the adapter is told to redraw.
        Observable.fromIterable(siteList)
                .filter(new Predicate<SideEntity>() {
                    @Override
                    public boolean test(SideEntity sideEntity) throws Exception {
                        return sideEntity.getSpName().equals(UserHelpers.getInstance().getUser().getLogSite());
                    }
                })
                .subscribe(new Consumer<SideEntity>() {
                    @Override
                    public void accept(SideEntity sideEntity) throws Exception {
                        sideEntity.setSelect(true);
                    }
                });

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the SDK permission helper. Its listener reports whether all
        // requested permissions were granted, plus a map of each permission's result.
        com.selnorel.smart.sdk.local.Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new com.selnorel.smart.sdk.local.Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean allGranted, Map<String, Integer> reuslt) {
                // Acts only when allGranted is false. An open permission dialog is dismissed. With
                // no dialog, a camera denial is reported ahead of a storage denial.
                if (!allGranted) {
                    if (null != permissionDialog) {
                        permissionDialog.dismiss();
                    } else {
                        // The map holds Integer values, so each entry is null-checked before the
                        // comparison unboxes it.
                        if (null != reuslt.get(Manifest.permission.CAMERA) && reuslt.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                            UIUtils.showMsg(getActivity(),"请打开相机权限！");
                        }else if(null != reuslt.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) && reuslt.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                            UIUtils.showMsg(getActivity(),"请打开应用读写权限！");
                        }
                    }
                }
            }
        });
    }
}
