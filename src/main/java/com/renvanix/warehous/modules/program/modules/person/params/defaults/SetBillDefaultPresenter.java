/*
 * Finds the bill layout XML in the local folder and copies the company's file into place when it
 * is missing. It then parses the file with dom4j on the calling thread. With a view attached,
 * analysis reports the root element on success. It reports null when the file is empty or cannot
 * be parsed, so the view always gets an answer in these cases.
 */
package com.renvanix.warehous.modules.program.modules.person.params.defaults;

import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.FileUtils;

import java.io.File;

import javax.inject.Inject;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class SetBillDefaultPresenter extends BasePresenter<SetBillDefaultContract.View> implements SetBillDefaultContract.Presenter {

    @Inject
    public SetBillDefaultPresenter() {

    }

    @Override
    public void analysis() {
        if (null == getView())
            return;
        SAXReader reader = new SAXReader();
        try {
            File file = new File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML);
            if (!file.exists()) { //如果不存在,则复制文件到本地路径
                // The copy is chosen by the current user's company id, so a logged-in user must be
                // available at this point.
                FileUtils.copyBillComponentFile(getView().getContext(),UserHelpers.getInstance().getUser().getCompanyId(), Constants.PROGRAM_BILL_XML);
            }
            // File.length returns 0 for a file that does not exist, so a copy that did not create
            // the file also ends here with a null result.
            if(file.length() == 0){
                getView().analysisSuccessful(null);
                return;
            }
            Document document = reader.read(file);
            Element root = document.getRootElement();
            getView().analysisSuccessful(root);
        } catch (DocumentException e) {
            e.printStackTrace();
            getView().analysisSuccessful(null);
        }
    }

    @Override
    public void save() {

    }
}
