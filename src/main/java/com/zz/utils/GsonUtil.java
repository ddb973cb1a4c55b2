package com.zz.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Json encoding and decoding tool class
 */
public class GsonUtil {

    /**
     * @param json    The original string
     * @param classOfT Object type: Java entity class or list, etc
     * @param <T>      General type
     * @return Object
     */
    public static <T> T fromJson(String json, Type classOfT) {
        Gson gson = new Gson();
        // Appending "" turns a null json into the text "null" for the log.
        Log.e("gosnutil", json + "");
        // Gson returns null for null or empty json and throws JsonSyntaxException on malformed
        // input.
        return gson.fromJson(json, classOfT);
    }

    /**
     * @param object Object type: Java entity class or list, etc
     * @return Json string
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * To get the return type, the returned data type is consistent with the specified type
     *
     * @return Return the type of return value
     */
    public static <T> Type getClassType(T t) {
        return t.getClass();
    }

    /**
     * Parsed to GsonResponseBean
     *
     * @param t   <T>
     * @param <T> typeof
     * @return GsonResponseBean<T>
     */
    public static <T> GsonResponseBean<T> getGsonResponseBean(T t, String json) {
        // The parameterized type built from the argument's class carries the wrapped response type to Gson.
        return fromJson(json, parameterized(GsonResponseBean.class, t.getClass()));
    }

    /**
     * Parsed to GsonResponseListBean
     *
     * @param t   <T>
     * @param <T> typeof
     * @return GsonResponseListBean<T>
     */
    public static <T> GsonResponseListBean<T> getGsonResponseListBean(T t, String json) {
        // Same as above, but for the list-wrapped response.
        return fromJson(json, parameterized(GsonResponseListBean.class, t.getClass()));
    }

    private static Type parameterized(final Class<?> raw, final Type arg) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{arg};
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

}
