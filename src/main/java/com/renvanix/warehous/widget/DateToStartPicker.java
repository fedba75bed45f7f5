/*
 * Shows a bottom popup with year, month and day wheels that edit one of two dates, a start date
 * and an end date, each held as a "yyyy-MM-dd" string. selectTabPosition decides which date the
 * wheels write to. Every wheel change updates year, month and day, rebuilds the day list when the
 * month length may change, and writes the chosen date into its field and label. Tapping a tab
 * reloads the wheels from that tab's string, so the two dates are edited separately. Confirm or
 * reset closes the popup and hands a DateEntity both to the registered listener and to the default
 * EventBus.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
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
 * 开始结束日期滚轮的选择弹窗
 */

public class DateToStartPicker extends BasePopupWindowWithMask {
    //开始日期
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
    @BindView(R.id.resetting)
    TextView resetting;
    @BindView(R.id.ll_start_end)
    LinearLayout llStartEnd;


    //管理轮子的数据
    List<String> years;
    List<String> months;
    /**
     * Rebuilt by getDays whenever the year or month changes, so its size is the length of the
     * current month; indexes from the day wheel are looked up in this list.
     */
    List<String> days;
    //轮子上的数字
    int year;
    /**
     * These hold the date now on the wheels as plain numbers, with month from 1 to 12 and day from
     * 1; onTabSwitchWheelCombin formats them into the selected tab's string.
     */
    int month;
    int day;
    //黑色的值
    @BindColor(R.color.black)
    int black;

    //定义两个标签
    public final static int STARTDATE = 0, ENDDATE = 1;

    //默认的开始日期位置
    int selectTabPosition = STARTDATE;

    /**
     * May stay null; onDefine and onResetting check it before calling it.
     */
    private onCompletedListener listener;

    /**
     * Each holds a date such as "2024-03-05". onTabSwitchWheelValue splits these strings on "-",
     * so they must be non-null and in this form. They are set by the four-argument onShow or by a
     * wheel change on that tab.
     */
    String startDateValue;
    String endDateValue;

    /**
     * 选择点击确定  传递一个装载选择日期数据的对象，退回到界面使用
     */
    public interface onCompletedListener {
        void onCompleted(DateEntity dateEntity);
    }

    public DateToStartPicker(Context context) {
        super(context);
        initContentView();
    }

    private void initContentView() {
        setAnimationStyle(R.style.bottom_pop_anim);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        update();
        setOutsideTouchable(true);

        initData();
        initListener();
    }

    private void initData() {

        // Fills the wheels with today's date. Positions are offsets into the label lists; for
        // example, 15 March 2024 gives year index 24 (2024 − 2000), month index 2 and day index
        // 14.
        years = getYears();
        months = getMonths();
        year = DateUtil.calendar().get(Calendar.YEAR);
        //Calendar的月份从0开始，滚轮从1开始
        month = DateUtil.calendar().get(Calendar.MONTH) + 1;
        day = DateUtil.calendar().get(Calendar.DAY_OF_MONTH);
        days = getDays(year, month);

        loopYear.setItems(years);
        loopMonth.setItems(months);
        loopDay.setItems(days);
        loopYear.setCurrentPosition(years.indexOf(year + "年"));
        loopMonth.setCurrentPosition(month - 1);
        loopDay.setCurrentPosition(day - 1);

    }

    private void initListener() {

        loopYear.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index maps straight to a label such as "2024年", and the number is parsed
                // from it. The day list is rebuilt because February's length depends on the year,
                // and day goes back to 1 so it exists in the new month.
                year = wheelValueToInteger(years.get(index), "年");
                days = getDays(year, month);//在年份变化的时候   将天列表也会加载
                loopDay.setItems(days);
                //设置天的位置回到头部
                loopDay.setInitPosition(0);
                day = wheelValueToInteger(days.get(0), "日");
                onTabSwitchWheelCombin(selectTabPosition);
            }
        });

        loopMonth.setListener(new OnItemSelectedListener() {
            @Override

            public void onItemSelected(int index) {
                // A month change can shrink the day list, for example from 31 entries to 30. Day
                // therefore resets to the first entry instead of keeping a value like 31 that the
                // new month lacks.
                month = wheelValueToInteger(months.get(index), "月");
                days = getDays(year, month);//在月份变化的时候   将天列表也会加载
                loopDay.setItems(days);
                //设置天的位置回到头部
                loopDay.setInitPosition(0);
                day = wheelValueToInteger(days.get(0), "日");

                onTabSwitchWheelCombin(selectTabPosition);
            }
        });

        loopDay.setListener(new OnItemSelectedListener() {
            @Override

            public void onItemSelected(int index) {
                // Only the day changes, so the day list stays as it is, and the index picks from
                // the list for the current year and month.
                day = wheelValueToInteger(days.get(index), "日");
                onTabSwitchWheelCombin(selectTabPosition);
            }
        });

    }

    //滚轮滚动联动值
    private void onTabSwitchWheelCombin(int tabPosition) {
        // Writes the wheel date into the tab being edited; for example, 2024, 3, 5 becomes
        // "2024-03-05". The zero padding matters because onTabSwitchWheelValue rebuilds labels
        // like "03月" from these parts.
        switch (tabPosition) {
            case STARTDATE:
                startDateValue = String.format("%d-%02d-%02d", year, month, day);
                tvStartTime.setText(startDateValue);

                break;
            case ENDDATE:
                endDateValue = String.format("%d-%02d-%02d", year, month, day);
                tvEndTime.setText(endDateValue);
                break;
        }

    }


    //切换tab的样式
    private void onTabSwitch(int tabPosition) {
        // Stored first so that later wheel changes write to this tab. Only the tab highlight
        // colours change here; onTabSwitchWheelValue moves the wheels.
        selectTabPosition = tabPosition;
        switch (tabPosition) {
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

    //切换tab时候   滚轮联动
    private void onTabSwitchWheelValue(int tabPosition) {
        String[] split;
        switch (tabPosition) {
            case STARTDATE:
                // "2024-03-15" splits into "2024", "03" and "15". Each part plus its suffix is
                // looked up in the wheel lists, giving positions 24, 2 and 14. The day list is
                // rebuilt for that month first, so "15日" is looked up in the list for that month.
                // Year, month and day are then set so the next wheel change starts from this date.
                split = startDateValue.split("-");
                loopYear.setCurrentPosition(years.indexOf(split[0] + "年"));
                loopMonth.setCurrentPosition(months.indexOf(split[1] + "月"));
                days = getDays(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                loopDay.setItems(days);
                loopDay.setCurrentPosition(days.indexOf(split[2] + "日"));
                year = Integer.parseInt(split[0]);
                month = Integer.parseInt(split[1]);
                day = Integer.parseInt(split[2]);
                break;
            case ENDDATE:
                // Same steps as the start case, reading the end date instead.
                split = endDateValue.split("-");
                loopYear.setCurrentPosition(years.indexOf(split[0] + "年"));
                loopMonth.setCurrentPosition(months.indexOf(split[1] + "月"));
                days = getDays(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                loopDay.setItems(days);
                loopDay.setCurrentPosition(days.indexOf(split[2] + "日"));
                year = Integer.parseInt(split[0]);
                month = Integer.parseInt(split[1]);
                day = Integer.parseInt(split[2]);
                break;
        }
    }

    public void onhide() {
        dismiss();
    }

    public void setCompleteListener(onCompletedListener completeListener) {
        this.listener = completeListener;
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the start/end row.
     */
    public void setStartAndEndVisibility(int visibility) {
        llStartEnd.setVisibility(visibility);
    }

    @OnClick(R.id.startDate)
    void onStartClick() {
        // Highlights the tab first, then loads the wheels from the start date, so
        // selectTabPosition and the wheels agree.
        onTabSwitch(STARTDATE);
        onTabSwitchWheelValue(STARTDATE);
    }

    @OnClick(R.id.endDate)
    void onEndClick() {
        onTabSwitch(ENDDATE);
        onTabSwitchWheelValue(ENDDATE);
    }


    @OnClick(R.id.tv_ok)
    void onDefine() {
        // Closes before notifying. The same DateEntity object goes first to the listener and then
        // to EventBus subscribers.
        onhide();
        DateEntity dateEntity = new DateEntity();
        dateEntity.setEndDate(endDateValue);
        dateEntity.setStartDate(startDateValue);
        if (listener != null) {
            listener.onCompleted(dateEntity);
        }
        //EventBus发送选择结果
        EventBus.getDefault().post(dateEntity);

    }

    @OnClick(R.id.resetting)
    void onResetting() {
        onhide();
        DateEntity dateEntity = new DateEntity();
        // Empty strings for both dates tell receivers that the range was cleared.
        dateEntity.setEndDate("");
        dateEntity.setStartDate("");
        if (listener != null) {
            listener.onCompleted(dateEntity);
        }
        //EventBus发送选择结果
        EventBus.getDefault().post(dateEntity);
    }


    @OnClick(R.id.cancle)
    void onCancle() {
        // Closes without sending anything, so neither the listener nor EventBus hears of it.
        onhide();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_timepicker_bill;
    }

    @Override
    protected int initWidth() {
        return UIUtils.getScreenWidth(context);
    }


    @Override
    protected int initHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask is added with the anchor's window token before the popup itself is shown.
        addMask(parent.getWindowToken(), -1);
        super.showAtLocation(parent, gravity, x, y);
    }

    private List getYears() {
        List<String> years = new ArrayList<>();
        // Makes 50 labels, "2000年" to "2049年", so a year's wheel position is year − 2000.
        for (int i = 2000; i < 2050; i++) {
            years.add(i + "年");
        }
        return years;
    }

    private List getMonths() {
        List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // Makes two-digit labels "01月" to "12月", which match the zero-padded month in the date
            // strings.
            months.add(String.format("%02d", i) + "月");
        }
        return months;
    }

    private List<String> getDays(int year, int month) {
        List<String> days = new ArrayList<>();
        int day = getDay(year, month);
        // Makes one label per day, "01日" up to the month length, so a day's position is day − 1.
        for (int i = 1; i < day + 1; i++) {
            days.add(String.format("%02d", i) + "日");
        }
        return days;
    }

    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        // Treats a year as a leap year when it is divisible by 4. For the wheel's years 2000–2049
        // this matches the Gregorian rule; for example, 2024 gives 29 days in February and 2023
        // gives 28.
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
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                // Covers months 4, 6, 9 and 11.
                day = 30;
                break;
        }
        return day;
    }


    //获取滚轮上的数字
    private int wheelValueToInteger(String value, String symbol) {
        // Strips the suffix and parses the rest; for example, "03月" with "月" gives 3.
        return Integer.parseInt(value.replace(symbol, ""));
    }


    /**
     * Sets only the listener before showing; the date strings are left as they are until a wheel
     * change fills them.
     */
    public void onShow(View v, onCompletedListener listener) {
        this.listener = listener;
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The fields are set before onTabSwitchWheelValue, which reads the date of whichTab. The wheels
     * load that date; whichTab also picks the highlighted tab and the date that wheel edits write
     * to.
     */
    public void onShow(View v, String startDate, String endDate, int whichTab) {
        startDateValue = startDate;
        endDateValue = endDate;
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        onTabSwitchWheelValue(whichTab);
        onTabSwitch(whichTab);
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    public static void onCallDatePicker(Activity activity, String startDate, String endDate, int whichtab, DateToStartPicker.onCompletedListener completedListener) {

        // The first child of the activity's content frame serves as the anchor, and its window
        // token is used for the mask and the popup.
        View rootView = ((ViewGroup) (activity.findViewById(android.R.id.content))).getChildAt(0);
        // Creates a new picker on each call, so no selection carries over between calls.
        DateToStartPicker datePicker = new DateToStartPicker(activity);
        datePicker.setCompleteListener(completedListener);

        datePicker.onShow(rootView, startDate, endDate, whichtab);

    }

    public static void onCallDatePicker(Activity activity, String startDate, String endDate, DateToStartPicker.onCompletedListener completedListener) {

        View rootView = ((ViewGroup) (activity.findViewById(android.R.id.content))).getChildAt(0);
        DateToStartPicker datePicker = new DateToStartPicker(activity);
        datePicker.setCompleteListener(completedListener);

        // Opens with the start tab selected.
        datePicker.onShow(rootView, startDate, endDate, STARTDATE);

    }

}
