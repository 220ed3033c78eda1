/*
 * Holds one page of a paginated result: the counts and page numbers beside the records of the
 * current page.
 */
package com.evrilin.android.common.api.model;

import java.util.ArrayList;

/*******************************************************
 * 分页返回的数据格式
 *******************************************************/
public class ApiPageResult<T> {

    public int total;
    public int size;  // 每页记录数
    public int current; // 当前页码
    public int pages; // 总页数

    public ArrayList<T> records;  // 当前页的实际数据
}
