/*
 * Points-history request; userId and other fields go into the inherited map.
 */
package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class IntegralDetailParams extends CommonParams {
}
