/*
 * Implements AppComponent by building every provider and member injector once, when the component
 * is constructed. Builder collects the modules, and build() requires an AppModule and creates the
 * other four with their no-arg constructors. The constructor then runs initialize, which wires the
 * graph in dependency order: the Context first, then the presenters, data sources, shared
 * preferences and database. Every provider except mySharedPreferencesProvider is wrapped in
 * DoubleCheck, so each yields one instance for the life of the component. Each inject method
 * passes its target to the matching member injector, which sets the target's fields from those
 * providers.
 */
package it.galvilor.iptv.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import it.galvilor.iptv.data.DBHelper;
import it.galvilor.iptv.data.MySharedPreferences;
import it.galvilor.iptv.data.MySharedPreferences_Factory;
import it.galvilor.iptv.data.local.LocalData;
import it.galvilor.iptv.data.local.LocalDataInterface;
import it.galvilor.iptv.data.local.LocalData_MembersInjector;
import it.galvilor.iptv.data.remote.RemoteData;
import it.galvilor.iptv.data.remote.RemoteDataInterface;
import it.galvilor.iptv.data.remote.RemoteData_MembersInjector;
import it.galvilor.iptv.ui.lists.ListsActivity;
import it.galvilor.iptv.ui.lists.ListsActivity_ListAdapter_MembersInjector;
import it.galvilor.iptv.ui.lists.ListsActivity_MembersInjector;
import it.galvilor.iptv.ui.lists.ListsContract;
import it.galvilor.iptv.ui.lists.ListsPresenter;
import it.galvilor.iptv.ui.lists.ListsPresenter_MembersInjector;
import it.galvilor.iptv.ui.main.MainActivity;
import it.galvilor.iptv.ui.main.MainActivity_MembersInjector;
import it.galvilor.iptv.ui.main.MainContract;
import it.galvilor.iptv.ui.main.MainPresenter;
import it.galvilor.iptv.ui.main.MainPresenter_MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<LocalData> localDataMembersInjector;
  /**
   * Every module factory reads its Context from this provider.
   */
  private Provider<Context> provideContextProvider;
  private Provider<MainContract.Presenter> provideMainPresenterProvider;
  private Provider<ListsContract.Presenter> provideListsPresenterProvider;
  private Provider<RemoteDataInterface> provideRemoteDataProvider;
  private Provider<LocalDataInterface> provideLocalDataProvider;
  private Provider<DBHelper> provideDatabaseProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Not wrapped in DoubleCheck, so it is not memoized here; the SharedPreferences it draws from
   * is.
   */
  private Provider<MySharedPreferences> mySharedPreferencesProvider;
  private MembersInjector<RemoteData> remoteDataMembersInjector;
  private MembersInjector<ListsPresenter> listsPresenterMembersInjector;
  private MembersInjector<ListsActivity.ListAdapter> listAdapterMembersInjector;
  private MembersInjector<ListsActivity> listsActivityMembersInjector;
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {  
    // Checked only when assertions are enabled; build() is the only caller of this private
    // constructor.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each factory or injector receives the current value of the provider fields it
   * is given. Moving a line above the line that assigns one of its inputs would pass null.
   */
  private void initialize(final Builder builder) {  

    // DoubleCheck caches the first get() result in a thread-safe way, which is how the @Singleton
    // scope on the module methods takes effect.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideMainPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideMainPresenterFactory.create(builder.presenterModule, provideContextProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideMainPresenterProvider);
    this.provideRemoteDataProvider = DoubleCheck.provider(DataModule_ProvideRemoteDataFactory.create(builder.dataModule, provideContextProvider));
    this.provideLocalDataProvider = DoubleCheck.provider(DataModule_ProvideLocalDataFactory.create(builder.dataModule, provideContextProvider));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesFactory.create(builder.sharedPreferencesModule, provideContextProvider));
    this.mySharedPreferencesProvider = MySharedPreferences_Factory.create(provideSharedPreferencesProvider);
    // MainPresenter's members come from the remote data source, the local data source and the
    // MySharedPreferences wrapper.
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create(provideRemoteDataProvider, provideLocalDataProvider, mySharedPreferencesProvider);
    this.provideListsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideListsPresenterFactory.create(builder.presenterModule, provideContextProvider));
    this.listsActivityMembersInjector = ListsActivity_MembersInjector.create(provideListsPresenterProvider);
    // The activity and its adapter share one provider, so both receive the same lists presenter
    // instance.
    this.listAdapterMembersInjector = ListsActivity_ListAdapter_MembersInjector.create(provideListsPresenterProvider);
    this.listsPresenterMembersInjector = ListsPresenter_MembersInjector.create(provideLocalDataProvider);
    this.remoteDataMembersInjector = RemoteData_MembersInjector.create(mySharedPreferencesProvider);
    // Created late because only the LocalData injector on the next line uses it.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(builder.databaseModule, provideContextProvider));
    this.localDataMembersInjector = LocalData_MembersInjector.create(provideDatabaseProvider, mySharedPreferencesProvider);
  }

  /**
   * Each inject method only sets fields on an object the caller has already created; it never
   * constructs the target.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void inject(LocalData target) {
    localDataMembersInjector.injectMembers(target);

  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(RemoteData target) {
    remoteDataMembersInjector.injectMembers(target);

  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(ListsPresenter target) {
    listsPresenterMembersInjector.injectMembers(target);

  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(ListsActivity.ListAdapter target) {
    listAdapterMembersInjector.injectMembers(target);

  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(ListsActivity target) {
    listsActivityMembersInjector.injectMembers(target);

  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(MainPresenter target) {
    mainPresenterMembersInjector.injectMembers(target);

  }

  @SuppressWarnings("unchecked")
  @Override
  public void inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);

  }

  public static final class Builder {
    private PresenterModule presenterModule;
    private DataModule dataModule;
    private AppModule appModule;
    private SharedPreferencesModule sharedPreferencesModule;
    private DatabaseModule databaseModule;
  
    private Builder() {  
    }
  
    /**
     * AppModule has no default because it is built from the application, as IptvApplication does.
     * The other four modules are created here only if they were not supplied.
     */
    public AppComponent build() {  
      // The message names the missing module by its canonical class name,
      // it.galvilor.iptv.dagger.AppModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }
  
    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so no setter ever stores
     * null. Calling a setter twice keeps the last module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }
  
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
