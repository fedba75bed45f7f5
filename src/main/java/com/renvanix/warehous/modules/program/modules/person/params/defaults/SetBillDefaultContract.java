/*
 * Pairs the view and presenter of the bill default screen. The presenter's analysis reports the
 * parsed XML root, or null, back through the view's analysisSuccessful.
 */
package com.renvanix.warehous.modules.program.modules.person.params.defaults;

import com.renvanix.warehous.modules.base.BaseContract;

import org.dom4j.Element;

public interface SetBillDefaultContract {
    interface View extends BaseContract.View {
        void analysisSuccessful(Element element);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void analysis();

        void save();
    }
}
