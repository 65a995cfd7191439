/*
 * Finds a client IP for a request: proxy headers are checked in a fixed order, and the socket's
 * remote address is used only when none of them helps.
 */
package com.drarenor.imp.commons.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * 客户端ip工具
 */
public class IpUtil {

    /**
     * Checked in this order; the first usable header wins.
     */
    private static final String[] FORWARD_HEADERS = {"X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP", "X-Real-IP"};

    private IpUtil() {
    }

    /**
     * 先取代理转发头中的第一个ip，都没有时取请求的远端地址
     */
    public static String getIpAddr(HttpServletRequest request) {
        for (String header : FORWARD_HEADERS) {
            String ip = request.getHeader(header);
            // Blank values and the literal "unknown", in any case, are passed over.
            if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip)) {
                // For "a, b, c" this returns "a", the first address in the list.
                return ip.split(",")[0].trim();
            }
        }
        return request.getRemoteAddr();
    }
}
