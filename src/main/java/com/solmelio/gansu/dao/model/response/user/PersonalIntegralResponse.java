/*
 * Total points as a plain int; it is 0 when the key is absent.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

public class PersonalIntegralResponse extends CommonResponse {

    public int data;
}
