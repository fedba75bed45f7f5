/*
 * Plain mutable holder for seven string fields, each read and written only through a matching
 * getter and setter with no checks, so every field stays null until set. The fields have no access
 * modifier, so classes in the same package can reach them directly. Any mapping by field name,
 * such as Gson's default, must use the capitalized names exactly as declared.
 */
package com.renvanix.warehous.modules.program.entity;

public class CompanyEntity {

    /**
     * CarerID
     */

    String CarerID;

    /**
     * CarerName
     */

    String CarerName;

    /**
     * Code
     */

    String Code;

    /**
     * Site
     */

    String Site;

    /**
     * CarerMan
     */

    String CarerMan;

    /**
     * Tel
     */

    String Tel;

    /**
     * Phone
     */

    String Phone;

    public String getCarerID() {
        return CarerID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * reaches the field either way; this. makes the target explicit.
     */
    public void setCarerID(String carerID) {
        this.CarerID = carerID;
    }

    public String getCarerName() {
        return CarerName;
    }

    public void setCarerName(String carerName) {
        this.CarerName = carerName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String site) {
        this.Site = site;
    }

    public String getCarerMan() {
        return CarerMan;
    }

    public void setCarerMan(String carerMan) {
        this.CarerMan = carerMan;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

}
