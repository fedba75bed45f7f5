/*
 * Holds form switches for a bill: two int match settings and four booleans. isRelationCisge starts
 * true, and every other flag starts false or 0. The setters drop the is-prefix (setCsigeMatchEst,
 * setRelationCisge), so bean introspection names these properties csigeMatchEst, relationCisge and
 * so on.
 */
package com.renvanix.warehous.modules.program.entity;

public class BillSetEntity {
    /**
     * Plain ints with no range check; they are 0 until set.
     */
    int paymentMatch;
    int saleMatch;
    //true就禁用 并且显示默认值 false 就不禁用并且不显示默认值 true is 显示的值
    boolean isCsigeMatchEst, isCsigeMatchDelive, isCsigeMatchEntry;
   //是否显示人名牌收货人是否同步等发网点（到达网点）
    boolean isRelationCisge = true;

    /**
     * Returns true on a new object, because of the initializer above.
     */
    public boolean isRelationCisge() {
        return isRelationCisge;
    }

    public void setRelationCisge(boolean relationCisge) {
        isRelationCisge = relationCisge;
    }

    public int getPaymentMatch() {
        return paymentMatch;
    }

    public void setPaymentMatch(int paymentMatch) {
        this.paymentMatch = paymentMatch;
    }

    public int getSaleMatch() {
        return saleMatch;
    }

    public void setSaleMatch(int saleMatch) {
        this.saleMatch = saleMatch;
    }

    public boolean isCsigeMatchEst() {
        return isCsigeMatchEst;
    }

    public void setCsigeMatchEst(boolean csigeMatchEst) {
        isCsigeMatchEst = csigeMatchEst;
    }

    public boolean isCsigeMatchDelive() {
        return isCsigeMatchDelive;
    }

    public void setCsigeMatchDelive(boolean csigeMatchDelive) {
        isCsigeMatchDelive = csigeMatchDelive;
    }

    public boolean isCsigeMatchEntry() {
        return isCsigeMatchEntry;
    }

    public void setCsigeMatchEntry(boolean csigeMatchEntry) {
        isCsigeMatchEntry = csigeMatchEntry;
    }
}
