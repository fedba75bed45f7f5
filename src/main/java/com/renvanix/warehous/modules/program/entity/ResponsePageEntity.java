/*
 * One page of a paged reply. It has no setters, so only JSON parsing fills it, and callers parse
 * lst into their own item class.
 */
package com.renvanix.warehous.modules.program.entity;

/**
 * 分页结果
 */
public class ResponsePageEntity {
    Object lst;
    int pageindex;
    int totalcount;
    OnLinePayEntity suminfo;

    public Object getLst() {
        return lst;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public OnLinePayEntity getSuminfo() {
        return suminfo;
    }
}
