/*
 * Builds the printer widget's dialogs through a fluent Builder. Setters store titles, messages,
 * button texts and listeners. Each create method then builds a view tree through WidgetUtil, finds
 * its controls by tag and wires their clicks back to the stored listeners. Every create method
 * uses the same style looked up by name and sizes the window to 80% of the screen width. Results
 * reach the caller through onDialogCallBack as null, a chosen string, a list of page indices or a
 * Bundle, depending on the dialog kind. Setters must run before the create method, because it
 * reads the fields while building.
 */
package com.selnorel.smart.printer.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.UiUtils;
import com.selnorel.smart.printer.util.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog subclass returned by the Builder, which always uses the theme constructor with a style id
 * resolved by name.
 */
public class UIBaseDialog extends Dialog {

    public UIBaseDialog(Context context) {
        super(context);
    }

    public UIBaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Callback with one untyped result. Inside Builder this name is shadowed by Builder's own
     * interface of the same shape, so the builder's setters take that nested type instead.
     */
    public interface onDialogListener{
        public void onDialogCallBack(Object obj);
    }

    public static class Builder {

        private Context context;
        private int typePosition;
        private String title;
        private Point point;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Each callback stays null until its setter runs, and every click handler checks for null
         * before calling it, so unset listeners are simply skipped.
         */
        private onDialogListener positiveButtonClickListener, negativeButtonClickListener,itemClickListener;
        private String message;
        /**
         * Read only by createSingleShipBuild and createNetPrinterBuild, which apply it both to
         * touches outside the window and to the back key; it defaults to true.
         */
        private boolean isCancelOutSide=true;
        /**
         * Builds the layouts and resolves style, layout, drawable and id resources by name for
         * every create method.
         */
        private WidgetUtil viewStructUtil;
        /**
         * Body view that only createBuild places under the title.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
            this.viewStructUtil = new WidgetUtil(context);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Point getPoint() {
            return point;
        }

        public Builder setPoint(Point point) {
            this.point = point;
            return this;
        }

        public Builder setMessage(int message) {
            // Resolves the string resource through the context when called, so later changes to
            // the resource are not picked up by this builder.
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public int getTypePosition() {
            return typePosition;
        }

        public Builder setTypePosition(int typePosition) {
            this.typePosition = typePosition;
            return this;
        }

        public Builder setCancleOutSide(boolean cancleOutSide) {
            this.isCancelOutSide = cancleOutSide;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, onDialogListener listener) {
            // Stores the resolved text together with the listener; a later call to either overload
            // replaces both.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         onDialogListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(
                String negativeButtonText, onDialogListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }
        public Builder setItemClickListener(onDialogListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }
        /**
         * Wraps the caller's content view with a title and two buttons. The positive click only
         * calls its listener with null and leaves the dialog open, so closing it is up to that
         * listener. The negative click just dismisses.
         */
        public UIBaseDialog createBuild() {
            UIBaseDialog dialog = new UIBaseDialog(context, viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Fixed fallback title, used when no title was set or the set one is empty; the other
            // create methods that show a title apply the same fallback.
            String title = "提示";
            if (!TextUtils.isEmpty(this.title)) {
                title = this.title;
            }
            View layout = viewStructUtil.createBaseBuild(title,contentView);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The width is 80% of the screen width truncated to int: a 1080 px wide screen gives
            // 864 px. The height keeps the window's existing value.
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.80); // 宽度
            dialogWindow.setAttributes(lp);
            // The layout built by WidgetUtil must hold views tagged positive and negative; if a
            // tag is missing, findViewWithTag returns null and the calls below throw
            // NullPointerException.
            TextView positive = (TextView) layout.findViewWithTag("positive");
            TextView negative = (TextView)layout.findViewWithTag("negative");
            // Without a set text, a button keeps whatever label the built layout gave it.
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negative.setText(negativeButtonText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != positiveButtonClickListener) {
                        positiveButtonClickListener.onDialogCallBack(null);
                    }
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * Shows the given strings as a pick list. Tapping a row dismisses the dialog and hands
         * that row's string to the item listener; for example, with {"A", "B"} a tap on the second
         * row calls onDialogCallBack("B").
         */
        public UIBaseDialog createListBuild(final String[] list) {
            UIBaseDialog dialog = new UIBaseDialog(context, viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            String title = "提示";
            if (!TextUtils.isEmpty(this.title)) {
                title = this.title;
            }
            View layout = viewStructUtil.createList(title);
            TextView positive = (TextView) layout.findViewWithTag("positive");
            TextView negative = (TextView)layout.findViewWithTag("negative");
            ListView listView= (ListView) layout.findViewWithTag("listView");
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.80); // 宽度
            dialogWindow.setAttributes(lp);
            // The adapter wraps the caller's array in order with the platform's one-line row, so a
            // list position maps straight to an array index.
            ArrayAdapter adapter=new ArrayAdapter(context, android.R.layout.simple_list_item_1,list);
            listView.setAdapter(adapter);
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            } else {
                positive.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                negative.setText(negativeButtonText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != positiveButtonClickListener) {
                        positiveButtonClickListener.onDialogCallBack(null);
                    }
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dismissal comes first, so the dialog closes whether or not an item listener
                    // is set.
                    dialog.dismiss();

                  if(null!=itemClickListener){
                      itemClickListener.onDialogCallBack(list[position]);
                  }
                }
            });
            return dialog;
        }
        /**
         * Title-and-message dialog in which an unset or empty message becomes an empty string.
         * Both buttons close it, and the positive one calls its listener with null first.
         */
        public UIBaseDialog createShipBuild() {
            UIBaseDialog dialog = new UIBaseDialog(context, viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            String title = "提示";
            if (!TextUtils.isEmpty(this.title)) {
                title = this.title;
            }
            String message = "";
            if (!TextUtils.isEmpty(this.message)) {
                message = this.message;
            }
            View layout = viewStructUtil.createShipBuild(title,message);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.80); // 宽度
            dialogWindow.setAttributes(lp);
            TextView positive = (TextView) layout.findViewWithTag("positive");
            TextView negative = (TextView)layout.findViewWithTag("negative");
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negative.setText(negativeButtonText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != positiveButtonClickListener) {
                        positiveButtonClickListener.onDialogCallBack(null);
                    }
                    dialog.dismiss();
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * Uses the same layout as createShipBuild, but hides the negative button and applies the
         * cancel flag. With setCancleOutSide(false), the positive button is the only control left
         * that closes it.
         */
        public UIBaseDialog createSingleShipBuild() {
            UIBaseDialog dialog = new UIBaseDialog(context, viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            String title = "提示";
            if (!TextUtils.isEmpty(this.title)) {
                title = this.title;
            }
            String message = "";
            if (!TextUtils.isEmpty(this.message)) {
                message = this.message;
            }
            View layout = viewStructUtil.createShipBuild(title,message);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(isCancelOutSide);
            dialog.setCancelable(isCancelOutSide);
            Window dialogWindow = dialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.80); // 宽度
            dialogWindow.setAttributes(lp);
            TextView positive = (TextView) layout.findViewWithTag("positive");
            TextView negative = (TextView)layout.findViewWithTag("negative");
            negative.setVisibility(View.GONE);
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            }

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != positiveButtonClickListener) {
                        positiveButtonClickListener.onDialogCallBack(null);
                    }
                    dialog.dismiss();
                }
            });

            return dialog;
        }

        /**
         * Multi-select list of pageSize rows, all preselected. Tapping a row toggles it, and the
         * positive button returns the selected zero-based indices. For example, with pageSize 3
         * and the second row tapped once, the listener receives a list holding 0 and 2.
         */
        public UIBaseDialog createListPageGroupBuild(int pageSize) {
            UIBaseDialog dialog = new UIBaseDialog(context, viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            String title = "提示";
            if (!TextUtils.isEmpty(this.title)) {
                title = this.title;
            }
            View layout = viewStructUtil.createList(title);
            TextView positive = (TextView) layout.findViewWithTag("positive");
            TextView negative = (TextView)layout.findViewWithTag("negative");
            ListView listView= (ListView) layout.findViewWithTag("listView");
            // Fixed list height of 200 dp converted to pixels, so a long page list scrolls inside
            // the dialog instead of growing it.
            listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context,200)));
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            Window dialogWindow = dialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.80); // 宽度
            dialogWindow.setAttributes(lp);
            GroupAdapter adapter=new GroupAdapter(context);
            // Row labels use one-based numbers. A pageSize of 0 or less adds no rows, and the
            // positive button then always reports that nothing is selected.
            for(int i=0;i<pageSize;i++){
                PageInfo info=new PageInfo();
                info.setText("页面"+(i+1));
                info.setSelect(true);
                adapter.add(info);
            }
            listView.setAdapter(adapter);
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            } else {
                positive.setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                negative.setText(negativeButtonText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 // Collects the indices as Integer values in ascending order; this raw List is
                 // what the listener receives.
                 List list=new ArrayList();
                 for(int i=0;i<adapter.getCount();i++){

                        if(adapter.getItem(i).isSelect){
                            list.add(i);
                        }
                 }
                 // With nothing selected, it shows a message and returns without dismissing, so
                 // the user can still pick pages.
                 if(list.size()==0){
                     UiUtils.showMsg(context,"请选择需打印页面!");
                     return;
                 }
                    if (null != positiveButtonClickListener) {
                        positiveButtonClickListener.onDialogCallBack(list);
                    }
                    dialog.dismiss();
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Flips the tapped row's flag and notifies the adapter, so getView runs again
                    // and swaps the row's selection icon.
                    adapter.getItem(position).setSelect(!adapter.getItem(position).isSelect);
                    adapter.notifyDataSetChanged();
                }
            });
            return dialog;
        }

        /**
         * Form with address and port fields and no title. On a positive click both texts must be
         * non-empty. A Bundle holding them under the keys address and port then goes to the
         * listener, and the dialog closes.
         */
        public UIBaseDialog createNetPrinterBuild() {
            UIBaseDialog dialog = new UIBaseDialog(context, viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            View layout=viewStructUtil.onCreateEditNetPrinterModel();
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(isCancelOutSide);
            dialog.setCancelable(isCancelOutSide);
            Window dialogWindow = dialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.80); // 宽度
            dialogWindow.setAttributes(lp);
            TextView positive = (TextView) layout.findViewWithTag("positive");
            TextView negative = (TextView)layout.findViewWithTag("negative");
            EditText address=(EditText)layout.findViewWithTag("address");
            EditText port=(EditText)layout.findViewWithTag("port");
            // Prefills the port with 9100, so the user normally enters only the address.
            port.setText("9100");
            if (positiveButtonText != null) {
                positive.setText(positiveButtonText);
            }
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String address2=address.getText().toString();
                    String port2=port.getText().toString();
                    // Only emptiness is checked; both values are passed on as the typed strings,
                    // with no parsing.
                    if(TextUtils.isEmpty(address2)||TextUtils.isEmpty(port2)){
                        UiUtils.showMsg(context,"IP地址/端口不能为空!");
                     return;
                    }
                    // Without a listener, the entered values are dropped and the dialog simply
                    // closes.
                    if(null!=positiveButtonClickListener){
                        Bundle bundle=new Bundle();
                        bundle.putString("address",address2);
                        bundle.putString("port",port2);
                        positiveButtonClickListener.onDialogCallBack(bundle);
                    }
                    dialog.dismiss();
                }
            });

            return dialog;
        }

        /**
         * Adapter over PageInfo rows. Resource 0 is passed to the superclass because getView
         * inflates its own row layout by name.
         */
        class GroupAdapter extends ArrayAdapter<PageInfo> {

            public GroupAdapter(Context context) {
                super(context, 0);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final PageInfo bean = getItem(position);
                // A holder is created only for a newly inflated row; recycled rows reuse the
                // holder kept in their tag, so findViewById runs once per row view.
                if (convertView == null) {
                    convertView = View.inflate(context, WidgetUtil.getResourceId(context, "update_list_item_group", "layout"), null);
                    ViewHodler holder = new ViewHodler(convertView);
                    convertView.setTag(holder);
                }
                ViewHodler holder = (ViewHodler) convertView.getTag();
                holder.name.setText(bean.getText());
                // The icon is picked from two drawables by the row's flag and is set on every
                // bind, so a recycled row never keeps a stale icon.
                if(bean.isSelect){
                    holder.select.setImageResource(WidgetUtil.getResourceId(context, "update_printer_select_p", "drawable"));
                }else{
                    holder.select.setImageResource(WidgetUtil.getResourceId(context, "update_printer_select_n", "drawable"));
                }

                return convertView;
            }

            /**
             * Caches the row's label and icon views, which are found by resource name.
             */
            public class ViewHodler {
                TextView name;
                ImageView select;
                public ViewHodler(View view) {
                    name = (TextView) view.findViewById(WidgetUtil.getResourceId(context, "name", "id"));
                    select = (ImageView) view.findViewById(WidgetUtil.getResourceId(context, "select", "id"));
                }
            }
       }
        /**
         * Selection flag and label of one page row. The flag starts false, the builder sets it
         * true for every row it adds, and the positive click reads the field directly.
         */
        class PageInfo{
            boolean isSelect=false;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            private String text;
        }
        /**
         * This is the listener type that the builder's setters take, because inside Builder it
         * shadows the outer interface of the same name; callers implement
         * UIBaseDialog.Builder.onDialogListener.
         */
        public interface onDialogListener{
            public void onDialogCallBack(Object obj);
        }
    }

}
