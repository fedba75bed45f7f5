package com.renvanix.warehous.modules.program.modules.application.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.ProgramSession;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.MainActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryContract;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/**
 * 开单 and 开单查询 against the stand-in WebService: a waybill saved from BillActivity's
 * form shows in BillQueryActivity's list; saving its number again, and voiding it, follow the
 * server's answers.
 */
@RunWith(StandInRunner.class)
public class BillJobTest {

    /** Names of the view callbacks a presenter made. */
    final List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    <V extends BaseContract.View> void attach(BasePresenter<V> presenter, Class<V> type) {
        presenter.attachView((V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            calls.add(m.getName());
            return m.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : m.getReturnType() == boolean.class ? (Object) true : null;
        }));
    }

    /** Waits for the first of the named callbacks and returns it. */
    String callback(String... names) throws Exception {
        List<String> wanted = java.util.Arrays.asList(names);
        StandInRunner.await(() -> calls.stream().anyMatch(wanted::contains));
        String c = calls.stream().filter(wanted::contains).findFirst().get();
        calls.clear();
        return c;
    }

    String toast(String text) throws Exception {
        StandInRunner.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills BillActivity's form as a clerk does (# the first goods line) and taps save. */
    void save(BillActivity bill, String ftid, String est) throws Exception {
        ComponentAuxiliary form = bill.ll_bi.componentAuxiliary;
        for (String[] f : new String[][]{{"FTID", ftid}, {"Est", est}, {"LEndSite", est}, {"Shipper", "张三 A"},
                {"Csige", "李四"}, {"Payment", "提付"}, {"#FName", "家具"}, {"#Pack", "纸箱"}, {"#Qty", "3"}, {"#Weight", "12.5"}, {"#Volume", "0.5"}}) {
            form.setValue(bill.ll_content, f[0].startsWith("#") ? form.generateEntryTag(1, f[0].substring(1)) : f[0], f[1]);
        }
        Thread.sleep(500);   // UIUtils.isFastDoubleClick
        bill.clickSave();
    }

    @Test
    public void billSavedShowsInQueryListAndVoids() throws Exception {
        // logged in through LoginActivity on the shipped seed, 开单 tapped on the main screen's grid
        MainActivity main = ProgramSession.login();
        UserEntity user = UserHelpers.getInstance().getUser();
        String ftid = "W" + System.nanoTime();
        BillActivity bill = ProgramSession.tile(main, "开单");
        save(bill, ftid, "广州分部");
        assertEquals("成功", toast("成功"));
        // a second waybill to another destination: the form's destination memory keeps both cities
        ShadowToast.reset();
        save(bill, "W" + System.nanoTime(), "上海分部");
        assertEquals("成功", toast("成功"));

        // 开单查询 opens on today's bills of this site (BillListFragment, page 1)
        BillQueryActivity screen = Robolectric.buildActivity(BillQueryActivity.class).setup().get();
        BillEntity[] row = new BillEntity[1];
        StandInRunner.await(() -> {
            RecyclerView rv = screen.findViewById(R.id.rv_bq_list);
            for (Object b : rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
                if (ftid.equals(((BillEntity) b).getFTID())) row[0] = (BillEntity) b;
            return row[0] != null;
        });
        assertEquals("张三 A 3 广州分部", row[0].getShipper() + " " + row[0].getQty() + " " + row[0].getEst());
        assertEquals(user.getLogSite(), row[0].getAddsite());   // BillListFragment's 改单 check
        assertEquals("0", row[0].getStatus());   // in stock: BillQueryAdapter lets the row swipe open (void / 改单)
        RecyclerView rv = screen.findViewById(R.id.rv_bq_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 50000);
        View item = rv.getChildAt(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().indexOf(row[0]));
        assertEquals("在库存", ((TextView) item.findViewById(R.id.tv_status)).getText().toString());

        // the same number again: the server answers 单号已存在 and the form takes a new number
        save(bill, ftid, "广州分部");
        assertTrue(toast("单号已存在").contains(ftid));
        assertNotEquals(ftid, bill.ll_bi.componentAuxiliary.getValue(bill.ll_content, "FTID", ""));

        // voided from the list (BillListFragment's delete); an unknown number is refused
        BillQueryPresenter query = new BillQueryPresenter();
        attach(query, BillQueryContract.View.class);
        query.deleteData(ftid, "1.0");
        assertEquals("deleteSuccess", callback("deleteSuccess", "submitFail"));
        query.deleteData(ftid + "X", "1.0");
        assertEquals("submitFail", callback("deleteSuccess", "submitFail", "showError"));
    }

    /** A waybill whose number ends in 0 saved from 开单 (no numbering rule): the form offers the next number, one up. */
    @Test
    public void nextNumberAfterOneEndingInZeroIsOneUp() throws Exception {
        MainActivity main = ProgramSession.login();
        String head = "W" + System.nanoTime() / 10;
        BillActivity bill = ProgramSession.tile(main, "开单");
        save(bill, head + "0", "广州分部");
        assertEquals("成功", toast("成功"));
        StandInRunner.await(() -> !(head + "0").equals(bill.ll_bi.componentAuxiliary.getValue(bill.ll_content, "FTID", "")));
        assertEquals(head + "1", bill.ll_bi.componentAuxiliary.getValue(bill.ll_content, "FTID", ""));
    }
}
