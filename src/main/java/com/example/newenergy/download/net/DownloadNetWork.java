/*
 * Builds a Retrofit instance whose OkHttp client wraps every response body so that reading it
 * reports progress to the given ProgressListener, and hands any Content-Disposition header to the
 * same listener before the body is read. Each call to createRetrofit makes a new client bound to
 * one listener, so that listener hears about every request made through the returned instance.
 * Progress is reported only as the caller consumes the body, on whatever thread does the reading.
 */
package com.example.newenergy.download.net;

import com.example.newenergy.download.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for downloads: each response body reports the bytes read to a ProgressListener.
 */
public class DownloadNetWork {

    /** Downloads use absolute URLs (@Url), so this base is never reached. */
    private static final String BASE_URL = "https://api.example/";

    public static Retrofit createRetrofit(ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    String disposition = response.header("Content-Disposition");
                    if (disposition != null) {
                        listener.getFileName(disposition);
                    }
                    // The original body is wrapped, not read, so status and headers pass through
                    // unchanged and progress starts only when the caller reads.
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** A response body whose reads report progress. */
    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The source is built once and reused, so the byte counter in current keeps running
            // across every read of this body.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long current;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        long total = contentLength();
                        if (read != -1) {
                            current += read;
                        }
                        // With a known length the percentage is current*100/total, e.g. 250 of
                        // 1000 bytes gives 25; with zero or unknown length it stays 0 until read
                        // returns -1 at the end, which reports 100.
                        float fraction = total > 0 ? current * 100f / total : read == -1 ? 100f : 0f;
                        listener.onProgressUpdate(fraction, total, current);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
