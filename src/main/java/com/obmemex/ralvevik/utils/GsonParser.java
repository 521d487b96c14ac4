/*
 * Wraps Gson to parse JSON into objects or typed lists and to serialize objects; the list and
 * serialize methods turn failures into logged null results.
 */
package com.obmemex.ralvevik.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonParser {

    public final static String TAG = "GsonParser";

    public static <T> T fromJson(String json, Class<T> cls) throws Exception {
        // Null or empty input throws a plain Exception; Gson errors on non-empty input also reach
        // the caller.
        if(TextUtils.isEmpty(json)) {
            throw new Exception("empty");
        }else {
            Gson gson = new Gson();
            return gson.fromJson(json, cls);
        }
    }

    public static <T> T fromList(String json, Type typeOfT) {
        try {
            List<T> list = new Gson().fromJson(json, typeOfT);
            // Unchecked cast: typeOfT decides the real type, and a mismatch shows up only where
            // the caller uses the result.
            return (T)list;
        }catch (JsonParseException exp) {
            Log.e(TAG, "-34"+exp.getMessage());
            return null;
        }
    }

    public static <T> List<T> fromList(String json, Class<T> cls) {
        return fromList(json,cls,false);
    }

    public static <T> List<T> fromList(String json, Class<T> cls, boolean needEmptyList) {
        List<T> list = null;

        // Builds the runtime type ArrayList<cls>, so Gson creates elements of cls instead of
        // generic maps.
        ParameterizedType parameterized = $Gson$Types.newParameterizedTypeWithOwner(null,
                ArrayList.class, cls);
        try {
            list = new Gson().fromJson(json, parameterized);

        } catch (JsonParseException exp) {
            Log.e(TAG, "-44"+exp.getMessage()+","+cls.getSimpleName());
        }

        // Only with needEmptyList is a failed or null parse replaced by a new empty list;
        // otherwise null is returned.
        if(list == null && needEmptyList) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static String toJson(Object object) {
        try {
            return new Gson().toJson(object);
        }catch (Exception exp) {
            Log.e(TAG, "-72 , toJson :"+exp.getMessage());
            return null;
        }

    }
}
