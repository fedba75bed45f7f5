/*
 * Serializable description of one tab: a name, two icon strings for the unchecked and checked
 * look, and a checked flag.
 */
package com.renvanix.warehous.modules.program.entity;

import java.io.Serializable;

public class MainTabEntity implements Serializable {
    /**
     * A fixed serial version keeps serialized forms compatible across builds while the field set
     * is unchanged.
     */
    private static final long serialVersionUID = -329387239433659263L;
    String tabName;
    String tabIconNormal;
    String tabIconCheck;
    boolean isCheck;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabIconNormal() {
        return tabIconNormal;
    }

    public void setTabIconNormal(String tabIconNormal) {
        this.tabIconNormal = tabIconNormal;
    }

    public String getTabIconCheck() {
        return tabIconCheck;
    }

    public void setTabIconCheck(String tabIconCheck) {
        this.tabIconCheck = tabIconCheck;
    }

    /**
     * The boolean getter and setter follow the bean pattern for a property named check, not
     * isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
