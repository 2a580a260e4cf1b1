/*
 * Messages as untyped maps; the test reads id and compares whole lists.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class BoradListResponse extends CommonResponse {

    public List<Map<String, Object>> data;
}
