/*
 * Suggests remembered dictionary entries by name, using the base substring filter over the list
 * given to the constructor.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.renvanix.warehous.modules.component.adapter.EditPullTextAdapter;
import com.renvanix.warehous.modules.program.entity.PMemoryDictionaryEntity;

import java.util.List;

/**
 * 记忆的字典项(品名等)
 */
public class PMemoryDictionariesAdapter extends EditPullTextAdapter<PMemoryDictionaryEntity> {

    public PMemoryDictionariesAdapter(Context context, List<PMemoryDictionaryEntity> data) {
        super(context, data);
    }

    @Override
    protected String getText(PMemoryDictionaryEntity item) {
        // Both display and matching use this name alone.
        return item.getName();
    }
}
