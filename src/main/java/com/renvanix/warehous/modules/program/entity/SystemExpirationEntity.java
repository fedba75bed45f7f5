/*
 * Carries a server date and an expiration date as plain strings, plus a separate expired flag;
 * nothing here compares the dates, so the flag holds only what a caller set.
 */
package com.renvanix.warehous.modules.program.entity;

public class SystemExpirationEntity {
    String ServerDate;
    String ExpirationDate;

    public String getServerDate() {
        return ServerDate;
    }

    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        ExpirationDate = expirationDate;
    }
    /**
     * With the is-prefixed getter and setExpiration, JavaBeans tools see this as a boolean
     * property named expiration; it defaults to false.
     */
    boolean IsExpiration;

    public boolean isExpiration() {
        return IsExpiration;
    }

    public void setExpiration(boolean expiration) {
        IsExpiration = expiration;
    }

}
