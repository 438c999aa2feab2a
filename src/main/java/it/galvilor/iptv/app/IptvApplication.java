/*
 * Application subclass that builds the dependency-injection component once, in onCreate, and holds
 * a map of EPG entries that other code stores with setHashMap. getAppComponent hands out that
 * component. getURL looks up a logo in the map by display name.
 */
package it.galvilor.iptv.app;

import android.app.Application;

import it.galvilor.iptv.dagger.AppComponent;
import it.galvilor.iptv.dagger.AppModule;
import it.galvilor.iptv.dagger.DaggerAppComponent;
import it.galvilor.iptv.model.EPG;

import java.util.HashMap;

public class IptvApplication extends Application {

    private AppComponent appComponent;
    private HashMap<String, EPG> hashMap;

    public AppComponent getAppComponent() {
        return appComponent;
    }

    protected AppComponent initDagger(IptvApplication application) {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appComponent = initDagger(this);
    }

    public void setHashMap(HashMap<String, EPG> hashMap){
        this.hashMap=hashMap;
    }

    public HashMap<String, EPG> getHashMap(){
        return hashMap;
    }

    /**
     * Scans every entry and returns the logo of the first one whose display name equals name.
     * Returns an empty string when no map has been set or nothing matches. If several entries
     * share the name, which one wins depends on the HashMap's iteration order, which is
     * unspecified.
     */
    public String getURL(String name){
        String url="";

        if(hashMap!=null)
            for(String s : hashMap.keySet())
                if(hashMap.get(s).getDisplayName().equals(name)){
                    url=hashMap.get(s).getLogo();
                    break;
                }
        return url;
    }
}
