/*
 * Provides a pair of persistence type converters that store a String-to-FxsPOJO map as a JSON text
 * column and read it back with Gson.
 */
package com.quadera.mypopappresto.POJOs.modulos;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class Converters {
    @TypeConverter
    public static HashMap<String, FxsPOJO> fromString(String value) {
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds FxsPOJO values
        // rather than plain maps.
        Type mapType = new TypeToken<HashMap<String, FxsPOJO>>() {
        }.getType();
        return new Gson().fromJson(value, mapType);
    }

    @TypeConverter
    public static String fromHashMap(HashMap<String, FxsPOJO> map) {
        return new Gson().toJson(map);
    }

}
