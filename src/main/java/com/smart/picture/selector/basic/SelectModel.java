package com.smart.picture.selector.basic;

/**
 * 选择模式, toString 为传给选择界面的数值
 */
public enum SelectModel {
    MULTI(1);

    int model;

    SelectModel(int model) {
        this.model = model;
    }

    @Override
    public String toString() {
        return String.valueOf(model);
    }
}
