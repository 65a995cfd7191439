/*
 * Reads a file's bytes backwards, last to first, as an InputStream over a RandomAccessFile whose
 * cursor starts at the file length.
 */
package com.drarenor.imp.commons.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class ReverseFileInputStream extends InputStream {
    private final RandomAccessFile file;
    private long position;

    public ReverseFileInputStream(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
        this.position = file.length();
    }

    @Override
    public int read() throws IOException {
        // Each call seeks once and reads one byte; -1 means the start was reached.
        if (position <= 0) {
            return -1;
        }
        position--;
        file.seek(position);
        return file.read();
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
