package app.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps another OkHttp request body and reports upload progress to a ProgressResponseCallback as
 * the bytes go out. Length and media type come straight from the delegate. writeTo routes the
 * delegate's output through a ForwardingSink that counts the bytes, and the callback hears the
 * running total after each write.
 */
public final class ProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    private ProgressResponseCallback callback;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody delegate, ProgressResponseCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0;
            public long totalLength = 0;
            public long lastProgress = 0;

            /*每次传输所调用的callback*/
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is fetched lazily on the first write. A contentLength of -1 is stored
                // as is and passed to the callback unchanged.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }
                bytesWritten += byteCount;
                // Skips zero-byte writes, so the callback only sees a strictly growing count.
                if (lastProgress < bytesWritten) {
                    lastProgress = bytesWritten;
                    callback.onProgress(totalLength, lastProgress);
                }
            }
        };
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        /*如果不是Buffer的话，将其转换并添加到buffer成员中*/
        if (sink instanceof Buffer) {
            // Writes into an in-memory Buffer go straight through and report no progress. Only
            // real network sinks are counted.
            delegate.writeTo(sink);
        } else {
            // Each write (a retry or redirect brings a new sink) gets its own counting sink.
            bufferedSink = Okio.buffer(wrapSink(sink));
            delegate.writeTo(bufferedSink);
            // The buffered wrapper holds bytes until it is flushed. Without this, the tail of the
            // body and its last progress report would not reach the real sink.
            bufferedSink.flush();
        }
    }
}
