/*
 * Checks each edit of an input field against a total length limit and a limit on digits after the
 * first decimal point. It builds the text as it would look after the edit and rejects the whole
 * edit if either limit would be exceeded.
 */
package com.renvanix.warehous.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入限制：总长度不超过 maxLength，小数点后不超过 decimalLength 位。
 */
public class EditInputFilter implements InputFilter {

    private final int maxLength;
    private final int decimalLength;

    public EditInputFilter(int maxLength, int decimalLength) {
        this.maxLength = maxLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit: the old text before the edit, the
        // inserted piece, then the old text after the replaced range.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.length() > maxLength) {
            // Returning "" discards the whole inserted piece. A paste that is too long is not cut
            // down to fit.
            return "";
        }
        int point = result.indexOf('.');
        // Counts the characters after the first dot. With decimalLength 2, turning "12.34" into
        // "12.345" leaves 3 after the dot, so the edit is rejected.
        if (point >= 0 && result.length() - point - 1 > decimalLength) {
            return "";
        }
        // null tells the framework to accept the edit unchanged.
        return null;
    }
}
