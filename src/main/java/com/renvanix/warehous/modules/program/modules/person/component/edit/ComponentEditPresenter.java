/*
 * Loads and stores the component layout XML kept in the local directory under
 * Constants.PROGRAM_BILL_XML. analysis copies the file into place when it is absent and parses it
 * with dom4j. It then hands the view the root element, or null when the file is empty or cannot be
 * parsed. save turns a TreeNode tree into a document under a "layout" root through ComponentUtils,
 * serialises it and overwrites the same file before telling the view. Both methods do nothing once
 * the view is detached.
 */
package com.renvanix.warehous.modules.program.modules.person.component.edit;

import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.FileUtils;
import com.unnamed.b.atv.model.TreeNode;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.inject.Inject;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ComponentEditPresenter extends BasePresenter<ComponentEditContract.View> implements ComponentEditContract.Presenter {

    @Inject
    public ComponentEditPresenter() {
    }

    @Override
    public void analysis(int billType) {
        // Returning early means no callback is made on a detached view.
        if (getView() == null) {
            return;
        }
        SAXReader saxReader = new SAXReader();
        // 不解析外部实体
        saxReader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document document;
        try { //判断是否存在本地中
            File file = new File(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML); //不存在转移文件
            // On first use the file is seeded from the company's bill component file, chosen by
            // the current user's company id; the length check below then runs on whatever that
            // copy produced.
            if (!file.exists()) {
                FileUtils.copyBillComponentFile(getView().getContext(), UserHelpers.getInstance().getUser().getCompanyId(), Constants.PROGRAM_BILL_XML);
            }
            // An empty file is reported as null instead of being handed to the parser.
            if (file.length() == 0) {
                getView().analysisSuccessful(null);
                return;
            }
            document = saxReader.read(file);
            Element rootElement = document.getRootElement();
            getView().analysisSuccessful(rootElement);
        } catch (DocumentException e) {
            e.printStackTrace();
            getView().analysisSuccessful(null);
        }
    }

    @Override
    public void save(int billType, TreeNode root) {

        if (getView() == null) {
            return;
        }

        StringWriter out = new StringWriter();

        try {
            Document doc = DocumentHelper.createDocument();
            doc.setXMLEncoding("utf-8");
            // All nodes under root are added beneath this single "layout" element.
            Element rootEl = doc.addElement("layout");
            ComponentUtils.analysisNode2XML(root, rootEl);
            OutputFormat format = new OutputFormat();

            // 指定XML编码
            format.setEncoding("utf-8");

            // No indentation, but with newlines on and text trimmed, each element starts its own
            // line and the whitespace around text is dropped.
            format.setIndent(false);
            // 设置是否分行
            format.setNewlines(true);

            // 设置是否忽略空白
            format.setTrimText(true);

            XMLWriter write = new XMLWriter(out, format);
            write.write(doc);
            write.close();
            // The whole XML string is built in memory first, so the file is written only after
            // serialisation has finished.
            FileUtils.writeLocalFile(FileUtils.getLocalMkdir(), Constants.PROGRAM_BILL_XML, out.toString());
            // Reached only when building and writing succeeded.
            getView().saveSuccessful();
        } catch (Exception e) {
            // Failures are only printed, and the view hears nothing back.
            e.printStackTrace();
        }
    }

}
