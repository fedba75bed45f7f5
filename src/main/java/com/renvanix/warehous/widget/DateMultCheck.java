/*
 * A row of four text tabs, day, week, month and custom, with one shown as selected at a time. Each
 * tab carries its constant as a view tag. A click, when ableClick allows it, passes that constant
 * to setCheckView, which recolors every tab and the indicator beside it and then tells the
 * listener. setCustomValue replaces the custom tab's text.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;

import java.util.ArrayList;
import java.util.List;

public class DateMultCheck extends LinearLayout{

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_custom)
    TextView tv_custom;

    DateCheckListener listener;
    /**
     * Holds the four tabs in DAY to CUSTOM order; setCheckView walks this list.
     */
    List<View> listChilds = new ArrayList<>();//下标item下面的view
    /**
     * Only gates clicks; setCheckView still works while this is false.
     */
    boolean ableClick = true;

    int normalColor;
    int checkColor;
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    public static final int CUSTOM = 3;

    Context context;
    public DateMultCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.DateMultCheck,0,0);
        // The normal color defaults to white and the checked color to blue_level_two when the
        // attribute is absent.
        normalColor= ta.getColor(1,getResources().getColor(R.color.white));
        checkColor= ta.getColor(0,getResources().getColor(R.color.blue_level_two));
        ta.recycle();
        View.inflate(context,R.layout.view_mult_date_check,this);
        ButterKnife.bind(this,this);
        init();
    }

    void init(){
        tv_day.setTag(DAY);
        listChilds.add(tv_day);
        tv_week.setTag(WEEK);
        listChilds.add(tv_week);
        tv_month.setTag(MONTH);
        listChilds.add(tv_month);
        tv_custom.setTag(CUSTOM);
        listChilds.add(tv_custom);
        // The listener is still null here, so this first selection of DAY is not reported.
        setCheckView(DAY);//默认选中当日
    }

    @OnClick({R.id.tv_day,R.id.tv_week,R.id.tv_month,R.id.tv_custom})
    void clickCheck(View view){
        if(!ableClick)return;
        switch (view.getId()){
            case R.id.tv_day:
                setCheckView(DAY);
                break;
            case R.id.tv_week:
                setCheckView(WEEK);
                break;
            case R.id.tv_month:
                setCheckView(MONTH);
                break;
            case R.id.tv_custom:
                setCheckView(CUSTOM);
                break;
        }
    }

    void setCheckView(int i){
        for (int j = 0; j < listChilds.size(); j++){
            TextView tvFather= (TextView)  listChilds.get(j);
            // Each tab must sit in a LinearLayout whose child at index 1 is its indicator view,
            // which takes the same color as the selected text.
            View v = ((LinearLayout)tvFather.getParent()).getChildAt(1);
            // Example: setCheckView(MONTH) gives tv_month and its indicator checkColor, while the
            // other three tabs get normalColor text over a transparent indicator.
            if(i == (int)tvFather.getTag()){
                tvFather.setTextColor(checkColor);
                v.setBackgroundColor(checkColor);
            }else {
                tvFather.setTextColor(normalColor);
                v.setBackgroundResource(R.color.transparence);
            }
        }
        // Reported on every selection, even when the same tab is chosen again.
        if(listener!=null){
            listener.checkRessult(i);
        }
    }

    public interface DateCheckListener{
        void checkRessult(int result);
    }

    public void setCustomValue(String value){
        tv_custom.setText(value);
    }

    public void setAbleClick(boolean able){
        this.ableClick=able;
    }

    public void setListener(DateCheckListener l){
        this.listener=l;
    }
}
