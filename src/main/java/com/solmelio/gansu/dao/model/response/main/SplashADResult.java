/*
 * Splash reply: only the image address is read from the JSON.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class SplashADResult extends CommonResponse {

    public String image;
}
