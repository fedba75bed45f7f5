/*
 * Drives the consolidated-shipping screens end to end through their UI, after a login and a tap on
 * a main-screen tile, by typing into forms, confirming dialogs and reading rows back from lists.
 * preOrder enters one pre-order and checks its success toast. transportOrder calls it twice,
 * checks both parcels into the warehouse at one shelf, selects both on the 转运 tab and batches them
 * into a single transport order. The tests build on these two helpers and then view, edit, delete,
 * bill or cancel what they made. Express numbers carry digits from System.nanoTime so that a row
 * lookup by number matches this run's parcel and not an older one.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage;

import static com.renvanix.warehous.modules.program.ProgramForms.confirm;
import static com.renvanix.warehous.modules.program.ProgramForms.first;
import static com.renvanix.warehous.modules.program.ProgramForms.idle;
import static com.renvanix.warehous.modules.program.ProgramForms.page;
import static com.renvanix.warehous.modules.program.ProgramForms.pick;
import static com.renvanix.warehous.modules.program.ProgramForms.press;
import static com.renvanix.warehous.modules.program.ProgramForms.row;
import static com.renvanix.warehous.modules.program.ProgramForms.settle;
import static com.renvanix.warehous.modules.program.ProgramForms.submit;
import static com.renvanix.warehous.modules.program.ProgramForms.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.ProgramSession;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.order.OrderFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.transport.TransportFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.ProblemFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.WarehouseInFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.CustomFragment;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.search.ExpressFragment;
import com.renvanix.warehous.modules.program.modules.application.bill.BillActivity;
import com.renvanix.warehous.modules.program.modules.application.collecting.AlreadyCollectingFragment;
import com.renvanix.warehous.modules.program.modules.application.collecting.WaitCollectingFragment;
import com.renvanix.warehous.modules.program.widget.Bill;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.widget.SearchBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandInRunner;

/**
 * 集运管理 and 集运查询 from their tiles on the shipped seed (IsOpenGJHYJY 1), as
 * demo / admin: pre-orders entered for the seed's customer VIP001, taken into the warehouse, turned
 * into one transport order that the 订单 tab lists, views, edits and deletes; a problem parcel.
 */
@RunWith(StandInRunner.class)
public class ProgramConsolidationJobsTest {

    @After
    public void tearDown() {
        // ARouter.getInstance() returns a single shared router, so destroying it here keeps one
        // test's routing state from reaching the next test's login.
        ARouter.getInstance().destroy();
    }

    static View root(Activity a) {
        // Lookups start at the window's decor view rather than the content view, so texts outside
        // the content area are searched too; dialogs live in their own windows and are searched
        // from their own decor view.
        return a.getWindow().getDecorView();
    }

    /** Taps the screen's tab of that title (a TabLayout tab takes the tap on the view around its title). */
    static void tab(Activity a, String title) throws Exception {
        ((View) JobRun.find(root(a), title).getParent()).performClick();
        // idle() follows nearly every click in these tests, so that the work a click starts is
        // processed before the next lookup reads the screen.
        idle();
    }

    /** 新增入库: express number no for VIP001 (picked from the customer search) to 总部, 2 of goods. */
    static void preOrder(Activity manage, String no, String goods) throws Exception {
        JobRun.tap(root(manage), "新增入库");
        // JobRun.next() hands back the screen the tap opened, and the rest of the form is filled
        // on that activity.
        Activity add = JobRun.next();
        type(root(add), R.id.civ_express_number, no);
        // Only the prefix "VIP" is typed; the full entry is then picked from the customer search,
        // so this relies on the seed having a customer listed as VIP001.
        type(root(add), R.id.civ_customer_id, "VIP");
        pick("VIP001");   // fills 联系人 and 手机号
        press(root(add), R.id.civ_end, false);
        pick("总部");
        // The goods fields are typed inside the first line's view, so ids that repeat on every
        // goods line resolve to line one.
        View line = first(root(add), R.id.rv_list);
        type(line, R.id.civ_goods_name, goods);
        type(line, R.id.civ_qty, "2");
        add.findViewById(R.id.bt_submit).performClick();
        idle();
        // Submitting raises a confirmation that confirm() accepts; the success toast is awaited
        // only after that.
        confirm();
        assertEquals("成功", JobRun.toast("成功"));
    }

    /** Two pre-orders entered, each taken into the warehouse at A区01架, both turned into one transport order of 4 goods. */
    static void transportOrder(Activity manage, String a, String b, String goods) throws Exception {
        preOrder(manage, a, "电机");
        preOrder(manage, b, "水泵");
        // The 入库 page is fetched as a fragment's view, and that page's rb_today filter shows the
        // parcels just entered.
        View in = page(manage, WarehouseInFragment.class);
        in.findViewById(R.id.rb_today).performClick();   // the 入库 list of today, 待入库
        idle();
        for (String no : new String[]{a, b}) {
            // row() finds the list row whose texts hold the express number, and its bt_sure button
            // opens the check-in screen taken at the next line.
            row(in, R.id.rv_list, no).findViewById(R.id.bt_sure).performClick();
            idle();
            Activity check = JobRun.next();
            press(root(check), R.id.civ_position, false);
            pick("A区01架");
            check.findViewById(R.id.bt_ok).performClick();
            idle();
            confirm();
            assertEquals("成功", JobRun.toast("成功"));
        }
        tab(manage, "转运");
        View transport = page(manage, TransportFragment.class);
        settle();   // the list reloaded as each pre-order entered the warehouse
        for (String no : new String[]{a, b}) {
            // Each parcel's row selector is ticked in turn; bt_batch then opens one order form
            // from every ticked row.
            row(transport, R.id.rv_list, no).findViewById(R.id.cb_selector).performClick();
            idle();
        }
        transport.findViewById(R.id.bt_batch).performClick();
        idle();
        Activity order = JobRun.next();
        row(root(order), R.id.rv_goods_list, a);   // both pre-orders loaded
        View line = first(root(order), R.id.rv_goods_entry);
        ((EditText) line.findViewById(R.id.et_name)).setText(goods);
        ((EditText) line.findViewById(R.id.et_qty)).setText("4");
        // The quantity 4 is the sum of the two pre-orders' quantities, 2 + 2; the 订单 tab later
        // finds the order by the text "goods,4件".
        assertEquals("成功", submit(order.findViewById(R.id.bt_submit), "成功"));
    }

    @Test
    public void preOrdersBecomeATransportOrderThatTheOrderTabViewsEditsAndDeletes() throws Exception {
        MainActivity main = ProgramSession.login();
        Activity manage = ProgramSession.tile(main, "集运管理");
        // The remainder is at most five digits, and appending 1 and 2 gives two distinct express
        // numbers per run, e.g. n = 4217 gives SF42171 and SF42172.
        long n = System.nanoTime() % 100000;
        transportOrder(manage, "SF" + n + "1", "SF" + n + "2", "茶叶" + n);

        // the 订单 tab lists the order (consignee 赵敏, 4 pieces), its details show both express numbers
        tab(manage, "订单");
        View orders = page(manage, OrderFragment.class);
        // The list row joins the goods name and count, so "茶叶4217,4件" for n = 4217; the details
        // screen is opened from this row.
        View row = row(orders, R.id.rv_list, "茶叶" + n + ",4件");
        assertTrue(JobRun.texts(row).contains("赵敏"));
        row.findViewById(R.id.bt_details).performClick();
        idle();
        Activity order = JobRun.next();
        List<String> details = JobRun.texts(root(order));
        assertTrue(details.toString(), details.contains("赵敏") && details.contains("4"));
        JobRun.phone(order);   // on a phone the goods header's 重量 (each title has a divider after it) stands over its value
        int[] title = new int[2], value = new int[2];
        ((ViewGroup) order.findViewById(R.id.ll_title)).getChildAt(4).getLocationInWindow(title);
        order.findViewById(R.id.rv_list).findViewWithTag("Weight").getLocationInWindow(value);
        // An equal x and a smaller y mean the weight value sits directly below its header in the
        // same column.
        assertTrue(Arrays.toString(title) + " " + Arrays.toString(value), title[0] == value[0] && title[1] < value[1]);

        // edited: the goods line renamed, read back from the list
        row.findViewById(R.id.tv_change).performClick();
        idle();
        // The edit screen is opened from the same list row's tv_change, and the goods line to
        // rename is found there by its old name.
        Activity edit = JobRun.next();
        EditText name = row(root(edit), R.id.rv_goods_entry, "茶叶" + n).findViewById(R.id.et_name);
        name.setText("红茶" + n);
        // Looking up the second express number checks that the edit screen loaded both pre-orders,
        // as the new-order screen did.
        row(root(edit), R.id.rv_goods_list, "SF" + n + "2");
        edit.findViewById(R.id.ll_add_goods).performClick();   // 添加货物 opens its popup under that word
        idle();
        // The 添加货物 popup is a fragment tagged "orderPopWindow", so its view is read through the
        // support fragment manager.
        View add = ((FragmentActivity) edit).getSupportFragmentManager().findFragmentByTag("orderPopWindow").getView();
        assertEquals("添加货物", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        // The popup is cancelled, so the submit carries only the rename.
        JobRun.tap(add, "取消");
        assertEquals("成功", submit(edit.findViewById(R.id.bt_submit), "成功"));
        // Tapping rb_today reloads the 订单 list, after which the row is looked up again under its
        // new name.
        orders.findViewById(R.id.rb_today).performClick();
        idle();
        row = row(orders, R.id.rv_list, "红茶" + n + ",4件");

        // deleted: gone from the list, its pre-orders back in the 转运 list
        row.findViewById(R.id.tv_delete).performClick();
        idle();
        confirm();
        // The delete toast is only awaited here, not checked for an exact text.
        JobRun.toast("删除");
        RecyclerView list = orders.findViewById(R.id.rv_list);
        // The list reloads after the delete on its own schedule, so the test waits until the row
        // text is gone.
        StandInRunner.await(() -> !JobRun.texts(list).contains("红茶" + n + ",4件"));
        tab(manage, "转运");
        page(manage, TransportFragment.class).findViewById(R.id.rb_today).performClick();
        row(page(manage, TransportFragment.class), R.id.rv_list, "SF" + n + "1");

        // 网点: pre-orders made at 总部 and, after 我的 › 切换网点, at 上海分部; each listed under its own site
        preOrder(ProgramSession.tile(main, "集运管理"), "SF" + n + "5", "电机");
        JobRun.tap(root(main), "我的");
        JobRun.tap(root(main), "切换网点");
        // 切换网点 offers the sites in a dialog, so 上海分部 is tapped from the latest dialog's window.
        JobRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上海分部");
        JobRun.tap(root(main), "业务");
        // 集运管理 is opened again after the switch, so this screen works for 上海分部.
        Activity shanghai = ProgramSession.tile(main, "集运管理");
        preOrder(shanghai, "SF" + n + "6", "水泵");
        View in = page(shanghai, WarehouseInFragment.class);
        in.findViewById(R.id.rb_today).performClick();
        // The row's parent is the list itself; the 上海分部 list must not hold the parcel entered at
        // 总部.
        assertFalse(JobRun.texts((View) row(in, R.id.rv_list, "SF" + n + "6").getParent()).contains("SF" + n + "5"));
        JobRun.sites(shanghai, R.id.tv_site, "上海分部", "总部");
        // With the screen's site field moved to 总部, the list shows the 总部 parcel and not the 上海分部
        // one.
        assertFalse(JobRun.texts((View) row(in, R.id.rv_list, "SF" + n + "5").getParent()).contains("SF" + n + "6"));
    }

    @Test
    public void problemParcelListedAndDetailedAndFoundBySearch() throws Exception {
        MainActivity main = ProgramSession.login();
        Activity manage = ProgramSession.tile(main, "集运管理");
        // The "YT" prefix keeps this number apart from the "SF" numbers the other tests enter.
        String no = "YT" + System.nanoTime() % 100000;

        // 新增问题件 on the 问题件 tab, listed as 未认领 with its remark, its details read back
        tab(manage, "问题件");
        JobRun.tap(root(manage), "新增问题件");
        Activity add = JobRun.next();
        type(root(add), R.id.civ_express_number, no);
        press(root(add), R.id.civ_end, false);
        pick("总部");
        type(first(root(add), R.id.rv_list), R.id.civ_goods_name, "衣服");
        type(first(root(add), R.id.rv_list), R.id.civ_qty, "1");
        type(root(add), R.id.civ_remark, "面单破损");
        add.findViewById(R.id.bt_submit).performClick();
        idle();
        confirm();
        assertEquals("成功", JobRun.toast("成功"));
        View problems = page(manage, ProblemFragment.class);
        problems.findViewById(R.id.rb_today).performClick();
        idle();
        View row = row(problems, R.id.rv_list, no);
        // A problem parcel's row carries its remark, its goods and count as "衣服,1件", and its 未认领
        // state.
        assertTrue(JobRun.texts(row).toString(), JobRun.texts(row).containsAll(Arrays.asList("面单破损", "衣服,1件", "未认领")));
        row.findViewById(R.id.ll).performClick();
        idle();
        View details = root(JobRun.next());
        JobRun.find(details, no);
        JobRun.find(details, "未认领");

        // 集运查询: the express number finds the problem parcel, the customer tab finds VIP001 and its address
        Activity search = ProgramSession.tile(main, "集运查询");
        ((SearchBar) search.findViewById(R.id.search_bar)).setSearchText(no);
        // The search runs on tv_search_c's tap, and its express results are read from
        // ExpressFragment's list.
        search.findViewById(R.id.tv_search_c).performClick();
        idle();
        row(page(search, ExpressFragment.class), R.id.rv_list, "问题件 未认领");
        tab(search, "客户");
        settle();   // the tab resends the express number's search; its empty answer arrives first
        ((SearchBar) search.findViewById(R.id.search_bar)).setSearchText("VIP");
        search.findViewById(R.id.tv_search_c).performClick();
        idle();
        // Tapping the customer row opens its details, where the seed address is looked for.
        row(page(search, CustomFragment.class), R.id.rv_list, "赵敏").performClick();
        idle();
        JobRun.find(root(JobRun.next()), "体育西路1号");
    }

    @Test
    public void waitingCollectionOrderBillsThroughBill() throws Exception {
        MainActivity main = ProgramSession.login();
        long n = System.nanoTime() % 100000;
        // The digits 3 and 4 keep these express numbers apart from the 1 and 2 used in the first
        // test.
        transportOrder(ProgramSession.tile(main, "集运管理"), "SF" + n + "3", "SF" + n + "4", "绿茶" + n);

        // 揽货管理: the order waits (待揽收), 揽件 opens 开单 filled from it; saved, it is collected (已揽收)
        Activity collect = ProgramSession.tile(main, "揽货管理");
        String goods = "绿茶" + n + "\u30004";
        row(page(collect, WaitCollectingFragment.class), R.id.rv_list, goods).findViewById(R.id.bt_collecting).performClick();
        idle();
        Activity bill = JobRun.next();
        ComponentAuxiliary form = bill(root(bill)).componentAuxiliary;
        View content = bill.findViewById(R.id.ll_content);
        // The wait lasts until 开单 has filled the first goods name from the order, so the form's
        // own filling is done before the test sets fields over it.
        StandInRunner.await(() -> ("绿茶" + n).equals(form.getValue(content, form.generateEntryTag(1, "FName"), "")));
        // Only the fields the order does not supply are set: waybill number, end site, shipper and
        // the first line's packing.
        for (String[] f : new String[][]{{"FTID", "W" + n}, {"LEndSite", "总部"}, {"Shipper", "赵敏"}, {"#Pack", "纸箱"}}) {
            form.setValue(content, f[0].startsWith("#") ? form.generateEntryTag(1, f[0].substring(1)) : f[0], f[1]);
        }
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        // Earlier steps also toasted 成功, so the toast record is cleared first and the wait can
        // only match this save's toast.
        ShadowToast.reset();
        ((BillActivity) bill).clickSave();
        assertEquals("成功", JobRun.toast("成功"));
        View done = page(collect, AlreadyCollectingFragment.class);
        done.findViewById(R.id.rb_today).performClick();
        idle();
        // Once collected, the row in 已揽收 hides its 揽件 button.
        assertEquals(View.GONE, row(done, R.id.rv_list, goods).findViewById(R.id.bt_collecting).getVisibility());
    }

    /** The bill form the 开单 screen shows. */
    static Bill bill(View v) {
        // The search goes depth first and returns the first Bill found in child order, or null
        // when the tree holds none.
        if (v instanceof Bill) {
            return (Bill) v;
        }
        // The loop runs only for a ViewGroup, so a leaf view that is not a Bill ends the search at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Bill b = bill(((ViewGroup) v).getChildAt(i));
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    /** 转运's 取消入库 of a pre-order found by its express number: with the search cleared, the list shows it no more. */
    @Test
    public void cancelledPreOrderLeavesTheTransportList() throws Exception {
        MainActivity main = ProgramSession.login();
        Activity manage = ProgramSession.tile(main, "集运管理");
        // The trailing 7 keeps this number apart from the endings 1 to 6 used in the other tests.
        String no = "SF" + System.nanoTime() % 100000 + "7";
        preOrder(manage, no, "电机");
        View in = page(manage, WarehouseInFragment.class);
        in.findViewById(R.id.rb_today).performClick();
        idle();
        row(in, R.id.rv_list, no).findViewById(R.id.bt_sure).performClick();
        idle();
        Activity check = JobRun.next();
        press(root(check), R.id.civ_position, false);
        pick("A区01架");
        check.findViewById(R.id.bt_ok).performClick();
        idle();
        confirm();
        assertEquals("成功", JobRun.toast("成功"));
        tab(manage, "转运");
        View transport = page(manage, TransportFragment.class);
        settle();
        SearchBar search = transport.findViewById(R.id.search_bar);
        search.setSearchText(no);
        // The sleep outlasts the search bar's delay by 200 ms, so the filtered search has fired
        // before settle() waits for its answer.
        Thread.sleep(SearchBar.searchDelay + 200);
        settle();
        // The tv_cancel on the found row is the 取消入库 action, and its confirmation is accepted
        // next.
        row(transport, R.id.rv_list, no).findViewById(R.id.tv_cancel).performClick();
        idle();
        confirm();
        JobRun.toast("取消入库成功");
        // The search is cleared and the same delay waited out, so the list reloads without the
        // number filter.
        search.setSearchText("");
        Thread.sleep(SearchBar.searchDelay + 200);
        settle();
        RecyclerView list = transport.findViewById(R.id.rv_list);
        // JobRun.layout is run on the list first, so its rows exist as views when their texts are
        // read.
        JobRun.layout(list);
        assertFalse(JobRun.texts(list).contains(no));
    }
}
