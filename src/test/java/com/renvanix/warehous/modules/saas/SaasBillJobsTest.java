/*
 * Drives the saas 开单, 开单查询 and 改单 screens end to end: each test logs in through SaasSession, saves
 * waybills with SaasWaybills.save, then opens a tile and checks what was stored. Results are read
 * three ways: the query list adapter's BillEntity data, the texts the list shows, and field values
 * in the change form read through componentAuxiliary. SaasJobs supplies the row taps, searches and
 * dialog confirms. The ARouter singleton is destroyed after every test. One test switches the JVM
 * default locale and restores it in a finally block.
 */
package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static standin.StandInRunner.await;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.SMemoryPersonEntity;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.SaasWaybills;
import com.renvanix.warehous.modules.saas.modules.application.bill.edit.BillChangeActivity;
import com.renvanix.warehous.modules.saas.modules.application.bill.entry.BillEntryPreviewActivity;
import com.renvanix.warehous.modules.saas.widget.BillChange;
import com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import standin.StandInRunner;

/** Saas 开单, 开单查询 and 改单 from their tiles, through the real login on the shipped seed. */
@RunWith(StandInRunner.class)
public class SaasBillJobsTest {

    /**
     * Runs after each test, pass or fail, so the router is torn down before the next test logs in.
     */
    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** The row of 开单查询's list that shows shipNo. */
    static View row(BillQueryActivity query, String shipNo) throws Exception {
        // JobRun.find returns the view that shows shipNo, and its direct parent is taken as the
        // row.
        return (View) JobRun.find(query.findViewById(R.id.rv_bq_list), shipNo).getParent();
    }

    @Test
    public void billSavesTheFreightAndTheTotal() throws Exception {
        MainActivity main = SaasSession.login();
        // Each array is goods name, amount and freight; no[0] and no[1] are the two waybills'
        // numbers in save order.
        String[] no = SaasWaybills.save(main, new String[]{"配件", "3", "20"}, new String[]{"轮胎", "5", "35"});

        BillQueryActivity query = SaasSession.tile(main, "开单查询");
        RecyclerView list = query.findViewById(R.id.rv_bq_list);
        // Waiting until the second number is shown means the adapter's data has loaded before
        // getData is read.
        JobRun.find(list, no[1]);
        List<BillEntity> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData();
        // findFirst().get() throws if the number is absent, which fails the test.
        BillEntity first = rows.stream().filter(b -> no[0].equals(b.getShipNo())).findFirst().get();
        BillEntity second = rows.stream().filter(b -> no[1].equals(b.getShipNo())).findFirst().get();
        // Both numbers are checked in one string: each waybill's total is expected to equal its
        // own freight, 20 and 35.
        assertEquals("20.0 20.0 35.0 35.0", first.getTrafficMoney() + " " + first.getTotalMoney() + " " + second.getTrafficMoney() + " " + second.getTotalMoney());
        assertEquals(true, JobRun.texts(list).contains("￥35.0"));
        // the form remembers both receivers for the next bill (the second save replaces the cache)
        List<String> remembered = new java.util.ArrayList<>();
        // loadAll reads every remembered person, so containsAll below does not depend on their
        // order.
        for (SMemoryPersonEntity p : GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().loadAll()) {
            remembered.add(p.getName());
        }
        assertEquals(true, remembered.containsAll(java.util.Arrays.asList("收货人配件", "收货人轮胎")));
    }

    @Test
    public void billQueryDeletesAWaybill() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.save(main, new String[]{"配件", "3", "20"}, new String[]{"轮胎", "5", "35"});

        BillQueryActivity query = SaasSession.tile(main, "开单查询");
        // Finds the row showing no[0], clicks its delete view and idles the main looper so the
        // dialog is up for confirm.
        SaasJobs.tap(query.findViewById(R.id.rv_bq_list), no[0], R.id.tv_delete);
        SaasJobs.confirm();
        JobRun.toast("成功");

        // 开单查询 opened again: the deleted waybill is gone, the other stays
        query.finish();
        // A new screen loads the list afresh rather than reusing the first screen's adapter.
        BillQueryActivity again = SaasSession.tile(main, "开单查询");
        JobRun.find(again.findViewById(R.id.rv_bq_list), no[1]);
        // The kept number is found first, so the list has loaded before the absence of no[0] is
        // asserted; an empty list would otherwise pass.
        assertFalse(JobRun.texts(again.findViewById(R.id.rv_bq_list)).contains(no[0]));
    }

    /** 改单: the waybill found by its number, opened in the change form. */
    static BillChangeActivity change(MainActivity main, String shipNo) throws Exception {
        BillEntryPreviewActivity preview = SaasSession.tile(main, "改单");
        // search sleeps past SearchBar.searchDelay so the bar has passed the number on before 搜索
        // is tapped.
        SaasJobs.search(preview, shipNo);
        JobRun.tap(preview.findViewById(R.id.bt_search), "搜索");
        TextView number = preview.findViewById(R.id.tv_ftid);
        // 下一步 is pressed only once tv_ftid shows this waybill's number.
        await(() -> shipNo.equals(number.getText().toString()));
        preview.findViewById(R.id.bt_next).performClick();
        return JobRun.next();
    }

    @Test
    public void changeKeepsTheGoodsRows() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.save(main, new String[]{"配件", "3", "20"}, new String[]{"轮胎", "5", "35"});

        BillChangeActivity change = change(main, no[0]);
        BillChange form = SaasJobs.view(change.getWindow().getDecorView(), BillChange.class);
        // Tag of goods row 1's name field; the same tag is reused on the reopened form.
        String goods = form.componentAuxiliary.generateEntryTag(1, "goodsName");
        // The receiver is changed only after the form shows the saved goods 配件.
        await(() -> "配件".equals(form.componentAuxiliary.getValue(form, goods, "")));
        form.componentAuxiliary.setValue(form, "receiver", "新收货人");
        JobRun.tap(change.getWindow().getDecorView(), "保存");
        JobRun.toast("成功");

        // opened again, the waybill shows the new receiver and its goods row
        BillChangeActivity again = change(main, no[0]);
        BillChange reopened = SaasJobs.view(again.getWindow().getDecorView(), BillChange.class);
        await(() -> "配件".equals(reopened.componentAuxiliary.getValue(reopened, goods, "")));
        // "新收货人 3" means the edited receiver was saved and row 1 kept the amount 3 it was saved
        // with.
        assertEquals("新收货人 3", reopened.componentAuxiliary.getValue(reopened, "receiver", "")
                + " " + reopened.componentAuxiliary.getValue(reopened, reopened.componentAuxiliary.generateEntryTag(1, "amount"), ""));
    }

    /** 开单查询's 类型 names the field its search finds by: 品名 and 发货人 each find only their waybill. */
    @Test
    public void billQueryFindsByTheTypePicked() throws Exception {
        MainActivity main = SaasSession.login();
        String goods = SaasWaybills.save(main, new String[]{"配件", "3", "20"})[0];
        // Saved with shipper 配件商行, so the search text 配件 matches this bill by shipper and the
        // first bill by goods name.
        String shipper = SaasWaybills.save(main, "配件商行", new String[]{"轮胎", "5", "35"})[0];

        BillQueryActivity query = SaasSession.tile(main, "开单查询");
        View list = query.findViewById(R.id.rv_bq_list);
        SaasJobs.search(query, "配件");
        // Each entry is the type to pick, the number that must appear, and the number that must
        // disappear.
        String[][] picks = {{"品名", goods, shipper}, {"发货人", shipper, goods}};
        for (String[] pick : picks) {
            query.findViewById(R.id.tv_type).performClick();
            JobRun.tap(JobRun.popup(), pick[0]);
            JobRun.findIn(list, pick[1]);
            // Awaited rather than asserted at once, as the list refreshes after the type is
            // picked.
            await(() -> !JobRun.texts(list).contains(pick[2]));
        }
    }

    /** On a device whose language writes a decimal comma (Deutsch), 开单 saves a waybill with its goods' weight and volume. */
    @Test
    public void billSavesWeightAndVolumeUnderACommaLocale() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // GERMANY writes decimals with a comma, e.g. 12,5 for 12.5.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            MainActivity main = SaasSession.login();
            // After goods, amount and freight come payment 提付, receipt 签字, weight 12.5 and volume
            // 0.5.
            String no = SaasWaybills.save(main, new String[]{"配件", "3", "20", "提付", "签字", "12.5", "0.5"})[0];

            BillQueryActivity query = SaasSession.tile(main, "开单查询");
            RecyclerView list = query.findViewById(R.id.rv_bq_list);
            JobRun.find(list, no);
            List<BillEntity> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData();
            BillEntity saved = rows.stream().filter(b -> no.equals(b.getShipNo())).findFirst().get();
            assertEquals("12.5 0.5", saved.getWeight() + " " + saved.getVolume());
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            java.util.Locale.setDefault(before);
        }
    }
}
