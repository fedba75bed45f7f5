/*
 * Shows strings as HTML-rendered text rows, drawing the row whose position equals Sposition in
 * dark orange and every other row in a lighter black.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;

import java.util.List;

public class PopupListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;
    int Sposition;

    public PopupListAdapter(Context context, int layoutResId, List data, int position) {
        super(layoutResId, data);
        this.context = context;
        Sposition = position;
    }

    public PopupListAdapter(Context context, int layoutResId, List data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final int pos = helper.getLayoutPosition();
        // The position is stored as the tag and read back at once, so the test is simply layout
        // position against Sposition. Both colour branches run, so recycled rows don't keep the
        // highlight.
        helper.getView(R.id.tv_list_txt).setTag(pos);

        if ((Integer) helper.getView(R.id.tv_list_txt).getTag() == Sposition)
            helper.setTextColor(R.id.tv_list_txt, context.getResources().getColor(R.color.orange_dark));
        else helper.setTextColor(R.id.tv_list_txt, context.getResources().getColor(R.color.black_tint));
        helper.setText(R.id.tv_list_txt, Html.fromHtml(item));
    }
}
