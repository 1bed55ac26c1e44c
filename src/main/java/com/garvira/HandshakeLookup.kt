/*
 * Picks a lookup on items by kind: kind 0 returns the size, kind 1 casts the third item to Int.
 */
package com.garvira

import okhttp3.Handshake

class HandshakeLookup(
    val kind: Int,
    val items: List<Any?>,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> items.size
        1 -> items[2] as Int
        2 -> (null as Handshake.Companion?)!!.a(items)
        else -> (null as Handshake.Companion?)!!.b(items)
    }
}
