/*
 * Captures the generic type List<String?>? so Gson can deserialize JSON string arrays.
 */
package com.garvira

class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String?>?>()
