/*
 * Pairs the bill-default view with its presenter: analysis() reports back through
 * analysisSuccessful, which gets the parsed root element or null.
 */
package com.renvanix.warehous.modules.saas.modules.person.params.defaults;

import com.renvanix.warehous.modules.base.BaseContract;

import org.dom4j.Element;

public interface SetBillDefaultContract {
    interface View extends BaseContract.View {
        void analysisSuccessful(Element codeElement);
    }

    interface Presenter extends BaseContract.Presenter<SetBillDefaultContract.View> {
        void analysis();

        void save();
    }
}
