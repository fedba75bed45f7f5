package com.renvanix.warehous.modules.program.modules.warehouse;

import static com.renvanix.warehous.modules.program.ProgramForms.confirm;
import static com.renvanix.warehous.modules.program.ProgramForms.idle;
import static com.renvanix.warehous.modules.program.ProgramForms.pick;
import static com.renvanix.warehous.modules.program.ProgramForms.press;
import static com.renvanix.warehous.modules.program.ProgramForms.row;
import static com.renvanix.warehous.modules.program.ProgramForms.settle;
import static com.renvanix.warehous.modules.program.ProgramForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.ProgramSession;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.person.component.main.MainTabSetActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.customer.WareHouseCustomerActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.goods.WareHouseGoodsActivity;
import com.renvanix.warehous.modules.program.modules.warehouse.archives.supplier.WareHouseSupplierActivity;
import com.renvanix.warehous.widget.SearchBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInRunner;

/**
 * The 仓储 tab as the seed's warehouse-centre user wh uses it: switched on under 主页编辑,
 * a stock-in of two goods entered, approved and stored, read back in the stock (by weight too), the
 * in / out flow and the tab's counts, then taken out again by a stock-out.
 */
@RunWith(StandInRunner.class)
public class ProgramWarehouseJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** 我的 > 组件设置 > 主页编辑: 仓储 in the place of 看板, saved; then the 仓储 tab of the main screen. */
    static View warehouseTab(MainActivity main) throws Exception {
        Activity set = Robolectric.buildActivity(MainTabSetActivity.class).setup().get();
        JobRun.tap(set.findViewById(R.id.gv_mode), "看板");
        JobRun.tap(set.findViewById(R.id.gv_mode), "仓储");
        set.findViewById(R.id.bt_save).performClick();
        JobRun.tap(main.getWindow().getDecorView(), "仓储");
        return main.getWindow().getDecorView();
    }

    /** Types a goods name into the code field and picks the goods from the suggestions. */
    static void goods(Activity a, String name) throws Exception {
        settle();
        type(a.getWindow().getDecorView(), R.id.civ_code, "");
        type(a.getWindow().getDecorView(), R.id.civ_code, name);
        pick(name);
    }

    static String count(View tab, int id) throws Exception {
        TextView v = tab.findViewById(id);
        StandInRunner.await(() -> v.getText().length() > 0);
        return v.getText().toString();
    }

    /** A bill entered on the in / out screen: partner, supplier or customer, place, goods (each pick adds 1). */
    static Activity enter(Activity a, int other, String otherName, String... names) throws Exception {
        press(a.getWindow().getDecorView(), R.id.civ_partner, false);
        pick("演示仓储");
        JobRun.tap(a.getWindow().getDecorView(), "订单引入");
        Activity orders = JobRun.next();   // 订单引入 under its title, the dates it lists first checked
        assertTrue(((android.widget.Checkable) orders.findViewById(R.id.rb_today)).isChecked() && JobRun.texts(orders.getWindow().getDecorView()).contains("订单引入"));
        press(a.getWindow().getDecorView(), other, false);
        pick(otherName);
        JobRun.tap(a.getWindow().getDecorView(), "下一步");
        press(a.getWindow().getDecorView(), R.id.civ_position, true);
        pick("A区1号位");
        for (String name : names) {
            goods(a, name);
            row(a.getWindow().getDecorView(), R.id.receive_recyclerView, name);   // its line is listed (a stock-out line once its stock arrives)
        }
        settle();   // the last pick's stock answered
        return a;
    }

    /** The bill entered, submitted and confirmed. */
    static void submitted(Activity a) throws Exception {
        a.findViewById(R.id.bt_submit).performClick();
        idle();
        confirm();
        assertEquals("成功", JobRun.toast("成功"));
    }

    /** On a record list: 审核, then the second step (确认入库 / 确认出库), then 详情. */
    static Activity approveAndFinish(Activity records, String finish) throws Exception {
        View root = records.getWindow().getDecorView();
        assertTrue(((android.widget.Checkable) root.findViewById(R.id.rb_today)).isChecked());   // the dates it lists first
        JobRun.tap(root, "审核");
        confirm();
        JobRun.tap(root, finish);
        confirm();
        JobRun.find(root, finish.replace("确认", "已"));   // the row now stored / taken out
        JobRun.tap(root, "详情");
        return JobRun.next();
    }

    @Test
    public void stockInOfTwoGoodsIsStoredCountedAndTakenOut() throws Exception {
        MainActivity main = ProgramSession.login("wh");
        View tab = warehouseTab(main);
        assertEquals("0", count(tab, R.id.tv_in_count));   // 当日, loaded as the tab opens

        // 入库: 2 台 电机 and 1 台 水泵 into A区1号位 for 演示仓储 from 宁波电机厂
        JobRun.tap(tab, "入库");
        submitted(enter(JobRun.next(), R.id.civ_supplier, "宁波电机厂", "电机", "电机", "水泵"));

        // 入库记录: approved, stored, its details read back
        JobRun.tap(tab, "入库记录");
        Activity details = approveAndFinish(JobRun.next(), "确认入库");
        assertTrue(((android.widget.RadioButton) details.findViewById(R.id.rb_info)).isChecked());   // the tab of the page it opens on
        List<String> shown = JobRun.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("入库详情") && shown.contains("电机") && shown.contains("2(台),1(箱)单价￥1200"));

        // 商品库存 and 出入库明细
        JobRun.tap(tab, "商品库存");
        View stock = JobRun.next().getWindow().getDecorView();
        JobRun.find(stock, "基本账存 2.0台");
        stock.findViewById(R.id.lin_select_4).performClick();
        JobRun.tap(JobRun.popup(), "按重量");
        JobRun.find(stock, "基本账存 77.0公斤");   // 2 台 of 38.5 kg
        JobRun.tap(tab, "出入库明细");
        View flow = JobRun.next().getWindow().getDecorView();
        JobRun.find(flow, "2.0台/1.0箱");

        // 当日 tapped again counts the bill
        JobRun.tap(tab, "当日");
        StandInRunner.await(() -> "1".equals(((TextView) tab.findViewById(R.id.tv_in_count)).getText().toString()));

        // 出库 and 出库记录: the same goods taken out to 杭州制造厂
        JobRun.tap(tab, "出库");
        Activity out = enter(JobRun.next(), R.id.civ_customer, "杭州制造厂", "电机", "电机", "水泵", "水泵");
        assertEquals("调出数量大于库存数量，请扫描商品条码逐一添加", JobRun.toast("调出数量"));   // only 1 台 水泵 in stock
        submitted(out);
        JobRun.tap(tab, "出库记录");
        assertTrue(JobRun.texts(approveAndFinish(JobRun.next(), "确认出库").getWindow().getDecorView()).containsAll(java.util.Arrays.asList("出库详情", "水泵")));
        JobRun.tap(tab, "商品库存");
        JobRun.find(JobRun.next().getWindow().getDecorView(), "基本账存 0.0台");
        JobRun.tap(tab, "出入库明细");
        JobRun.find(JobRun.next().getWindow().getDecorView(), "出库");
        JobRun.tap(tab, "当日");
        StandInRunner.await(() -> "1".equals(((TextView) tab.findViewById(R.id.tv_out_count)).getText().toString()));

        // 出入库明细's search finds 水泵's 入库 and 出库 rows (past the stock-out's 供应商), all four when cleared
        JobRun.tap(tab, "出入库明细");
        Activity inout = JobRun.next();
        android.support.v7.widget.RecyclerView rows = inout.findViewById(R.id.rv_list);
        StandInRunner.await(() -> rows.getAdapter().getItemCount() == 4);
        SearchBar bar = inout.findViewById(R.id.search_bar);
        bar.setSearchText("水泵");
        StandInRunner.await(() -> rows.getAdapter().getItemCount() == 2);
        bar.setSearchText("");
        StandInRunner.await(() -> rows.getAdapter().getItemCount() == 4);
    }

    /** Each archive finds its row, and a tap on the row's words shows the row's card. */
    @Test
    public void archivesFindAndShowGoodsCustomersAndSuppliers() throws Exception {
        View tab = warehouseTab(ProgramSession.login("wh"));
        Object[][] jobs = {{"商品查询", WareHouseGoodsActivity.class, "电机", "规格 5kW", "商品编码", "G1"},
                {"客户查询", WareHouseCustomerActivity.class, "杭州", "杭州制造厂", "客户编码", "C1"},
                {"供应商查询", WareHouseSupplierActivity.class, "宁波", "宁波电机厂", "供应商编码", "S1"}};
        for (Object[] job : jobs) {
            JobRun.tap(tab, (String) job[0]);
            Activity archive = JobRun.next();
            assertEquals(job[1], archive.getClass());
            settle();
            ((SearchBar) archive.findViewById(R.id.v_search)).setSearchText((String) job[2]);
            JobRun.tap(row(archive.getWindow().getDecorView(), R.id.rv_list, (String) job[3]), (String) job[3]);
            List<String> card = JobRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(card.toString(), card.contains(job[4]) && card.contains(job[5]));
        }
    }

    /** 入库记录: a bill deleted there stays out of the list's search (the search finds nothing of it). */
    @Test
    public void deletedStockInIsNotFoundBySearch() throws Exception {
        View tab = warehouseTab(ProgramSession.login("wh"));
        JobRun.tap(tab, "入库");
        submitted(enter(JobRun.next(), R.id.civ_supplier, "宁波电机厂", "水泵"));
        JobRun.tap(tab, "入库记录");
        Activity records = JobRun.next();
        View bill = row(records.getWindow().getDecorView(), R.id.rv_list, "审核");   // the new bill, not yet approved
        String id = ((TextView) bill.findViewById(R.id.tv_stock_in)).getText().toString();
        bill.findViewById(R.id.bt_delete).performClick();   // its 删除
        confirm();
        JobRun.toast("成功");
        settle();
        ((SearchBar) records.findViewById(R.id.v_search)).setSearchText(id);
        settle();
        settle();
        android.support.v7.widget.RecyclerView rows = records.findViewById(R.id.rv_list);
        JobRun.layout(rows);
        assertTrue(JobRun.texts(rows).toString(), !JobRun.texts(rows).contains(id));
    }

    /** 入库: a goods barcode scanned into the code field adds that goods' line. */
    @Test
    public void scannedBarcodeAddsItsGoodsToStockIn() throws Exception {
        View tab = warehouseTab(ProgramSession.login("wh"));
        JobRun.tap(tab, "入库");
        Activity in = enter(JobRun.next(), R.id.civ_supplier, "宁波电机厂");
        press(in.getWindow().getDecorView(), R.id.civ_code, true);
        org.robolectric.Shadows.shadowOf(in).receiveResult(org.robolectric.Shadows.shadowOf(in).getNextStartedActivity(), Activity.RESULT_OK,
                new android.content.Intent().putExtra("scan_result", "6900000000011"));
        settle();
        row(in.getWindow().getDecorView(), R.id.receive_recyclerView, "电机");
    }

    /** 出库: a scan made before the partner is chosen is refused, and a goods name typed afterwards is still searched. */
    @Test
    public void goodsSearchWorksAfterAScanRefusedForNoPartner() throws Exception {
        View tab = warehouseTab(ProgramSession.login("wh"));
        JobRun.tap(tab, "出库");
        Activity out = JobRun.next();
        JobRun.tap(out.getWindow().getDecorView(), "录入");
        press(out.getWindow().getDecorView(), R.id.civ_code, true);
        org.robolectric.Shadows.shadowOf(out).receiveResult(org.robolectric.Shadows.shadowOf(out).getNextStartedActivity(), Activity.RESULT_OK,
                new android.content.Intent().putExtra("scan_result", "6900000000011"));
        assertEquals("请先选择合作方", JobRun.toast("请先选择合作方"));
        JobRun.tap(out.getWindow().getDecorView(), "单据信息");
        goods(enter(out, R.id.civ_customer, "杭州制造厂"), "电机");
    }

    /** 入库: a line ticked 赠品 and deleted leaves the next line's row unticked; that line ticked is sent (入库详情) as 赠品. */
    @Test
    public void giftTickStaysWithItsGoodsLine() throws Exception {
        View tab = warehouseTab(ProgramSession.login("wh"));
        JobRun.tap(tab, "入库");
        Activity in = enter(JobRun.next(), R.id.civ_supplier, "宁波电机厂", "电机", "水泵");
        View motor = row(in.getWindow().getDecorView(), R.id.receive_recyclerView, "电机");
        motor.findViewById(R.id.cb_isgift).performClick();
        motor.findViewById(R.id.bt_delete).performClick();
        confirm();
        android.widget.CheckBox gift = row(in.getWindow().getDecorView(), R.id.receive_recyclerView, "水泵").findViewById(R.id.cb_isgift);
        assertTrue("水泵 shown ticked", !gift.isChecked());
        gift.performClick();
        submitted(in);
        JobRun.tap(tab, "入库记录");
        row(JobRun.next().getWindow().getDecorView(), R.id.rv_list, "审核").findViewById(R.id.bt_dateils).performClick();   // the new bill's 详情
        View details = JobRun.next().getWindow().getDecorView();
        JobRun.find(details, "水泵");
        assertTrue(JobRun.texts(details).toString(), JobRun.texts(details).contains("赠品"));
    }

    /** 入库's goods line 查看: a quantity begun with its decimal point, cleared and typed again, fills the 箱 quantity (电机: 2 台 a 箱). */
    @Test
    public void goodsQuantityBegunWithThePointIsTypedAgain() throws Exception {
        MainActivity main = ProgramSession.login("wh");
        View tab = warehouseTab(main);
        JobRun.tap(tab, "入库");
        Activity in = enter(JobRun.next(), R.id.civ_supplier, "宁波电机厂", "电机");
        row(in.getWindow().getDecorView(), R.id.receive_recyclerView, "电机").findViewById(R.id.bt_check).performClick();
        idle();
        View goods = ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        android.text.Editable typed = ((android.widget.EditText) goods.findViewById(R.id.ed_main_number)).getText();
        typed.append(".");
        typed.clear();
        typed.append("8");
        assertEquals("4.0", ((TextView) goods.findViewById(R.id.ed_auxiliary_number)).getText().toString());
    }

    /** 入库 with 订单引入's order (电机 10, 水泵 3): 电机's line set to 5 台 in 查看 after 水泵 was picked is held to 电机's own order quantity. */
    @Test
    public void editedQuantityIsHeldToItsOwnGoodsOrder() throws Exception {
        View tab = warehouseTab(ProgramSession.login("wh"));
        JobRun.tap(tab, "入库");
        Activity in = JobRun.next();
        press(in.getWindow().getDecorView(), R.id.civ_partner, false);
        pick("演示仓储");
        JobRun.tap(in.getWindow().getDecorView(), "订单引入");
        Activity orders = JobRun.next();
        JobRun.tap(orders.getWindow().getDecorView(), "本月");
        row(orders.getWindow().getDecorView(), R.id.rv_list, "OI1").performClick();
        org.robolectric.Shadows.shadowOf(in).receiveResult(org.robolectric.Shadows.shadowOf(in).getNextStartedActivityForResult().intent, 200,
                org.robolectric.Shadows.shadowOf(orders).getResultIntent());
        JobRun.tap(in.getWindow().getDecorView(), "下一步");
        press(in.getWindow().getDecorView(), R.id.civ_position, true);
        pick("A区1号位");
        goods(in, "电机");
        goods(in, "水泵");
        row(in.getWindow().getDecorView(), R.id.receive_recyclerView, "电机").findViewById(R.id.bt_check).performClick();
        idle();
        ((android.widget.EditText) ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.ed_main_number)).setText("5");
        confirm();
        row(in.getWindow().getDecorView(), R.id.receive_recyclerView, "5.0台");
    }
}
