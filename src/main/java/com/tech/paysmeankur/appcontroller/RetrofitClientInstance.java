/*
 * Hands out one shared Retrofit instance that reads replies with Gson, rebuilding it only when
 * none exists yet or when Constant.BASE_URL no longer equals the base URL it was built with.
 */
package com.tech.paysmeankur.appcontroller;

import com.tech.paysmeankur.util.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client on Constant.BASE_URL, reading replies with Gson.
 */
public class RetrofitClientInstance {

    private static Retrofit retrofit;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constant.BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
