/*
 * Has the same fields and constructors as CityEntity: id, name, line, code and initials. It is
 * Serializable with its own UID. It does not override toString, so printing one shows the default
 * class name and hash code.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class CitySiteEntity implements Serializable{
	
	/**
	 * This UID differs from CityEntity's, and the class is different, so serialized forms of the
	 * two cannot be read as each other.
	 */
	private static final long serialVersionUID = -3389526372282949389L;
	Long id;
	String CityName;
	String Line;
	String CityId;
	String CityZJM;
	
	public CitySiteEntity(Long id, String cityName, String line,String cityId,String cityZJM) {
		super();
		this.id = id;
		CityName = cityName;
		Line = line;
		CityId = cityId;
		CityZJM = cityZJM;
	}
	/**
	 * Leaves every field null, for code that fills the object through setters.
	 */
	public CitySiteEntity(){}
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
	public String getCityZJM() {
		return CityZJM;
	}
	public void setCityZJM(String cityZJM) {
		CityZJM = cityZJM;
	}

	
}
