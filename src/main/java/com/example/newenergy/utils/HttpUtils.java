/*
 * Sends GET, form POST and multipart upload requests through one shared OkHttpClient. Each address
 * first has its scheme, host and port rewritten to the server that RetrofitUtils.server picks for
 * it. Every request ends in send, which enqueues it and reports either the body text or the I/O
 * error to the caller's getResponse.
 */
package com.example.newenergy.utils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP calls to absolute addresses; with newenergy.server set they go to that host, same path and query.
 * The callbacks arrive on a background thread.
 */
public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();
    private final OkHttpClient client = RetrofitUtils.client();

    public interface getResponse {
        void Success(String body);

        void Fail(IOException e);
    }

    public static HttpUtils getInit() {
        return INSTANCE;
    }

    /**
     * The path and query of url are kept, and only scheme, host and port come from the chosen
     * server. port() gives the scheme's default when none is written, so the given port is always
     * replaced. An address HttpUrl cannot parse yields null, and this line then throws
     * NullPointerException.
     */
    private static String address(String url) {
        HttpUrl server = HttpUrl.parse(RetrofitUtils.server(url));
        HttpUrl given = HttpUrl.parse(url);
        return given.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    public void get(String url, getResponse response) {
        send(new Request.Builder().url(address(url)).build(), response);
    }

    public void post(String url, Map<String, String> params, getResponse response) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        send(new Request.Builder().url(address(url)).post(body.build()).build(), response);
    }

    public void uploadImg(String url, Map<String, String> params, getResponse response, List<String> filePaths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (String path : filePaths) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        send(new Request.Builder().url(address(url)).post(body.build()).build(), response);
    }

    private void send(Request request, final getResponse response) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                response.Fail(e);
            }

            @Override
            public void onResponse(Call call, Response answer) throws IOException {
                // Success is called for any HTTP status, error pages included; string() reads the
                // whole body and closes it.
                response.Success(answer.body().string());
            }
        });
    }
}
