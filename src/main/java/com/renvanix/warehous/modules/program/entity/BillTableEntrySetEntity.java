/*
 * Holds the on/off switches that decide which columns or values a bill table shows. Each switch is
 * a package-private boolean with an is-getter and a setter, and no switch depends on another.
 */
package com.renvanix.warehous.modules.program.entity;

public class BillTableEntrySetEntity {


	/**
	 * Volume, weight and insurance start true, so a new instance shows them until a setter turns
	 * them off. Every other flag starts false because that is Java's default for a boolean.
	 */
	boolean showVolume = true;

    /**
     * Defaults to shown, the same as volume.
     */
    boolean showWeight = true;

    //是否显示代取托运单/件数/重量
    boolean showFDValue;

    //是否显示筐斗/元筐件数
    boolean showGLFReceipt;

    //是否显示配送托运单/件数/重量
    boolean showGLFDelivery;

    //是否显示保险
    boolean showFiSafe=true;

    //是否显示单位/包装
    boolean showPack;

    //是否显示型号
    boolean showModel;

    //是否显示代收款
    boolean showLRecGoodsMoney;



    /**
     * Getters use the is-prefix and setters the set-prefix, so JavaBean-style property lookup
     * reads each flag as a boolean property.
     */
    public boolean isShowLRecGoodsMoney() {
        return showLRecGoodsMoney;
    }

    public void setShowLRecGoodsMoney(boolean showLRecGoodsMoney) {
        this.showLRecGoodsMoney = showLRecGoodsMoney;
    }

    public boolean isShowModel() {
        return showModel;
    }

    public void setShowModel(boolean showModel) {
        this.showModel = showModel;
    }

    public boolean isShowPack() {
        return showPack;
    }

    public void setShowPack(boolean showPack) {
        this.showPack = showPack;
    }

    public boolean isShowWeight() {
        return showWeight;
    }

    public void setShowWeight(boolean showWeight) {
        this.showWeight = showWeight;
    }

    public boolean isShowFDValue() {
        return showFDValue;
    }

    public void setShowFDValue(boolean showFDValue) {
        this.showFDValue = showFDValue;
    }

    public boolean isShowGLFReceipt() {
        return showGLFReceipt;
    }

    public void setShowGLFReceipt(boolean showGLFReceipt) {
        this.showGLFReceipt = showGLFReceipt;
    }

    public boolean isShowVolume() {
        return showVolume;
    }

    public void setShowVolume(boolean showVolume) {
        this.showVolume = showVolume;
    }

    public boolean isShowFiSafe() {
        return showFiSafe;
    }

    public void setShowFiSafe(boolean showFiSafe) {
        this.showFiSafe = showFiSafe;
    }

    public boolean isShowGLFDelivery() {
        return showGLFDelivery;
    }

    public void setShowGLFDelivery(boolean showGLFDelivery) {
        this.showGLFDelivery = showGLFDelivery;
    }
}
