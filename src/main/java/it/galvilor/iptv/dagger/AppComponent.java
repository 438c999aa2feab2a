/*
 * Declares the singleton-scoped Dagger component that combines the five listed modules into one
 * object graph. Each inject method fills the @Inject members of an object that already exists.
 * DaggerAppComponent implements the wiring. The injector is chosen by the static type of the
 * argument, so callers must pass the exact declared type.
 */
package it.galvilor.iptv.dagger;

import dagger.Component;

import it.galvilor.iptv.data.local.LocalData;
import it.galvilor.iptv.data.remote.RemoteData;
import it.galvilor.iptv.ui.lists.ListsActivity;
import it.galvilor.iptv.ui.lists.ListsPresenter;
import it.galvilor.iptv.ui.main.MainActivity;
import it.galvilor.iptv.ui.main.MainPresenter;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppModule.class,
                PresenterModule.class,
                DataModule.class,
                SharedPreferencesModule.class,
                DatabaseModule.class
        }
)
public interface AppComponent {

    public void inject(MainActivity activity);
    public void inject(MainPresenter presenter);
    public void inject(ListsActivity activity);
    public void inject(ListsActivity.ListAdapter adapter);
    public void inject(ListsPresenter presenter);
    public void inject(RemoteData data);
    public void inject(LocalData data);
}
