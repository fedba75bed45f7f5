/*
 * Carries one pushed message: its id, status, subject, body, send time and sender, plus a type
 * code and the task and waybill ids used when a business request is refused. It implements
 * Serializable so that a whole message can be passed as one serialized object.
 */
package com.renvanix.warehous.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or renaming
 * a field changes it, and copies serialized earlier can then no longer be read.
 */
public class PushProgramEntity implements Serializable {

    /**
     * MailID : 公告ID
     * MailStatus : 邮件状态，1：标题 2：内容 3：公告（无标题，有内容）4：公告（有标题，有内容）
     * Subject : 标题
     * MainBody : 内容
     * SendTime : 发送时间
     * MailFrom : 用户ID
     */

    String MailID;
    /**
     * The status codes listed above are stored as text, so a check must compare strings, for
     * example "1".equals(MailStatus), not the number 1.
     */
    String MailStatus;
    String Subject;
    String MainBody;
    String SendTime;
    String MailFrom;
    /**
     * mailtype is also a string, so the refusal value is the text "1".
     */
    String mailtype;//类型，1=业务拒绝
    String taskid;   //业务拒绝的任务ID
    String trackid;  //业务拒绝的运单ID
    /**
     * type is an int separate from mailtype and reads as 0 until it is set.
     */
    int type;

    public String getMailID() {
        return MailID;
    }

    public void setMailID(String MailID) {
        this.MailID = MailID;
    }

    public String getMailStatus() {
        return MailStatus;
    }

    public void setMailStatus(String MailStatus) {
        this.MailStatus = MailStatus;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public String getMainBody() {
        return MainBody;
    }

    public void setMainBody(String MainBody) {
        this.MainBody = MainBody;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String SendTime) {
        this.SendTime = SendTime;
    }

    public String getMailFrom() {
        return MailFrom;
    }

    public void setMailFrom(String MailFrom) {
        this.MailFrom = MailFrom;
    }

    public String getMailtype() {
        return mailtype;
    }

    public void setMailtype(String mailtype) {
        this.mailtype = mailtype;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
