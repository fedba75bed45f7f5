/*
 * Suggests remembered people by searching the text "name  phone  tel". setRelationData narrows the
 * search to another list, and setKeywordEmptyNotMatch decides what an empty keyword shows. Both
 * settings take effect on the next filter run.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;

import com.renvanix.warehous.modules.component.adapter.EditPullTextAdapter;
import com.renvanix.warehous.modules.program.entity.PMemoryPersonEntity;

import java.util.List;

/**
 * 记忆的发货人/收货人, 按姓名、手机、电话匹配
 */
public class PMemoryPersonAdapter extends EditPullTextAdapter<PMemoryPersonEntity> {
    List<PMemoryPersonEntity> relationData;
    boolean keywordEmptyNotMatch;

    public PMemoryPersonAdapter(Context context, List<PMemoryPersonEntity> data) {
        super(context, data);
    }

    /**
     * 关联数据(所选发货人的收货人), 不为null时只在其中匹配
     */
    public void setRelationData(List<PMemoryPersonEntity> relationData) {
        this.relationData = relationData;
    }

    /**
     * 关键字为空时不匹配
     */
    public void setKeywordEmptyNotMatch(boolean keywordEmptyNotMatch) {
        this.keywordEmptyNotMatch = keywordEmptyNotMatch;
    }

    @Override
    protected List<PMemoryPersonEntity> getSourceData() {
        // Passing null to setRelationData brings back the full source list.
        return relationData != null ? relationData : sourceData;
    }

    @Override
    protected boolean isMatch(PMemoryPersonEntity item, String keyword) {
        // An empty keyword keeps every item while the flag is false, its default, and keeps none
        // when it is true; a keyword such as "138" keeps anyone whose name, phone or tel contains
        // it.
        return keyword.isEmpty() ? !keywordEmptyNotMatch : getText(item).contains(keyword);
    }

    @Override
    protected String getText(PMemoryPersonEntity item) {
        return item.getName() + "  " + item.getPhone() + "  " + item.getTel();
    }
}
