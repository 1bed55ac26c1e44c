/*
 * Maps each SingleQuality to a short label, such as k4k to "4K"; the exhaustive when stops
 * compiling if a new value lacks a label.
 */
@file:JvmName("SingleQualityKt")

package uz.yangi.yangitvsmart.domain.entities.watch.single

val SingleQuality.displayName: String
    get() {
        return when (this) {
            SingleQuality.k360P -> "360p"
            SingleQuality.k480P -> "480p"
            SingleQuality.k720P -> "720p"
            SingleQuality.k1080P -> "1080p"
            SingleQuality.k4k -> "4K"
        }
    }
