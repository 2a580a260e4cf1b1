/*
 * Chooses how call encodes fields: POST form, POSTFILE multipart, others as query.
 */
package com.solmelio.gansu.common.network.http.request;

public enum HttpMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
