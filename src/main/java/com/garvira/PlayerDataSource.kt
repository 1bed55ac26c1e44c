package com.garvira

import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource

/**
 * The player's data sources: each is a DetectingDataSource over
 * [config]'s HTTP sources, given the AES key, IV and stream marker that StringDecryptor decodes.
 */
class DataSourceFactory(private val config: DefaultHttpDataSource.Factory) : DataSource.Factory {
    /**
     * Each call builds a new DetectingDataSource and decrypts all three strings again.
     */
    override fun createDataSource(): DataSource {
        val first = "YmRraWtyb3hkdmNoYmZjb6xbBDrtSo9BPoBo2xwbwPJAObW9VEakvVYiHi0h0Z1fkzvF8i6MHt5Y4W1K0NQF6A=="
        // Kotlin's toByteArray without a charset encodes as UTF-8.
        val firstBytes = StringDecryptor.decrypt(first).toByteArray()
        val second = "YmRraWtyb3hkdmNoYmZjb7FRByr+SYleJoxi2x4ZxuXroApNFprNmDWvzDIDp3kE"
        val secondBytes = StringDecryptor.decrypt(second).toByteArray()
        // Offset and length are parsed from the same decimal literal, so they are always equal.
        val offset = "10485760".toLong()
        val length = "10485760".toLong()
        val third = "YmRraWtyb3hkdmNoYmZjb5h2PQvDcal7H6Vd/CUmLBU4V/PbmXw5OOa/auHf0Q=="
        // The third value is passed as a String, unlike the first two, which go as bytes.
        return DetectingDataSource(config, firstBytes, secondBytes, offset, length, StringDecryptor.decrypt(third))
    }
}
