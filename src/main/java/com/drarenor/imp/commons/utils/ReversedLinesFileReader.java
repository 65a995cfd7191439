package com.drarenor.imp.commons.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Returns lines from the last to the first. Bytes are reversed before decoding, so multi-byte
 * characters such as UTF-8 can decode incorrectly.
 */
public class ReversedLinesFileReader implements AutoCloseable {
    private final BufferedReader reader;
    private final StringBuilder buffer = new StringBuilder();

    public ReversedLinesFileReader(File file, Charset encoding) throws IOException {
        // 逆向读取文件
        this.reader = new BufferedReader(
                new InputStreamReader(new ReverseFileInputStream(file), encoding)
        );
    }

    public String readLine() throws IOException {
        buffer.setLength(0);
        int ch;
        while ((ch = reader.read()) != -1) {
            // A line ends at the '\n' that comes before it in the file, and a trailing newline
            // yields an empty first line. A '\r' from CRLF stays at the front of the reversed
            // line.
            if (ch == '\n') {
                // 反转缓冲区内容得到正确顺序的行
                return buffer.reverse().toString();
            }
            buffer.append((char) ch);
        }
        // The file's first line has no '\n' before it, so it is returned when the stream ends;
        // after that readLine returns null.
        if (buffer.length() > 0) {
            return buffer.reverse().toString();
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
