/*
 * Boolean shortcuts telling which of its two values a WatchWindowState holds, mirroring
 * TvWindowStateKt.
 */
@file:JvmName("WatchWindowStateKt")

package uz.yangi.yangitvsmart.domain.entities.watch.single

val WatchWindowState.isControls: Boolean get() = this == WatchWindowState.Controls

val WatchWindowState.isNone: Boolean get() = this == WatchWindowState.None
