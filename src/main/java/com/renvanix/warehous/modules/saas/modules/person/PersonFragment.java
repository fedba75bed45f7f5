/*
 * Builds the personal tab. onAttach injects the presenter; when the view is created, the fragment
 * attaches itself to that presenter and fills in the user's name, network and tenant from the
 * shared user helper. Each row click opens another screen through an ARouter path or a direct
 * intent. The component and printer rows first run a permission check and stop if it returns
 * false. Permission replies go back to the permissions library, which reports whether all were
 * granted, so a denied camera or storage permission can be named in a toast.
 */
package com.renvanix.warehous.modules.saas.modules.person;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.printer.modules.main.set.PrinterSetActivity;
import com.selnorel.smart.sdk.local.Permissions;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.PermissionsUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PersonFragment extends BaseFragment<PersonPresenter> implements PersonContract.View {

    @BindView(R.id.tv_user_site)
    TextView tv_user_site;
    @BindView(R.id.tv_company)
    TextView tv_company;
    /**
     * Bound only so that init can hide it.
     */
    @BindView(R.id.rl_data)
    RelativeLayout rl_data;

    @Override
    public int getLayout() {
        return R.layout.fragment_person;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills presenter through the component from the base class before the view exists, which
        // onFragmentViewCreated relies on.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();

        setFragmentTitle(getString(R.string.main_bottom_person));

        // Without a presenter, init is skipped as well, so the text views keep their layout
        // defaults.
        if (presenter == null) {
            return;
        }

        presenter.attachView(this);

        init();

    }

    /**
     * Shows display name and network name joined by a bar; a user "A" on network "B" shows "A|B".
     * The user, its user info and its tenant info must all be non-null, or the chained getters
     * throw.
     */
    void init(){
        tv_user_site.setText(SassUserHepler.getInstance().getUser().getUserInfo().getDisplayName()+"|"+ SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName());
        tv_company.setText(SassUserHepler.getInstance().getUser().getTenantInfo().getName());
        // The basic-data row is hidden each time init runs.
        rl_data.setVisibility(View.GONE);
    }

    /**
     * The header icon and the edit link both route here. Unlike the other rows, no context is
     * passed to navigation().
     */
    @OnClick({R.id.rl_headerIcon,R.id.tv_edit_user})
    public void openUserSettingScreen() {
        ARouter.getInstance()
                .build("/saas/modules/person/password/SetPassWordActivity")
                .navigation();
    }

    @OnClick(R.id.rl_view )
    public void openSetupComponentScreen() {

        // The component setup opens only when the check returns true; otherwise the click ends
        // here.
        if (!new PermissionsUtils().popUpReminder(getActivity(), false, true, true, false, false, false))
            return;

        ARouter.getInstance()
                .build("/saas/modules/person/component/SetupComponentActivity")
                .navigation(getActivity());
    }

    @OnClick(R.id.rl_param)
    public void openSetupParamsScreen() {

        // No permission check is made before the parameter screen opens.
        ARouter.getInstance()
                .build("/saas/modules/person/component/SetupParamsActivity")
                .navigation(getActivity());
    }

    @OnClick(R.id.rl_data)
    public void openBasicDataScreen() {
    }

    @OnClick(R.id.rl_printer)
    public void openPrinterScreen() {

        // Compared with the component row, this check also passes true in the fourth and sixth
        // flags.
        if (!new PermissionsUtils().popUpReminder(getActivity(), false, true, true, true, false, true))
            return;

        // Opens the printer settings by class rather than by route, using the context field from
        // the base fragment.
        startActivity(new Intent(context, PrinterSetActivity.class));
    }

    @OnClick(R.id.rl_share)
    public void openQRShareScreen() {

        // Lists the entries of R.array.share; the negative button only closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.person_share)
                .items(R.array.share)
                .negativeColorRes(R.color.orange_dark)
                .contentColorRes(R.color.orange_dark)
                .negativeText(R.string.cancle)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                        // Reads the same array again and picks by position, so the argument is the
                        // tapped label; tapping the second entry passes element 1.
                        final String txt = getResources().getStringArray(R.array.share)[position];

                        // This route is under /program, while the other rows use /saas.
                        ARouter.getInstance()
                                .build("/program/modules/person/share/QRShareActivity")
                                .withString("param_arg1", txt)
                                .navigation(getActivity());

                    }
                }).show();
    }

    @OnClick(R.id.rl_set)
    public void openSetScreen() {
        ARouter.getInstance()
                .build("/saas/modules/person/set/SetActivity")
                .navigation(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results arrive through the library callback. Only a reply with a denial is inspected.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Permissions.OnPermissionHandleOverListener() {
            @Override
            public void onHandleOver(boolean isAllRequestSuccess, Map<String, Integer> permissionResult) {
                // Camera is checked first, so if both camera and storage are denied, only the
                // camera message shows.
                if (!isAllRequestSuccess) {
                    // The map holds Integer values; the null check keeps the unboxing comparison
                    // from throwing when the permission was not part of this request.
                    if (permissionResult.get(Manifest.permission.CAMERA) != null && permissionResult.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        UIUtils.showMsg(getActivity(), "请打开相机权限！");
                        return;
                    }else if (permissionResult.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != null && permissionResult.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        UIUtils.showMsg(getActivity(), "请打开应用读写权限！");
                        return;
                    }
                }
            }
        });
    }
}
