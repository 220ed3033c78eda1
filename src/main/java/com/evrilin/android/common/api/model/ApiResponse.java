/*
 * Generic reply envelope: a string code, a message and typed data.
 */
package com.evrilin.android.common.api.model;

public class ApiResponse<T> {

    public String code;

    public String msg;

    public T data;
}
