package com.garvira

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The signed-in user's local storage: the token in SharedPreferences (read synchronously by the
 * interceptor) and, with the phone, in the Preferences DataStore.
 */
class LocalUserManager(context: Context) {
    /**
     * The application context is held, so a long-lived manager does not keep an activity alive.
     */
    @JvmField
    val appContext: Context = context.applicationContext

    @JvmField
    val key = "token"

    /**
     * The "user" file is opened on first access, not at construction.
     */
    @JvmField
    val preferences: Lazy<SharedPreferences> = lazy { appContext.getSharedPreferences("user", Context.MODE_PRIVATE) }
}

/**
 * The delegate yields one DataStore per process for "settings". A second DataStore on the same
 * file would conflict.
 */
val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

val TOKEN_KEY = stringPreferencesKey("token")
val PHONE_KEY = stringPreferencesKey("phone")

/** Writes the token to the DataStore; null removes it. */
suspend fun storeToken(manager: LocalUserManager, token: String?) {
    // A null token removes the key rather than storing a null value.
    manager.appContext.settingsStore.edit { if (token == null) it.remove(TOKEN_KEY) else it[TOKEN_KEY] = token }
}

