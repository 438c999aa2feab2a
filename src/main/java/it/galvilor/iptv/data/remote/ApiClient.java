/*
 * Creates a new Retrofit instance with Gson conversion on every call, so a base URL property
 * changed later affects only clients built after the change.
 */
package it.galvilor.iptv.data.remote;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the logo server. The base URL is read from the system property
 * iptv.api.url each time a client is built, and defaults to a server on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "iptv.api.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static Retrofit getClient() {
        // Retrofit requires the base URL to end with a slash, as the default does.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
