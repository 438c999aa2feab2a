/*
 * Dagger module that builds the remote and local data sources from the Context and exposes them
 * only through their interface types. Because of @Singleton, the component caches one of each, so
 * every injection point shares the same instance.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import it.galvilor.iptv.data.local.LocalData;
import it.galvilor.iptv.data.local.LocalDataInterface;
import it.galvilor.iptv.data.remote.RemoteData;
import it.galvilor.iptv.data.remote.RemoteDataInterface;

import javax.inject.Singleton;

@Module
public class DataModule {

    @Provides
    @Singleton
    RemoteDataInterface provideRemoteData(Context context){
        return new RemoteData(context);
    }

    @Provides
    @Singleton
    LocalDataInterface provideLocalData(Context context){
        return new LocalData(context);
    }
}
