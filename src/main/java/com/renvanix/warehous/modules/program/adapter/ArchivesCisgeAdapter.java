/*
 * Consignee suggestions with no local matching: the source list is null and the base filter is
 * replaced by one that only forwards the typed text to editChangeListener. Rows are shown through
 * the base getView using the text built in getText.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.widget.Filter;

import com.renvanix.warehous.listener.EditChangeListener;
import com.renvanix.warehous.modules.component.adapter.EditPullTextAdapter;
import com.renvanix.warehous.modules.program.entity.MongoCsigeEntity;

/**
 * 收货人档案(在线搜索): 输入变化时回调 editChangeListener, 由其查询后填充数据
 */
public class ArchivesCisgeAdapter extends EditPullTextAdapter<MongoCsigeEntity> {
    EditChangeListener editChangeListener;

    public ArchivesCisgeAdapter(Context context) {
        super(context, null);
        setFilter(new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Returning empty results means no work happens off the UI thread; publishResults
                // still runs afterward.
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (editChangeListener != null) {
                    // A null constraint is forwarded as an empty string.
                    editChangeListener.editChangeContent(constraint == null ? "" : constraint.toString());
                }
            }
        });
    }

    public void setEditChangeListener(EditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    @Override
    protected String getText(MongoCsigeEntity item) {
        // Name, mobile and tel are joined with two spaces, and a null field shows as the text
        // "null".
        return item.getCsigeName() + "  " + item.getPhone() + "  " + item.getTel();
    }
}
