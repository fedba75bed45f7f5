/*
 * Holds one sign-off record on top of the bill data inherited from BillEntity. It records who
 * signed for the goods, how and when, and then three further steps (receipt return, acceptance and
 * return to factory), each with a person, a raw time, a display time, a description and a creating
 * user. Every instance member only stores or returns its own field, with no validation or
 * conversion. The one piece of logic is the static getSignTypeStr(String), which turns a sign-type
 * code into a display label; the caller must store that label itself through setSignTypeStr.
 */
package com.renvanix.warehous.modules.saas.entity;

/**
 * 功能描述:签收数据实体类
 */

public class SignEntity extends BillEntity {
    //代签收人
    private String signPerson;

    public String getSignPerson() {
        return signPerson;
    }

    /**
     * signPerson and the signPersion field further down are two separate fields. Setting one
     * leaves the other unchanged, and null if it was never set.
     */
    public void setSignPerson(String signPerson) {
        this.signPerson = signPerson;
    }

    //货运单号
    String agentCardNo;
    //货号
    String cardNumber;
    /**
     * agentCardNo and cardNumber, like signType, signTypeStr, receiptDate, isShowButton and
     * signPersion, have no access modifier. Other classes in this package can therefore read or
     * write them directly and skip these accessors.
     */
    public String getAgentCardNo() {
        return agentCardNo;
    }
    public void setAgentCardNo(String agentCardNo) {
        this.agentCardNo = agentCardNo;
    }
    public String getCardNumber() {
        return cardNumber;
    }
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * No id field is declared in this class, so this reads the id inherited from BillEntity;
     * whatever BillEntity code sets that id is what this returns.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * receiptDate is plain text. No format is enforced, and any string, including null, is
     * accepted.
     */
    String receiptDate;

    //签收方式
    String signType;
    /**
     * signTypeStr is never derived from signType inside the instance. A caller must compute it,
     * for example with the static getSignTypeStr(signType), and pass the result to setSignTypeStr,
     * or it stays null.
     */
    String signTypeStr;
    /**
     * Every new instance starts with this flag true, and it only changes through setShowButton.
     * Because the field is named isShowButton, the accessor pair isShowButton/setShowButton is
     * what JavaBeans introspection reports as a property called showButton.
     */
    boolean isShowButton = true;
    public boolean isShowButton() {
        return isShowButton;
    }
    public void setShowButton(boolean showButton) {
        isShowButton = showButton;
    }

    //自提，直送，外发，送货，回单，退厂
    private String signTime;
    /**
     * Each step keeps a raw time and a separate Str display copy. Nothing here converts one into
     * the other, so setting signTime leaves signTimeStr null until it is set too.
     */
    private String signTimeStr;
    private String signDescription;
    //回单
    private String backPerson;
    private String backTime;
    private String backTimeStr;
    private String backDescription;
    // 受理
    private String acceptPerson;
    private String acceptTime;
    private String acceptTimeStr;
    private String acceptDescription;
    //退厂
    private String returnFactoryReceivePerson;
    private String returnFactoryTime;
    private String returnFactoryTimeStr;
    private String returnFactoryDescription;
    
    //创建人信息
    
    private String signCreater;
    /**
     * Each of the four steps has its own creator name and creator user id, all plain Strings. They
     * are independent, so filling signCreater does not fill the back, accept or return creators.
     */
    private String signCreaterUserId;
    
    private String backCreater;
    private String backCreaterUserId;

    private String acceptCreater;
    private String acceptCreaterUserId;

    private String returnCreater;
    private String returnCreaterUserId;
    
    /**
     * shipOrderId is a primitive int, so an instance that never had it set reads 0 rather than
     * null.
     */
    private int shipOrderId;

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getSignPersion() {
        return signPersion;
    }

    public void setSignPersion(String signPersion) {
        this.signPersion = signPersion;
    }

    /**
     * signPersion is declared after its accessors, but field order does not matter in Java. It is
     * still distinct from signPerson.
     */
    String signPersion;

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSignTypeStr() {
        return signTypeStr;
    }

    public void setSignTypeStr(String signTypeStr) {
        this.signTypeStr = signTypeStr;
    }

    public String getSignTimeStr() {
        return signTimeStr;
    }

    public void setSignTimeStr(String signTimeStr) {
        this.signTimeStr = signTimeStr;
    }

    public String getBackTimeStr() {
        return backTimeStr;
    }

    public void setBackTimeStr(String backTimeStr) {
        this.backTimeStr = backTimeStr;
    }

    public String getAcceptTimeStr() {
        return acceptTimeStr;
    }

    public void setAcceptTimeStr(String acceptTimeStr) {
        this.acceptTimeStr = acceptTimeStr;
    }

    public String getReturnFactoryTimeStr() {
        return returnFactoryTimeStr;
    }

    public void setReturnFactoryTimeStr(String returnFactoryTimeStr) {
        this.returnFactoryTimeStr = returnFactoryTimeStr;
    }

    public int getShipOrderId() {
        return shipOrderId;
    }

    public void setShipOrderId(int shipOrderId) {
        this.shipOrderId = shipOrderId;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignDescription() {
        return signDescription;
    }

    public void setSignDescription(String signDescription) {
        this.signDescription = signDescription;
    }

    public String getBackPerson() {
        return backPerson;
    }

    public void setBackPerson(String backPerson) {
        this.backPerson = backPerson;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getBackDescription() {
        return backDescription;
    }

    public void setBackDescription(String backDescription) {
        this.backDescription = backDescription;
    }

    public String getAcceptPerson() {
        return acceptPerson;
    }

    public void setAcceptPerson(String acceptPerson) {
        this.acceptPerson = acceptPerson;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptDescription() {
        return acceptDescription;
    }

    public void setAcceptDescription(String acceptDescription) {
        this.acceptDescription = acceptDescription;
    }

    public String getReturnFactoryReceivePerson() {
        return returnFactoryReceivePerson;
    }

    public void setReturnFactoryReceivePerson(String returnFactoryReceivePerson) {
        this.returnFactoryReceivePerson = returnFactoryReceivePerson;
    }

    public String getReturnFactoryTime() {
        return returnFactoryTime;
    }

    public void setReturnFactoryTime(String returnFactoryTime) {
        this.returnFactoryTime = returnFactoryTime;
    }

    public String getReturnFactoryDescription() {
        return returnFactoryDescription;
    }

    public void setReturnFactoryDescription(String returnFactoryDescription) {
        this.returnFactoryDescription = returnFactoryDescription;
    }
    
    

	public String getSignCreater() {
		return signCreater;
	}

	public void setSignCreater(String signCreater) {
		this.signCreater = signCreater;
	}

	public String getSignCreaterUserId() {
		return signCreaterUserId;
	}

	public void setSignCreaterUserId(String signCreaterUserId) {
		this.signCreaterUserId = signCreaterUserId;
	}

	public String getBackCreater() {
		return backCreater;
	}

	public void setBackCreater(String backCreater) {
		this.backCreater = backCreater;
	}

	public String getBackCreaterUserId() {
		return backCreaterUserId;
	}

	public void setBackCreaterUserId(String backCreaterUserId) {
		this.backCreaterUserId = backCreaterUserId;
	}

	public String getAcceptCreater() {
		return acceptCreater;
	}

	public void setAcceptCreater(String acceptCreater) {
		this.acceptCreater = acceptCreater;
	}

	public String getAcceptCreaterUserId() {
		return acceptCreaterUserId;
	}

	public void setAcceptCreaterUserId(String acceptCreaterUserId) {
		this.acceptCreaterUserId = acceptCreaterUserId;
	}

	public String getReturnCreater() {
		return returnCreater;
	}

	public void setReturnCreater(String returnCreater) {
		this.returnCreater = returnCreater;
	}

	public String getReturnCreaterUserId() {
		return returnCreaterUserId;
	}

	public void setReturnCreaterUserId(String returnCreaterUserId) {
		this.returnCreaterUserId = returnCreaterUserId;
	}

    /**
     * Static overload sharing its name with the instance getter getSignTypeStr(); it uses no
     * instance state. For example "2" fails the first check and matches the second, giving 送货签收,
     * while "5" matches nothing and gives the empty string.
     */
    public static String getSignTypeStr(String singType) {
        // The label starts as the empty string, so a code outside 1 to 4 returns "" and never
        // null.
        String label = "";
        // equals is called on the argument itself, so a null code throws NullPointerException.
        // Matching is exact, so "01" or " 1" does not match "1" and falls through to "".
        if (singType.equals("1")) {
            label = "自提签收";
        } else if (singType.equals("2")) {
            label = "送货签收";
        } else if (singType.equals("3")) {
            label = "直送签收";
        } else if (singType.equals("4")) {
            label = "外发签收";
        }
        return label;

    }
}
