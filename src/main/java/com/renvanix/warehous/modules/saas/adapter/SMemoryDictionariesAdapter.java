/*
 * Adapts remembered dictionary entries to EditPullTextAdapter: each row shows the entry's name,
 * and a click yields a model built from the entry's position in sourceData.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.content.Context;

import com.renvanix.warehous.modules.component.adapter.EditPullTextAdapter;
import com.renvanix.warehous.modules.saas.entity.SMemoryDictionaryEntity;

import java.util.List;

/**
 * 记忆的字典项(品名等); 点击回调条目在原数据中的位置
 */
public class SMemoryDictionariesAdapter extends EditPullTextAdapter<SMemoryDictionaryEntity> {

    public SMemoryDictionariesAdapter(Context context, List<SMemoryDictionaryEntity> data) {
        super(context, data);
    }

    @Override
    protected String getText(SMemoryDictionaryEntity item) {
        return item.getName();
    }

    @Override
    protected Object getClickParam(SMemoryDictionaryEntity item) {
        // indexOf uses equals, which SMemoryDictionaryEntity does not override, so only the same
        // instance is found; an item not in sourceData gives -1.
        return generateModel(sourceData.indexOf(item), 0);
    }
}
