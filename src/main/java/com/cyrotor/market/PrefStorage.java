/*
 * Implements IStorage on top of SharedPreferences. Booleans, longs, strings and Gson-serialized
 * objects are all written as strings. Int arrays are written as a size key plus one int key per
 * index. Writes go through apply(), except saveArray, which calls commit() and returns its result.
 */
package com.cyrotor.market;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class PrefStorage implements IStorage {
    protected final SharedPreferences appSharedPrefs;
    private Gson gson = new Gson();

    public PrefStorage(SharedPreferences preferences) {
        appSharedPrefs = preferences;
    }

    @Override
    public void remove(String prefName) {
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.remove(prefName);
        prefsEditor.apply();
    }

    @Override
    public void put(String prefName, boolean value) {
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        // Stored as "true" or "false" text, so getBoolean has to use its string fallback to read
        // it back.
        prefsEditor.putString(prefName, String.valueOf(value));
        prefsEditor.apply();
    }

    @Override
    public void put(String prefName, String value) {
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(prefName, value);
        prefsEditor.apply();
    }

    @Override
    public void put(String prefName, long value) {
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        // Stored as text. For example, 42 becomes "42", which getLong reads back by parsing.
        prefsEditor.putString(prefName, String.valueOf(value));
        prefsEditor.apply();
    }

    @Override
    public void put(String prefName, Object value) {
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(prefName, gson.toJson(value));
        prefsEditor.apply();
    }

    @Override
    public long getLong(String prefName) {
        long value = 0;
        try {
            // SharedPreferences throws ClassCastException when the stored value is a String. For a
            // value written by put(String, long), this call fails and the catch parses the text
            // instead.
            value = appSharedPrefs.getLong(prefName, 0);
        } catch (Exception ex) {
            String defaultValue  = "0";
            // A missing key yields "0", which parses to 0.
            String stringValue = appSharedPrefs.getString(prefName, defaultValue);
            value = Long.parseLong(stringValue);
        }

        return value;
    }

    @Override
    public String get(String prefName) {
        return appSharedPrefs.getString(prefName, "");
    }

    @Override
    public <T> T get(String prefName, Class<T> classOfT) {
        // A missing key gives "", and Gson returns null for empty input, so absent entries come
        // back as null.
        return gson.fromJson(appSharedPrefs.getString(prefName, ""), classOfT);
    }

    @Override
    public <T> T get(String prefName, Type typeOfT) {
        return gson.fromJson(appSharedPrefs.getString(prefName, ""), typeOfT);
    }

    @Override
    public boolean getBoolean(String prefName) {
        boolean value = false;
        try {
            value = appSharedPrefs.getBoolean(prefName, false);
        } catch (Exception ex) {
            String defaultValue  = "false";
            String stringValue = appSharedPrefs.getString(prefName, defaultValue);
            value = Boolean.parseBoolean(stringValue);
        }
        return value;
    }

    @Override
    public boolean isCasheChanged(String key, Object newValue) {
        // Compares the raw stored text with the JSON form of newValue, which is the form
        // put(String, Object) writes. A missing key reads as "", which differs from any JSON
        // output.
        String oldValue = appSharedPrefs.getString(key, "");
        return !oldValue.equals(gson.toJson(newValue));
    }

    @Override
    public boolean saveArray(String arrayName, int[] array) {
        SharedPreferences.Editor editor = appSharedPrefs.edit();
        // For name "a" and {5, 7}, the keys written are a_size=2, a_0=5 and a_1=7. Index keys left
        // over from an earlier, longer array stay in storage but are never read, because loadArray
        // stops at the stored size.
        editor.putInt(arrayName + "_size", array.length);
        for(int i=0;i<array.length;i++)
            editor.putInt(arrayName + "_" + i, array[i]);
        return editor.commit();
    }

    @Override
    public int[] loadArray(String arrayName) {
        // With no size key, size is 0 and an empty array is returned.
        int size = appSharedPrefs.getInt(arrayName + "_size", 0);
        int array[] = new int[size];
        for(int i=0;i<size;i++)
            array[i] = appSharedPrefs.getInt(arrayName + "_" + i, 0);
        return array;
    }
}
