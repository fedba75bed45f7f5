/*
 * Catalogue of the data items a print template can place on a waybill or label. Each constant
 * pairs a Chinese display title with the key string for that item. The keys are stored apart from
 * the constant names, so code that matches a key must read field, not name(). Both strings sit in
 * public mutable fields with setters, and those fields are shared by every user of the constant.
 */
package com.selnorel.smart.printer.local.constant;

public enum BilingField {
	/**
	 * Keys mostly equal the constant name, but not always: LABEL_NO has key LabelNo and LABEL has
	 * Label, so name() and field can differ in case and spelling.
	 */
	FTID("运单号","FTID"),
	LABEL_NO("标签流水号","LabelNo"),
	QUERYURL("查货平台","QUERYURL"),
	QUERYURLNEW("查货平台（新）","QUERYURLNEW"),
	LABEL("标签号","Label"),
	FTDate("录单时间","FTDate"),
	FTDateD("录单日期","FTDateD"),
	VDate("托运时间","VDate"),
	VDateD("托运日期","VDateD"),
	Bst("开单网点","Bst"),	
	BstAddress("发站地址","BstAddress"),
	Est("目的地","Est"),
	Shipper("发货人","Shipper"),
	ShipPhone("发货手机","ShipPhone"),
	ShipTel("发货电话","ShipTel"),
	ShipPhoneOrTel("发货手机/电话","ShipPhoneOrTel"),
	/**
	 * The Hide variants pair with the plain Shipper and Csig items under titles marked hidden.
	 * Their keys end in lowercase hide, so ShipperHide maps to Shipperhide, not ShipperHide.
	 */
	ShipperHide("发货人（隐藏）","Shipperhide"),
	ShipPhoneHide("发货手机（隐藏）","ShipPhonehide"),
	ShipTelHide("发货电话（隐藏）","ShipTelhide"),
	ShipPhoneOrTelHide("发货手机/电话（隐藏）","ShipPhoneOrTelhide"),
	ShipAddress("发货地址","ShipAddress"),
	ShipCompany("发货单位","ShipCompany"),
	LBank("开户行","LBank"),
	LBankCard("开户卡号","LBankCard"),
	LBankMan("开户名","LBankMan"),
	SVIP("VIP号","SVIP"),
	ShipIDCard("发货证件","ShipIDCard"),
	Csige("收货人","Csige"),
	CsigTel("收货电话","CsigTel"),
	CsigPhone("收货手机","CsigPhone"),
	CsigPhoneOrTel("收货手机/电话","CsigPhoneOrTel"),
	CsigeHide("收货人（隐藏）","Csigehide"),
	CsigTelHide("收货电话（隐藏）","CsigTelhide"),
	CsigPhoneHide("收货手机（隐藏）","CsigPhonehide"),
	CsigPhoneOrTelHide("收货手机/电话（隐藏）","CsigPhoneOrTelhide"),
	CsigAddress("收货地址","CsigAddress"),
	CsigeIDCard("收货证件","CsigeIDCard"),
	CsigeCompany("收货单位","CsigeCompany"),
	Payment("结算方式","Payment"),
	FBasic("运费","FBasic"),
	FDDHK("代垫货款","FDDHK"),
	FName("品名","FName"),
	LEndSite("终端网点","LEndSite"),
	LEndSiteNo("终端网点编号","LEndSiteNo"),
	LEndSiteBCode("终端网点助记词","LEndSiteBCode"),	
	total("总运费","total"),
	FAdvance("垫付","FAdvance"),
	FCod("代收","FCod"),
	Qty("件数","Qty"),
	TQty("总件数","TQty"),
	Weight("重量","Weight"),
	Volume("体积","Volume"),
	DeliveType("交货方式","DeliveType"),
	ShipType("运输方式","ShipType"),
	BackType("回单要求","BackType"),
	Pack("包装","Pack"),
	FDValue("声明价值","FDValue"),
	FISafe("保险费","FISafe"),
	FOther("其他费用","FOther"),	
	FRebate("返款","FRebate"),
	FDelive("送货费","FDelive"),
	IsBack("是否已返","IsBack"),
	GNo("货号","GNo"),
	Remark("备注","Remark"),
	SaleMan("业务员","SaleMan"),
	FCash("现付","FCash"),
	FCarry("提付","FCarry"),
	FBack("回单付","FBack"),
	FMonth("月结","FMonth"),
	FCoddel("货款扣","FCoddel"),
	QueryPhone("查询电话","QueryPhone"),
	Company("公司名称","Company"),
	User("开单员","User"),
	FGTransfer("转运费","FGTransfer"),
	FPack("包装费","FPack"),
	FGWeighing("取货费","FGWeighing"),
	FField1("自定义费用","FField1"),
	FGUnLoad("卸货费","FGUnLoad"),
	FLoad("自定义上楼费","FLoad"),
	FGForlift("自定义叉车费","FGForlift"),
	LRecGoodsMoney("接货成本","LRecGoodsMoney"),
	LFTTranMoney("开单中转费","LFTTranMoney"),
	Delivery("提货应收","Delivery"),
	DeiTel("提货电话","DeiTel"),
	DeiAddress("提货地址","DeiAddress"),
	TotalReceivablel("应收总费用","TotalReceivablel"),
	PrinterDate("打印日期","PrinterDate"),
	PrinterTime("打印时间","PrinterTime"),
	SignMan("签收人","SignMan"),
	SignManIDCard("签收人证件","SignManIDCard"),
	SignDate("签收时间","SignDate"),
	SignConfrimMan("签收经办人","SignConfrimMan"),
	Pager("联次","Pager"),
	Model("型号","Model"),
	GoodsID("商品编号","GoodsID"),
	GoodsName("商品名称","GoodsName"),
	GoodsSpec("规格型号","GoodsSpec"),
	BarCode("商品条码","BarCode"),
	BoxBarCode("箱条码","BoxBarCode"),
	BaseQty("基本数量","BaseQty"),
	AuxQty("辅助数量","AuxQty"),
	FCustContract("入库单号","FCustContract"),
	FReceipt("接货费","FReceipt"),
	T_Payment("中转结算方式","T_Payment"),
	T_BackType("中转回单要求","T_BackType"),
	T_PayTotal("中转应付合计","T_PayTotal"),
	T_PaymentValue("中转现付/月结","T_PaymentValue"),
	T_PayTransfer("应付中转费","T_PayTransfer"),
	T_TransferReturn("中转返利","T_TransferReturn"),
	T_TransferDelive("中转送货费","T_TransferDelive"),
	T_TransferFisafe("中转保险费","T_TransferFisafe"),
	T_TransferOther("中转其他费","T_TransferOther"),
	T_TransferFgunload("中转卸货费","T_TransferFgunload"),
	CarerName("承运商","CarerName"),
	CarerTel("承运电话","CarerTel"),
	BillEntry("运单明细","BillEntry"),	
	Binding("装箱标识","Binding"),
	OrderOutID("出库订单","OrderOutID"),
	PickPlanID("拣货计划单","PickPlanID"),
	SourceNo("源单号","SourceNo"),
	CustomerName("客户名称","CustomerName"),
	PackQty("分拣总件数","PackQty"),
	PartnerName("合作方","PartnerName"),
    /**
     * Six numbered goods lines follow, each with the same eight items: name, quantity, weight,
     * volume, package and three unit prices. The digit is part of both the constant and its key,
     * so Weight3 has key Weight3.
     */
    FName1("品名1","FName1"),
    Qty1("件数1","Qty1"),
    Weight1("重量1","Weight1"),
    Volume1("体积1","Volume1"),
    Pack1("包装1","Pack1"),
	QtyPrice1("件数单价1","QtyPrice1"),
    WeightPrice1("重量单价1","WeightPrice1"),
    VolumePrice1("体积单价1","VolumePrice1"),
    FName2("品名2","FName2"),
    Qty2("件数2","Qty2"),
    Weight2("重量2","Weight2"),
    Volume2("体积2","Volume2"),
    Pack2("包装2","Pack2"),
	QtyPrice2("件数单价2","QtyPrice2"),
    WeightPrice2("重量单价2","WeightPrice2"),
    VolumePrice2("体积单价2","VolumePrice2"),
    FName3("品名3","FName3"),
    Qty3("件数3","Qty3"),
    Weight3("重量3","Weight3"),
    Volume3("体积3","Volume3"),
    Pack3("包装3","Pack3"),
	QtyPrice3("件数单价3","QtyPrice3"),
    WeightPrice3("重量单价3","WeightPrice3"),
    VolumePrice3("体积单价3","VolumePrice3"),	
    FName4("品名4","FName4"),
    Qty4("件数4","Qty4"),
    Weight4("重量4","Weight4"),
    Volume4("体积4","Volume4"),
    Pack4("包装4","Pack4"),
	QtyPrice4("件数单价4","QtyPrice4"),
    WeightPrice4("重量单价4","WeightPrice4"),
    VolumePrice4("体积单价4","VolumePrice4"),	
    FName5("品名5","FName5"),
    Qty5("件数5","Qty5"),
    Weight5("重量5","Weight5"),
    Volume5("体积5","Volume5"),
    Pack5("包装5","Pack5"),
	QtyPrice5("件数单价5","QtyPrice5"),
    WeightPrice5("重量单价5","WeightPrice5"),
    VolumePrice5("体积单价5","VolumePrice5"),	
    FName6("品名6","FName6"),
    Qty6("件数6","Qty6"),
    Weight6("重量6","Weight6"),
    Volume6("体积6","Volume6"),
    Pack6("包装6","Pack6"),
	QtyPrice6("件数单价6","QtyPrice6"),
    WeightPrice6("重量单价6","WeightPrice6"),
    VolumePrice6("体积单价6","VolumePrice6"),	
	AllocationCenter("分拨中心","AllocationCenter"),
	BstPhone("起始网点电话","BstPhone"),
	BstNo("起始网点编号","BstNo"),
	BstBCode("起始网点助记词","BstBCode"),
	CompanyHead("公司抬头","CompanyHead"),	
	CollectionCodeStart("发站收款码","CollectionCodeStart"),
	CollectionCode("到站收款码","CollectionCode"),
	CollectionOrSignCode("收款码或签收码","CollectionOrSignCode"),
	SignCode("签收码","SignCode"),
	FMianDan("制单费","FMianDan"),
	TotalPayment("总货费","TotalPayment"),
	PageNumber("标签标识","PageNumber"),
	SecurityCode("防伪码","SecurityCode"),
	FGCarModel("车型","FGCarModel"),
	/**
	 * The constant is upper case but the key is mixed case: LRECCARNO has key LRecCarNo and
	 * LRECDRIVER has LRecDriver.
	 */
	LRECCARNO("接货车号","LRecCarNo"),
	LRECDRIVER("接货司机","LRecDriver"),	
	/**
	 * Titles from here to the end share the (车) prefix, but their keys carry no such prefix.
	 */
	VID("(车)发车批次","VID"),
	CID("(车)合同编号","CID"),
	VBst("(车)始发地","VBst"),
	VEst("(车)目的地","VEst"),
	CVDate("(车)发车时间","CVDate"),
	Vechileno("(车)车牌号","Vechileno"),
	Driver("(车)司机","Driver"),
	DriTel("(车)司机电话","DriTel"),
	RealWt("(车)实际重量","RealWt"),
	VQty("(车)总件数","VQty"),
	CVolume("(车)总体积","CVolume"),
	FVCash("(车)预付司机","FVCash"),
	FVCarry("(车)货到付款","FVCarry"),
	FVBack("(车)回付司机","FVBack"),
	FVYBack("(车)押回单款","FVYBack"),
	VPayment("(车)结算方式","VPayment"),
	FVTotal("(车)总运费","FVTotal"),
	VRemark("(车)备注","VRemark"),
	Voper("(车)制单人","Voper"),
	OperDate("(车)制单时间","OperDate"),
	VGName("(车)货物名称","VGName"),
	VSite("(车)网点","VSite"),
	FPassArrived("(车)途经到付","FPassArrived"),
	VestSite("(车)途经网点","VestSite"),
	// 投保状态，投保金额
	TBStatus("(车)投保状态","TBStatus"),
	TBValue("(车)投保金额","TBValue"),
	/**
	 * The lone semicolon closes the constant list after the trailing comma, so new items go above
	 * it.
	 */
	;
	/**
	 * Public and non-final, so it can be read or assigned directly as well as through the
	 * accessors.
	 */
	public String title;
	public String field;
	/**
	 * Enum constructors are implicitly private; the second argument, named flag, is stored as
	 * field.
	 */
	private BilingField(String title,String flag){
		this.title=title;
		this.field=flag;		
	}
	/**
	 * Returns the current key, which reflects any earlier setField call.
	 */
	public String getField() {
		return field;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Each constant exists once per class loader, so a key set here is seen by every later reader
	 * of that constant until the class is loaded again.
	 */
	public void setField(String field) {
		this.field = field;
	}
	/**
	 * Same sharing as setField: the title changes for every caller.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
}
