package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.widget.CustomInputView;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.back.ComprehensiveBackFragment;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory.TrajectoryFragment;
import com.selnorel.smart.printer.local.constant.PrinterType;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;

/** The sign jobs (签收记录, 综合管理's tracking of a sign) from their tiles, on waybills saved from 开单 on the shipped seed. */
@RunWith(StandInRunner.class)
public class ProgramSignJobsTest {

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();   // ButterKnife's debouncing takes taps again
        ARouter.getInstance().destroy();
    }

    /** Saves a waybill to 总部, the login's site, from the 开单 tile (consignee 李四, 提付, 自提) and returns its number. */
    static String waybill(MainActivity main) throws Exception {
        return ProgramTripJobsTest.waybills(main, "总部").get(0);
    }

    static View laidOut(View v) {
        JobRun.layout(v);
        return v;
    }

    /** Taps the view id in the row of the list (list id) that shows text. */
    static void tapRow(Activity screen, int list, String text, int id) throws Exception {
        View v = JobRun.find(screen.findViewById(list), text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the question the screen shows with its positive button. */
    static void confirm(Activity screen) {
        MaterialDialog asked = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && c != screen) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            asked = d instanceof MaterialDialog && d.isShowing() && c == screen ? (MaterialDialog) d : asked;
        }
        asked.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a phone
    public void selfPickupSignWithSignature() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = waybill(main);
        // 我的 > 设置 > 其他设置: 签名 on
        Activity other = org.robolectric.Robolectric.buildActivity(com.renvanix.warehous.modules.program.modules.person.other.SetOtherActivity.class).setup().get();
        other.findViewById(R.id.s_signature).performClick();
        other.finish();
        Activity list = ProgramSession.tile(main, "签收");
        assertEquals("请输入运单号/货号", String.valueOf(((TextView) list.findViewById(R.id.et_select_address)).getHint()));   // its search field names what it finds
        tapRow(list, R.id.rv_sign_list, ftid, R.id.bt_sign);
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        confirm(sign);
        ProgramTripJobsTest.done();
        Activity signature = JobRun.next();
        JobRun.phone(signature);   // on a phone's screen 保存 stands below the pad
        View save = signature.findViewById(R.id.bt_save);
        android.graphics.Rect shown = new android.graphics.Rect();
        save.getGlobalVisibleRect(shown);
        assertTrue(shown.toString(), save.getHeight() > 0 && shown.height() == save.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        View pad = signature.findViewById(R.id.signature_pad);
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 80, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 90, android.view.MotionEvent.ACTION_UP, 200, 60, 0));
        signature.findViewById(R.id.bt_save).performClick();
        StandInRunner.await(signature::isFinishing);

        list.finish();
        tracked(main, ftid, "总部 管理员 自提签收");
    }

    /** 签收's list on a phone's screen (1080 × 1920, not laid out tall): its rows get their height beside the bars around it. */
    @Test
    public void signListRowsShowOnAPhoneScreen() throws Exception {
        MainActivity main = ProgramSession.login();
        waybill(main);
        Activity list = ProgramSession.tile(main, "签收");
        View screen = list.getWindow().getDecorView();
        android.view.ViewGroup rows = list.findViewById(R.id.rv_sign_list);
        StandInRunner.await(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            return rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0;
        });
    }

    /** 综合管理, the waybill found by its number: its 跟踪 tab shows the steps. */
    static void tracked(MainActivity main, String ftid, String... steps) throws Exception {
        shows(main, ftid, TrajectoryFragment.class, steps);
    }

    /** 综合管理, the waybill found by its number: its tab (the fragment of that class) shows the texts; returns the tab's view. */
    static View shows(MainActivity main, String ftid, Class<?> tab, String... texts) throws Exception {
        Activity comprehensive = ProgramSession.tile(main, "综合管理");
        ProgramWaybillJobsTest.search(comprehensive, ftid);
        View[] shown = new View[1];
        StandInRunner.await(() -> ((android.support.v4.app.FragmentActivity) comprehensive).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> tab.isInstance(f) && (shown[0] = f.getView()) != null && JobRun.texts(laidOut(f.getView())).containsAll(java.util.Arrays.asList(texts))));
        comprehensive.finish();
        return shown[0];
    }

    /** Batch mode on (toggle id), the rows of ftids picked, 签收 tapped: SignBatchActivity signs them all. */
    static void batch(Activity list, int toggle, String... ftids) throws Exception {
        list.findViewById(toggle).performClick();
        ShadowLooper.idleMainLooper();
        for (String ftid : ftids) {
            tapRow(list, R.id.rv_sign_list, ftid, R.id.ll_item);
        }
        list.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        Activity batch = JobRun.next();
        assertEquals("李四 13800000000", ((CustomInputView) batch.findViewById(R.id.civ_name)).getEditText() + " "
                + ((CustomInputView) batch.findViewById(R.id.civ_phone)).getEditText());   // the first waybill's consignee signs
        batch.findViewById(R.id.bt_ok).performClick();
        confirm(batch);
        StandInRunner.await(batch::isFinishing);
    }

    @Test
    public void deliverySignSingleAndBatch() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部 送货", "总部 送货", "总部 送货", "总部", "广州分部 送货");
        String one = ftids.get(0), two = ftids.get(1), three = ftids.get(2);
        Activity list = ProgramSession.tile(main, "送货签收");
        tapRow(list, R.id.rv_sign_list, one, R.id.bt_sign);
        List<String> listed = JobRun.texts(list.findViewById(R.id.rv_sign_list));   // not a 自提 waybill, nor one that ends at another site
        assertTrue(listed.toString(), !listed.contains(ftids.get(3)) && !listed.contains(ftids.get(4)));
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        confirm(sign);
        ProgramTripJobsTest.done();
        batch(list, R.id.tv_batch, two, three);
        tracked(main, one, "总部 管理员 送货签收");
    }

    @Test
    public void directSignSingleAndBatch() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部");
        String one = ftids.get(0), two = ftids.get(1);
        Activity list = ProgramSession.tile(main, "直送签收");
        assertTrue(((android.widget.Checkable) list.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        tapRow(list, R.id.rv_sign_list, one, R.id.bt_sign);
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        confirm(sign);
        ProgramTripJobsTest.done();
        batch(list, R.id.tv_batch, two);
    }

    @Test
    public void receiptSignSingleAndBatch() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部");
        String one = ftids.get(0), two = ftids.get(1);
        Activity list = ProgramSession.tile(main, "回单签收");
        tapRow(list, R.id.rv_sign_list, one, R.id.bt_sign);
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        StandInRunner.await(sign::isFinishing);
        batch(list, R.id.tv_batch, two);
        shows(main, one, ComprehensiveBackFragment.class, "签收", "李四");   // 综合管理's 回单: signed, by the consignee
        ProgramReceiptJobsTest.receipt(main, "回单录入", "王五", one).finish();
        shows(main, one, ComprehensiveBackFragment.class, "寄回", "王五");   // then sent back, by whom
    }

    /** Signs ftid on the sign screen list (tile) with its single-sign form. */
    static void sign(MainActivity main, String tile, String ftid) throws Exception {
        Activity list = ProgramSession.tile(main, tile);
        tapRow(list, R.id.rv_sign_list, ftid, R.id.bt_sign);
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        confirm(sign);
        ProgramTripJobsTest.done();
        list.finish();
    }

    /** 签收记录: the signs of every kind, those of one type, a sign's detail, its slip, cancelled. */
    @Test
    public void signRecordsReviewPrintAndCancel() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部 送货");
        String ftid = ftids.get(0), sent = ftids.get(1);
        sign(main, "签收", ftid);
        sign(main, "送货签收", sent);
        Activity records = ProgramSession.tile(main, "签收记录");
        ProgramTripJobsTest.row(records, "运单号 " + sent);   // 全部: signs of every kind
        records.findViewById(R.id.lin_select_2).performClick();   // 类型: 自提签收 only
        ShadowLooper.idleMainLooper();
        JobRun.tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "自提签收");
        StandInRunner.await(() -> {
            List<String> shown = JobRun.texts(laidOut(records.findViewById(R.id.rv_list)));
            return shown.contains("运单号 " + ftid) && !shown.contains("运单号 " + sent);
        });
        JobRun.tap(records.findViewById(R.id.rv_list), "运单号 " + ftid);   // a tap on the row's words opens its detail
        Activity detail = JobRun.next();
        assertEquals("李四", ((TextView) JobRun.find(detail.getWindow().getDecorView(), "李四")).getText().toString());
        assertEquals("管理员 自提签收", ((TextView) detail.findViewById(R.id.tv_agent)).getText() + " " + ((TextView) detail.findViewById(R.id.tv_status)).getText());
        detail.findViewById(R.id.tv_right).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请设置相关打印机!", JobRun.toast("打印机"));   // no delivery-slip printer is set on this device yet
        ProgramPrinters printer = new ProgramPrinters(PrinterType.PRINTER_TYPE_TAKEDELIVERY);   // set up under 打印设置
        detail.findViewById(R.id.tv_right).performClick();
        ProgramPrinters.runService();
        StandInRunner.await(() -> {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            return printer.sent().contains(ftid);
        });
        tapRow(records, R.id.rv_list, "运单号 " + ftid, R.id.tv_cancel);
        confirm(records);
        StandInRunner.await(() -> !JobRun.texts(records.findViewById(R.id.rv_list)).contains("运单号 " + ftid));
    }

    /** 回单签收: a waybill signed on its own form and one signed in a batch stay off the list when a search is cleared. */
    @Test
    public void receiptSignedRowsStayOffTheList() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部", "总部");
        String one = ftids.get(0), two = ftids.get(1), three = ftids.get(2);
        Activity list = ProgramSession.tile(main, "回单签收");
        tapRow(list, R.id.rv_sign_list, one, R.id.bt_sign);
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        StandInRunner.await(sign::isFinishing);
        org.robolectric.Shadows.shadowOf(list).receiveResult(sign.getIntent(), org.robolectric.Shadows.shadowOf(sign).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.tv_batch).performClick();
        ShadowLooper.idleMainLooper();
        tapRow(list, R.id.rv_sign_list, two, R.id.ll_item);
        list.findViewById(R.id.bt_submit).performClick();
        ShadowLooper.idleMainLooper();
        Activity batch = JobRun.next();
        batch.findViewById(R.id.bt_ok).performClick();
        confirm(batch);
        StandInRunner.await(batch::isFinishing);
        org.robolectric.Shadows.shadowOf(list).receiveResult(batch.getIntent(), org.robolectric.Shadows.shadowOf(batch).getResultCode(), null);
        TextView search = list.findViewById(R.id.et_select_address);
        search.setText(three);
        search.setText("");   // the search cleared lists what is left to sign
        ShadowLooper.idleMainLooper();
        List<String> listed = JobRun.texts(laidOut(list.findViewById(R.id.rv_sign_list)));
        assertTrue(listed.toString(), listed.contains(three) && !listed.contains(one) && !listed.contains(two));
    }

    /** 回单签收: batch mode left on its 已选 tab lists every waybill again. */
    @Test
    public void receiptBatchLeftOnSelectedTab() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部");
        Activity list = ProgramSession.tile(main, "回单签收");
        list.findViewById(R.id.tv_batch).performClick();
        ShadowLooper.idleMainLooper();
        tapRow(list, R.id.rv_sign_list, ftids.get(0), R.id.ll_item);
        list.findViewById(R.id.tv_tab_right).performClick();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.tv_batch).performClick();
        ShadowLooper.idleMainLooper();
        List<String> listed = JobRun.texts(laidOut(list.findViewById(R.id.rv_sign_list)));
        assertTrue(listed.toString(), listed.containsAll(ftids));
        assertTrue(list.findViewById(R.id.swipe_refresh_layout).isEnabled());
    }

    /** 签收 with 签名 on, the signature's put refused by OSS (the company's bucket is one it doesn't serve): 保存 takes the loading away, says 失败 and keeps the pad open to save again. */
    @Test
    public void signatureRefusedByOssKeepsPadOpen() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = waybill(main);
        com.renvanix.warehous.modules.program.local.UserHelpers.getInstance().getUser().setOssBucket("nobucket");
        Activity other = org.robolectric.Robolectric.buildActivity(com.renvanix.warehous.modules.program.modules.person.other.SetOtherActivity.class).setup().get();
        other.findViewById(R.id.s_signature).performClick();
        other.finish();
        Activity list = ProgramSession.tile(main, "签收");
        tapRow(list, R.id.rv_sign_list, ftid, R.id.bt_sign);
        Activity sign = JobRun.next();
        sign.findViewById(R.id.bt_ok).performClick();
        confirm(sign);
        ProgramTripJobsTest.done();
        Activity signature = JobRun.next();
        long t = android.os.SystemClock.uptimeMillis();
        View pad = signature.findViewById(R.id.signature_pad);
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 90, android.view.MotionEvent.ACTION_UP, 200, 60, 0));
        signature.findViewById(R.id.bt_save).performClick();
        assertEquals("失败", JobRun.toast("失败"));
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(loading), loading instanceof android.app.ProgressDialog && !loading.isShowing());
        assertTrue(!signature.isFinishing());
    }

    /** 签收 with a photo whose put the OSS refuses (the company's bucket is one it doesn't serve): 请稍候 goes, the form stays to sign again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)   // the upload decodes its file on an RxJava io thread
    public void signPhotoUploadRefusedClearsTheLoading() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = waybill(main);
        com.renvanix.warehous.modules.program.local.UserHelpers.getInstance().getUser().setOssBucket("nobucket");
        Activity list = ProgramSession.tile(main, "签收");
        tapRow(list, R.id.rv_sign_list, ftid, R.id.bt_sign);
        Activity sign = JobRun.next();
        java.io.File jpg = java.io.File.createTempFile("sign", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        sign.findViewById(R.id.iv_add).performClick();
        org.robolectric.Shadows.shadowOf(sign).receiveResult(org.robolectric.Shadows.shadowOf(sign).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.Collections.singletonList(jpg.getPath()))));
        sign.findViewById(R.id.bt_ok).performClick();
        confirm(sign);
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        StandInRunner.await(() -> !loading.isShowing());
        assertTrue(!sign.isFinishing());
    }
}
