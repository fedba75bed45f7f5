// Stand-in for Android-PickerView (com.contrarywind) OnTimeSelectListener: told the chosen date-time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
