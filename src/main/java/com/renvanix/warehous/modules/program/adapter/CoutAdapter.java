/*
 * Shows rows of piece count and height, width and length values in text fields. It also offers a
 * static check for whether a string is a plain decimal number.
 */
package com.renvanix.warehous.modules.program.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.CoutEntity;

public class CoutAdapter extends BaseQuickAdapter<CoutEntity, BaseViewHolder> {

    public CoutAdapter() {
        super(R.layout.adapter_cout);
    }


    @Override
    protected void convert(BaseViewHolder helper, CoutEntity item) {


        // The "" + concatenation converts each numeric getter to text for the field.
        helper.setText(R.id.et_num, ""+item.getmNum())
                .setText(R.id.et_high, ""+item.getmHigh())
                .setText(R.id.et_wide,""+item.getmWide())
                .setText(R.id.et_long,""+item.getmLong());

    }

    /**
     * This accepts an optional leading minus sign, then digits, then an optional fraction with at
     * least one digit. "12" and "-3.5" pass, while ".5", "1.", "1e3", the empty string and null
     * all fail.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        return str.matches("-?\\d+(\\.\\d+)?");
    }
}
