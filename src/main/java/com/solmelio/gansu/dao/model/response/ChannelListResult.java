/*
 * Channel reply parsed by Gson into untyped channel maps: id and children, or list; setChildren
 * and setList let callers fill them after parsing. Gson writes the private fields directly,
 * without setters.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class ChannelListResult extends CommonResponse {

    private String id;
    private List<Map<String, Object>> children;
    public List<Map<String, Object>> list;

    public String getId() {
        return id;
    }

    public List<Map<String, Object>> getChildren() {
        return children;
    }

    public void setChildren(List<Map<String, Object>> children) {
        this.children = children;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}
