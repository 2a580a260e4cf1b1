/*
 * One channel's fields as an untyped map under data, with the success flag.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class ChannelInfoResponse extends CommonResponse {

    public Map<String, Object> data;
}
