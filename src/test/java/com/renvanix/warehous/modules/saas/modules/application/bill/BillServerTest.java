package com.renvanix.warehous.modules.saas.modules.application.bill;

import static org.junit.Assert.assertEquals;
import static standin.StandInRunner.await;

import android.text.TextUtils;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.modules.saas.SaasSession;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInRunner;

/** A ship order saved on the saas bill screen comes back from the bill query's list. */
@RunWith(StandInRunner.class)
public class BillServerTest {

    @Test
    public void savedShipOrderComesBackFromTheList() throws Exception {
        SaasSession.login();
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        await(() -> !TextUtils.isEmpty(bill.ll_bi.getSubmitBillEntity().getShipNo()));   // the server's next number
        ComponentAuxiliary form = bill.ll_bi.componentAuxiliary;   // typed into the form the server's settings built
        String[] typed = {"destCity", "上海市", "destNetwork", "上海网点", "shipper", "杭州发货人", "receiver", "上海收货人", "trafficMoney", "20",
                form.generateEntryTag(1, "goodsName"), "配件", form.generateEntryTag(1, "amount"), "3"};
        for (int i = 0; i < typed.length; i += 2) {
            form.setValue(bill.ll_bi, typed[i], typed[i + 1]);
        }
        String shipNo = bill.ll_bi.getSubmitBillEntity().getShipNo();
        bill.onSave();
        await(() -> ShadowToast.showedToast(bill.getString(R.string.success)));

        EventBus.getDefault().removeAllStickyEvents();
        Robolectric.buildActivity(BillQueryActivity.class).setup();   // today's orders of the user's network
        EventBus bus = EventBus.getDefault();
        await(() -> bus.getStickyEvent(EventBusEntity.class) != null && bus.getStickyEvent(EventBusEntity.class).getEntityType() == BillQueryActivity.BILL_REFRSH);
        List<BillEntity> list = (List<BillEntity>) bus.getStickyEvent(EventBusEntity.class).getData();
        BillEntity saved = list.stream().filter(b -> shipNo.equals(b.getShipNo())).findFirst().get();
        assertEquals("上海收货人", saved.getReceiver());
    }
}
