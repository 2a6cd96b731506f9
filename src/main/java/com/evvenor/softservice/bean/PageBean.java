/*
 * Generic page of records together with the current page number and the total page count, shared
 * by the paged responses.
 */
package com.evvenor.softservice.bean;

import java.util.List;

/**
 * 分页列表 {records, current, pages}
 */
public class PageBean<R> {
    private List<R> records;
    private int current;
    private int pages;

    public List<R> getRecords() { return records; }
    public int getCurrent() { return current; }
    public int getPages() { return pages; }
}
