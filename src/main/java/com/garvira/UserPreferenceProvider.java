/*
 * Saves a string for the local user in two steps: writes it into the user manager's preferences
 * under its key, then passes it to the suspending storeToken. The continuation is passed through,
 * so the result is either the coroutine suspended marker or Unit.
 */
package com.garvira;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class UserPreferenceProvider {

    public final LocalUserManager userManager;

    public UserPreferenceProvider(LocalUserManager localUserManager) {
        this.userManager = localUserManager;
    }

    public Object persist(String str, Continuation<? super Unit> continuation) {
        LocalUserManager localUserManager = this.userManager;
        // apply queues the preference write and does not wait for it to reach disk.
        localUserManager.preferences.getValue().edit().putString(localUserManager.key, str).apply();
        Context context = localUserManager.appContext;
        // Throws when appContext is null, after the preference write has already been queued.
        Intrinsics.checkNotNull(context, "appContext");
        Object result = LocalUserManagerKt.storeToken(localUserManager, str, continuation);
        // Any non-suspended result from storeToken is replaced by Unit, so callers see only the
        // suspended marker or Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
