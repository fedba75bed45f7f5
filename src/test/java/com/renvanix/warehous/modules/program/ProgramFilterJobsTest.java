package com.renvanix.warehous.modules.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.saas.SaasSession;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRunner;

/**
 * The filter bars' slots (period, type, status) as a user picks them from the words they show, on
 * 签收记录, 中转记录 and saas 开单查询: the list reloads by the choice.
 */
@RunWith(StandInRunner.class)
public class ProgramFilterJobsTest {

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();   // ButterKnife's debouncing takes taps again
        ARouter.getInstance().destroy();
    }

    /** Taps the filter slot of page that shows word (found only while shown) and picks choice in the list it opens. */
    static void pick(View page, String word, String choice) throws Exception {
        View slot = JobRun.findIn(page, word);
        while (!slot.hasOnClickListeners()) {
            slot = (View) slot.getParent();
        }
        slot.performClick();
        ShadowLooper.idleMainLooper();
        ProgramForms.pick(choice);
    }

    /** The texts of a list once it shows want and not unwanted. */
    static void shows(View list, String want, String unwanted) throws Exception {
        StandInRunner.await(() -> {
            JobRun.layout(list);
            List<String> shown = JobRun.texts(list);
            return shown.contains(want) && !shown.contains(unwanted);
        });
    }

    /** 签收记录 by 类型: 全部 lists both kinds of sign, 自提签收 the self-pickup one only. */
    @Test
    public void signRecordsByType() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部 送货");
        ProgramSignJobsTest.sign(main, "签收", ftids.get(0));
        ProgramSignJobsTest.sign(main, "送货签收", ftids.get(1));
        Activity records = ProgramSession.tile(main, "签收记录");
        View page = records.findViewById(android.R.id.content), list = records.findViewById(R.id.rv_list);
        ProgramTripJobsTest.row(records, "运单号 " + ftids.get(1));
        ProgramTripJobsTest.row(records, "运单号 " + ftids.get(0));
        pick(page, "全部", "自提签收");
        shows(list, "运单号 " + ftids.get(0), "运单号 " + ftids.get(1));
        JobRun.findIn(page, "自提签收");   // the slot words the type picked
    }

    /** 签收记录's own-range period picked, then 取消 in its date picker: the picker closes and the period stays 今日 (the screen cut the empty range the picker handed back and closed). */
    @Test
    public void customPeriodCancelledKeepsThePeriod() throws Exception {
        MainActivity main = ProgramSession.login();
        Activity records = ProgramSession.tile(main, "签收记录");
        View page = records.findViewById(android.R.id.content);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        pick(page, "今日", today + " 至 " + today);   // the range item, which opens the date picker
        ProgramForms.pick("取消");
        JobRun.findIn(page, "今日");
    }

    /** 中转记录 by 已签收: of two transfers, 未签收 lists the one not signed, 已签收 the one signed (中转外发签收) only. */
    @Test
    public void transferRecordsBySignState() throws Exception {
        MainActivity main = ProgramSession.login();
        List<String> ftids = ProgramTripJobsTest.waybills(main, "总部", "总部");
        FragmentActivity transfer = ProgramSession.tile(main, "转仓");
        for (String ftid : ftids) {
            ProgramDeliveryJobsTest.transferred(transfer, ftid);
        }
        ProgramDeliveryJobsTest.signed(ProgramTripJobsTest.row(ProgramDeliveryJobsTest.records(transfer), ftids.get(0), true));
        transfer.finish();

        View page = ProgramDeliveryJobsTest.records(ProgramSession.tile(main, "转仓"));
        RecyclerView list = page.findViewById(R.id.rv_list);
        ProgramTripJobsTest.row(page, ftids.get(1), true);
        shows(list, ftids.get(1), ftids.get(0));   // 未签收: the transfer not signed yet
        pick(page, "未签收", "已签收");
        shows(list, ftids.get(0), ftids.get(1));
        assertEquals("已签收", ((TextView) ProgramTripJobsTest.row(page, ftids.get(0), true).findViewById(R.id.tv_status)).getText().toString());
    }

    /** Saas 开单查询 by 本月: the list is asked again for this month and reads back its waybills, one saved after it opened too. */
    @Test
    @SuppressWarnings("unchecked")
    public void saasBillQueryByThisMonth() throws Exception {
        com.renvanix.warehous.modules.saas.modules.MainActivity main = SaasSession.login();
        String first = SaasWaybills.save(main, new String[]{"配件", "3", "20"})[0];
        Activity query = SaasSession.tile(main, "开单查询");
        RecyclerView list = query.findViewById(R.id.rv_bq_list);
        JobRun.find(list, first);
        String later = SaasWaybills.save(main, new String[]{"轮胎", "5", "35"})[0];
        pick(query.findViewById(android.R.id.content), "今日", "本月");
        JobRun.find(list, later);
        JobRun.find(list, first);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (BillEntity b : ((BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData()) {
            assertTrue(b.getShipNo() + " " + b.getShippingDate(), b.getShippingDate().startsWith(month));
        }
        JobRun.findIn(query.findViewById(android.R.id.content), "本月");   // the slot words the period picked
    }
}
