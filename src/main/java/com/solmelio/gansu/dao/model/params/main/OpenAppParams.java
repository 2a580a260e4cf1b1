/*
 * Open-app report type; its fields live in the inherited map.
 */
package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class OpenAppParams extends CommonParams {
}
