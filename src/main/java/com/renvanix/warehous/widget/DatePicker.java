/*
 * A bottom popup for picking a start date and an end date on three wheels: year, month and day.
 * The fields year, month and day mirror the wheels. Any wheel change rewrites the date of the tab
 * named by selectTabPosition, as yyyy-MM-dd text in startDateValue or endDateValue, and switching
 * tabs loads that text back into the wheels. Confirming closes the popup and sends both strings in
 * a DateEntity to the listener and to the default EventBus.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 时间选择器
 */

public class DatePicker extends BasePopupWindowWithMask {
    @BindView(R.id.ll_start_end)
    LinearLayout llStartEnd;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.startTab)
    View startTab;

    @BindView(R.id.endTab)
    View endTab;

    @BindView(R.id.loop_year)
    LoopView loopYear;

    @BindView(R.id.loop_month)
    LoopView loopMonth;

    @BindView(R.id.loop_day)
    LoopView loopDay;

    private onCompletedListener listener;

    /**
     * Tab indexes used by selectTabPosition, onTabSwitch and the datePos argument of onShow.
     */
    public static final int STARTDATE=0;

    public static final int ENDDATE=1;

    /**
     * Wheel labels: years holds 2000年 to 2049年, months holds 01月 to 12月, and days holds 01日 up to
     * the length of the chosen month.
     */
    List<String> years;

    List<String> months;

    List<String> days;

    int year;

    int month;

    int day;

    /**
     * The tab the wheels edit; as an int field it starts at 0, STARTDATE.
     */
    int selectTabPosition;

    int black;

    /**
     * Dates kept as yyyy-MM-dd text; they stay null until a wheel moves or onShow supplies them.
     */
    String startDateValue;

    String endDateValue;

    public DatePicker(Context context) {
        super(context);
        initContentView();
    }

    private void initContentView() {
        setAnimationStyle(R.style.bottom_pop_anim);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        update();
        setOutsideTouchable(true);
        initData();
        initListener();
    }

    private void initData() {
        years = getYears();
        months = getMonths();
        year = DateUtil.calendar().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12, the form that getDays and
        // the month labels use.
        month = DateUtil.calendar().get(Calendar.MONTH) + 1;
        day = DateUtil.calendar().get(Calendar.DATE);
        days = getDays(year, month);
        loopYear.setItems(years);
        loopMonth.setItems(months);
        loopDay.setItems(days);
    }

    private void initListener() {
        loopYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A year change rebuilds the day list for the current month and resets the day
                // wheel and day to 01 before rewriting the active tab's date; choosing 2024年 while
                // month is 2 gives 01日 to 29日.
                year=wheelValueToInteger(years.get(index),"年");
                days = getDays(year, month);
                loopDay.setItems(days);
                loopDay.setInitPosition(0);
                day=wheelValueToInteger(days.get(0),"日");
                onTabSwitchWheelCombin(selectTabPosition);
            }
        });

        loopMonth.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // As with the year wheel, day resets to 01 because the new month may be shorter
                // than the old day.
                month=wheelValueToInteger(months.get(index),"月");
                days = getDays(year, month);
                loopDay.setItems(days);
                loopDay.setInitPosition(0);
                day=wheelValueToInteger(days.get(0),"日");
                onTabSwitchWheelCombin(selectTabPosition);
            }
        });

        loopDay.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                day=wheelValueToInteger(days.get(index),"日");
                onTabSwitchWheelCombin(selectTabPosition);
            }
        });
    }

    /**
     * Example: year 2024, month 3 and day 5 become 2024-03-05; an index other than STARTDATE or
     * ENDDATE writes nothing.
     */
    private void onTabSwitchWheelCombin(int selectTabPosition) {
        switch (selectTabPosition){
            case STARTDATE:
                startDateValue=String.format("%d-%02d-%02d",year,month,day);
                tvStartTime.setText(startDateValue);
                break;
            case ENDDATE:
                endDateValue=String.format("%d-%02d-%02d", year, month, day);
                tvEndTime.setText(endDateValue);
                break;
        }
    }

    /**
     * Only moves the highlight bar and records the tab; onTabSwitchWheelValue loads the wheels
     * separately.
     */
    private void onTabSwitch(int i) {
        selectTabPosition=i;
        switch (i){
            case STARTDATE:
                startTab.setBackgroundResource(R.color.orange_dark);
                endTab.setBackgroundResource(R.color.white);
                break;
            case ENDDATE:
                endTab.setBackgroundResource(R.color.orange_dark);
                startTab.setBackgroundResource(R.color.white);
                break;
        }
    }

    /**
     * The stored text must be yyyy-MM-dd with a two-digit month and day so that each part plus 年,
     * 月 or 日 matches a label: 2024-03-05 selects 2024年, 03月 and 05日. An unpadded 3 or a year
     * outside 2000 to 2049 makes indexOf return -1.
     */
    private void onTabSwitchWheelValue(int i) {

        switch (i){
            case STARTDATE:
                String[] startStrs = startDateValue.split("-");
                loopYear.setCurrentPosition(years.indexOf(startStrs[0]+"年"));
                loopMonth.setCurrentPosition(months.indexOf(startStrs[1]+"月"));
                // The day list is rebuilt for the stored year and month before its index is looked
                // up, since the old list may have a different length.
                days = getDays(Integer.parseInt(startStrs[0]), Integer.parseInt(startStrs[1]));
                loopDay.setItems(days);
                loopDay.setCurrentPosition(days.indexOf(startStrs[2]+"日"));
                // Setting the fields from the parsed parts means the next wheel change formats
                // from this date.
                year=Integer.parseInt(startStrs[0]);
                month=Integer.parseInt(startStrs[1]);
                day=Integer.parseInt(startStrs[2]);
                break;
            case ENDDATE:
                String[] endStrs = endDateValue.split("-");
                loopYear.setCurrentPosition(years.indexOf(endStrs[0]+"年"));
                loopMonth.setCurrentPosition(months.indexOf(endStrs[1]+"月"));
                days = getDays(Integer.parseInt(endStrs[0]), Integer.parseInt(endStrs[1]));
                loopDay.setItems(days);
                loopDay.setCurrentPosition(days.indexOf(endStrs[2]+"日"));
                year=Integer.parseInt(endStrs[0]);
                month=Integer.parseInt(endStrs[1]);
                day=Integer.parseInt(endStrs[2]);
                break;
        }
    }

    public void onhide() {
        dismiss();
    }

    public void setCompleteListener(onCompletedListener listener) {
        this.listener = listener;
    }

    public void setStartAndEndVisibility(int visibility) {
        llStartEnd.setVisibility(visibility);
    }

    @OnClick({R.id.startDate})
    void onStartClick() {
        // The highlight moves first, then the wheels load from the stored start date, which must
        // already be set.
        onTabSwitch(STARTDATE);
        onTabSwitchWheelValue(STARTDATE);
    }

    @OnClick({R.id.endDate})
    void onEndClick() {
        onTabSwitch(ENDDATE);
        onTabSwitchWheelValue(ENDDATE);
    }

    @OnClick({R.id.tv_ok})
    void onDefine() {
        // The popup closes before the result is delivered; either date may still be null if no
        // wheel change or onShow set it.
        onhide();
        DateEntity entity=new DateEntity();
        entity.setEndDate(endDateValue);
        entity.setStartDate(startDateValue);
        if (listener != null) {
            listener.onCompleted(entity);
        }
        // Posted whether or not a listener is set, so EventBus subscribers get the same entity.
        EventBus.getDefault().post(entity);
    }

    /**
     * Cancel only closes the picker, as DateToStartPicker's does: its listeners read a chosen range.
     */
    @OnClick({R.id.cancle})
    void onCancle(){
        onhide();
    }

    @Override
    protected int initWidth() {
        return UIUtils.getScreenWidth(context);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask is added with the anchor's window token before the popup itself is shown.
        addMask(parent.getWindowToken(), Color.WHITE);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_timepicker;
    }

    private List getYears() {
        List<String> ryears = new ArrayList<>();
        for (int i = 2000; i < 2050; i++) {
            ryears.add(i + "年");
        }
        return ryears;
    }

    private List getMonths() {
        List<String> rmonths = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            rmonths.add(String.format("%02d",i) + "月");
        }
        return rmonths;
    }

    private List<String> getDays(int year, int month) {
        List<String> rdays = new ArrayList<>();
        int days = getDay(year, month);
        for (int i = 1; i < days + 1; i++) {
            rdays.add(String.format("%02d",i) + "日");
        }
        return rdays;
    }

    /**
     * Any year divisible by 4 gives February 29 days, so getDay(2024, 2) is 29 and getDay(2023, 2)
     * is 28; a month outside 1 to 12 keeps the default 30.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            case 3:
                day = 31;
                break;
            case 4:
                day = 30;
                break;
            case 5:
                day = 31;
                break;
            case 6:
                day = 30;
                break;
            case 7:
                day = 31;
                break;
            case 8:
                day = 31;
                break;
            case 9:
                day = 30;
                break;
            case 10:
                day = 31;
                break;
            case 11:
                day = 30;
                break;
            case 12:
                day = 31;
                break;
        }
        return day;
    }

    /**
     * Strips the unit suffix and parses the rest, so ("03月", "月") gives 3; parseInt throws if any
     * other character is left.
     */
    private int wheelValueToInteger(String str, String keyword) {
        return Integer.parseInt(str.replace(keyword, ""));
    }

    public void onShow(View anchor, onCompletedListener listener) {
        if (listener != null) {
            // A null listener keeps whatever listener was already set.
            this.listener = listener;
        }
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void onShow(View anchor, String startDate, String endDate, int datePos) {
        startDateValue=startDate;
        endDateValue=endDate;
        tvStartTime.setText(startDateValue);
        tvEndTime.setText(endDateValue);
        // The wheels and year, month and day load from the start date first; then the highlight
        // and active tab move to datePos.
        onTabSwitchWheelValue(STARTDATE);
        onTabSwitch(datePos);
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void onCallDatePicker(Activity activity, String startDate,String endDate,int datePos, onCompletedListener listener) {
        // The anchor is the first child of the activity's content view, so the content must
        // already be set before this is called.
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View anchor = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(activity);
        datePicker.setCompleteListener(listener);
        datePicker.onShow(anchor, startDate,endDate,datePos);
    }

    public static void onCallDatePicker(Activity activity, String startDate,String endDate, onCompletedListener listener) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View anchor = viewGroup.getChildAt(0);
        DatePicker datePicker = new DatePicker(activity);
        datePicker.setCompleteListener(listener);
        datePicker.onShow(anchor, startDate,endDate,STARTDATE);
    }

    public interface onCompletedListener {
        void onCompleted(DateEntity date);
    }
}
