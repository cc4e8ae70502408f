/*
 * Room calls these to store a List<String> column as one JSON string and to read it back. The
 * TypeToken carries the element type that Gson needs. A null list is written as the JSON text null
 * and read back as null.
 */
package com.quasavel.ramadhanmodformcpe.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores string lists (image and file names) as JSON text.
 */
public final class Converters {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<String> list) {
        return GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> toList(String json) {
        return GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }
}
