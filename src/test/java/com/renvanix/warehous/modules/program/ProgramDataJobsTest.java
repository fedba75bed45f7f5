/*
 * Exercises program jobs that depend on server answers, each started from its tile or tab after a
 * real login: table-mode billing with price-rule freight, finance totals, vouchers, basic data
 * download, password change, bill-form cloud sync, wallet top-up, 看板 cards and sums, arrivals and
 * the 计算器. Small static helpers wrap the UI steps. click taps by id and idles the main looper,
 * shownDialog and dialog wait for a MaterialDialog and press its buttons, and tableBill switches
 * 开单 to 表格模式 and opens it. saveTableBill fills and saves that form, and post and json call the web
 * service as the screens do. ProgramCashJobsTest reuses post and json.
 */
package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.login.LoginActivity;
import com.renvanix.warehous.modules.program.adapter.LookBoardAdapter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.capital.total.CapitalTotalFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.table.BillTableActivity;
import com.renvanix.warehous.modules.program.modules.application.dispatch.arrivate.reachorder.ReachOrderFragment;
import com.renvanix.warehous.modules.program.widget.BillTable;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.widget.CustomInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import standin.StandInRunner;
import standin.server.SdkService;

/**
 * The program jobs that rest on the stand-in's seed and computed answers, each from its
 * tile or tab after the real login on the shipped seed.
 */
@RunWith(StandInRunner.class)
public class ProgramDataJobsTest {

    @After
    public void tearDown() {
        // Clears the ARouter singleton so each test's login initializes routing afresh.
        ARouter.getInstance().destroy();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Taps the view of that id and runs what the tap posts. */
    static void click(View root, int id) {
        // Idling the main looper runs what the click posted, so dialogs or screens it opens exist
        // before the next step.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The dialog shown last, once it shows. */
    static Dialog shownDialog() throws Exception {
        // Only a MaterialDialog that is showing satisfies the wait; other dialog kinds keep it
        // polling.
        StandInRunner.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the dialog shown last. */
    static void dialog(DialogAction which) throws Exception {
        ((MaterialDialog) shownDialog()).getActionButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** 我的 > 界面设置 > 开单界面: 表格模式, then 业务 > 开单. */
    static BillTableActivity tableBill(MainActivity main) throws Exception {
        JobRun.tap(root(main), "我的");
        // rl_view opens 界面设置, whose rl_bill_window asks for the 开单 layout in a dialog.
        click(root(main), R.id.rl_view);
        Activity setup = JobRun.next();
        click(root(setup), R.id.rl_bill_window);
        JobRun.tap(root(shownDialog()), "表格模式");
        // The settings screen is finished so that main is on top again for the 业务 tab.
        setup.finish();
        JobRun.tap(root(main), "业务");
        return ProgramSession.tile(main, "开单");
    }

    /** Fills the table form with one goods line to 广州 (提付 by default, 代收货款 fcod) and saves it, confirming the price rule's freight. */
    static String saveTableBill(BillTableActivity bill, String fcod) throws Exception {
        BillTable form = bill.findViewById(R.id.v_bill);
        // The number comes from nanoTime modulo 10^9, so each run differs, e.g. nanoTime
        // 123456789012345 gives T789012345.
        String ftid = "T" + System.nanoTime() % 1000000000L;
        form.et_ftid.setText(ftid);
        form.et_est.setText("广州");
        form.tv_lendsite.setText("广州分部");
        form.et_shipper.setText("张三");
        form.et_csige.setText("李四");
        form.et_fcod.setText(fcod);
        for (String[] f : new String[][]{{"FName", "家具"}, {"Qty", "3"}, {"Weight", "12.5"}, {"Volume", "0.5"}}) {
            form.componentAuxiliary.setValue(form, form.componentAuxiliary.generateEntryTag(1, f[0]), f[1]);
        }
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        click(root(bill), R.id.bt_save);
        // That is 15 for weight plus 75 for volume.
        assertTrue(((MaterialDialog) shownDialog()).getContentView().getText().toString().contains("90.0"));   // 12.5 kg x 1.2 + 0.5 m³ x 150
        dialog(DialogAction.POSITIVE);
        JobRun.toast("成功");
        return ftid;
    }

    /** The waybill's row once 开单查询 lists it. */
    static BillEntity queried(BillQueryActivity query, String ftid) throws Exception {
        // A one-element array lets the polling lambda hand the matched row out.
        BillEntity[] row = new BillEntity[1];
        StandInRunner.await(() -> {
            RecyclerView rv = query.findViewById(R.id.rv_bq_list);
            // A null adapter, before the first answer, counts as no rows yet.
            for (Object b : rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
                if (ftid.equals(((BillEntity) b).getFTID())) row[0] = (BillEntity) b;
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void tableBillTakesFreightFromPriceRuleAndSendsSms() throws Exception {
        MainActivity main = ProgramSession.login();
        String ftid = saveTableBill(tableBill(main), "");
        // the SMS notice of 提交运单 went to the sdk's server, to shipper and consignee (3)
        StandInRunner.await(() -> SdkService.kept("sms").contains("\"FTID\":\"" + ftid + "\",\"Business\":\"提交运单\",\"SendObj\":3"));
        // 开单查询 lists it with the freight the price rule gave
        BillQueryActivity query = ProgramSession.tile(main, "开单查询");
        BillEntity row = queried(query, ftid);
        // With no other charges set, the basic freight and the total are both the price rule's 90.
        assertEquals(90.0, row.getFBasic(), 0.001);
        assertEquals(90.0, row.getFTotal(), 0.001);
        // its row opens the detail with its fields (the table form sends no shipper address: its row stays hidden)
        ProgramWaybills.row(query.findViewById(R.id.rv_bq_list), ftid).findViewById(R.id.ll_item).performClick();
        ShadowLooper.idleMainLooper();
        Activity detail = JobRun.next();
        StandInRunner.await(() -> "李四".equals(((TextView) detail.findViewById(R.id.tv_csige)).getText().toString()));
        assertEquals(ftid + " 张三 广州", ((TextView) detail.findViewById(R.id.tv_ftid)).getText() + " "
                + ((TextView) detail.findViewById(R.id.tv_shipper)).getText() + " " + ((TextView) detail.findViewById(R.id.tv_end)).getText());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_shipper_address).getVisibility());
    }

    static double money(View root, int id) {
        // Strips the ￥ sign before parsing; a text without a number throws NumberFormatException.
        return Double.parseDouble(((TextView) root.findViewById(id)).getText().toString().replace("￥", ""));
    }

    @Test
    public void financeTabTotalsFollowTheWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(root(main), "财务");
        JobRun.tap(root(main), "今日");
        // Waits for the first amounts, which arrive formatted with ￥.
        StandInRunner.await(() -> ((TextView) main.findViewById(R.id.tv_ys)).getText().toString().startsWith("￥"));
        double receivable = money(root(main), R.id.tv_ys), payable = money(root(main), R.id.tv_yf);
        saveTableBill(tableBill(main), "50");   // 提付 90, 代收货款 50
        JobRun.tap(root(main), "财务");
        JobRun.tap(root(main), "今日");
        // Waits for the receivable to change, which marks the refreshed totals.
        StandInRunner.await(() -> money(root(main), R.id.tv_ys) != receivable);
        assertEquals(receivable + 90 + 50, money(root(main), R.id.tv_ys), 0.001);   // 代收货款 owed by the consignee, owed on to the shipper
        // The payable side grows only by the 50 of 代收货款 owed on to the shipper.
        assertEquals(payable + 50, money(root(main), R.id.tv_yf), 0.001);
    }

    /** Picks a subject in the row's 科目 panel (ExpensePanel) by the names of its levels. */
    static void subject(Activity voucher, int row, String... names) throws Exception {
        RecyclerView rv = voucher.findViewById(R.id.rv_list);
        // Lays out the list so getChildAt finds the row's view.
        JobRun.layout(rv);
        ((CustomInputView) rv.getChildAt(row).findViewById(R.id.civ_subject)).getEditTextView().performClick();
        ShadowLooper.idleMainLooper();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Taps each level's name in order, e.g. 营业收入 then 运费收入 for a second-level subject.
        for (String name : names) {
            JobRun.tap(panel, name);
        }
        JobRun.tap(panel, "确定");
    }

    static void amount(Activity voucher, int row, String money) {
        RecyclerView rv = voucher.findViewById(R.id.rv_list);
        JobRun.layout(rv);
        ((CustomInputView) rv.getChildAt(row).findViewById(R.id.civ_expense_amount)).setEditText(money);
    }

    /** The views of that id under v. */
    static void views(View v, int id, List<View> into) {
        // Depth-first: v itself is added when its id matches, then each child is searched when v
        // is a ViewGroup.
        if (v.getId() == id) into.add(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
            views(((android.view.ViewGroup) v).getChildAt(i), id, into);
    }

    @Test
    public void voucherSavedWithTwoRowsReopensWithBoth() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(root(main), "财务");
        click(root(main), R.id.ll_financial_voucher);
        Activity voucher = JobRun.next();
        subject(voucher, 0, "营业收入", "运费收入");
        amount(voucher, 0, "300");
        // ll_add in the first row adds the second row that the next calls fill.
        click(((RecyclerView) voucher.findViewById(R.id.rv_list)).getChildAt(0), R.id.ll_add);
        subject(voucher, 1, "现金");
        amount(voucher, 1, "120");
        click(root(voucher), R.id.bt_submit);
        dialog(DialogAction.POSITIVE);
        JobRun.toast("成功");
        // 资金账户 lists it; 修改 on its row reopens it for edit with both rows
        click(root(main), R.id.ll_capital_account);
        Activity capital = JobRun.next();
        List<View> rows = new ArrayList<>();
        StandInRunner.await(() -> {
            // Cleared on every poll so a retry doesn't collect the same rows twice.
            rows.clear();
            JobRun.layout(root(capital));
            for (Fragment f : ((FragmentActivity) capital).getSupportFragmentManager().getFragments())
                if (f instanceof CapitalTotalFragment) views(f.getView(), R.id.rv_content, rows);   // the voucher list's rows
            return !rows.isEmpty();
        });
        // The last row is taken as the voucher just saved; a long click offers 修改.
        rows.get(rows.size() - 1).performLongClick();
        JobRun.tap(root(shownDialog()), "修改");
        Activity edit = JobRun.next();
        // Waits until the edit screen has loaded both saved rows.
        StandInRunner.await(() -> ((RecyclerView) edit.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        RecyclerView list = edit.findViewById(R.id.rv_list);
        JobRun.layout(list);
        List<String> values = new ArrayList<>();   // each row's amount and subject, beside their titles
        for (int i = 0; i < list.getChildCount(); i++) {
            values.add(((CustomInputView) list.getChildAt(i).findViewById(R.id.civ_expense_amount)).getEditText());
            values.add(((CustomInputView) list.getChildAt(i).findViewById(R.id.civ_subject)).getEditText());
        }
        // Per row the amount comes before the subject, so the rows read 300 then 运费收入, then 120
        // then 现金.
        assertEquals("[300, 运费收入, 120, 现金]", values.toString());
    }

    @Test
    public void basicDataDownloads() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(root(main), "我的");
        click(root(main), R.id.rl_data);
        Activity basic = JobRun.next();
        click(root(basic), R.id.tv_right);   // 全选
        click(root(basic), R.id.bt_update);
        assertEquals("更新成功!", JobRun.toast("更新成功"));
        // After 全选 and 更新, the local tables hold the downloaded seed: one shipper, one consignee
        // and two packaging entries.
        assertEquals(1, GreenDaoManager.getInstance().getSession().getShipperEntityDao().queryBuilder().count());
        assertEquals(1, GreenDaoManager.getInstance().getSession().getCsigeEntityDao().queryBuilder().count());
        assertEquals(2, GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder()
                .where(DictionaryEntityDao.Properties.Type.eq(5)).count());   // 包装: 纸箱, 木箱
    }

    /** 我的 > 编辑资料 (修改密码): the old password and the new one, submitted and confirmed; logs in with the new one on the login the app goes back to. */
    static MainActivity password(MainActivity main, String old, String now) throws Exception {
        JobRun.tap(root(main), "我的");
        click(root(main), R.id.tv_edit_user);
        Activity screen = JobRun.next();
        int[] inputs = {R.id.et_user, R.id.et_site, R.id.et_company, R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_user_id};
        String[] words = {"用户名", "网点", "公司", "旧密码", "新密码", "登录账号"};
        // Each input is measured on a phone-sized layout; its word must end left of the input,
        // with the word's vertical center inside the input's height.
        for (int i = 0; i < inputs.length; i++) {   // on a phone each input stands beside its word
            Rect input = JobRun.at(JobRun.phone(screen), inputs[i]), w = new Rect();
            JobRun.find(root(screen), words[i]).getGlobalVisibleRect(w);
            assertTrue(words[i], w.right <= input.left && w.centerY() > input.top && w.centerY() < input.bottom);
        }
        ((TextView) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((TextView) screen.findViewById(R.id.et_new_pwd)).setText(now);
        click(root(screen), R.id.bt_submit);
        dialog(DialogAction.POSITIVE);
        // After the confirmation the app returns to the login screen, where the new password is
        // entered.
        Activity login = JobRun.next();
        assertEquals(LoginActivity.class, login.getClass());
        for (Object[] f : new Object[][]{{R.id.et_companyID, "demo"}, {R.id.et_userID, "admin"}, {R.id.et_password, now}}) {
            ((TextView) login.findViewById((Integer) f[0])).setText((String) f[1]);
        }
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        click(root(login), R.id.login);
        return JobRun.next();
    }

    @Test
    public void passwordIsChangedAndLogsIn() throws Exception {
        MainActivity main = password(ProgramSession.login(), "123456", "654321");   // the new password logs in
        password(main, "654321", "123456");   // and the seed's again, for the other tests
    }

    /** 我的 > 组件设置: 开单's edited form (回扣 added) 云端保存, 恢复默认, then 云端下载 brings it back to 开单. */
    @Test
    public void billFormCloudSavedRestoredAndDownloaded() throws Exception {
        MainActivity main = ProgramSession.login();
        // Adds the 回扣 field (tag FRebate) to 开单's form before the cloud save.
        ProgramFinanceJobsTest.rebateOnBillForm();
        JobRun.tap(root(main), "我的");
        click(root(main), R.id.rl_view);
        Activity setup = JobRun.next();
        JobRun.tap(root(setup), "云端保存");
        dialog(DialogAction.POSITIVE);
        StandInRunner.await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the upload's 请稍候 closes
        JobRun.tap(root(setup), "恢复默认");
        dialog(DialogAction.POSITIVE);
        JobRun.toast("恢复成功");
        // After 恢复默认 the local bill form file no longer mentions FRebate, so only the download can
        // bring it back.
        assertFalse(new String(java.nio.file.Files.readAllBytes(new java.io.File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML).toPath()), "UTF-8").contains("FRebate"));
        JobRun.tap(root(setup), "云端下载");
        dialog(DialogAction.POSITIVE);
        assertEquals("同步成功", JobRun.toast("同步成功"));
        StandInRunner.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        setup.finish();
        JobRun.tap(root(main), "业务");
        // The downloaded form shows on 开单 again as a view tagged FRebate.
        assertTrue(ProgramSession.tile(main, "开单").getWindow().getDecorView().findViewWithTag("FRebate") != null);
    }

    @Test
    public void walletTopsUpAnAmountFromTheList() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(root(main), "我的");
        View entry = main.findViewById(R.id.wallet_ll);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Activity wallet = JobRun.next();
        JobRun.tap(root(wallet), "200");
        click(root(wallet), R.id.sure);
        // the pay link of the top-up's answer, as its dialog copies it
        click(shownDialog().findViewById(R.id.sure).getRootView(), R.id.sure);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) wallet.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://portal.example/pay/"));
        click(root(wallet), R.id.refresh);
        // The balance stays 0.0 because the top-up was never paid.
        assertEquals("0.0", ((TextView) wallet.findViewById(R.id.amount)).getText().toString());   // the payment stays unpaid
    }

    /** 看板's cards, their sums as a column reads them (today's volumes of 0.1 add up without float noise). */
    @Test
    public void lookBoardShowsItsCards() throws Exception {
        MainActivity main = ProgramSession.login();
        ProgramWaybills.save(main, new String[]{"Volume1", "0.1"});
        JobRun.tap(root(main), "看板");
        RecyclerView cards = main.findViewById(R.id.v_list);
        List<String> titles = new ArrayList<>();
        // Waits for all 21 cards to bind before reading their titles.
        StandInRunner.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 21);
        for (LookBoardEntity card : ((LookBoardAdapter) cards.getAdapter()).getData()) titles.add(card.getTitle());
        assertTrue(titles.toString(), titles.contains("开单票数") && titles.contains("转运费") && titles.contains("总运费"));
        JobRun.layout(cards);
        // No shown text may carry four or more decimals, as 0.1 added up in double arithmetic
        // would, e.g. 0.30000000000000004.
        assertTrue(JobRun.texts(cards).toString(), JobRun.texts(cards).stream().noneMatch(t -> t.matches(".*\\.\\d{4,}.*")));
    }

    @Test
    public void examineTileShowsPendingToDos() throws Exception {
        MainActivity main = ProgramSession.login();
        StandInRunner.await(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);   // the tip is posted 200 ms after the count arrives
            View tile = JobRun.find(root(main), "智能审批");   // as the grid binds it now
            while (tile.findViewById(R.id.v_tip) == null) tile = (View) tile.getParent();
            return tile.findViewById(R.id.v_tip).getVisibility() == View.VISIBLE;
        });
    }

    /** Sends a request as the app's screens do and returns its Results. */
    static Object post(Function<WebServiceProtocol, Call<okhttp3.ResponseBody>> op) throws Exception {
        // Runs the synchronous Retrofit call on a worker thread and blocks on get(), so errors
        // come back wrapped in ExecutionException; the answer's Results are parsed as the screens
        // parse them.
        return Executors.newSingleThreadExecutor().submit(() -> WebServiceWrapper.getResponseEntity(op.apply(
                RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class)).execute().body().string()).getResults()).get();
    }

    static RequestBody json(String json) {
        // Sent as form-urlencoded with the body getRequestJsonBody makes from the JSON.
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(json));
    }

    @Test
    public void arrivedOrdersListOnlyArrivedWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        // stays is arrived plus "S", so both numbers are new in this run.
        String arrived = "A" + System.nanoTime() % 1000000000L, stays = arrived + "S";
        for (String ftid : new String[]{arrived, stays})
            post(ws -> ws.SubmitFT(json("{\"Params\":[{\"FTID\":\"" + ftid + "\",\"FName\":\"家具\",\"Qty\":2,\"Bst\":\"总部\",\"LEndSite\":\"总部\"}]}")));
        // a trunk trip to 总部 loads the first one, departs and arrives
        Object trip = post(ws -> ws.SubmitVStart_APP(json("{\"Params\":{\"VBst\":\"上海分部\",\"VEst\":\"总部\",\"Vechileno\":\"浙A12345\",\"FTIDS\":[\"" + arrived + "\"]}}")));
        // The trip's number is the Remark of the first result.
        String vid = String.valueOf(((java.util.Map<?, ?>) ((List<?>) trip).get(0)).get("Remark"));   // the trip's number, as its screen reads it
        // The trip departs, then its arrival is confirmed; only arrived was loaded on it.
        post(ws -> ws.VStartFaChe(json("{\"Params\":{\"VID\":\"" + vid + "\"}}")));
        post(ws -> ws.VStartArriveConfim(json("{\"Params\":{\"VID\":\"" + vid + "\"}}")));
        Activity arrivate = ProgramSession.tile(main, "干线到达");
        click(root(arrivate), R.id.rb_reach_order);
        List<String> listed = new ArrayList<>();
        StandInRunner.await(() -> {
            listed.clear();
            for (Fragment f : ((FragmentActivity) arrivate).getSupportFragmentManager().getFragments())
                if (f instanceof ReachOrderFragment)
                    for (Object b : ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv_onorder_list)).getAdapter()).getData())
                        listed.add(((BillEntity) b).getFTID());
            // Polls until the arrived waybill is listed, then the other one must be missing from
            // that same listing.
            return listed.contains(arrived);
        });
        assertFalse(listed.contains(stays));
    }

    /** 看板 > 查看: a search shows its rows' sums under the list, and clearing it brings back the sums of all rows. */
    @Test
    public void lookBoardDetailSumsComeBackWhenTheSearchIsCleared() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ftids = ProgramWaybills.save(main);
        JobRun.tap(root(main), "看板");
        click(root(main), R.id.bt_check);
        Activity entry = JobRun.next();
        RecyclerView rows = entry.findViewById(R.id.rv_list);
        // At least the three waybills saved above must be listed before the sums are read.
        StandInRunner.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        View sums = entry.findViewById(R.id.bt_table);
        JobRun.layout(sums);
        // Snapshot of the sums over all rows, to compare after the search is cleared.
        List<String> all = JobRun.texts(sums);
        com.renvanix.warehous.widget.SearchBar search = entry.findViewById(R.id.search_bar);
        search.setSearchText(ftids[0]);
        // The search for one waybill number narrows the list to that row.
        StandInRunner.await(() -> rows.getAdapter().getItemCount() == 1);
        JobRun.layout(sums);
        assertFalse(all.equals(JobRun.texts(sums)));   // the one row's sums
        search.setSearchText("");
        StandInRunner.await(() -> rows.getAdapter().getItemCount() >= 3);
        JobRun.layout(sums);
        assertEquals(all, JobRun.texts(sums));
    }

    /** 我的 > 组件设置 > 编辑单据组件: 新建 empties the form, and a field it held can be added to it again. */
    @Test
    public void clearedBillFormTakesItsFieldAgain() throws Exception {
        MainActivity main = ProgramSession.login();
        JobRun.tap(root(main), "我的");
        click(root(main), R.id.rl_view);
        Activity setup = JobRun.next();
        JobRun.tap(root(setup), "编辑单据组件");
        Activity edit = JobRun.next();
        click(root(edit), R.id.ll_new);
        // A field the cleared form held before can be added again as its only element.
        JobRun.addElement(edit, "代收货款");
        assertEquals(1, ((android.view.ViewGroup) edit.findViewById(R.id.eg_content)).getChildCount());
    }

    /** 表格模式's 两笔付: 运费 30.3 split as 现付 10.1 and 提付 20.2 passes the form's check, and the waybill is saved. */
    @Test
    public void tableBillTakesATwoPaymentSplitThatAddsUp() throws Exception {
        MainActivity main = ProgramSession.login();
        BillTableActivity bill = tableBill(main);
        BillTable form = bill.findViewById(R.id.v_bill);
        form.et_ftid.setText("T" + System.nanoTime() % 1000000000L);
        form.et_est.setText("广州");
        form.tv_lendsite.setText("广州分部");
        form.et_shipper.setText("张三");
        form.et_csige.setText("李四");
        form.componentAuxiliary.setValue(form, form.componentAuxiliary.generateEntryTag(1, "FName"), "家具");
        form.componentAuxiliary.setValue(form, form.componentAuxiliary.generateEntryTag(1, "Qty"), "3");
        JobRun.tap(root(bill), "两笔付");
        // 10.1 + 20.2 makes 30.3 in decimals but 30.299999999999997 in double arithmetic.
        form.et_fbasic.setText("30.3");
        form.et_fcash.setText("10.1");
        form.et_fcarry.setText("20.2");
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        click(root(bill), R.id.bt_save);
        assertTrue(JobRun.texts(root(shownDialog())).contains("运费计算"));   // the check passed: the price rule's dialog asks to submit
        dialog(DialogAction.POSITIVE);
        JobRun.toast("成功");
    }

    /** 表格模式's 计算器: an unfinished sum (1+) confirmed stays out of 运费 and the calculator stays open; finished (1+2) it fills 运费. */
    @Test
    public void tableBillCalculatorKeepsAnUnfinishedSumOutOfTheFreight() throws Exception {
        BillTableActivity bill = tableBill(ProgramSession.login());
        BillTable form = bill.findViewById(R.id.v_bill);
        // The freight before the calculator, which an unfinished sum must leave untouched.
        String before = form.et_fbasic.getText().toString();
        click(root(bill), R.id.tv_calculator);
        View calculator = JobRun.popup();
        JobRun.tap(calculator, "1");
        JobRun.tap(calculator, "+");
        JobRun.tap(calculator, "确定");
        assertEquals(before, form.et_fbasic.getText().toString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        JobRun.tap(calculator, "2");
        JobRun.tap(calculator, "确定");
        // Finishing 1+ with 2 gives 1 + 2 = 3, which fills 运费.
        assertEquals("3", form.et_fbasic.getText().toString());
    }

    /** 表格模式: three goods rows, the second deleted; the waybill saved holds rows 1 and 3, with their totals and freight (50 kg x 1.2). */
    @Test
    public void tableBillKeepsTheRowAfterADeletedOne() throws Exception {
        MainActivity main = ProgramSession.login();
        BillTableActivity bill = tableBill(main);
        BillTable form = bill.findViewById(R.id.v_bill);
        // Two taps of 添加 give three goods rows.
        JobRun.tap(root(bill), "添加");
        JobRun.tap(root(bill), "添加");
        String[][] rows = {{"家具", "3", "10"}, {"电器", "5", "20"}, {"服装", "7", "40"}};
        for (int i = 1; i <= 3; i++) {
            form.componentAuxiliary.setValue(form, form.componentAuxiliary.generateEntryTag(i, "FName"), rows[i - 1][0]);
            form.componentAuxiliary.setValue(form, form.componentAuxiliary.generateEntryTag(i, "Qty"), rows[i - 1][1]);
            form.componentAuxiliary.setValue(form, form.componentAuxiliary.generateEntryTag(i, "Weight"), rows[i - 1][2]);
        }
        JobRun.tap(root(bill), "删除");   // row 2's
        String ftid = "T" + System.nanoTime() % 1000000000L;
        form.et_ftid.setText(ftid);
        form.et_est.setText("广州");
        form.tv_lendsite.setText("广州分部");
        form.et_shipper.setText("张三");
        form.et_csige.setText("李四");
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        // The toast record is reset first, so a null latest toast means the save raised none.
        ShadowToast.reset();
        click(root(bill), R.id.bt_save);
        assertEquals(null, ShadowToast.getTextOfLatestToast());   // the form's check passed
        // Rows 1 and 3 weigh 10 + 40 = 50 kg, and 50 x 1.2 = 60.
        assertTrue(((MaterialDialog) shownDialog()).getContentView().getText().toString().contains("60.0"));
        dialog(DialogAction.POSITIVE);
        JobRun.toast("成功");
        BillQueryActivity query = ProgramSession.tile(main, "开单查询");
        BillEntity row = queried(query, ftid);
        // The saved waybill joins names 家具 and 服装, with quantity 3 + 7 = 10, weight 50.0 and
        // freight 60.0.
        assertEquals("家具,服装 10 50.0 60.0", row.getFName() + " " + row.getQty() + " " + row.getWeight() + " " + row.getFBasic());
    }
}
