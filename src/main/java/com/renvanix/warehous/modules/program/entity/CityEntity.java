/*
 * Holds a city record: id, name, line, second-level code and pinyin initials. It is Serializable
 * with a fixed serialVersionUID and has a full constructor and a no-arg one. Its toString prints
 * only the code, name and initials.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class CityEntity implements Serializable {

	/**
	 * The fixed UID keeps serialized instances readable after compatible class changes. Changing
	 * it makes older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -760287400926769668L;
	
	Long id;
	String CityName;//城市名
	String Line;//线路
	String CityId;//城市二级编码
	String CityZJM;//城市首拼字母
	
	public CityEntity(Long id, String cityName, String line,String cityId,String cityZJM) {
		super();
		this.id = id;
		CityName = cityName;
		Line = line;
		CityId = cityId;
		CityZJM = cityZJM;
	}
	/**
	 * Leaves every field null, for code that creates the object first and fills it through
	 * setters.
	 */
	public CityEntity(){}
	public String getCityId() {
		return CityId;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public String getLine() {
		return Line;
	}

	public void setLine(String line) {
		Line = line;
	}

	@Override
	public String toString() {
		return " CityId=" + this.CityId + " CityName=" + this.CityName + " CityZJM=" + this.CityZJM;
	}
	public String getCityZJM() {
		return CityZJM;
	}
	public void setCityZJM(String cityZJM) {
		CityZJM = cityZJM;
	}


}
