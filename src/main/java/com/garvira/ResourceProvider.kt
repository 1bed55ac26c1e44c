package com.garvira

import android.content.Context

/** Gives view models the app's strings without holding an Activity. */
class ResourceProvider(private val context: Context) {
    /**
     * Resolves against the given context, so strings follow that context's configuration.
     */
    fun getString(id: Int): String = context.getString(id)
}
