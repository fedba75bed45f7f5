/*
 * Turns a JSON array of bill remark records into one display string, written as each record's FTID
 * in parentheses followed by its remark and a space, e.g. "(A1)late (A2)lost ".
 */
package com.renvanix.warehous.modules.program.util;

import com.renvanix.warehous.modules.program.entity.BillRepsonseRemarkEntity;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.List;

public class BillResponseUtil {
    public static String getBillMessage(Object objs) {
        List<BillRepsonseRemarkEntity> billRepsonseRemarkEntities = GsonUtil.parseJsonArrayWithGson(objs, BillRepsonseRemarkEntity.class);
        StringBuilder sb = new StringBuilder();
        for (BillRepsonseRemarkEntity billRepsonseRemarkEntity : billRepsonseRemarkEntities) {
            sb.append("(").append(billRepsonseRemarkEntity.getFTID()).append(")").append(billRepsonseRemarkEntity.getRemark()).append(" ");
        }
        // An empty array gives an empty string, and a non-empty result keeps its trailing space.
        return sb.toString();
    }
}
