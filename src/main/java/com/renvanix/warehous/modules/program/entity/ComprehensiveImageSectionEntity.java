/*
 * Wraps ComprehensiveImageEntity in BaseRecyclerViewAdapterHelper's SectionEntity so one list can
 * mix header rows built from text with item rows that each carry an image.
 */
package com.renvanix.warehous.modules.program.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ComprehensiveImageSectionEntity extends SectionEntity<ComprehensiveImageEntity> {

    public ComprehensiveImageSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ComprehensiveImageSectionEntity(ComprehensiveImageEntity pOrderDetailBean) {
        super(pOrderDetailBean);
    }

}
