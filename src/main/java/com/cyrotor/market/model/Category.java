package com.cyrotor.market.model;

import java.io.Serializable;

/**
 * A face category as the server lists it: {"id":1,"name":"MILITARY"}.
 */
public class Category implements Serializable {

    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
