package com.renvanix.warehous.entity;

public class LocationCityEntity {
}
