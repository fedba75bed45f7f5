/*
 * Carries one consignee record as a plain bean extending ParamterEntity: a boxed id,
 * identification and contact strings, site, payment, packing and pricing strings, and a database
 * timestamp kept as text. Objects come either from the no-argument constructor followed by
 * setters, or from the all-fields constructor, which copies each parameter into its field. No
 * setter checks or converts its value, so null and empty strings are stored as given.
 */
package com.renvanix.warehous.modules.program.entity;

/*
 * 收货人信息
 * */
public class CsigeEntity extends ParamterEntity{
	/**
	 * When the class is serializable, Java serialization compares this value to decide whether a
	 * stream matches the class, so changing it makes previously serialized objects unreadable.
	 */
	private static final long serialVersionUID = -7449337572461361605L;
	/**
	 * Boxed Long, so an unsaved record can hold null here instead of the 0 a primitive long would
	 * default to.
	 */
	Long id;
	String CsigeID;//收货人编号
	String CsigeName;//收货人
	String Code;//邮政编码
	String ShipperID;//发货人编号
	String CsigeMan;//收货人联系人
	String Tel;
	String Phone;
	String Address;
	String CSite;//到货站
	String CsigeCompany;//收货单位
	String CsigeIDCard;//身份证号
	String CPayment;//付款方式
	String CFName;//收货站
	String CPack;//包装
	String CUsePrice;
	String CAllowChange;
	String SHSite;
	String CSaleMan;
	/**
	 * Kept as a String, so the timestamp is passed along unchanged; nothing here parses or
	 * compares it.
	 */
	String CTimestamp;//数据库时间戳


	/**
	 * Every parameter after the first is a String, so swapping two arguments still compiles and
	 * silently puts values into the wrong fields; callers must follow this exact order.
	 */
	public CsigeEntity(Long id, String csigeID, String csigeName, String code, String shipperID, String csigeMan, String tel, String phone, String address, String cSite, String csigeCompany, String csigeIDCard, String cPayment, String cFName, String cPack, String cUsePrice, String cAllowChange, String sHSite, String cSaleMan, String cTimestamp) {
		this.id = id;
		CsigeID = csigeID;
		CsigeName = csigeName;
		Code = code;
		ShipperID = shipperID;
		CsigeMan = csigeMan;
		Tel = tel;
		Phone = phone;
		Address = address;
		CSite = cSite;
		CsigeCompany = csigeCompany;
		CsigeIDCard = csigeIDCard;
		CPayment = cPayment;
		CFName = cFName;
		CPack = cPack;
		CUsePrice = cUsePrice;
		CAllowChange = cAllowChange;
		SHSite = sHSite;
		CSaleMan = cSaleMan;
		CTimestamp = cTimestamp;
	}

	/**
	 * Leaves every field null, including id; values arrive only through the setters, which is the
	 * shape reflective bean binding needs.
	 */
	public CsigeEntity() {
	}

	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getCsigeCompany() {
		return CsigeCompany;
	}
	public void setCsigeCompany(String csigeCompany) {
		CsigeCompany = csigeCompany;
	}
	public String getCsigeID() {
		return CsigeID;
	}
	public void setCsigeID(String csigeID) {
		CsigeID = csigeID;
	}
	public String getCsigeIDCard() {
		return CsigeIDCard;
	}
	public void setCsigeIDCard(String csigeIDCard) {
		CsigeIDCard = csigeIDCard;
	}
	public String getCsigeMan() {
		return CsigeMan;
	}
	public void setCsigeMan(String csigeMan) {
		CsigeMan = csigeMan;
	}
	public String getCsigeName() {
		return CsigeName;
	}
	public void setCsigeName(String csigeName) {
		CsigeName = csigeName;
	}
	/**
	 * Accessor names keep the upper-case field prefixes, and java.beans.Introspector keeps a name
	 * unchanged when its first two letters are capitals: getCSite gives property CSite while
	 * getCsigeID gives csigeID, so renaming these methods changes the property keys seen by bean
	 * mapping.
	 */
	public String getCSite() {
		return CSite;
	}
	public void setCSite(String cSite) {
		CSite = cSite;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getShipperID() {
		return ShipperID;
	}
	public void setShipperID(String shipperID) {
		ShipperID = shipperID;
	}
	public String getTel() {
		return Tel;
	}
	public void setTel(String tel) {
		Tel = tel;
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}

	public String getCPayment() {
		return CPayment;
	}

	public void setCPayment(String cPayment) {
		CPayment = cPayment;
	}

	public String getCFName() {
		return CFName;
	}

	public void setCFName(String cFName) {
		CFName = cFName;
	}

	public String getSHSite() {
		return SHSite;
	}

	public void setSHSite(String sHSite) {
		SHSite = sHSite;
	}

	public String getCSaleMan() {
		return CSaleMan;
	}

	public void setCSaleMan(String cSaleMan) {
		CSaleMan = cSaleMan;
	}

	public String getCPack() {
		return CPack;
	}

	public void setCPack(String cPack) {
		CPack = cPack;
	}

	public String getCUsePrice() {
		return CUsePrice;
	}

	public void setCUsePrice(String cUsePrice) {
		CUsePrice = cUsePrice;
	}

	public String getCAllowChange() {
		return CAllowChange;
	}

	public void setCAllowChange(String cAllowChange) {
		CAllowChange = cAllowChange;
	}

	public String getCTimestamp() {
		return CTimestamp;
	}

	public void setCTimestamp(String cTimestamp) {
		CTimestamp = cTimestamp;
	}
}
