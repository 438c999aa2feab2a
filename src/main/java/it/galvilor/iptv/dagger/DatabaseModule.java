/*
 * Dagger module supplying one DBHelper per component, built from the component's Context.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import it.galvilor.iptv.data.DBHelper;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    @Provides
    @Singleton
    DBHelper provideDatabase(Context context){
        return new DBHelper(context);
    }
}
