package com.evvenor.softservice.bean;

/**
 * 应答 {status, msg, obj}
 */
public class ResBean<T> extends HttpResBean {
    private T obj;

    public T getObj() { return obj; }
}
