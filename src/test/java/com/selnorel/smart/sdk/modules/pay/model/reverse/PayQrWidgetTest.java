/*
 * Pays one bill through the QR code page of PayActivity while polling the billing server, which
 * reports the order unpaid until the test calls SdkService.setPaid. The test waits for the widget
 * to create its order and finish one status query, checks that the success panel is still hidden,
 * marks the order paid, then waits for isPaySuccess. Pressing back must then return pay_result
 * true to the caller.
 */
package com.selnorel.smart.sdk.modules.pay.model.reverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.selnorel.smart.sdk.R;
import com.selnorel.smart.sdk.entity.SDKPayEntity;
import com.selnorel.smart.sdk.modules.main.SDKManager;
import com.selnorel.smart.sdk.modules.pay.PayActivity;
import com.selnorel.smart.sdk.modules.pay.manager.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInRunner;
import standin.server.SdkService;

/** Paying by the QR code: the billing server answers unpaid until the test itself marks the order paid. */
@RunWith(StandInRunner.class)
@Config(application = Application.class)
public class PayQrWidgetTest {

    @Test
    public void orderStaysUnpaidUntilTheServerIsToldItWasPaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SDKManager.getInstance().init(app, "YOUR_SDK_APP_KEY");
        SDKManager.getInstance().initSDKBaseEntity("u1", "张三", "C1", "示例物流", "总部", 2);
        SDKPayEntity pay = new SDKPayEntity();
        pay.setFtype(2);
        pay.setPaytype("1001");
        // The single bill's billamount equals the total amount set below, 12.5.
        pay.setEntry("[{\"billtype\":\"1\",\"billno\":\"YD0001\",\"ftype\":2,\"billamount\":12.5}]");
        pay.setAmount(12.5);
        // pushData turns the pay entity into the Intent that starts PayActivity.
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, PayManager.getInstance().pushData(app, pay)).setup().get();
        ((TabLayout) activity.findViewById(R.id.tl_tab)).getTabAt(1).select();
        PayQrWidget qr = activity.findViewById(R.id.v_payqr);

        // Both the created order and a running query must be seen first, so that the next wait
        // covers one whole status answer.
        await(() -> qr.payOrderEntity != null && qr.querying);
        await(() -> !qr.querying);   // one answer: unpaid
        // An unpaid answer leaves the success panel hidden.
        assertEquals(View.GONE, qr.ll_pay_sucess.getVisibility());

        // The order is marked paid by its zforderid, the id the widget's queries ask about.
        SdkService.setPaid(qr.payOrderEntity.getZforderid());
        await(() -> qr.isPaySuccess);
        assertEquals(View.VISIBLE, qr.ll_pay_sucess.getVisibility());
        // Going back after success hands the payment outcome to the caller's result.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("pay_result", false));
    }
}
