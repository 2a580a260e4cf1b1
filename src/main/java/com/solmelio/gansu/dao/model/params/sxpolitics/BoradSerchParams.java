/*
 * Search request; the keyword goes into the inherited map, as in the test.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class BoradSerchParams extends CommonParams {
}
