/*
 * Dagger module that hands out the Context given to its constructor, so each request for Context
 * gets that same object.
 */
package com.renvanix.warehous.injector.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }

    @Provides
    Context getContext() {
        return context;
    }

}
