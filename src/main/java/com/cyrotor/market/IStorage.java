/*
 * Describes key-value storage for booleans, strings, longs, objects and int arrays, keyed by
 * preference name. It also tests whether a cached entry differs from a new value.
 */
package com.cyrotor.market;

import java.lang.reflect.Type;

public interface IStorage {

    void remove(String prefName);

    void put(String prefName, boolean value);

    void put(String prefName, String value);

    void put(String prefName, long value);

    void put(String prefName, Object value);

    long getLong(String prefName);

    String get(String prefName);

    <T> T get(String prefName, Class<T> classOfT);

    <T> T get(String prefName, Type typeOfT);

    boolean getBoolean(String prefName);

    boolean isCasheChanged(String key, Object newValue);

    boolean saveArray(String arrayName, int[] array);

    int[] loadArray(String arrayName);
}
