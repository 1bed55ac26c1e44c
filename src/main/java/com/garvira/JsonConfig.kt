package com.garvira

import com.google.gson.Gson

/** The Gson that turns route arguments (sessions, seasons, qualities) into JSON and back. */
object JsonConfig {
    /**
     * Gson is thread-safe, so this one instance is shared by all callers.
     */
    val gson = Gson()
}
