/*
 * Pairs warehouse fields with a Chinese display title and a field key. In each constant the key
 * text equals the constant's own name, for example goodsModel maps to "goodsModel".
 */
package com.selnorel.smart.printer.local.constant;

public enum WMSField {

	orderid("订单号","orderid"),
	goodsnumber("商品编码","goodsnumber"),
	goodsname("商品名称","goodsname"),
	goodsModel("规格型号","goodsModel"),
	coefficient("单位换算","coefficient"),
	kfperiod("保质期天数","kfperiod"),
	supplierid("供应商编码","supplierid"),
	suppliername("供应商名称","suppliername"),
	barcode("商品条码","barcode"),
	takeqty("实收数量","takeqty"),
	consignee("收货人","consignee"),
	consigneeaddress("收货地址","consigneeaddress"),
	consigneetime("收货时间","consigneetime"),
	customernumber("客户编码","customernumber"),
	customername("客户名称","customername"),
	gerkcheckarea("复核区","gerkcheckarea"),
	gerkarea("集货区","gerkarea"),
	gpickqty("实拣数量","gpickqty"),
	pickingperson("拣货员","pickingperson"),
	pickingtime("拣货时间","pickingtime"),
	customeraddress("客户地址","customeraddress"),
	check("复核人","check"),
	checktime("复核时间","checktime"),
	checkqty("已核数量","checkqty"),
	;
	/**
	 * Both fields are public and settable, and each constant is a single shared instance, so a
	 * change made anywhere is seen by all users for the rest of the process.
	 */
	public String title;
	public String field;

	private WMSField(String title, String field) {
		this.title= title;
		this.field= field;
	}

	/**
	 * This returns the key, which matches name() until setField changes it.
	 */
	public String getField() {
		return field;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * @param field the field to set
	 */
	public void setField(String field) {
		// After this call, getField() may differ from name() for this constant.
		this.field = field;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}


}
