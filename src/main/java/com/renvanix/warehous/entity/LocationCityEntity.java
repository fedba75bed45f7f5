/*
 * Read-only view of one province with its cities and each city's areas; there are no setters, and
 * a list that was never filled comes back as null rather than empty.
 */
package com.renvanix.warehous.entity;

import java.util.List;

/**
 * 省市区数据中的一个省：name 为省名，city 为下属城市，每个城市的 area 为下属区县。
 */
public class LocationCityEntity {
    String name;
    List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        String name;
        List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
