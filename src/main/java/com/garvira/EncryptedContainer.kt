package com.garvira

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** What the data sources find at a stream's end: a YTVA1 container, a plain AES stream, or none. */
enum class StreamFormat { AES, YTV, PLAIN }

/** A YTVA1 footer's fields (EncryptedDataSource.parseFooter). */
class Footer(
    @JvmField val salt: ByteArray,
    @JvmField val keySeedPart: ByteArray,
    @JvmField val headLength: Int,
    @JvmField val tailLength: Int,
    @JvmField val mac: ByteArray,
)

/** A verified container: the footer's position, the encrypted range and the master key. */
class ContainerMeta(
    @JvmField val footerStart: Long,
    @JvmField val dataStart: Long,
    @JvmField val dataEnd: Long,
    @JvmField val masterKey: ByteArray,
)

/** One segment of the encrypted range: [start, end), mode 1 AES-256-CTR or 2 ChaCha20, its key, IV and nonce. */
class Segment(
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val mode: Int,
    @JvmField val key: ByteArray,
    @JvmField val iv: ByteArray,
    @JvmField val nonce: ByteArray,
)

/** The segments in stream order. */
class SegmentPlan(@JvmField val segments: ArrayList<Segment>)

/** The schedule's byte stream: blocks of HMAC-SHA256(key, block number as 8 little-endian bytes). */
class KeyStream(private val key: ByteArray) {
    /**
     * Starts empty, so the first nextByte computes block 0.
     */
    private var block = ByteArray(0)
    private var index = 0
    private var counter = 0L

    fun nextByte(): Byte {
        // A new block is computed only when the current one is used up. HMAC-SHA256 gives 32
        // bytes, so bytes 0 to 31 come from block 0 and byte 32 starts block 1.
        if (index == block.size) {
            // counter++ hashes the current block number and then advances it.
            block = EncryptedDataSource.hmacSha256(key, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(counter++).array())
            index = 0
        }
        return block[index++]
    }
}
