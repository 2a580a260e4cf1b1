/*
 * Untyped name-value pair; the receiving method decides how value is read.
 */
package com.solmelio.gansu.common.network.http.request;

public class RequestParam {

    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
