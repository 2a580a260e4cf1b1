/*
 * Base for DAO classes: holds the shared HttpConfig for subclasses; the Context argument is not
 * stored.
 */
package com.solmelio.gansu.common.network.base;

import android.content.Context;

import com.solmelio.gansu.common.network.http.HttpConfig;

public class BaseDao {

    protected final HttpConfig config;

    public BaseDao(Context context, HttpConfig config) {
        this.config = config;
    }
}
