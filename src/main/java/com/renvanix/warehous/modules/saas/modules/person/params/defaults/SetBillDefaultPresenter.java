/*
 * Reads the tenant's local bill layout XML file with dom4j and passes its root element to the
 * view. Every path that does not parse successfully reports null instead, so the view handles one
 * callback either way.
 */
package com.renvanix.warehous.modules.saas.modules.person.params.defaults;

import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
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
        // With no view attached, nothing is read and no callback is made.
        if (getView() == null) return;
        SAXReader saxReader=new SAXReader();
        try {
            // The path is the local directory for the logged-in tenant's id plus the SAAS_BILL_XML
            // file name.
            File saas = new File(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getLogin().getT().getTenantId()),Constants.SAAS_BILL_XML);
            // When the tenant file is missing, the saas bill layout is copied in first (as 开单 does).
            // The length check below then sees whatever that copy produced.
            if(!saas.exists()) saas = FileUtils.copyBillComponentFile(getView().getContext(), SassUserHepler.getInstance().getLogin().getT().getTenantId(), Constants.SAAS_BILL_XML);
            // A zero-length file is not handed to the parser, and the view gets null.
            if(saas.length()==0){//本地单据设置文件为空
                getView().analysisSuccessful(null);
                return;
            }
            // The whole file is parsed here; malformed XML raises DocumentException and goes to
            // the catch below.
            Document document=saxReader.read(saas);
            Element codeElement=document.getRootElement();
            getView().analysisSuccessful(codeElement);
        } catch (DocumentException e) {
            e.printStackTrace();
            // A parse failure reaches the view as null, the same as an empty file.
            getView().analysisSuccessful(null);
        }
    }

    @Override
    public void save() {

    }
}
