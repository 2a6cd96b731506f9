package com.evvenor.softservice.bean;

/**
 * Base response envelope with the status and message strings that every typed response inherits.
 */
public class HttpResBean {
    private String status;
    private String msg;

    public String getStatus() { return status; }
    public String getMsg() { return msg; }
}
