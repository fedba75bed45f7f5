/*
 * Runs the receipt jobs end to end. receipt walks one step of 回单管理: it types the person on 新增,
 * ticks the waybills on 明细, submits, waits for the success toast, and leaves the screen on its 记录
 * tab. tab, stock and records reach each tab's list by fragment position. The tests chain these
 * steps: a waybill sent back with 回单录入 can then be taken with 接货回单, and 回单汇总 shows each waybill's
 * receipt state, including one signed directly through the server's HDQS call.
 */
package com.renvanix.warehous.modules.program;

import static com.renvanix.warehous.modules.program.ProgramWaybills.numbers;
import static com.renvanix.warehous.modules.program.ProgramWaybills.row;
import static com.renvanix.warehous.modules.program.ProgramWaybills.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.comprehensive.back.ComprehensiveBackFragment;
import com.renvanix.warehous.widget.CustomInputView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/** 回单管理 (回单录入, 接货回单) and 回单汇总 on the three waybills of ProgramWaybills. */
@RunWith(StandInRunner.class)
public class ProgramReceiptJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** 回单管理 > step: the man typed on 新增, the waybills ticked in 明细 and submitted; returns the screen on its 记录 tab. */
    static Activity receipt(MainActivity main, String step, String man, String... ftids) throws Exception {
        Activity grid = ProgramSession.tile(main, "回单管理");
        // The step's tile opens a new activity, which JobRun.next returns.
        JobRun.tap(grid.getWindow().getDecorView(), step);
        Activity screen = JobRun.next();
        View root = screen.getWindow().getDecorView();
        ((CustomInputView) screen.findViewById(R.id.civ_name)).setEditText(man);
        JobRun.tap(root, "下一步");
        // After 下一步, the waybills to choose from are on the 明细 fragment at position 1.
        RecyclerView stock = stock(screen);
        rows(stock, ftids);
        for (String ftid : ftids) {
            ProgramWaybills.tick(stock, ftid);
        }
        // The submit button's label carries the selected count after 提交, so it is found by prefix.
        JobRun.tap(root, JobRun.texts(root).stream().filter(t -> t.startsWith("提交")).findFirst().get());
        JobRun.toast("成功");
        // The success toast is cleared so a later toast check cannot match this one.
        ShadowToast.reset();
        screen.findViewById(R.id.rb_record).performClick();
        return screen;
    }

    /** The list of a tab of the receipt screen (0 新增, 1 明细, 2 记录). */
    static RecyclerView tab(Activity screen, int page) {
        // This relies on the fragment manager holding the three tab fragments in order 0, 1, 2;
        // any other order would return another tab's list.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv_list);
    }

    static RecyclerView stock(Activity screen) {
        return tab(screen, 1);
    }

    static RecyclerView records(Activity screen) {
        return tab(screen, 2);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void receiptsSentBackThenReceivedReadBack() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        Activity sent = receipt(main, "回单录入", "王五", ft[0], ft[1]);
        RecyclerView list = records(sent);
        rows(list, ft[0], ft[1]);
        View first = row(list, ft[0]);
        // The record row reads back the status, the sending site and the end site of the sent
        // waybill.
        assertEquals("寄回", text(first, R.id.tv_status));
        assertEquals("总部", text(first, R.id.tv_site));
        assertEquals("广州分部|广州分部", text(first, R.id.tv_end_site));
        sent.finish();
        ProgramSignJobsTest.shows(main, ft[0], ComprehensiveBackFragment.class, "寄回", "王五");   // 综合管理's 回单, with no 回单签收 before

        // 接货回单 takes only what was sent back
        Activity received = receipt(main, "接货回单", "赵六", ft[0]);
        // ft[2] was never sent back, so it must not be offered to 接货回单, while ft[1] (sent back but
        // not yet taken) still is.
        assertFalse(numbers(rows(stock(received), ft[1])).contains(ft[2]));
        // Only ft[0] was taken, so the records list holds it without ft[1].
        assertFalse(numbers(rows(records(received), ft[0])).contains(ft[1]));
        assertEquals("接收", text(row(records(received), ft[0]), R.id.tv_status));
    }

    @Test
    public void receiptSummaryListsEveryTypeWithItsState() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        // Only ft[0] is sent back, and ft[1] gets no receipt action at all, which is why the
        // summary reports it as 未签收.
        receipt(main, "回单录入", "王五", ft[0]).finish();
        ProgramDataJobsTest.post(ws -> ws.HDQS(ProgramDataJobsTest.json("{\"Params\":{\"FTID\":\"" + ft[2] + "\",\"qsman\":\"李四\"}}")));   // 回单签收 of the third's receipt
        Activity grid = ProgramSession.tile(main, "回单管理");
        JobRun.tap(grid.getWindow().getDecorView(), "回单汇总");
        Activity summary = JobRun.next();
        RecyclerView list = summary.findViewById(R.id.rv_list);
        rows(list, ft[0], ft[1], ft[2]);
        assertEquals("寄回", text(row(list, ft[0]), R.id.tv_status));
        assertEquals("未签收", text(row(list, ft[1]), R.id.tv_status));
        assertEquals("广州分部|广州分部", text(row(list, ft[2]), R.id.tv_end_site));

        // 签收日期: the signed receipt only
        ProgramFilterJobsTest.pick(summary.findViewById(android.R.id.content), "开单日期", "签收日期");
        // After the date filter switches to 签收日期, the list reloads asynchronously. The test waits
        // until ft[0] drops out while ft[2] stays, then checks that ft[1] is gone too, which
        // leaves only the signed receipt.
        StandInRunner.await(() -> !numbers(rows(list, ft[2])).contains(ft[0]));
        assertFalse(numbers(rows(list)).contains(ft[1]));
    }

    /** 回单录入 > 明细: 全选 over fewer than ten waybills, tapped again, takes the whole pick back. */
    @Test
    public void receiptSelectAllTappedAgainClearsThePick() throws Exception {
        MainActivity main = ProgramSession.login();
        String[] ft = ProgramWaybills.save(main);
        Activity grid = ProgramSession.tile(main, "回单管理");
        JobRun.tap(grid.getWindow().getDecorView(), "回单录入");
        Activity screen = JobRun.next();
        ((CustomInputView) screen.findViewById(R.id.civ_name)).setEditText("王五");
        JobRun.tap(screen.getWindow().getDecorView(), "下一步");
        List<BillEntity> shown = rows(stock(screen), ft);
        // The message reports the row count; the check holds the test to the under-ten case it
        // describes.
        assertTrue(shown.size() + " rows", shown.size() < 10);
        View page = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(1).getView();
        TextView submit = page.findViewById(R.id.tv_submit);
        // 全选 ticks every shown row, and the submit label gains the count, so three rows would give
        // 提交寄回（已选3）.
        JobRun.tap(page, "全选");
        assertEquals("提交寄回（已选" + shown.size() + "）", submit.getText().toString());
        // Tapping 取消 must undo the whole pick: the submit button loses its count and the
        // select-all label goes back to 全选.
        JobRun.tap(page, "取消");
        assertEquals("提交寄回", submit.getText().toString());
        assertEquals("全选", ((TextView) page.findViewById(R.id.tv_all)).getText().toString());
        // The check runs on the BillEntity objects that rows returned, so their select flags must
        // be cleared as well as the labels.
        assertFalse(shown.stream().anyMatch(BillEntity::isSelectStatus));
    }
}
