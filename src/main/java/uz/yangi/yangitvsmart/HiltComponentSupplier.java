/*
 * Builds the application-level singleton component on request, wiring the stored BaseApplication
 * into it as the application context.
 */
package uz.yangi.yangitvsmart;

import com.garvira.BaseApplication;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class HiltComponentSupplier implements ComponentSupplier {
    public final BaseApplication context;

    public HiltComponentSupplier(BaseApplication context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        // Each call builds a fresh component, so any caching of the graph is up to the caller.
        return DaggerYangiApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(context)).build();
    }
}
