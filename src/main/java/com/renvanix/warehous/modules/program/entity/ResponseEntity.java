/*
 * Wraps a service reply: status and error strings plus two untyped result slots that callers must
 * cast or convert themselves.
 */
package com.renvanix.warehous.modules.program.entity;

public class ResponseEntity {

    String ErrorCode;
    String ErrorMsg;
    String Status;
    Object Results;
    Object Results2;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public Object getResults() {
        return Results;
    }

    public void setResults(Object results) {
        Results = results;
    }

    public Object getResults2() {
        return Results2;
    }

    public void setResults2(Object results2) {
        Results2 = results2;
    }

    /**
     * Builds a one-line summary; null fields print as "null", e.g. "Status=1 ErrorCode=null
     * ErrorMsg=null Results=null", and Results2 is left out.
     */
    @Override
    public String toString() {
        return "Status=" + Status + " ErrorCode=" + ErrorCode + " ErrorMsg=" + ErrorMsg + " Results=" + Results;
    }
}
