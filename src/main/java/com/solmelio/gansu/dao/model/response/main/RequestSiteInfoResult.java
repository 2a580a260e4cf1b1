/*
 * Site reply: Gson fills the private id and public name from JSON keys.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RequestSiteInfoResult extends CommonResponse {

    private String id;
    public String name;

    public String getId() {
        return id;
    }
}
