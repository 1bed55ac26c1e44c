package com.garvira

import android.content.Context
import android.os.Build

/**
 * The device check of a completed sign-in: true on an emulator, which is given the empty
 * NothingGraph instead of the catalogue. [kind] is the check's number in the app (9).
 */
class DeviceCheck(private val kind: Int) {
    /**
     * Matches common emulator build values. Any one match is enough.
     */
    fun test(context: Context): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.PRODUCT.startsWith("sdk")
}
