package com.tellelia.cons;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttpClient that every request of the app goes through: Retrofit (NetEngine), the form
 * and file requests of OkHttpUtils, the agent back end and the RTC login.
 * <p>
 * When the Java system property {@code lida.server} holds a URL (for example
 * "http://127.0.0.1:34567/"), every request is sent to that server instead: scheme, host and port
 * are replaced, path and query are kept. Without it requests go where the code names them.
 */
public class HttpConfig {
    public static final String SERVER_PROPERTY = "lida.server";
    private static final int TIMEOUT_SECONDS = 30;
    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .build();
        }
        return client;
    }

    /**
     * The same shared client as getOkHttpClient.
     */
    public static OkHttpClient getClient() {
        return getOkHttpClient();
    }

    /**
     * The same shared client as getOkHttpClient; its requests reach the base URL's server.
     */
    public static OkHttpClient getBaseUrl() {
        return getOkHttpClient();
    }

    /**
     * The server that replaces every request's scheme, host and port, or null to leave them.
     */
    static HttpUrl serverOverride() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) return null;
        return HttpUrl.parse(server.trim());
    }

    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl server = serverOverride();
            if (server != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
