/*
 * Stores the id in the inherited map under id, so it travels with the other fields and getId reads
 * it back.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class GovDetailParams extends CommonParams {

    public GovDetailParams(String id) {
        getMap().put("id", id);
    }

    public String getId() {
        return getMap().get("id");
    }
}
