/*
 * Serializes a tree of TreeNode objects into dom4j XML, and builds a LinearLayoutManager with a
 * chosen orientation. Each node holds a TreeItemHolder.TreeItemData whose field is a
 * ComponentEntity. analysisNode2XML writes a node's entity as attributes on the given element,
 * adds a child element for each child node and recurses into it. As a result, the XML nesting
 * mirrors the tree.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.selnorel.smart.sdk.util.Debug;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.local.TreeItemHolder;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

import org.dom4j.Element;

public class ComponentUtils {

    /**
     * 拥有树结构的对象，通过 TreeNode 封装解析成 XML
     *
     * @param node
     * @param element
     */
    public static void analysisNode2XML(TreeNode node, Element element) {
        Debug.d("==>开始");
        // Every node's value must be a TreeItemHolder.TreeItemData, or this cast throws
        // ClassCastException.
        ComponentEntity entity = ((TreeItemHolder.TreeItemData) node.getValue()).field;
        List<TreeNode> children = node.getChildren();

        // Title, component id, component type and the four margins are always written; the
        // optional values below are written only when non-null.
        element.addAttribute("text", entity.getTitle());
        element.addAttribute("componentID", entity.getComponentId());
        element.addAttribute("componentType", entity.getComponentType());
        element.addAttribute("leftMargin", entity.getLeftMargin());
        element.addAttribute("rightMargin", entity.getRightMargin());
        element.addAttribute("topMargin", entity.getTopMargin());
        element.addAttribute("bottomMargin", entity.getBottomMargin());
        String field = entity.getField();
        if (field != null) {
            element.addAttribute("field", entity.getField());
        }
        String type = entity.getType();
        if (type != null) {
            element.addAttribute("type", entity.getType());
        }

        String fontIndex = entity.getFontIndex();
        if (fontIndex != null) {
            element.addAttribute("fontIndex",entity.getFontIndex());
        }

        String boldIndex = entity.getBoldIndex();
        if (boldIndex != null) {
            element.addAttribute("boldIndex",entity.getBoldIndex());
        }

        String colorValue = entity.getColorValue();
        if (colorValue != null) {
            // The color value is stored under the attribute name color, not colorValue.
            element.addAttribute("color",entity.getColorValue());
        }

        // A leaf has no children, which ends the recursion; each other node produces one nested
        // child element per child, one level deeper per tree level.
        if (children.size() > 0) {
            for (TreeNode n : children) {
                ComponentEntity data = ((TreeItemHolder.TreeItemData) n.getValue()).field;
                Debug.d("节点ID：" + n.getId());
                Debug.d("节点名称：" + data.getTitle());
                // The child element is appended before recursing, so document order follows the
                // order returned by getChildren.
                Element rootElement = element.addElement("child");
                rootElement.addAttribute("text", data.getTitle());
                rootElement.addAttribute("componentID", data.getComponentId());
                rootElement.addAttribute("componentType", data.getComponentType());
                rootElement.addAttribute("leftMargin", data.getLeftMargin());
                rootElement.addAttribute("rightMargin", data.getRightMargin());
                rootElement.addAttribute("topMargin", data.getTopMargin());
                rootElement.addAttribute("bottomMargin", data.getBottomMargin());
                String subField = data.getField();
                if (subField != null) {
                    rootElement.addAttribute("field", data.getField());
                }
                String subType = data.getType();
                if (subType != null) {
                    rootElement.addAttribute("type", data.getType());
                }
                String fontIndex2 = entity.getFontIndex();
                if (fontIndex2 != null) {
                    element.addAttribute("fontIndex",entity.getFontIndex());
                }

                String boldIndex2 = entity.getBoldIndex();
                if (boldIndex2 != null) {
                    element.addAttribute("boldIndex",entity.getBoldIndex());
                }

                String colorValue2 = entity.getColorValue();
                if (colorValue2 != null) {
                    element.addAttribute("color",entity.getColorValue());
                }
                // The recursive call writes n's attributes onto rootElement again from n's own
                // entity, including the optional ones, before descending further.
                ComponentUtils.analysisNode2XML(n, rootElement);
            }
        }

        Debug.d("==>结束");
    }


    /**
     * LinearLayoutManager.setOrientation accepts only HORIZONTAL or VERTICAL and throws
     * IllegalArgumentException for other values.
     */
    public static LinearLayoutManager getLayoutManager(Context mContext, int orientation) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(orientation);
        return layoutManager;
    }

}
