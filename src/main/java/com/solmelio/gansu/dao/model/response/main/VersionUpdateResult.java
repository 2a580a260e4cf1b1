/*
 * Version reply: only the version string is read from the JSON.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class VersionUpdateResult extends CommonResponse {

    public String version;
}
