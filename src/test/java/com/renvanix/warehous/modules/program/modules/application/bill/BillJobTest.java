package com.renvanix.warehous.modules.program.modules.application.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;
import com.renvanix.warehous.R;
import com.selnorel.smart.sdk.local.AppStatusManager;
import com.renvanix.warehous.modules.base.BaseContract;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.entity.BillEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryActivity;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryContract;
import com.renvanix.warehous.modules.program.modules.application.bill.query.BillQueryPresenter;
import com.renvanix.warehous.modules.program.modules.login.LoginContract;
import com.renvanix.warehous.modules.program.modules.login.LoginPresenter;
import com.renvanix.warehous.utils.DateUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * 开单 (P06) and 开单查询 (P07) against the stand-in WebService: a waybill posted through
 * BillPresenter, as BillActivity sends it, shows in BillQueryActivity's list; a second
 * post of the same number and a void follow the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class BillJobTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.startAll();
    }

    /** The view callbacks a presenter made, each as {method name, args...}. */
    final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());

    @SuppressWarnings("unchecked")
    <V extends BaseContract.View> V attach(BasePresenter<V> presenter, Class<V> type) {
        V view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = m.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return m.getName().equals("getContext") ? RuntimeEnvironment.getApplication()
                    : m.getReturnType() == boolean.class ? (Object) true : null;
        });
        presenter.attachView(view);
        return view;
    }

    /** Runs the main looper until the view gets one of the named callbacks; returns that call. */
    Object[] await(String... names) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                for (Object[] c : calls) {
                    for (String n : names) {
                        if (n.equals(c[0])) {
                            calls.clear();
                            return c;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no " + String.join("/", names) + " in " + calls.size() + " calls");
    }

    @Test
    public void billPostedComesBackFromQueryAndVoids() throws Exception {
        // started through SplashActivity and logged in the way LoginActivity does it
        AppStatusManager.getInstance().setAppStatus(1);
        LoginPresenter login = new LoginPresenter();
        attach(login, LoginContract.View.class);
        login.login("demo", "admin", "123456");
        assertEquals("loginSuccessful", await("loginSuccessful", "showError")[0]);
        UserEntity user = UserHelpers.getInstance().getUser();

        // the fields BillActivity's form fills (Bill.getSubmitBillEntity, callSubmitBillContract)
        String ftid = "W" + System.nanoTime();
        EntryEntity goods = new EntryEntity();
        goods.setFName("家具");
        goods.setQty(3);
        goods.setWeight(12.5);
        goods.setPack("纸箱");
        BillEntity bill = new BillEntity();
        bill.setFTID(ftid);
        bill.setFTEntrys(new Gson().toJson(Collections.singletonList(goods)));
        bill.setFName("家具");
        bill.setQty(3);
        bill.setWeight(12.5);
        bill.setBst(user.getLogSite());
        bill.setEst("广州分部");
        bill.setShipper("张三 A");
        bill.setCsige("李四");
        bill.setPayment("现付");
        bill.setFTotal(80);
        bill.setFCash(80);
        bill.setFTType("手机开单/Android");
        bill.setAddMan(user.getUserName());
        bill.setFTDate(DateUtil.getCurrentTime());
        BillPresenter billPresenter = new BillPresenter();
        attach(billPresenter, BillContract.View.class);
        boolean otherBillNo = new Permissions(RuntimeEnvironment.getApplication()).hasPermission(550024L);
        billPresenter.submitBill(bill, otherBillNo, false);
        assertEquals("submitSuccessful", await("submitSuccessful", "submitFailure")[0]);

        // 开单查询 opens on today's bills of this site (BillListFragment, page 1) and shows it
        BillQueryActivity screen = Robolectric.buildActivity(BillQueryActivity.class).setup().get();
        RecyclerView rv = null;
        BillEntity row = null;
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            rv = screen.findViewById(R.id.rv_bq_list);
            if (rv != null && rv.getAdapter() != null)
                for (Object b : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData())
                    if (ftid.equals(((BillEntity) b).getFTID())) row = (BillEntity) b;
        }
        assertNotNull("bill not listed", row);
        assertEquals("张三 A", row.getShipper());
        assertEquals(3, row.getQty());
        assertEquals("广州分部", row.getEst());
        assertEquals(user.getLogSite(), row.getAddsite());   // BillListFragment's 改单 check
        assertEquals("0", row.getStatus());   // in stock: BillQueryAdapter lets the row swipe open (void / 改单)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 50000);
        TextView status = rv.getChildAt(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().indexOf(row)).findViewById(R.id.tv_status);
        assertEquals("在库存", status.getText().toString());

        // the same number again is refused with the server's message
        billPresenter.submitBill(bill, otherBillNo, false);
        Object[] again = await("submitSuccessful", "submitFailure");
        assertEquals("submitFailure", again[0]);
        assertTrue(String.valueOf(again[1]).contains(ftid));

        // voided from the list; an unknown number is refused
        BillQueryPresenter query = new BillQueryPresenter();
        attach(query, BillQueryContract.View.class);
        query.deleteData(ftid, "1.0");
        assertEquals("deleteSuccess", await("deleteSuccess", "submitFail")[0]);
        query.deleteData(ftid + "X", "1.0");
        assertEquals("submitFail", await("deleteSuccess", "submitFail", "showError")[0]);
    }
}
