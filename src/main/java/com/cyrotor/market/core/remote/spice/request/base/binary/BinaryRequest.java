/*
 * Runs a subclass's request for a binary body and hands its length and stream to the subclass's
 * processStream, whose result becomes the request's result. URL and I/O errors are logged and
 * rethrown. readBytes gives subclasses a buffered copy loop that feeds a progress processor.
 */
package com.cyrotor.market.core.remote.spice.request.base.binary;

import com.octo.android.robospice.request.ProgressByteProcessor;
import com.cyrotor.market.core.remote.spice.MarketFaceRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import org.apache.commons.io.IOUtils;

import retrofit.mime.TypedInput;

import roboguice.util.temp.Ln;

public abstract class BinaryRequest extends MarketFaceRequest<InputStream> {

    public BinaryRequest() {
        super(InputStream.class);
    }

    @Override
    public final InputStream loadDataFromNetwork() throws Exception {
        try {
            TypedInput typedInput = request();
            // length() is a long narrowed to int, so lengths above Integer.MAX_VALUE do not fit.
            return processStream((int) typedInput.length(),typedInput.in());
        } catch (MalformedURLException e) {
            // MalformedURLException is a subclass of IOException, so it has to be caught first to
            // get its own log message.
            Ln.e(e, "Unable to create URL");
            throw e;
        } catch (IOException e) {
            Ln.e(e, "Unable to download binary");
            throw e;
        }
    }

    public abstract TypedInput request() throws IOException;

    public abstract InputStream processStream(int contentLength, InputStream input) throws IOException;


    private static final int BUF_SIZE = 4096;


    protected void readBytes(InputStream in, ProgressByteProcessor progressByteProcessor)
            throws IOException {
        byte[] buf = new byte[BUF_SIZE];
        try {
            while (true) {
                int amt = in.read(buf);
                // Stops at end of stream or as soon as the processor returns false; bytes go to it
                // in chunks of at most 4096.
                if (amt == -1 || !progressByteProcessor.processBytes(buf, 0, amt)) {
                    break;
                }
            }
        } finally {
            // The stream is closed even when reading or processing throws.
            IOUtils.closeQuietly(in);
        }
    }
}
