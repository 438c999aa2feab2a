/*
 * Dagger module that builds the main and lists presenters from the Context and exposes them as
 * their contract interfaces. Because of @Singleton, each presenter is created once per component
 * and handed to every class that injects it.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import it.galvilor.iptv.ui.lists.ListsContract;
import it.galvilor.iptv.ui.lists.ListsPresenter;
import it.galvilor.iptv.ui.main.MainContract;
import it.galvilor.iptv.ui.main.MainPresenter;

import javax.inject.Singleton;

@Module
public class PresenterModule {
    @Provides
    @Singleton
    MainContract.Presenter provideMainPresenter(Context context){
        return new MainPresenter(context);
    }

    @Provides
    @Singleton
    ListsContract.Presenter provideListsPresenter(Context context){
        return new ListsPresenter(context);
    }
}
