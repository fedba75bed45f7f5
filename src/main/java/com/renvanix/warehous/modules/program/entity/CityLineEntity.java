/*
 * Pairs a city's fields with line data: a line name plus start and end site and station values.
 * Each has a plain getter and setter. Unlike CityEntity, it is not Serializable and does not
 * override toString.
 */
package com.renvanix.warehous.modules.program.entity;

public class CityLineEntity {
	/**
	 * Parameter order is id, city name, line, city code, line name, start site, end site, start
	 * station, end station. The last eight are all Strings, so swapping two still compiles, and
	 * callers must keep this order.
	 */
	public CityLineEntity(Long id, String cityName, String line, String cityId, String lineName,
			String lBstSite, String lEstSite, String lBst, String lEst) {
		super();
		this.id = id;
		CityName = cityName;
		Line = line;
		CityId = cityId;
		LineName = lineName;
		LBstSite = lBstSite;
		LEstSite = lEstSite;
		LBst = lBst;
		LEst = lEst;
	}

	/**
	 * Leaves all nine fields null for setter-based filling.
	 */
	public CityLineEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getLine() {
		return Line;
	}

	public void setLine(String line) {
		Line = line;
	}

	public String getCityId() {
		return CityId;
	}

	public void setCityId(String cityId) {
		CityId = cityId;
	}

	public String getLineName() {
		return LineName;
	}

	public void setLineName(String lineName) {
		LineName = lineName;
	}

	public String getLBstSite() {
		return LBstSite;
	}

	public void setLBstSite(String lBstSite) {
		LBstSite = lBstSite;
	}

	public String getLEstSite() {
		return LEstSite;
	}

	public void setLEstSite(String lEstSite) {
		LEstSite = lEstSite;
	}

	public String getLBst() {
		return LBst;
	}

	public void setLBst(String lBst) {
		LBst = lBst;
	}

	public String getLEst() {
		return LEst;
	}

	public void setLEst(String lEst) {
		LEst = lEst;
	}

	/**
	 * Fields are declared after the accessors. id is a Long wrapper, so it is null until set.
	 */
	Long id;
	String CityName;//城市名
	String Line;//线路;
	String CityId;//城市二级编码
	String LineName;
	String LBstSite;
	String LEstSite;
	String LBst;
	String LEst;
}
