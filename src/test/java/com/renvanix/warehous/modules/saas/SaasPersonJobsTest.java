package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.component.share.QRShareActivity;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;
import com.renvanix.warehous.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.StandInRunner;

/**
 * The 我的 tab's bill settings on a fresh install: 组件设置 (edit, save, cloud save, restore,
 * cloud download) and 开单默认值 (before and after a first bill); 开单 reads both back; 修改密码.
 */
@RunWith(StandInRunner.class)
public class SaasPersonJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Opens the 我的 tab's item (id) and returns the screen it starts. */
    static Activity person(MainActivity main, int id) throws Exception {
        JobRun.tap(main.getWindow().getDecorView(), main.getString(R.string.main_tab_person));
        main.findViewById(id).performClick();
        return JobRun.next();
    }

    /** Taps text on the screen and confirms the dialog it asks with. */
    static void tapAndConfirm(Activity screen, String text) throws Exception {
        JobRun.tap(screen.getWindow().getDecorView(), text);
        View ok = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE);
        ok.performClick();
    }

    /** The tenant's bill form layout as saved on the device. */
    static String layout() throws Exception {
        File f = new File(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getLogin().getT().getTenantId()), Constants.SAAS_BILL_XML);
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** The text 开单's form shows in field. */
    static String billField(MainActivity main, String field) throws Exception {
        JobRun.tap(main.getWindow().getDecorView(), main.getResources().getStringArray(R.array.main_bottom_bars)[2]);   // 业务
        Activity bill = SaasSession.tile(main, main.getString(R.string.app_biling));
        View v = bill.getWindow().getDecorView().findViewWithTag(field);
        String text = v == null ? null : ((TextView) v).getText().toString();
        bill.finish();
        return text;
    }

    @Test
    public void billFormComponentsAreEditedSavedBackedUpRestoredAndDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // a device's storage, where the editor saves
        MainActivity main = SaasSession.login();
        Activity setup = person(main, R.id.rl_view);
        JobRun.tap(setup.getWindow().getDecorView(), setup.getString(R.string.core_edit));
        Activity edit = JobRun.next();
        edit.findViewById(R.id.tv_right).performClick();   // 结构: the form's components as a tree
        ShadowLooper.idleMainLooper();
        for (String title : new String[]{"备注", "运费"}) {   // 运费 comes back from the element list below
            ArrayList<View> found = new ArrayList<>();
            JobRun.layout(edit.getWindow().getDecorView());
            edit.findViewById(R.id.ll_struct).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            View row = found.get(0);
            while (row.findViewById(R.id.tv_delete) == null) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.tv_delete).performClick();
            ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        JobRun.addElement(edit, "运费");   // 添加元素: 运费, in the font and colour offered
        edit.findViewById(R.id.ll_save).performClick();
        assertEquals(edit.getString(R.string.ship_save_success), JobRun.toast(edit.getString(R.string.ship_save_success)));
        assertFalse(layout().contains("remark"));
        assertTrue(layout(), layout().matches("(?s).*text=\"运费\"[^>]*field=\"trafficMoney\".*"));   // the field the waybill's freight is read from
        assertEquals(null, billField(main, "remark"));   // 开单 builds its form from the saved layout

        tapAndConfirm(setup, setup.getString(R.string.cloudsave));
        await(() -> !((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).isShowing());
        tapAndConfirm(setup, setup.getString(R.string.saas_component_recovery));
        JobRun.toast(setup.getString(R.string.ship_recovery_success));
        assertTrue(layout().contains("remark"));
        tapAndConfirm(setup, setup.getString(R.string.saas_component_download));
        await(() -> !layout().isEmpty() && !layout().contains("remark"));   // the cloud copy is the edited one
        assertEquals(null, billField(main, "remark"));
    }

    /** Sets 开单默认值 (switched on in 参数设置) with shipper as the default 发货人. */
    static void billDefault(MainActivity main, String shipper) throws Exception {
        Activity params = person(main, R.id.rl_param);
        View window = JobRun.phone(params);   // on a phone 付款方式匹配类型's value stands in its row, at its end
        Rect word = JobRun.at(window, R.id.rl_payment_match_type), value = JobRun.at(window, R.id.tv_payment_matchtype);
        assertTrue(value.centerY() > word.top && value.centerY() < word.bottom && value.left > 540);
        if (!((android.widget.CompoundButton) params.findViewById(R.id.s_billdefault)).isChecked()) {
            params.findViewById(R.id.s_billdefault).performClick();
        }
        params.findViewById(R.id.rl_billdefault_set).performClick();
        Activity defaults = JobRun.next();
        ((EditText) defaults.getWindow().getDecorView().findViewWithTag("shipper")).setText(shipper);
        JobRun.tap(defaults.getWindow().getDecorView(), defaults.getString(R.string.bill_save));
        assertTrue(defaults.isFinishing());
        params.finish();
    }

    /** 修改密码 (我的's 编辑): the old password, the new one twice, submitted and confirmed; the app goes back to the login. */
    static void password(Activity screen, String old, String now) throws Exception {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(now);
        ((EditText) screen.findViewById(R.id.et_second_pwd)).setText(now);
        screen.findViewById(R.id.bt_submit).performClick();
        SaasJobs.confirm();
        assertEquals(LoginActivity.class, JobRun.next().getClass());
    }

    /** 修改密码: each input beside its word; the passwords travel in the request's body, not its URL; the new password logs in. */
    @Test
    public void passwordIsChangedAndLogsIn() throws Exception {
        MainActivity main = SaasSession.login();
        Activity screen = person(main, R.id.tv_edit_user);
        int[] inputs = {R.id.et_user, R.id.et_site, R.id.et_company, R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_second_pwd};
        String[] words = {"用户名", "网点", "公司", "旧密码", "新密码", "确认密码"};
        for (int i = 0; i < inputs.length; i++) {   // on a phone each input stands beside its word
            TextView word = JobRun.find(screen.getWindow().getDecorView(), words[i]);
            Rect input = JobRun.at(JobRun.phone(screen), inputs[i]), w = new Rect();
            word.getGlobalVisibleRect(w);
            assertTrue(words[i], w.right <= input.left && w.centerY() > input.top && w.centerY() < input.bottom);
        }
        assertEquals("saas01", ((EditText) screen.findViewById(R.id.et_user)).getText().toString());
        assertEquals(null, RetrofitWrapper.getInstance().create(SaasProtocol.class).updateUserPwd("saas456", "saas123").request().url().query());
        password(screen, "saas123", "saas456");
        SaasSession.login("saas01", "saas456");
        main = JobRun.next();   // the new password logs in
        password(person(main, R.id.tv_edit_user), "saas456", "saas123");   // and the seed's again, for the other tests
    }

    @Test
    public void billDefaultsAreSetBeforeAndAfterAFirstBill() throws Exception {
        MainActivity main = SaasSession.login();
        billDefault(main, "默认发货人甲");   // no bill layout on the device yet
        assertEquals("默认发货人甲", billField(main, "shipper"));

        JobRun.tap(main.getWindow().getDecorView(), main.getResources().getStringArray(R.array.main_bottom_bars)[2]);
        SaasWaybills.save(main, new String[]{"默认配件", "1", "10"});
        billDefault(main, "默认发货人乙");
        assertEquals("默认发货人乙", billField(main, "shipper"));
    }

    /** 参数设置's 清除记忆: 发货人记忆 picked and confirmed forgets the shipper a saved bill remembered, and keeps the receiver. */
    @Test
    public void clearingTheShipperMemoryForgetsTheBillsShipper() throws Exception {
        MainActivity main = SaasSession.login();
        JobRun.tap(main.getWindow().getDecorView(), main.getResources().getStringArray(R.array.main_bottom_bars)[2]);   // 业务
        SaasWaybills.save(main, "记忆发货人", new String[]{"记忆配件", "1", "10"});
        com.renvanix.warehous.local.greendao.SMemoryPersonEntityDao dao =
                com.renvanix.warehous.local.greendao.GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao();
        assertEquals(1, dao.queryBuilder().where(com.renvanix.warehous.local.greendao.SMemoryPersonEntityDao.Properties.Name.eq("记忆发货人")).count());
        Activity params = person(main, R.id.rl_param);
        params.findViewById(R.id.rl_memoryclear).performClick();
        View list = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getView();
        JobRun.layout(list);
        JobRun.tap(list, "发货人记忆");
        SaasJobs.confirm();
        assertEquals(0, dao.queryBuilder().where(com.renvanix.warehous.local.greendao.SMemoryPersonEntityDao.Properties.Name.eq("记忆发货人")).count());
        assertEquals(1, dao.queryBuilder().where(com.renvanix.warehous.local.greendao.SMemoryPersonEntityDao.Properties.Name.eq("收货人记忆配件")).count());
    }

    /** 修改密码 with a space after the new password, typed alike in both boxes: the change goes through, and the new password logs in. */
    @Test
    public void passwordTypedAlikeWithATrailingSpaceIsChanged() throws Exception {
        MainActivity main = SaasSession.login();
        password(person(main, R.id.tv_edit_user), "saas123", "saas456 ");
        SaasSession.login("saas01", "saas456");
        main = JobRun.next();
        password(person(main, R.id.tv_edit_user), "saas456", "saas123");   // and the seed's again, for the other tests
    }

    /** 我的's 分享 › 分享APP opens the QR screen; closed (back), it leaves no WeChat refresh receiver registered. */
    @Test
    public void closedQRShareScreenLeavesNoWeChatRefreshReceiver() throws Exception {
        MainActivity main = SaasSession.login();
        JobRun.tap(main.getWindow().getDecorView(), main.getString(R.string.main_tab_person));
        main.findViewById(R.id.rl_share).performClick();
        View list = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getView();
        JobRun.layout(list);
        JobRun.tap(list, main.getResources().getStringArray(R.array.share)[0]);   // 分享APP
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QRShareActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<QRShareActivity> qr = Robolectric.buildActivity(QRShareActivity.class, started).setup();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));   // listens while open
        qr.get().onBackPressed();
        qr.pause().stop().destroy();   // what the system runs once back has finished the screen
        assertFalse("refresh receiver left registered", shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(refresh));
    }
}
