/*
 * Adapts remembered shipper and consignee records to EditPullTextAdapter. An optional relation
 * list replaces the source list through getSourceData, while the click position is still looked up
 * in sourceData.
 */
package com.renvanix.warehous.modules.saas.adapter;

import android.content.Context;

import com.renvanix.warehous.modules.component.adapter.EditPullTextAdapter;
import com.renvanix.warehous.modules.saas.entity.SMemoryPersonEntity;

import java.util.List;

/**
 * 记忆的发货人/收货人, 按姓名、手机、电话匹配; 点击回调条目在原数据中的位置
 */
public class SMemoryPersonAdapter extends EditPullTextAdapter<SMemoryPersonEntity> {
    List<SMemoryPersonEntity> relationData;

    public SMemoryPersonAdapter(Context context, List<SMemoryPersonEntity> data) {
        super(context, data);
    }

    /**
     * 关联数据(所选发货人的收货人), 不为null时只在其中匹配
     */
    public void setRelationData(List<SMemoryPersonEntity> relationData) {
        this.relationData = relationData;
    }

    @Override
    protected List<SMemoryPersonEntity> getSourceData() {
        return relationData != null ? relationData : sourceData;
    }

    @Override
    protected String getText(SMemoryPersonEntity item) {
        // String concatenation prints a null name, phone or tel as "null"; the parts are joined by
        // two spaces.
        return item.getName() + "  " + item.getPhone() + "  " + item.getTel();
    }

    @Override
    protected Object getClickParam(SMemoryPersonEntity item) {
        // Looked up in sourceData even when relationData is set, so the position refers to the
        // full list; -1 if the item is not in it.
        return generateModel(sourceData.indexOf(item), 0);
    }
}
