/*
 * Thin static wrappers over fastjson that turn an object into JSON text and parse text into a
 * JSONObject.
 */
package com.drarenor.imp.commons.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON工具
 */
public class JSONUtils {

    private JSONUtils() {
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static JSONObject parseObject(String json) {
        return JSON.parseObject(json);
    }
}
