package com.drarenor.imp.commons.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Returns lines from the last to the first. Each line's bytes are put back in the file's order
 * before they are decoded in the given charset, so multi-byte characters read right.
 */
public class ReversedLinesFileReader implements AutoCloseable {
    private final ReverseFileInputStream reader;
    private final Charset encoding;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public ReversedLinesFileReader(File file, Charset encoding) throws IOException {
        // 逆向读取文件
        this.reader = new ReverseFileInputStream(file);
        this.encoding = encoding;
    }

    public String readLine() throws IOException {
        buffer.reset();
        int ch;
        while ((ch = reader.read()) != -1) {
            // A line ends at the '\n' that comes before it in the file, and a trailing newline
            // yields an empty first line. A '\r' from CRLF stays at the end of the line.
            if (ch == '\n') {
                return decode();
            }
            buffer.write(ch);
        }
        // The file's first line has no '\n' before it, so it is returned when the stream ends;
        // after that readLine returns null.
        if (buffer.size() > 0) {
            return decode();
        }
        return null;
    }

    /**
     * 反转缓冲区内容得到正确顺序的行，再按文件编码解码
     */
    private String decode() {
        byte[] bytes = buffer.toByteArray();
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
        return new String(bytes, encoding);
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
