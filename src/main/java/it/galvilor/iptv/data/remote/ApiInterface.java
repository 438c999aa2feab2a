/*
 * Declares a Retrofit endpoint that fetches loghi.json and parses it into a map of string keys to
 * EPG objects.
 */
package it.galvilor.iptv.data.remote;

import it.galvilor.iptv.model.EPG;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("loghi.json")
    Call<HashMap<String,EPG>> getLoghi();


}
