package com.solmelio.gansu.dao.manager;

public enum DaoHelper {
    INSTANCE;

    public static DaoHelper getInstance() {
        return INSTANCE;
    }
}
