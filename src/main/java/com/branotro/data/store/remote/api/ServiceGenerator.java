package com.branotro.data.store.remote.api;

import com.branotro.domain.dto.User;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app's backend. The server's address comes from the system
 * property "branotro.server" (default: this machine), and every request carries the given
 * authorization.
 */
public class ServiceGenerator {

    static final String SERVER_PROPERTY = "branotro.server";
    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    /** Each service's client derives from this one, so all share its connections and threads. */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    public <S> S getService(Class<S> serviceClass, String authorization) {
        OkHttpClient client = BASE_CLIENT.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", authorization)
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + "api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * For calls made before the server knows the user.
     */
    public static String getAuthorization() {
        return "anonymous";
    }

    public static String getAuthorization(User user) {
        return "user " + user.getUserId();
    }
}
