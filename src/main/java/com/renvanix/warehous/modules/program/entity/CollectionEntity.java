package com.renvanix.warehous.modules.program.entity;

/**
 * Extends BillEntity with a type string, two money amounts and a check flag, and adds only their
 * getters and setters.
 */
public class CollectionEntity extends BillEntity{
	
	    private String FType;
	    
	    /**
	     * Both amounts are primitive doubles, so they read 0.0 when unset.
	     */
	    private double FVMoney;

	    private double YSMoney;

		/**
		 * check starts false. The isCheck getter exposes it as a boolean property named check.
		 */
		private boolean  check;
		
		public String getFType() {
			return FType;
		}
	
		public void setFType(String FType) {
			this.FType = FType;
		}

		public double getFVMoney() {
			return FVMoney;
		}
	
		public void setFVMoney(double FVMoney) {
			this.FVMoney = FVMoney;
		}
	
		public double getYSMoney() {
			return YSMoney;
		}
	
		public void setYSMoney(double YSMoney) {
			this.YSMoney = YSMoney;
		}

		public boolean isCheck() {
			return check;
		}

		public void setCheck(boolean check) {
			this.check = check;
		}	
}
