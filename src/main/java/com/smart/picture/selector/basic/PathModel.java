package com.smart.picture.selector.basic;

/**
 * 返回路径的形式, toString 为传给选择界面的数值; STRING 以路径字符串列表返回
 */
public enum PathModel {
    STRING(0);

    int model;

    PathModel(int model) {
        this.model = model;
    }

    @Override
    public String toString() {
        return String.valueOf(model);
    }
}
