/*
 * Supplies the application object as the Context binding for the dependency graph, one instance
 * per component because of @Singleton; the module keeps the application passed to its constructor.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import it.galvilor.iptv.app.IptvApplication;

import javax.inject.Singleton;

@Module
public class AppModule {

    private IptvApplication application;

    public AppModule(IptvApplication application) {
        this.application = application;
    }

    /**
     * The application itself is the Context, so every class built with it can cast it back to
     * IptvApplication.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }
}
