package com.garvira

/**
 * Subclassing keeps List<Any> as a generic type argument that can be read from the superclass at
 * runtime.
 */
class ObjectListTypeToken : com.google.gson.reflect.TypeToken<List<Any>>()
