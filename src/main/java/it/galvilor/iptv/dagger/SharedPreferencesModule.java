/*
 * Supplies the app's private SharedPreferences file, opened under a fixed name through the Context
 * and cached once per component.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SharedPreferencesModule {

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context){
        return context.getSharedPreferences("it.example.iptv", Context.MODE_PRIVATE);
    }
}
