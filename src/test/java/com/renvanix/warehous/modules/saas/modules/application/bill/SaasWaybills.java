package com.renvanix.warehous.modules.saas.modules.application.bill;

import static org.robolectric.Shadows.shadowOf;
import static standin.StandInRunner.await;

import android.text.TextUtils;
import android.view.View;

import com.renvanix.warehous.JobRun;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.modules.saas.modules.MainActivity;
import com.renvanix.warehous.modules.saas.SaasSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Waybills as a saas clerk saves them: 开单 from its tile, the form typed (付款方式 picked), 保存. */
public class SaasWaybills {

    /**
     * Opens 开单 and saves one waybill to 上海网点 per row {goods, amount, freight} (receiver
     * "收货人" + goods); returns their numbers.
     */
    public static String[] save(MainActivity main, String[]... rows) throws Exception {
        return save(main, "杭州发货人", rows);
    }

    /** The same for shipper, a row's fourth entry (if any) the 付款方式 picked on the form, its fifth the 回单要求, its sixth and seventh the goods' weight and volume. */
    public static String[] save(MainActivity main, String shipper, String[]... rows) throws Exception {
        return saveTo(main, "上海市", "上海网点", shipper, rows);
    }

    /** The same to city / network. */
    public static String[] saveTo(MainActivity main, String city, String network, String shipper, String[]... rows) throws Exception {
        BillActivity bill = SaasSession.tile(main, "开单");
        ComponentAuxiliary form = bill.ll_bi.componentAuxiliary;
        String[] numbers = new String[rows.length];
        for (int r = 0; r < rows.length; r++) {
            String previous = r == 0 ? "" : numbers[r - 1];
            await(() -> !TextUtils.isEmpty(form.getValue(bill.ll_bi, "shipNo", "")) && !previous.equals(form.getValue(bill.ll_bi, "shipNo", "")));
            numbers[r] = form.getValue(bill.ll_bi, "shipNo", "");
            String[] typed = {"destCity", city, "destNetwork", network, "shipper", shipper, "receiver", "收货人" + rows[r][0],
                    form.generateEntryTag(1, "goodsName"), rows[r][0], form.generateEntryTag(1, "amount"), rows[r][1], "trafficMoney", rows[r][2]};
            for (int i = 0; i < typed.length; i += 2) {
                form.setValue(bill.ll_bi, typed[i], typed[i + 1]);
            }
            if (rows[r].length > 3 && !rows[r][3].equals(form.getValue(bill.ll_bi, "balanceTypeStr", ""))) {
                bill.ll_bi.findViewWithTag(form.generateBtnTag("balanceTypeStr")).performClick();
                View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                JobRun.tap(menu, rows[r][3]);
                JobRun.tap(menu, "确定");
            }
            if (rows[r].length > 4) {
                form.setValue(bill.ll_bi, "receiptTypeStr", rows[r][4]);   // as the 回单要求 picker sets it
            }
            if (rows[r].length > 5) {
                form.setValue(bill.ll_bi, form.generateEntryTag(1, "weight"), rows[r][5]);
                form.setValue(bill.ll_bi, form.generateEntryTag(1, "volume"), rows[r][6]);
            }
            JobRun.tap(bill.getWindow().getDecorView(), "保存");
            JobRun.toast("成功");
            ShadowToast.reset();
        }
        return numbers;
    }
}
