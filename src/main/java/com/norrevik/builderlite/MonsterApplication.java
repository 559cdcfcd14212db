/*
 * Application object that turns on crash reporting for release-style builds only and holds a
 * shared Catalog cache that other components set and read.
 */
package com.norrevik.builderlite;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.norrevik.builderlite.error.Catalog;

import org.acra.ACRA;
import org.acra.a.a;

@a(j = "", k = "http://www.bugsense.com/api/acra?api_key=YOUR_API_KEY")
public class MonsterApplication extends Application {

    private boolean reportingDisabled = false;

    /**
     * Null until some component calls setCatalog, so callers of getCatalog must handle null.
     */
    private Catalog catalog = null;

    @Override
    public void onCreate() {
        Log.i("MonsterApplication", "onCreate");

        // The following line triggers the initialization of ACRA

        if (!isDebuggable() && !isDevMode()) {
            ACRA.init(this);
        }

        super.onCreate();
    }

    public boolean isDebuggable() {
        return 0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

    public boolean isDevMode() {
        // Boolean.valueOf is true only for the text true in any case, so any other resource value
        // means not in dev mode.
        return Boolean.valueOf(getString(R.string.devMode));
    }

    /**
     * caching of the loaded data
     */
    public Catalog getCatalog() {
        return catalog;
    }

    public void setCatalog(final Catalog catalog) {
        this.catalog = catalog;
    }

}
