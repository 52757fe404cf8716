package com.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;
import com.tellelia.common.inter.Res;
import com.tellelia.cons.AppConfig;
import com.tellelia.cons.HttpConfig;
import com.welralia.ApiService;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.RequestCall2;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * Retrofit for the app's server: base URL AppConfig.baseUrl (changeApiBaseUrl switches it, for the
 * screens that talk to another back end), the shared client of HttpConfig, Gson, and RxJava 1
 * Observables wrapped as RequestCall2.
 */
public class NetEngine {
    private static String baseUrl;
    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            service = create(baseUrl != null ? baseUrl : AppConfig.baseUrl).create(ApiService.class);
        }
        return service;
    }

    /**
     * Points getService at another base URL, which must end in "/". Requests already made keep
     * theirs.
     */
    public static synchronized void changeApiBaseUrl(String url) {
        if (url == null || url.equals(baseUrl) && service != null) return;
        baseUrl = url;
        service = null;
    }

    public static OkHttpClient getClient() {
        return HttpConfig.getOkHttpClient();
    }

    private static Retrofit create(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(HttpConfig.getOkHttpClient())
                .addCallAdapterFactory(new RequestCallAdapterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson()))
                .build();
    }

    /**
     * A Gson that reads the Res interface as its class RES, with the same type arguments.
     */
    static Gson gson() {
        JsonDeserializer<Res<?>> resDeserializer = (json, typeOfT, context) -> {
            Type type = RES.class;
            if (typeOfT instanceof ParameterizedType) {
                type = TypeToken.getParameterized(RES.class, ((ParameterizedType) typeOfT).getActualTypeArguments()).getType();
            }
            return context.deserialize(json, type);
        };
        return new GsonBuilder().registerTypeAdapter(Res.class, resDeserializer).create();
    }

    /**
     * Serves the methods that return RequestCall2&lt;T&gt; through RxJava's adapter for
     * Observable&lt;T&gt;.
     */
    static class RequestCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != RequestCall2.class) return null;
            Type bodyType = returnType instanceof ParameterizedType
                    ? getParameterUpperBound(0, (ParameterizedType) returnType) : Object.class;
            Type observableType = TypeToken.getParameterized(Observable.class, bodyType).getType();
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<Object>> delegate = (CallAdapter<Object, Observable<Object>>)
                    retrofit.nextCallAdapter(this, observableType, annotations);
            return new CallAdapter<Object, RequestCall2<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public RequestCall2<Object> adapt(retrofit2.Call<Object> call) {
                    return RequestCall2.from(delegate.adapt(call));
                }
            };
        }
    }
}
