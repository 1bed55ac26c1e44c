package com.garvira;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPreferenceProvider {

    public final LocalUserManager userManager;

    public UserPreferenceProvider(LocalUserManager localUserManager) {
        this.userManager = localUserManager;
    }

    /**
     * Writes str with apply(), which does not wait for the disk write, then updates the data
     * store. Returns COROUTINE_SUSPENDED while the update is pending, otherwise Unit.
     */
    public Object persist(String str, SuspendLambda suspendLambda) {
        LocalUserManager localUserManager = this.userManager;
        ((SharedPreferences) localUserManager.preferences.getValue()).edit().putString(localUserManager.key, str).apply();
        Context context = localUserManager.appContext;
        // appContext must be non-null before the data store is opened.
        KotlinUtils.checkNotNullValue(context, "appContext");
        PreferenceInitializer initializer = new PreferenceInitializer(localUserManager, null, 3);
        Object result = UserDataStores.get(context).update(new DataUpdateLambda(initializer, null, 1), suspendLambda);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
