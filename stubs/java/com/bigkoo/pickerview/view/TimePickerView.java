// Stand-in for Android-PickerView (com.contrarywind) TimePickerView: a dialog of date and time wheels whose
// confirm button hands the chosen moment to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    /**
     * Builds the picker from stock Android DatePicker, TimePicker and NumberPicker views inside an
     * AlertDialog, unlike the library, which draws its own wheel views. Here the title view is
     * given no text, and any hour, minute or second field left out by type is set to zero in the
     * chosen time.
     */
    public void show() {
        final Calendar now = Calendar.getInstance();
        final LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        TextView title = new TextView(options.context);
        title.setTextColor(options.titleColor);
        View divider = new View(options.context);
        divider.setBackgroundColor(options.dividerColor);
        content.addView(title);
        content.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        final DatePicker date = new DatePicker(options.context);
        date.setCalendarViewShown(false);
        final TimePicker time = new TimePicker(options.context);
        time.setIs24HourView(true);
        final NumberPicker second = new NumberPicker(options.context);
        second.setMinValue(0);
        second.setMaxValue(59);
        second.setValue(now.get(Calendar.SECOND));
        if (options.type[0] || options.type[1] || options.type[2]) content.addView(date);
        if (options.type[3] || options.type[4]) content.addView(time);
        if (options.type[5]) content.addView(second);
        AlertDialog dialog = new AlertDialog.Builder(options.context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = Calendar.getInstance();
                        c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                                options.type[3] ? time.getCurrentHour() : 0, options.type[4] ? time.getCurrentMinute() : 0,
                                options.type[5] ? second.getValue() : 0);
                        c.set(Calendar.MILLISECOND, 0);
                        options.listener.onTimeSelect(c.getTime(), content);
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
    }
}
