/*
 * Adds or reads query parameters on URL strings by plain text splitting: a URL is cut at its first
 * '?', the query is parsed into an ordered map, and for appends that map is merged with the new
 * pairs and joined back with '&' and '='. Neither keys nor values are encoded on the way out.
 */
package com.drarenor.imp.commons.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlUtils {

    /**
     * 在URL中追加参数
     * @param baseUrl 原始URL
     * @param key 参数键
     * @param value 参数值（原样追加）
     * @return 新的URL字符串
     */
    public static String appendParam(String baseUrl, String key, String value) {
        Map<String, String> newParams = new HashMap<>();
        newParams.put(key, value);
        return appendParams(baseUrl, newParams);
    }

    /**
     * 在URL中追加多个参数
     * @param baseUrl 原始URL
     * @param newParams 参数Map（原样追加，不做编码）
     * @return 新的URL字符串
     */
    public static String appendParams(String baseUrl, Map<String, String> newParams) {
        // 分割URL和参数部分
        String[] urlParts = baseUrl.split("\\?", 2);
        String urlWithoutParams = urlParts[0];
        // With no '?' the query is empty; a URL ending in '?' comes back without it when nothing
        // is merged in.
        String existingParams = urlParts.length > 1 ? urlParts[1] : "";

        // 解析现有参数
        Map<String, String> paramMap = parseParams(existingParams);

        // 添加/覆盖新参数
        paramMap.putAll(newParams);

        // 重新构建查询字符串
        StringBuilder paramBuilder = new StringBuilder();
        // Existing keys keep their place with the new value, and new keys follow in newParams'
        // order; values go in raw, so main prints
        // ...?existing=param&encoded=value%20test&newParam=测试值&special=a&b=c.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            if (paramBuilder.length() > 0) {
                paramBuilder.append("&");
            }
            paramBuilder.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue());
        }
        return paramBuilder.length() > 0
                ? urlWithoutParams + "?" + paramBuilder
                : urlWithoutParams;
    }

    /**
     * 解析查询参数字符串为Map
     * @param paramStr 查询参数字符串
     * @return 参数Map
     */
    private static Map<String, String> parseParams(String paramStr) {
        Map<String, String> params = new LinkedHashMap<>();
        if (paramStr == null || paramStr.isEmpty()) {
            return params;
        }

        for (String pair : paramStr.split("&")) {
            // Each pair splits at its first '=', so "a=b=c" gives key a with value "b=c" and
            // "flag" gives value ""; an empty pair from "&&" adds an empty key, and a repeated key
            // keeps its first position with the last value.
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length > 0) {
                try {
                    String key = keyValue[0];
                    String value = keyValue.length > 1 ? keyValue[1]  : "";
                    params.put(key, value);
                } catch (Exception ex) {
                }
            }
        }
        return params;
    }

    /**
     * 从URL中获取指定参数
     * @param url 原始URL
     * @param key 参数键
     * @param decode 是否先对URL进行解码
     * @return 指定参数的值 或 null
     */
    public static String getParamFromUrl(String url, String key, boolean decode) throws UnsupportedEncodingException {
        if (decode) {
            // Decoding runs before the split, so an encoded %26 or %3D inside a value becomes a
            // real separator, and '+' turns into a space.
            url = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
        }

        // 分割URL和参数部分
        String[] urlParts = url.split("\\?", 2);
        String existingParams = urlParts.length > 1 ? urlParts[1] : "";

        // 解析现有参数
        Map<String, String> paramMap = parseParams(existingParams);
        // Returns null when the key is absent; a key written without '=' gives "".
        return paramMap.get(key);
    }

    public static void main(String[] args) {
        // 原始URL示例（已含部分编码参数）
        String baseUrl = "http://example.com/path?existing=param&encoded=value%20test";

        // 需要添加的未编码参数
        Map<String, String> newParams = new LinkedHashMap<>();
        newParams.put("newParam", "测试值");
        newParams.put("special", "a&b=c");

        String newUrl = UrlUtils.appendParams(baseUrl, newParams);
        System.out.println(newUrl);
    }
}
