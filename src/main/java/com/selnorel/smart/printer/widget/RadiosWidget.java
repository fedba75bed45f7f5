/*
 * Builds a horizontally scrolling row that holds a title and, for each key, a label with a radio
 * image, where swapping the image's drawable marks which option is selected. Each option container
 * gets an onRadioGroupClick carrying its key. On a click, the handler finds the images by their
 * "img"+index tags, updates the drawables and checkPosition, and notifies the listener only if the
 * selection changed. onCheckItem selects an option by index from code without notifying the
 * listener.
 */
package com.selnorel.smart.printer.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.WidgetUtil;

/**
 * 仅支持单选的radios
 */

public class RadiosWidget extends RelativeLayout {

    Context context;

    String titleValue;

    /**
     * The option labels. Their order defines the positions reported to the listener.
     */
    String[] keys;
    onCheckListener listener;
    /**
     * Index of the selected key. It starts at 0, which matches the first image being drawn as
     * selected in onInit.
     */
    int checkPosition;
    String  tag;

    public RadiosWidget(Context context, String titleValue, String[] keysValue,String tag) {
        super(context);
        this.context  = context;
        this.titleValue = titleValue;
        this.tag = tag;
        this.keys = keysValue;
        onInit();
    }

    public void onInit(){
        // The options sit inside a horizontal scroll view so a long list can scroll rather than
        // being clipped.
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(scrollView);

        LinearLayout llRadios = new LinearLayout(context);
        llRadios.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        llRadios.setGravity(Gravity.CENTER_VERTICAL);
        llRadios.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(llRadios);

        View leftLine = new View(context);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT,1);
        lineParams.addRule(ALIGN_PARENT_LEFT);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        leftLine.setBackgroundResource(R.color.sdk_printer_orange_dark);
        leftLine.setLayoutParams(lineParams);
        addView(leftLine);

        TextView tvTitle = new TextView(context);
        tvTitle.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle.setText(titleValue+":");
        tvTitle.setTextSize(15.0F);
        tvTitle.setId(110371416);
        tvTitle.setTextColor(ContextCompat.getColor(context,R.color.sdk_printer_orange_dark));
        llRadios.addView(tvTitle);

        //初始化控件
        for (int i = 0 ;i< keys.length;i++){
            LinearLayout radioContainer = new LinearLayout(context);
            radioContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            radioContainer.setOrientation(LinearLayout.HORIZONTAL);
            radioContainer.setGravity(Gravity.CENTER_VERTICAL);

            TextView textRadio = new TextView(context);
            textRadio.setText(keys[i]);
            textRadio.setTextColor(ContextCompat.getColor(context,R.color.sdk_printer_orange_dark));
            textRadio.setTextSize(14.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            textRadio.setLayoutParams(params);
            // The params object was already handed to the view, so margins set afterwards on the
            // same object still apply.
            params.setMargins(10,0,0,0);

            radioContainer.addView(textRadio);

            int radioHW = DisplayUtil.dp2px(context,15f);
            ImageView imgRadio = new ImageView(context);
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(radioHW,radioHW);
            imgRadio.setLayoutParams(imgParams);
            // This tag is how onClick and onCheckItem find each option's image by its index.
            imgRadio.setTag("img"+i);

            imgParams.setMargins(10,0,20,0);
            // The first option starts as selected, and the rest start unselected.
            if(i==0){
                imgRadio.setImageResource(WidgetUtil.getResourceId(context,"update_printer_select_p","drawable"));
            }else{
                imgRadio.setImageResource(WidgetUtil.getResourceId(context,"update_printer_select_n","drawable"));
            }

            radioContainer.addView(imgRadio);

            //控件分组
            radioContainer.setTag("mode"+i);
            radioContainer.setOnClickListener(new onRadioGroupClick(keys[i],keys));


            llRadios.addView(radioContainer);
        }


        // Marks the whole widget with the caller's tag.
        setTag(tag);
    }

    class onRadioGroupClick implements OnClickListener{
        String key;
        String[] keys;

        public onRadioGroupClick(String key,String[] keys){
            this.key = key;
            this.keys = keys;
        }

        @Override
        public void onClick(View view) {
            // The previous selection is saved so the listener can be skipped when the same option
            // is clicked again.
            int realPosition = checkPosition;
            for (int j = 0;j<keys.length;j++){
                ImageView imgRadio = (ImageView) findViewWithTag("img"+j);
                // Matching is done by key text, so with duplicate keys every match is shown as
                // selected and checkPosition ends at the last match.
                if(keys[j].equals(key)){
                    imgRadio.setImageResource(WidgetUtil.getResourceId(context,"update_printer_select_p","drawable"));
                    setCheckPosition(j);
                }else{
                    imgRadio.setImageResource(WidgetUtil.getResourceId(context,"update_printer_select_n","drawable"));
                }
            }
            if(listener!=null){
                if(realPosition!=checkPosition)
                    listener.onCheck(checkPosition);
            }
        }
    }

    /**
     * Selects an option by index and updates the images without calling the listener. An index out
     * of range marks every option unselected and leaves checkPosition unchanged.
     */
    public void onCheckItem(int index){
        for (int j = 0;j<keys.length;j++){
            ImageView imgRadio = (ImageView) findViewWithTag("img"+j);
            if(j==index){
                imgRadio.setImageResource(WidgetUtil.getResourceId(context,"update_printer_select_p","drawable"));
                setCheckPosition(j);
            }else{
                imgRadio.setImageResource(WidgetUtil.getResourceId(context,"update_printer_select_n","drawable"));
            }
        }
    }

    public onCheckListener getListener() {
        return listener;
    }

    public void setListener(onCheckListener listener) {
        this.listener = listener;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Only stores the index, and the images are not redrawn. Use onCheckItem to change what is
     * shown.
     */
    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    public interface onCheckListener{
        void onCheck(int checkedPosition);
    }
}
