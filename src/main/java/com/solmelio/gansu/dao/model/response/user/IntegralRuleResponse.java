/*
 * Points per action, keyed by action name such as subscribe.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class IntegralRuleResponse extends CommonResponse {

    public Map<String, Integer> data;
}
