/*
 * One message's fields as an untyped map, read by key such as content.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class GovDetailResponse extends CommonResponse {

    public Map<String, Object> data;
}
