// Stand-in for CityPicker (liji.library.dev:citypickerview) CityBean: a chosen city by name.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
