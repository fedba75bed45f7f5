/*
 * Holds one row of text values (a name, three dimensions, a count, a volume and a model), each
 * kept as a String that starts empty rather than null. Plain getters and setters pass values
 * through with no checks or arithmetic.
 */
package com.renvanix.warehous.modules.program.entity;

public class CoutEntity {
	String name="";
	String mLong="";
	String mWide="";
	String mHigh="";
	String mNum="";
	/**
	 * Volume is not computed from the three dimensions and the count; it changes only through
	 * setVolume.
	 */
	String Volume="";
	String model="";

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getVolume() {
		return Volume;
	}

	public void setVolume(String volume) {
		Volume = volume;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getmLong() {
		return mLong;
	}

	public void setmLong(String mLong) {
		this.mLong = mLong;
	}

	public String getmWide() {
		return mWide;
	}

	public void setmWide(String mWide) {
		this.mWide = mWide;
	}

	public String getmHigh() {
		return mHigh;
	}

	public void setmHigh(String mHigh) {
		this.mHigh = mHigh;
	}

	public String getmNum() {
		return mNum;
	}

	public void setmNum(String mNum) {
		this.mNum = mNum;
	}
}
