/*
 * Checks three small helpers against fixed inputs: building and reading URL query parameters with
 * UrlUtils, reading a text file line by line from its end with ReversedLinesFileReader in UTF-8
 * and GBK, and CommonUtil's hashing, random ids and trace id kept in the SLF4J MDC. The tests
 * share no state except the MDC entry, which the last test removes before it returns.
 */
package com.drarenor.imp.commons.utils;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.MDC;

import static org.assertj.core.api.Assertions.assertThat;

class SmallUtilsTest {

    @Test
    void appendsAndReadsUrlParams() throws Exception {
        assertThat(UrlUtils.appendParam("http://h/p?a=1", "b", "2")).isEqualTo("http://h/p?a=1&b=2");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "9");
        params.put("c", "3");
        // An existing key is replaced in place rather than appended, the bare key b keeps its
        // position and gains an empty value, and new keys follow in map order, which the
        // LinkedHashMap makes fixed.
        assertThat(UrlUtils.appendParams("http://h/p?a=1&b", params)).isEqualTo("http://h/p?a=9&b=&c=3");
        // An empty map leaves the URL unchanged, with no trailing question mark.
        assertThat(UrlUtils.appendParams("http://h/p", Collections.emptyMap())).isEqualTo("http://h/p");
        String url = "http://h/p?x=a%20b&y=";
        // With decode true the %20 comes back as a space; with false the raw encoded value is
        // returned.
        assertThat(UrlUtils.getParamFromUrl(url, "x", true)).isEqualTo("a b");
        assertThat(UrlUtils.getParamFromUrl(url, "x", false)).isEqualTo("a%20b");
        // A key present with no value gives an empty string, while a missing key gives null, so
        // callers can tell the two apart.
        assertThat(UrlUtils.getParamFromUrl(url, "y", false)).isEmpty();
        assertThat(UrlUtils.getParamFromUrl(url, "z", false)).isNull();
    }

    @Test
    void readsLinesFromLastToFirst(@TempDir Path dir) throws Exception {
        // The content ends without a newline and has an empty third line, so the reader must yield
        // the last line without a line end and must keep the empty line rather than skip it.
        File file = Files.write(dir.resolve("log.txt"), "one\ntwo\n\nthree".getBytes(StandardCharsets.UTF_8)).toFile();
        try (ReversedLinesFileReader reader = new ReversedLinesFileReader(file, StandardCharsets.UTF_8)) {
            assertThat(reader.readLine()).isEqualTo("three");
            assertThat(reader.readLine()).isEmpty();
            assertThat(reader.readLine()).isEqualTo("two");
            assertThat(reader.readLine()).isEqualTo("one");
            // Once the first line of the file has been returned, further reads give null.
            assertThat(reader.readLine()).isNull();
        }
        // Each line holds multibyte characters in both encodings, so every line must come back
        // whole in the charset it was written in.
        for (Charset cs : new Charset[]{StandardCharsets.UTF_8, Charset.forName("GBK")}) {
            File chinese = Files.write(dir.resolve(cs.name()), "甲行\n乙行".getBytes(cs)).toFile();
            try (ReversedLinesFileReader reader = new ReversedLinesFileReader(chinese, cs)) {
                assertThat(reader.readLine()).as(cs.name()).isEqualTo("乙行");
                assertThat(reader.readLine()).as(cs.name()).isEqualTo("甲行");
            }
        }
    }

    @Test
    void hashesMakesIdsAndKeepsTraceId() {
        // The expected digest is written in Base64, not hex.
        assertThat(CommonUtil.getSHA256("abc")).isEqualTo("T4tCwi3TcptRm6b2jS2nzFstYG0F2u1a1RKMwD5sY1g=");
        // Ids must be 16 characters from the letters, digits, underscore and hyphen, and two calls
        // must differ.
        assertThat(CommonUtil.getNanoId()).matches("[A-Za-z0-9_-]{16}").isNotEqualTo(CommonUtil.getNanoId());
        CommonUtil.setTraceIDToMdc("trace-1");
        try {
            assertThat(CommonUtil.getTraceIDFromMdc()).isEqualTo("trace-1");
            // Reading the MDC directly pins the key name TRACE_ID, not just that the getter
            // returns what the setter stored.
            assertThat(MDC.get("TRACE_ID")).isEqualTo("trace-1");
        } finally {
            // The MDC is held per thread, so the entry is removed to keep it out of later tests
            // that run on the same thread.
            MDC.remove("TRACE_ID");
        }
    }
}
