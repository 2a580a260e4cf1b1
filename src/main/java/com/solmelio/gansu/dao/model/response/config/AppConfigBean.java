/*
 * Config reply: success flag plus an untyped data map, such as theme.
 */
package com.solmelio.gansu.dao.model.response.config;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class AppConfigBean extends CommonResponse {

    public Map<String, Object> data;
}
