/*
 * Holds an id, est, line, lendsite and collectiontime. It is built either empty or from all five
 * values at once, and read or changed through plain accessors.
 */
package com.renvanix.warehous.modules.program.entity;

public class PMemoryEstEntity {

    /**
     * id : 13
     * est : 东莞点部默认
     * line : 惠州线
     * lendsite : 惠州
     * collectiontime : 1546533561
     */

    private Long id;
    /**
     * Unlike the private id, these fields are package-private and can be set directly by
     * same-package code.
     */
    String est;
    String line;
    String lendsite;
    /**
     * A primitive long, so it reads 0 when unset, while id is a boxed Long and stays null; the
     * no-arg constructor leaves exactly that state.
     */
    long collectiontime;

    public PMemoryEstEntity(Long id, String est, String line, String lendsite, long collectiontime) {
        this.id = id;
        this.est = est;
        this.line = line;
        this.lendsite = lendsite;
        this.collectiontime = collectiontime;
    }

    public PMemoryEstEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEst() {
        return est;
    }

    public void setEst(String est) {
        this.est = est;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getLendsite() {
        return lendsite;
    }

    public void setLendsite(String lendsite) {
        this.lendsite = lendsite;
    }

    public long getCollectiontime() {
        return collectiontime;
    }

    public void setCollectiontime(long collectiontime) {
        this.collectiontime = collectiontime;
    }
}
