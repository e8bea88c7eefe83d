/*
 * Logs each OkHttp call for the in-app monitor. intercept builds a LogBean from the request, and
 * obtainRequest publishes it at once through See.showNormal. It then proceeds down the chain,
 * rebuilds the bean from the response's request, and lets buildResult add timing and a text or
 * JSON body before publishing the bean as normal or error. Both beans share one id, and any
 * IOException after the id is made becomes an error entry and is rethrown. Subclasses can turn on
 * decryption per host by overriding needDecrypt and the two decrypt hooks.
 */
package com.elvera.monitor.interceptor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.see.See;
import com.elvera.monitor.utils.JsonUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class SeeLogInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        // View.generateViewId returns a fresh int on each call; here it is only a key tying
        // together the log entries of this one call.
        int id = View.generateViewId();
        Request request = chain.request();
        long start = System.nanoTime();
        LogBean responseLog = null;
        Response response = null;
        try {
            responseLog = obtainRequest(id, request);
            response = chain.proceed(request);
            // Rebuilt from response.request(), which can differ from the original if later
            // interceptors changed it; this publishes the bean again under the same id.
            responseLog = obtainRequest(id, response.request());
            responseLog.setStatusCode(String.valueOf(response.code()));
            responseLog.setMessage(response.message());
            buildResult(responseLog, response, start);
            // isSuccessful means a code from 200 to 299, so a 304 or a 500 is shown as an error.
            if (response.isSuccessful()) {
                See.showNormal(id, responseLog);
            } else {
                See.showError(id, responseLog);
            }
            return response;
        } catch (IOException e) {
            // Null only when the first obtainRequest threw, e.g. while writing the request body,
            // so a bare bean holding just the id is made.
            if (responseLog == null) {
                responseLog = new LogBean();
                responseLog.setId(id);
            }
            // With a null response buildResult records only the elapsed time.
            buildResult(responseLog, null, start);
            responseLog.setException(e);
            See.showError(id, responseLog);
            // Set only when the failure came after proceed, e.g. while buildResult read the body;
            // the caller never receives this response, so it is closed here.
            if (response != null) {
                response.close();
            }
            throw e;
        }
    }

    private void buildResult(LogBean log, @Nullable Response response, long start) throws IOException {
        // Truncated to whole milliseconds: 1,999,999 ns gives 1 ms.
        log.setTookTime(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start));
        if (response == null) return;
        ResponseBody responseBody = response.body();
        Buffer buffer = null;
        Charset charset = UTF8;
        String type = null;
        String subtype = null;
        if (responseBody != null) {
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8);
                log.setResponseMediaType(contentType.toString());
                type = contentType.type();
                subtype = contentType.subtype();
            }
        }
        if (responseBody == null) return;
        // only text and JSON bodies are read into the log
        if (!("text".equals(type) || "application".equals(type) && "json".equals(subtype))) {
            return;
        }
        BufferedSource source = responseBody.source();
        // Buffers the whole body inside the source without consuming it, so the caller can still
        // read the body afterwards.
        source.request(Long.MAX_VALUE);
        buffer = source.buffer();
        Long gzippedLength = null;
        GzipSource gzippedResponseBody = null;
        try {
            if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                gzippedLength = buffer.size();
                // Decompresses a clone so the buffered bytes stay intact for the caller, while
                // gzippedLength keeps the compressed size.
                gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            }
        } finally {
            if (gzippedResponseBody != null) {
                gzippedResponseBody.close();
            }
        }
        // Reading from a clone leaves the shared buffer untouched.
        String bodyString = buffer.clone().readString(charset);
        if (needDecrypt(log.getHost())) {
            log.setDecryptResponse(JsonUtils.stringToJSON(getDecryptResponse(bodyString)));
        } else {
            log.setResponseBody(JsonUtils.stringToJSON(bodyString));
        }
        if (gzippedLength != null) {
            log.setGzipSize(gzippedLength);
            // Only gzip bodies get a traffic size: 2048 compressed bytes give "2.00 kb", with the
            // decimal separator of the default locale.
            double kb = (double) gzippedLength / 1024;
            log.setTrafficSize(String.format(Locale.getDefault(), "%.2f kb", kb));
        }
    }

    private LogBean obtainRequest(int id, Request request) throws IOException {
        HttpUrl url = request.url();
        LogBean requestLog = new LogBean();
        requestLog.setId(id);
        requestLog.setHost(url.host());
        requestLog.setMethod(request.method());
        requestLog.setUrl(url.toString());
        requestLog.setPath(url.encodedPath());
        requestLog.setRequestTime(System.currentTimeMillis());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType mediaType = requestBody.contentType();
            if (mediaType != null) {
                requestLog.setRequestMediaType(mediaType.toString());
            }
            String type = null;
            Charset charset = null;
            if (mediaType != null) {
                charset = mediaType.charset(UTF8);
                type = mediaType.type();
            }

            if ("application".equals(type)) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                String content = buffer.readString(charset);
                if (needDecrypt(url.host())) {
                    // Only the piece after the first "=" is decrypted: "data=abc" yields "abc",
                    // and for "a=b=c" only "b" is used.
                    String[] split = content.split("=");
                    for (int i = 0; i < split.length; i++) {
                        String aSplit = split[i];
                        if (i == 1) {
                            aSplit = getDecryptParams(aSplit);
                            requestLog.setDecryptParams(JsonUtils.stringToJSON(aSplit));
                        }
                    }
                } else {
                    try {
                        // Keeps the URI path of the body; "a=1&b=2" has no scheme or "?", so it
                        // stays whole. Content that is not a valid URI, e.g. containing spaces, is
                        // logged and kept as it is.
                        URI uri = new URI(content);
                        content = uri.getPath();
                    } catch (URISyntaxException e) {
                        Log.d(getClass().getName(), "intercept:URISyntaxException " + e.getMessage());
                    }
                }
                requestLog.setFullUrl(url + "?" + content);
            }
        }

        // Every call publishes the bean, so the request shows up before its response arrives.
        See.showNormal(id, requestLog);
        return requestLog;
    }

    private void ontainResponse() {

    }

    /**
     * Subclass hook, called only when needDecrypt is true; the base returns an empty string.
     */
    protected String getDecryptResponse(String bodyString) {
        return "";
    }

    protected String getDecryptParams(String aSplit) {
        return "";
    }

    /**
     * Returns false in the base class, so neither decrypt hook is called unless a subclass
     * overrides this.
     */
    protected boolean needDecrypt(String host) {
        return false;
    }
}
