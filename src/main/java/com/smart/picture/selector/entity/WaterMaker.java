package com.smart.picture.selector.entity;

import java.io.Serializable;

/**
 * 水印内容: 城市、地址
 */
public class WaterMaker implements Serializable {
    String city;
    String address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
