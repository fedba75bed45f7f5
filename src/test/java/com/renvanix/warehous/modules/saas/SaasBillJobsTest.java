package com.renvanix.warehous.modules.saas;

import static org.junit.Assert.assertEquals;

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
import com.renvanix.warehous.modules.saas.modules.application.bill.query.BillQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import standin.StandInRunner;

/** Saas 开单 (S05), 开单查询 (S06) and 改单 (S08) from their tiles, through the real login on the shipped seed. */
@RunWith(StandInRunner.class)
public class SaasBillJobsTest {

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** The row of 开单查询's list that shows shipNo. */
    static View row(BillQueryActivity query, String shipNo) throws Exception {
        return (View) JobRun.find(query.findViewById(R.id.rv_bq_list), shipNo).getParent();
    }

    @Test
    public void billSavesTheFreightAndTheTotal() throws Exception {
        MainActivity main = SaasSession.login();
        String[] no = SaasWaybills.save(main, new String[]{"配件", "3", "20"}, new String[]{"轮胎", "5", "35"});

        BillQueryActivity query = SaasSession.tile(main, "开单查询");
        RecyclerView list = query.findViewById(R.id.rv_bq_list);
        JobRun.find(list, no[1]);
        List<BillEntity> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<BillEntity, ?>) list.getAdapter()).getData();
        BillEntity first = rows.stream().filter(b -> no[0].equals(b.getShipNo())).findFirst().get();
        BillEntity second = rows.stream().filter(b -> no[1].equals(b.getShipNo())).findFirst().get();
        assertEquals("20.0 20.0 35.0 35.0", first.getTrafficMoney() + " " + first.getTotalMoney() + " " + second.getTrafficMoney() + " " + second.getTotalMoney());
        assertEquals(true, JobRun.texts(list).contains("￥35.0"));
        // the form remembers both receivers for the next bill (the second save replaces the cache)
        List<String> remembered = new java.util.ArrayList<>();
        for (SMemoryPersonEntity p : GreenDaoManager.getInstance().getSession().getSMemoryPersonEntityDao().loadAll()) {
            remembered.add(p.getName());
        }
        assertEquals(true, remembered.containsAll(java.util.Arrays.asList("收货人配件", "收货人轮胎")));
    }
}
