/*
 * Subclasses supply the download. processStream copies the response body into cacheFile through a
 * ProgressByteProcessor, which reports progress against contentLength, and then reopens the file
 * for reading. The caller gets a stream over the local copy rather than the network stream, and
 * must close it.
 */
package com.cyrotor.market.core.remote.spice.request.base.binary;

import com.octo.android.robospice.request.ProgressByteProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/**
 * Writes the downloaded body to cacheFile, publishing progress, and answers the file's stream.
 */
public abstract class BigBinaryRequest extends BinaryRequest {

    protected File cacheFile;

    public BigBinaryRequest(File cacheFile) {
        super();
        this.cacheFile = cacheFile;
    }

    @Override
    public InputStream processStream(int contentLength, InputStream inputStream) throws IOException {
        OutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates an existing file, so a repeated download replaces the
            // earlier content.
            fileOutputStream = new FileOutputStream(cacheFile);
            readBytes(inputStream, new ProgressByteProcessor(this, fileOutputStream, contentLength));
        } finally {
            // Closing in finally releases the file even when reading throws; the exception still
            // propagates and no stream is returned.
            IOUtils.closeQuietly(fileOutputStream);
        }
        // Opened only after the output stream is closed, so the reader sees the completely written
        // file.
        return new FileInputStream(cacheFile);
    }
}
