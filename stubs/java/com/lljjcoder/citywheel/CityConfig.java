// Stand-in for CityPicker (liji.library.dev:citypickerview) CityConfig: looks of the city picker.
package com.lljjcoder.citywheel;

import android.graphics.Color;

public class CityConfig {
    public final int confirmTextColor, lineColor, visibleItems;

    private CityConfig(Builder b) {
        confirmTextColor = b.confirmTextColor;
        lineColor = b.lineColor;
        visibleItems = b.visibleItems;
    }

    public static class Builder {
        private int confirmTextColor = Color.BLUE, lineColor = Color.LTGRAY, visibleItems = 5;

        public Builder confirTextColor(String color) {
            confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder setLineColor(String color) {
            lineColor = Color.parseColor(color);
            return this;
        }

        /** Wheel height, in rows. */
        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
