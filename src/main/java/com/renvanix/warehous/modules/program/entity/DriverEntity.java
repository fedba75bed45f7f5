/*
 * Holds one driver and vehicle record as String fields: plate, model, driver identity and phones,
 * vehicle type and licence, bank details and vehicle dimensions. There is no constructor, so a new
 * object has every field null until its setter runs. Setters store values as given, without
 * trimming or checking.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 实体类 - 司机
 *
 */

public class DriverEntity {

	private String CarNo; // 车牌号    
	private String CarModle; // 型号
	private String Driver; // 司机
	private String DrIDCard; // 身份证号   
	private String DrPhone; // 手机  
	private String DrTel; //  电话  
	private String CarType; //  车种  
	private String DrLincence; //  车牌照  
	private String BankName; //  银行名称  
	private String BankNumber; //  银行账号   
	/**
	 * Length, width and height are Strings with no unit recorded, so numeric use needs parsing,
	 * and Double.parseDouble throws on a null or blank value.
	 */
	private String CarLong; //  车长  
	private String CarWidth; //  车宽  
	private String CarHigh; //  车高   
	private String BankMan;
	
	
	public String getCarNo() {
		return CarNo;
	}
	public void setCarNo(String carNo) {
		CarNo = carNo;
	}
	/**
	 * The accessor keeps the field spelling CarModle, so bean introspection sees a property named
	 * carModle; renaming the method changes that property name.
	 */
	public String getCarModle() {
		return CarModle;
	}
	public void setCarModle(String carModle) {
		CarModle = carModle;
	}
	public String getDriver() {
		return Driver;
	}
	public void setDriver(String driver) {
		Driver = driver;
	}
	/**
	 * The ID card number is stored as text, so leading zeros and any letter check character are
	 * kept intact.
	 */
	public String getDrIDCard() {
		return DrIDCard;
	}
	public void setDrIDCard(String drIDCard) {
		DrIDCard = drIDCard;
	}
	public String getDrPhone() {
		return DrPhone;
	}
	public void setDrPhone(String drPhone) {
		DrPhone = drPhone;
	}
	public String getDrTel() {
		return DrTel;
	}
	public void setDrTel(String drTel) {
		DrTel = drTel;
	}
	public String getCarType() {
		return CarType;
	}
	public void setCarType(String carType) {
		CarType = carType;
	}
	public String getDrLincence() {
		return DrLincence;
	}
	public void setDrLincence(String drLincence) {
		DrLincence = drLincence;
	}
	public String getBankName() {
		return BankName;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
	public String getBankNumber() {
		return BankNumber;
	}
	public void setBankNumber(String bankNumber) {
		BankNumber = bankNumber;
	}
	public String getCarLong() {
		return CarLong;
	}
	public void setCarLong(String carLong) {
		CarLong = carLong;
	}
	public String getCarWidth() {
		return CarWidth;
	}
	public void setCarWidth(String carWidth) {
		CarWidth = carWidth;
	}
	public String getCarHigh() {
		return CarHigh;
	}
	public void setCarHigh(String carHigh) {
		CarHigh = carHigh;
	}
	public String getBankMan() {
		return BankMan;
	}
	public void setBankMan(String bankMan) {
		BankMan = bankMan;
	}
}
