/*
 * Records a per-user numbering cursor: who it belongs to, two site strings, a line type, a first
 * number, a current position and a date, plus an id and an Idx. The full constructor fills every
 * field except Idx, which stays 0 until setIdx is called. The no-argument constructor leaves id
 * and the strings null and every number at 0.
 */
package com.renvanix.warehous.modules.program.entity;

public class GnoSerialNumberEntity {
    /**
     * Boxed, so unlike the primitive counters below it can hold null.
     */
    Long id;

    String UserId;
    String UserName;
    String Bst;
    String EndSite;
    int LineType;
    long BeginNo;
    /**
     * Set independently of BeginNo, and nothing here requires it to be at or above BeginNo; for
     * example, BeginNo 100 with CursorNo 50 is accepted.
     */
    long CursorNo;
    String Date;
    long Idx;
    public GnoSerialNumberEntity(Long id, String userId, String userName, String bst, String endSite, int lineType, long beginNo, long cursorNo,String date) {
        this.id = id;
        UserId = userId;
        UserName = userName;
        Bst = bst;
        EndSite = endSite;
        LineType = lineType;
        BeginNo = beginNo;
        CursorNo = cursorNo;
        Date=date;
    }

    public GnoSerialNumberEntity() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBst() {
        return Bst;
    }

    public void setBst(String bst) {
        Bst = bst;
    }

    public String getEndSite() {
        return EndSite;
    }

    public void setEndSite(String endSite) {
        EndSite = endSite;
    }

    public int getLineType() {
        return LineType;
    }

    public void setLineType(int lineType) {
        LineType = lineType;
    }

    public long getBeginNo() {
        return BeginNo;
    }

    public void setBeginNo(long beginNo) {
        BeginNo = beginNo;
    }

    public long getCursorNo() {
        return CursorNo;
    }

    public void setCursorNo(long cursorNo) {
        CursorNo = cursorNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public long getIdx() {
        return Idx;
    }

    public void setIdx(long idx) {
        Idx = idx;
    }
}
