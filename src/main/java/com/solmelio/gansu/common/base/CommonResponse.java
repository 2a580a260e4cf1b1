/*
 * Base of every reply model: a success flag that Gson fills or callers set.
 */
package com.solmelio.gansu.common.base;

public class CommonResponse {

    public boolean _success;

    public void set_success(boolean _success) {
        this._success = _success;
    }
}
