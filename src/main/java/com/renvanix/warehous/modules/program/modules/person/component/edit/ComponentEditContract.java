/*
 * Pairs the component editor's view and presenter: analysis hands the parsed XML root to
 * analysisSuccessful, and save writes a TreeNode tree and then reports saveSuccessful.
 */
package com.renvanix.warehous.modules.program.modules.person.component.edit;

import com.renvanix.warehous.modules.base.BaseContract;
import com.unnamed.b.atv.model.TreeNode;

import org.dom4j.Element;

public interface ComponentEditContract {
    interface View extends BaseContract.View {

        void analysisSuccessful(Element element);

        void saveSuccessful();
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void analysis(int billType);

        void save(int billType, TreeNode root);
    }
}
