/*
 * Adds to BillEntity one payable item: a type string, two amounts, an int status and a selection
 * flag, all private with plain accessors.
 */
package com.renvanix.warehous.modules.program.entity;

public class PaymentEntity extends BillEntity {
        /**
         * FeeFlowStatus : 3
         * FType : FCod
         * FVMoney : 2000.00
         * YFMoney : 2000.00
         */

        private String FType;//付款类型

        /**
         * The two amounts are separate doubles. Nothing here computes YFMoney from FVMoney, so
         * each must be set on its own.
         */
        private double FVMoney;//单据金额
        private double YFMoney;//应付金额
        private int FeeFlowStatus;
        /**
         * Starts false, so a new item is unselected until setCheck(true) is called.
         */
        private boolean check;//是否勾选需要支付的项目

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

        public double getYFMoney() {
                return YFMoney;
        }

        public void setYFMoney(double YFMoney) {
                this.YFMoney = YFMoney;
        }

        public int getFeeFlowStatus() {
                return FeeFlowStatus;
        }

        /**
         * The lower-case parameter differs from the field only in case, so the plain assignment
         * reaches the field.
         */
        public void setFeeFlowStatus(int feeFlowStatus) {
                FeeFlowStatus = feeFlowStatus;
        }

        public boolean isCheck() {
                return check;
        }

        public void setCheck(boolean check) {
                this.check = check;
        }
}
