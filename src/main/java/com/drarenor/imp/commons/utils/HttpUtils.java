/*
 * Sends GET or POST requests through one shared HTTP/1.1 client and returns the response body as a
 * string, whatever the status code. Both public methods prepare a request builder and pass it to
 * send. Send adds the optional timeout and headers, runs the request and turns any failure into
 * IllegalStateException.
 */
package com.drarenor.imp.commons.utils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;

/**
 * HTTP工具，返回响应体（4xx/5xx 的响应体同样返回）
 */
public class HttpUtils {

    /**
     * Built once and shared by every call; HTTP/1.1 is fixed rather than negotiated.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    private HttpUtils() {
    }

    /**
     * GET请求
     *
     * @param url     地址
     * @param params  查询参数，可为null
     * @param timeout 超时毫秒数，null为不限
     * @param headers 请求头，可为null
     */
    public static String get(String url, Map<String, String> params, Integer timeout, Map<String, String> headers) {
        // Null params leave the URL as it is; otherwise UrlUtils appends them.
        String uri = params == null ? url : UrlUtils.appendParams(url, params);
        return send(HttpRequest.newBuilder(URI.create(uri)).GET(), timeout, headers);
    }

    /**
     * POST请求，body以JSON发送
     *
     * @param url     地址
     * @param body    请求体，null为空请求体
     * @param timeout 超时毫秒数，null为不限
     * @param headers 请求头，可为null
     */
    public static String post(String url, String body, Integer timeout, Map<String, String> headers) {
        // The JSON Content-Type is set before the caller's headers, and header() adds rather than
        // replaces, so a caller's Content-Type becomes a second value.
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json")
                .POST(body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return send(builder, timeout, headers);
    }

    private static String send(HttpRequest.Builder builder, Integer timeout, Map<String, String> headers) {
        if (timeout != null) {
            // Applies to this request only; for example 3000 allows three seconds before a
            // timeout, which is wrapped below.
            builder.timeout(Duration.ofMillis(timeout));
        }
        if (headers != null) {
            // Each entry is added with header(), so a name that is already set gets another value.
            headers.forEach(builder::header);
        }
        try {
            // The string body handler reads the body for every status, so a 404 or 500 body comes
            // back just like a 200 one.
            return CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (InterruptedException e) {
            // Restore the interrupt flag before wrapping, so code further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (Exception e) {
            // Other failures, such as I/O errors and timeouts, become IllegalStateException with
            // the cause kept.
            throw new IllegalStateException("http request fail: " + e.getMessage(), e);
        }
    }
}
