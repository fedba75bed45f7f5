/*
 * Plain holder for an address, a city name and a latitude/longitude string, all unvalidated and
 * null until set.
 */
package com.renvanix.warehous.entity;

public class LocationEntity {
    String address;
    String city;
    String latLon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatLon(String latLon) {
        this.latLon = latLon;
    }
}
