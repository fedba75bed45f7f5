/*
 * Loads and stores the per-tenant component layout as XML. analysis reads the layout file from the
 * tenant's local directory, first copying the bundled default there when no file exists, and hands
 * the parsed root element to the view. save turns a tree of nodes into a document rooted at a
 * "layout" element and overwrites that same file. Both return at once when no view is attached.
 * Both report only success through the view, so on failure the view gets no callback.
 */
package com.renvanix.warehous.modules.saas.modules.person.component.edit;

import com.renvanix.warehous.local.constant.Constants;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.utils.ComponentUtils;
import com.renvanix.warehous.utils.FileUtils;
import com.unnamed.b.atv.model.TreeNode;

import java.io.File;
import java.io.StringWriter;

import javax.inject.Inject;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Des：组件布局编辑
 */
public class ComponentEditPresenter extends BasePresenter<ComponentEditContract.View> implements ComponentEditContract.Presenter {

    @Inject
    public ComponentEditPresenter() {
    }

    @Override
    public void analysis(int type) {
        // With no attached view there is nothing to report to, and the copy step below needs the
        // view's context.
        if (getView() == null) {
            return;
        }
        // 从本地文件读取布局
        SAXReader reader = new SAXReader();
        try {
            // The tenant id picks the directory, so each tenant keeps its own layout file.
            String tenantId = SassUserHepler.getInstance().getLogin().getT().getTenantId();
            File file = new File(FileUtils.getLocalMkdir(tenantId), Constants.SAAS_BILL_XML);
            if (!file.exists()) {
                file = FileUtils.copyBillComponentFile(getView().getContext());
            }

            // An empty file is reported as a null root instead of being parsed, since SAXReader
            // fails on a document with no root element.
            if (file.length() == 0) {
                getView().analysisSuccessful(null);
                return;
            }

            Document document = reader.read(file);
            Element rootElement = document.getRootElement();

            getView().analysisSuccessful(rootElement);

        } catch (DocumentException e) {
            // Parse errors are only logged, and analysisSuccessful is not called.
            e.printStackTrace();
        }
    }

    @Override
    public void save(int type, TreeNode treeNode) {
        if (getView() == null) {
            return;
        }
        // 创建writer对象
        StringWriter stringWriter = new StringWriter();
        try {
            Document document = DocumentHelper.createDocument();
            document.setXMLEncoding("utf-8");
            // 从根节点开始遍历
            Element rootElement = document.addElement("layout");
            // The tree is written under rootElement, so the saved file always has layout as its
            // root, which is the same file analysis later reads.
            ComponentUtils.analysisNode2XML(treeNode, rootElement);

            OutputFormat outputFormat = new OutputFormat();
            outputFormat.setEncoding("utf-8");   // 设置XML文件的编码格式
            outputFormat.setIndent(false);                      // 不设置缩进
            outputFormat.setNewlines(true);                     // 设置一个节点换行
            outputFormat.setTrimText(true);                     // 设置是否删除原来的空白字符串
            // 创建写文件方法
            XMLWriter xmlWriter = new XMLWriter(stringWriter, outputFormat);

            // 写入
            xmlWriter.write(document);
            // 立即写入
            xmlWriter.close();

            // xml存入缓存文件
            FileUtils.writeLocalFile(FileUtils.getLocalMkdir(SassUserHepler.getInstance().getLogin()
                    .getT().getTenantId()), Constants.SAAS_BILL_XML, stringWriter.toString());
            // 保存结束
            getView().saveSuccessful();
        } catch (Exception e) {
            // Any failure in building, serialising or writing is only logged, and saveSuccessful
            // is skipped.
            e.printStackTrace();
        }
    }
}
