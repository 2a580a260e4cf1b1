/*
 * Base URL prepended to relative request paths, and the OkHttp client that executes every call.
 */
package com.solmelio.gansu.common.network.http;

import okhttp3.OkHttpClient;

public class HttpConfig {

    public final String baseUrl;
    public final OkHttpClient client;

    public HttpConfig(String baseUrl, OkHttpClient client) {
        this.baseUrl = baseUrl;
        this.client = client;
    }
}
