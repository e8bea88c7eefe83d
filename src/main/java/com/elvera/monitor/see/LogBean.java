/*
 * Plain holder of one recorded HTTP call: the interceptor fills its fields, and the log panel and
 * its dialogs read them through getters. The response fields stay unset while the call has no
 * answer, and LogDetailDialog takes a null statusCode to mean exactly that. Only getRequestTime
 * computes anything; every other accessor stores or returns its field as is.
 */
package com.elvera.monitor.see;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One HTTP call as SeeLogInterceptor records it: first the request alone, then, under the same id,
 * the request with its response or its exception.
 */
public class LogBean {
    /**
     * Set by the recorder; the two entries recorded for one call carry the same value.
     */
    private int id;
    private String host;
    private String method;
    private String url;
    private String path;
    /**
     * Milliseconds since the epoch, the unit new Date takes; the getter returns only its formatted
     * text.
     */
    private long requestTime;
    private String requestMediaType;
    private String decryptParams;
    private String fullUrl;
    /**
     * Kept as text; it stays null until a response is recorded, which is how LogDetailDialog tells
     * a pending call.
     */
    private String statusCode;
    private String message;
    /**
     * Both dialogs show it with a " ms" suffix.
     */
    private long tookTime;
    private String responseMediaType;
    private String decryptResponse;
    private String responseBody;
    /**
     * Has a setter but no getter; the dialogs show trafficSize, which is the size already turned
     * into text.
     */
    private long gzipSize;
    private String trafficSize;
    /**
     * ErrorDialog prints it by string concatenation, so its toString text is what the user sees.
     */
    private Throwable exception;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * The time the request left, as text (the title of its line in the panel).
     */
    public String getRequestTime() {
        // A new SimpleDateFormat is built on each call, because one instance must not be shared
        // across threads. It formats in the device's default time zone, e.g. an unset value of 0
        // shows as 1970-01-01 08:00:00 on a device at UTC+8.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(requestTime));
    }

    public void setRequestMediaType(String requestMediaType) {
        this.requestMediaType = requestMediaType;
    }

    public String getRequestMediaType() {
        return requestMediaType;
    }

    public void setDecryptParams(String decryptParams) {
        this.decryptParams = decryptParams;
    }

    public String getDecryptParams() {
        return decryptParams;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setTookTime(long tookTime) {
        this.tookTime = tookTime;
    }

    public long getTookTime() {
        return tookTime;
    }

    public void setResponseMediaType(String responseMediaType) {
        this.responseMediaType = responseMediaType;
    }

    public String getResponseMediaType() {
        return responseMediaType;
    }

    public void setDecryptResponse(String decryptResponse) {
        this.decryptResponse = decryptResponse;
    }

    public String getDecryptResponse() {
        return decryptResponse;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setGzipSize(long gzipSize) {
        this.gzipSize = gzipSize;
    }

    public void setTrafficSize(String trafficSize) {
        this.trafficSize = trafficSize;
    }

    public String getTrafficSize() {
        return trafficSize;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public Throwable getException() {
        return exception;
    }
}
