/*
 * Boolean shortcuts comparing a TvWindowState against each of its two values.
 */
@file:JvmName("TvWindowStateKt")

package uz.yangi.yangitvsmart.domain.entities.watch.single

val TvWindowState.isControls: Boolean get() = this == TvWindowState.Controls

val TvWindowState.isNone: Boolean get() = this == TvWindowState.None
