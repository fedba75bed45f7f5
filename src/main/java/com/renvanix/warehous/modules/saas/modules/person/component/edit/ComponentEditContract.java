/*
 * Pairs a presenter that loads and saves the component layout XML with a view that receives the
 * parsed root element or a save notice.
 */
package com.renvanix.warehous.modules.saas.modules.person.component.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.unnamed.b.atv.model.TreeNode;

import org.dom4j.Element;

/**
 * 组件布局编辑契约
 *
 */

public interface ComponentEditContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * 解析xml
         * @param type
         */
        void analysis(int type);

        /**
         * 保存xml
         * @param type
         */
        void save(int type, TreeNode treeNode);
    }

    /**
     * The root passed to analysisSuccessful can be null when the stored layout file is empty.
     */
    interface View extends BaseContract.View {
        /**
         * 解析成功
         * @param root 入口
         */
        void analysisSuccessful(Element root);

        /**
         * 保存成功
         */
        void saveSuccessful();
    }
}
