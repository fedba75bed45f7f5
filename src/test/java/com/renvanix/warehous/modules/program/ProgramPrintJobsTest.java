/*
 * Drives two print screens end to end: each test logs in, registers a paired label printer through
 * ProgramPrinters, saves the three waybills, opens a screen from its grid tile and selects rows.
 * print then taps the batch button and the label choice and polls the bytes captured from the
 * printer's socket until every expected number shows up. The second test also switches the
 * screen's filters to check that a printed waybill moves from the unprinted list to the printed
 * one.
 */
package com.renvanix.warehous.modules.program;

import static com.renvanix.warehous.modules.program.ProgramWaybills.numbers;
import static com.renvanix.warehous.modules.program.ProgramWaybills.row;
import static com.renvanix.warehous.modules.program.ProgramWaybills.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.widget.SearchCustomerBar;
import com.selnorel.smart.printer.local.constant.PrinterType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.StandInRunner;

/** 批量打印 and 到达打印 of the three waybills of ProgramWaybills on a label printer set up as 打印设置 saves it. */
@RunWith(StandInRunner.class)
public class ProgramPrintJobsTest {

    @After
    public void tearDown() {
        // Destroys the router after each test so none of its state carries into the next one.
        ARouter.getInstance().destroy();
    }

    /** Taps 批量打印 and the label printer in its dialog, and waits (the screen prints a bill a second) until every number was printed. */
    void print(ProgramPrinters printer, Activity screen, String... ftids) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The batch button's label is 批量打印（已选 followed by the selected count, so it is found by
        // prefix; get() fails the test if no such label is shown.
        JobRun.tap(root, JobRun.texts(root).stream().filter(t -> t.startsWith("批量打印（已选")).findFirst().get());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(com.selnorel.smart.printer.R.id.bt_label).performClick();
        StandInRunner.await(() -> {
            // Each poll advances the main looper by 500 ms, so the screen's one-bill-a-second
            // printing moves on between checks.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            String out = printer.sent();
            boolean all = true;
            for (String ftid : ftids) {
                // Every number must appear in the decoded output; with no numbers given, the check
                // passes on the first poll.
                all &= out.contains(ftid);
            }
            return all;
        });
    }

    @Test
    public void batchPrintPrintsTheTickedWaybills() throws Exception {
        MainActivity main = ProgramSession.login();
        ProgramPrinters printer = new ProgramPrinters(PrinterType.PRINTER_TYPE_LABEL);
        String[] ft = ProgramWaybills.save(main);
        Activity screen = ProgramSession.tile(main, "批量打印");
        assertEquals("请输入运单号/货号", String.valueOf(((SearchCustomerBar) screen.findViewById(R.id.search_bar)).getEditView().getHint()));   // its search field names what it finds
        RecyclerView list = screen.findViewById(R.id.rv_list);
        rows(list, ft);
        ProgramWaybills.tick(list, ft[0]);
        ProgramWaybills.tick(list, ft[2]);
        print(printer, screen, ft[0], ft[2]);
        // ft[1] was never ticked, so its number must be absent from everything the printer
        // received.
        assertFalse(printer.sent().contains(ft[1]));
    }

    @Test
    public void arrivalPrintMarksWhatItPrinted() throws Exception {
        MainActivity main = ProgramSession.login();
        ProgramPrinters printer = new ProgramPrinters(PrinterType.PRINTER_TYPE_LABEL);
        String[] ft = ProgramWaybills.save(main);
        Activity screen = ProgramSession.tile(main, "到达打印");
        View root = screen.getWindow().getDecorView();
        // 已到达 holds none of them yet; all of this site's unprinted waybills do
        JobRun.tap(root, "已到达");
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "全部");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        rows(list, ft);
        // Clicking the row selects ft[1] alone, and idling runs what the click posted before print
        // reads the batch button.
        row(list, ft[1]).performClick();
        ShadowLooper.idleMainLooper();
        print(printer, screen, ft[1]);

        // reloaded, the printed one has left 未打印 and shows under 已打印
        JobRun.tap(root, "未打印");
        JobRun.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "已打印");
        // The reload after the filter change is asynchronous, so the test first waits until the
        // unprinted ft[0] has dropped out and only then checks that the printed ft[1] is listed.
        StandInRunner.await(() -> !numbers(rows(list)).contains(ft[0]));
        assertTrue(numbers(rows(list)).contains(ft[1]));
    }
}
