package com.example.newenergy.utils;

import com.elvera.monitor.interceptor.SeeLogInterceptor;
import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.retrofitapiservice.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend's ApiService. The system property newenergy.server, when set, replaces the backend's address.
 */
public class RetrofitUtils {

    private static final String BASE_URL = "https://api.example/";
    private static ApiService apiService;
    private static String apiServiceUrl;

    /** The backend's address: newenergy.server when set, else the one given. */
    static String server(String given) {
        String server = System.getProperty("newenergy.server");
        return server == null || server.isEmpty() ? given : server;
    }

    /** OkHttp client that sends the saved x-author-token with each request and shows it in the log overlay. */
    static OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("x-author-token", SharedPreferencesUtils.getInstance().getXauthortoken(GuanjiaApp.app()))
                        .build()))
                .addInterceptor(new SeeLogInterceptor())
                .build();
    }

    public static synchronized ApiService Api() {
        String url = server(BASE_URL);
        if (apiService == null || !url.equals(apiServiceUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiServiceUrl = url;
        }
        return apiService;
    }
}
