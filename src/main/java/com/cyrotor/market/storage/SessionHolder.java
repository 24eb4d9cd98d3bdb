/*
 * Persists a Session as a JSON string under one storage key, using the given Gson in both
 * directions. get returns null when storage has nothing under that key.
 */
package com.cyrotor.market.storage;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.model.Session;

public class SessionHolder {
    private static final String SESSION_USER = "SESSION_USER";
    IStorage prefStorage;
    Gson gson;

    public SessionHolder(IStorage prefStorage, Gson gson){
        this.prefStorage=prefStorage;
        this.gson=gson;
    }

    public void put(Session user){
        prefStorage.put(SESSION_USER,gson.toJson(user));
    }

    public Session get(){
        String json = prefStorage.get(SESSION_USER);
        return json==null?null :gson.fromJson(json,Session.class);
    }
}
