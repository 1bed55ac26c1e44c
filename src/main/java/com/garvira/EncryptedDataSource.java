/*
 * Serves the plaintext of an encrypted media container as a media3 DataSource, decrypting bytes in
 * place as they arrive. open() learns the file length, reads the footer length from the last four
 * bytes and then the footer before it, checks the footer's version, signature and truncated HMAC,
 * derives a master key and builds a segment plan that covers the data range. read() pulls bytes
 * from an upstream opened at the same file positions. It passes head and tail bytes through
 * unchanged and decrypts data bytes with the AES-CTR or ChaCha20 engine of the segment that holds
 * them, keeping that engine between calls while reads stay inside the segment. close() drops the
 * upstream and the engine, so each open starts fresh.
 */
package com.garvira;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

/**
 * YTVA container with head/tail padding and an authenticated footer.
 *
 * - The footer at the end of the file is checked with HMAC-SHA256 before any data is served
 * - The data range is split into segments, each one AES-256-CTR or ChaCha20
 * - Cipher/ChaCha engine is lazy + continuous across read() calls for that segment
 */
public final class EncryptedDataSource implements DataSource {

    private static final int VERSION = 1;
    private static final int SIG_LEN = 8;
    private static final int SALT_LEN = 16;
    private static final int ENC_PARTIAL_LEN = 16; // second half of the key seed
    /**
     * Footer layout: 1 version byte, 8 signature bytes, 16 salt bytes, 16 key-seed bytes, a 4-byte
     * head length, a 4-byte tail length and a 16-byte MAC. The MAC therefore starts at offset 49,
     * and parseFooter ignores any footer bytes past these 65.
     */
    private static final int FOOTER_FIXED_LEN = 1 + SIG_LEN + SALT_LEN + ENC_PARTIAL_LEN + 4 + 4 + 16; // 65
    /**
     * open rejects a footer longer than 2 MiB before it allocates the footer buffer.
     */
    private static final int MAX_FOOTER_LEN = 2 * 1024 * 1024;

    /**
     * Segment lengths in KiB. A schedule byte picks one by its value modulo 5; for example, byte 7
     * gives index 2, which is 128 KiB or 131072 bytes.
     */
    private static final int[] BLOCK_PROFILE_KB = {64, 96, 128, 160, 192};

    public final DataSource.Factory upstreamFactory;
    /**
     * Its first 16 bytes become the first half of the key seed, so it must hold at least 16 bytes
     * or the arraycopy in open throws.
     */
    public final byte[] keyPrefix;
    /**
     * Compared byte for byte with the footer's 8 signature bytes, so only an 8-byte array can
     * match.
     */
    public final byte[] signature;

    /**
     * Only one listener is kept; addTransferListener replaces any earlier one.
     */
    public TransferListener transferListener;

    public Uri uri;
    public DataSpec dataSpec;
    public boolean opened;

    public DataSource upstream;

    /**
     * Advanced by each read's byte count. Because upstream is opened at the same offsets, this is
     * also the file offset of the next byte.
     */
    public long position;       // virtual
    /**
     * Set to footerStart, so the head, data and tail padding all count as content and the footer
     * does not.
     */
    public long contentLength = -1L; // virtual content length
    /**
     * -1 means unbounded; read returns end of input once this reaches 0.
     */
    public long remaining = -1L;    // remaining for this open() (relative)

    public ContainerMeta meta;
    public SegmentPlan plan;

    // -------------------- active segment state --------------------
    public int segmentIndex = -1;       // if >=0 and pos within [segStart, segEnd) => reuse; else re-lookup
    public long segmentStart;
    public long segmentEnd;
    public int segmentMode;             // 1=AES256-CTR, 2=ChaCha20
    /**
     * Starts as 32 zero bytes and is replaced by the found segment's key on every segment lookup
     * in read.
     */
    public byte[] segmentKey;           // 32 bytes

    // If segmentMode == 1
    public Cipher cipher;               // AES/CTR/NoPadding with the counter advanced to the current block
    // If segmentMode == 2
    public ChaCha20 chachaStream;

    public EncryptedDataSource(DataSource.Factory upstreamFactory, byte[] keyPrefix, byte[] signature) {
        this.upstreamFactory = upstreamFactory;
        this.keyPrefix = keyPrefix;
        this.signature = signature;
        this.segmentKey = new byte[32];
    }

    /**
     * Needs the file to be reachable by absolute ranges: it probes the full length, reads the
     * length word and the footer, and only then opens the requested range. Footer or MAC problems
     * surface as IllegalArgumentException, and a start past the content end surfaces as
     * EOFException. The return value is the bounded remaining length, or upstream's own answer
     * when the length is unbounded.
     */
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        this.dataSpec = dataSpec;

        Uri u = uri;
        DataSource.Factory factory = upstreamFactory;
        long fileLen;

        // Opens the whole file only to learn its length. If that fails, a second fresh source is
        // tried, and that source's error is the one rethrown.
        DataSource s0 = factory.createDataSource();
        try {
            DataSource ds = (DataSource) s0;
            fileLen = ds.open(new DataSpec(u, 0L, -1L));
            ds.close();
        } catch (Exception e) {
            try {
                ((DataSource) s0).close();
            } catch (Exception ignore) {
            }
            DataSource s1 = factory.createDataSource();
            try {
                DataSource ds = (DataSource) s1;
                ds.open(new DataSpec(u, 0L, 1L));
                fileLen = ds.open(new DataSpec(u, 0L, -1L));
                ds.close();
            } catch (Exception e2) {
                try {
                    ((DataSource) s1).close();
                } catch (Exception ignore) {
                }
                throw e2;
            }
        }

        u = uri;
        DataSource s = factory.createDataSource();
        DataSource s2 = null;
        byte[] salt;
        ContainerMeta builtMeta;

        try {
            // Read footerLen u32 at end
            byte[] t = new byte[4];
            DataSource ds = (DataSource) s;
            // The last 4 bytes hold the footer length, and the footer sits right before them.
            ds.open(new DataSpec(u, fileLen - 4, 4L));
            int off = 0;
            // DataSource.read may return fewer bytes than asked, so the loop repeats until all 4
            // bytes arrive. A -1 before then means the range runs past the file's end.
            while (off < 4) {
                int r = ds.read(t, off, 4 - off);
                if (r == -1) throw new EOFException();
                off += r;
            }
            ds.close();

            // Little-endian; for example, bytes 41 00 00 00 give 65, the smallest footer
            // parseFooter accepts.
            int footerLen = ByteBuffer.wrap(t).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (footerLen <= 0 || footerLen > MAX_FOOTER_LEN) {
                throw new IllegalArgumentException("bad footerLen=" + footerLen);
            }

            // Read whole footer at end
            byte[] footer = new byte[footerLen];
            s2 = factory.createDataSource();
            DataSource ds2 = (DataSource) s2;
            ds2.open(new DataSpec(u, fileLen - 4 - footerLen, (long) footerLen));
            off = 0;
            while (off < footerLen) {
                int r = ds2.read(footer, off, footerLen - off);
                if (r == -1) throw new EOFException();
                off += r;
            }
            ds2.close();

            // parseFooter rejects a wrong version or signature before any key work is done.
            Footer f = parseFooter(footer);
            salt = f.salt;

            // Example: a 1,000,000-byte file with footerLen 65, headLength 100 and tailLength 200
            // gives footerStart 999,931 and the data range [100, 999,731).
            long footerStart = fileLen - 4 - footerLen;
            long realStart = f.headLength;
            long realEnd = footerStart - f.tailLength;
            if (realEnd <= realStart) {
                throw new IllegalArgumentException("file too small for head+tail");
            }

            // The 32-byte seed is the 16 bytes of keyPrefix followed by the 16 seed bytes from the
            // footer.
            byte[] keySeed = new byte[32];
            System.arraycopy(keyPrefix, 0, keySeed, 0, 16);
            System.arraycopy(f.keySeedPart, 0, keySeed, 16, 16);

            byte[] INFO_MASTER = "YTVA1-MASTER".getBytes(Charsets.UTF_8);
            byte[] masterKey = deriveKey(keySeed, salt, INFO_MASTER);

            // Verify MAC over everything in the footer before the MAC itself
            byte[] macInput = Arrays.copyOfRange(footer, 0, 49);
            byte[] mac = hmacSha256(masterKey, ArraysKt.plus("FOOTER|".getBytes(Charsets.UTF_8), macInput));
            // Only the first 16 of the 32 HMAC bytes are compared, and the HMAC input is prefixed
            // with "FOOTER|".
            byte[] macHead = Arrays.copyOfRange(mac, 0, 16);
            if (!Arrays.equals(macHead, f.mac)) {
                throw new IllegalArgumentException("MAC Validation Failed");
            }

            // meta and plan are assigned only after this point, so a failed open leaves the
            // earlier ones in place.
            builtMeta = new ContainerMeta(footerStart, realStart, realEnd, masterKey);
        } catch (Throwable error) {
            try {
                ((DataSource) s).close();
            } catch (Exception ignore) {
            }
            // The footer's own source is closed too when its read failed.
            try {
                if (s2 != null) s2.close();
            } catch (Exception ignore) {
            }
            throw error;
        }
        try {
            ((DataSource) s).close();
        } catch (Exception ignore) {
        }

        meta = builtMeta;
        contentLength = meta.footerStart;

        // Build plan
        SegmentPlan builtPlan;
        {
            int blocksSize = BLOCK_PROFILE_KB.length;
            ArrayList<Integer> blocks = new ArrayList<>(blocksSize);
            for (int i = 0; i < blocksSize; i++) {
                blocks.add(BLOCK_PROFILE_KB[i] * 1024);
            }
            int[] blockSizes = CollectionsKt.toIntArray(blocks);

            final String INFO_SCHEDULE = "YTVA1-SCHEDULE";
            byte[] INFO_SCHEDULE_BYTES = INFO_SCHEDULE.getBytes(Charsets.UTF_8);
            byte[] masterKey = meta.masterKey;
            // The schedule key comes from the master key with the same salt, and it alone seeds
            // the KeyStream that chooses segment sizes and modes.
            byte[] schedKey = deriveKey(masterKey, salt, INFO_SCHEDULE_BYTES);
            KeyStream sched = new KeyStream(schedKey);

            ArrayList<Segment> planList = new ArrayList<>(1024);
            long pPos = meta.dataStart;
            int segIndex = 0;

            // Segments tile [dataStart, dataEnd) in increasing order with no gaps, which the
            // binary search in read relies on. The last segment is cut short to end exactly at
            // dataEnd.
            while (pPos < meta.dataEnd) {
                int bi = ((int) sched.nextByte()) & 0xFF;
                long blen = blockSizes[bi % blockSizes.length];
                long left = meta.dataEnd - pPos;
                if (blen > left) blen = left;

                // An even second schedule byte selects mode 1 (AES-256-CTR); an odd one selects
                // mode 2 (ChaCha20).
                int mode = ((sched.nextByte() & 0x01) == 0) ? 1 : 2;

                long idx = segIndex;
                ByteBuffer idx8 = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
                // The segment index becomes 8 little-endian bytes and is hashed together with the
                // mode byte.
                idx8.putLong(idx);

                // Key, IV and nonce use distinct labels, so each one is a separate HMAC of the
                // master key, truncated to 32, 16 and 12 bytes.
                byte[] segKey = Arrays.copyOfRange(hmacSha256(masterKey,
                        ArraysKt.plus(ArraysKt.plus("KEY|".getBytes(Charsets.UTF_8), idx8.array()), new byte[]{(byte) mode})), 0, 32);
                byte[] segIv = Arrays.copyOfRange(hmacSha256(masterKey,
                        ArraysKt.plus(ArraysKt.plus("IV|".getBytes(Charsets.UTF_8), idx8.array()), new byte[]{(byte) mode})), 0, 16);
                byte[] segNonce = Arrays.copyOfRange(hmacSha256(masterKey,
                        ArraysKt.plus(ArraysKt.plus("NONCE|".getBytes(Charsets.UTF_8), idx8.array()), new byte[]{(byte) mode})), 0, 12);

                long pEnd = pPos + blen;
                planList.add(new Segment(pPos, pEnd, mode, segKey, segIv, segNonce));

                segIndex++;
                pPos = pEnd;
            }
            builtPlan = new SegmentPlan(planList);
        }
        plan = builtPlan;

        long startPos = dataSpec.position;
        if (startPos < 0) throw new IllegalArgumentException("position < 0");
        // Starting exactly at contentLength is allowed and yields a read of zero length.
        if (contentLength != -1L && startPos > contentLength) {
            // seek beyond EOF -> EOF at open
            throw new EOFException();
        }
        position = startPos;

        // Example: with contentLength 999,931 and start 1,000, an unset length gives 998,931, and
        // a length of 5,000 stays 5,000.
        long requested;
        if (dataSpec.length == -1L) {
            requested = (contentLength == -1L) ? -1L : (contentLength - startPos);
        } else {
            requested = (contentLength == -1L) ? dataSpec.length : Math.min(dataSpec.length, contentLength - startPos);
        }
        remaining = requested;

        // Open upstream at the requested range; virtual positions equal file positions
        DataSource up = factory.createDataSource();
        // The listener is attached before upstream.open so upstream sees the whole transfer.
        if (transferListener != null) {
            DataSource bucket2 = up;
            bucket2.addTransferListener(transferListener);
        }
        upstream = up;

        // Other fields of the caller's spec are kept; only the position and the clamped length
        // change.
        DataSpec.Builder upSpecBuilder = dataSpec.buildUpon();
        upSpecBuilder.setPosition(startPos);
        upSpecBuilder.setLength(remaining);
        DataSpec upSpec = upSpecBuilder.build();

        long upLen = ((DataSource) up).open(upSpec);

        opened = true;
        if (transferListener != null) {
            transferListener.onTransferStart(this, dataSpec, true);
        }

        return remaining != -1L ? remaining : upLen;
    }

    /**
     * Reads up to readLength bytes into buffer and overwrites them in place with plaintext. It
     * returns the count, 0 for a zero-length request and -1 at the end. Any failure, checked or
     * not, escapes unchanged through sneakyThrow.
     */
    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        try {
            if (readLength == 0) return 0;
            if (remaining == 0L) return -1;

            DataSource up = upstream;
            if (up == null) return -1;
            // Example: with remaining 10 and readLength 4096, only 10 bytes are requested. The
            // cast is safe because the minimum never exceeds readLength.
            int toRead = remaining == -1L ? readLength : (int) Math.min(readLength, remaining);
            int bytesRead = up.read(buffer, offset, toRead);
            if (bytesRead == -1) {
                // A bounded read that still has bytes owed when upstream ends is treated as
                // truncation.
                if (remaining != -1L) throw new EOFException();
                return -1;
            }

            // NOTE: in-place transform: decrypted output replaces the same bytes.
            int absRemaining = bytesRead;
            // skipping counts the bytes of this chunk already handled, so position + skipping is
            // the file offset of the next unhandled byte.
            int skipping = 0;

            while (absRemaining > 0) {
                long pos = position + skipping;
                int ch = absRemaining;

                ContainerMeta m = this.meta;
                // A byte at or past dataEnd leaves ch unchanged, so the whole rest of the chunk
                // passes through as tail padding.
                if (pos < m.dataStart || pos >= m.dataEnd) {
                    // Head bytes pass only up to dataStart; the rest of the chunk is decrypted.
                    if (pos < m.dataStart) ch = (int) Math.min(ch, m.dataStart - pos);
                    skipping += ch;
                    absRemaining -= ch;
                    continue;
                }

                // Ensure segment context is correct (lazy creation).
                if (segmentIndex < 0 || pos < segmentStart || pos >= segmentEnd) {
                    SegmentPlan p = plan;

                    // Binary search for the segment containing pos.
                    ArrayList<Segment> segs = p.segments;
                    int lo = 0;
                    int hi = segs.size() - 1;
                    int idx = -1;

                    while (lo <= hi) {
                        // This is (lo + hi) >>> 1, because + binds tighter than >>>.
                        int mid = lo + hi >>> 1;
                        Segment s = segs.get(mid);
                        if (pos < s.start) {
                            hi = mid - 1;
                        } else if (pos >= s.end) {
                            lo = mid + 1;
                        } else {
                            idx = mid;
                            break;
                        }
                    }
                    if (idx < 0) {
                        throw new IllegalStateException("no segment for pos=" + pos);
                    }

                    Segment s = p.segments.get(idx);
                    segmentIndex = idx;
                    segmentStart = s.start;
                    segmentEnd = s.end;
                    segmentMode = s.mode;
                    segmentKey = s.key;

                    // Reset engine bindings
                    chachaStream = null;
                    cipher = null;

                    // Initialize engine at the block containing pos, then skip to pos
                    int segOff = (int) (pos - segmentStart);
                    if (segmentMode == 1) {
                        // Big-endian counter derived from IV (same as CTR starting counter)
                        long startBlock = segOff / 16L;
                        int startOff = segOff % 16;

                        // Adjust big-endian counter
                        byte[] ctr = Arrays.copyOf(s.iv, s.iv.length);
                        long tmp = startBlock;
                        int bi = 15;
                        // Adds startBlock to the 128-bit big-endian IV byte by byte with carry.
                        // For example, a last byte of 0xFE plus 6 becomes 0x04 and carries 1 into
                        // byte 14. A carry out of byte 0 is dropped.
                        while (bi >= 0 && tmp != 0L) {
                            int v = (ctr[bi] & 0xff) + (int) (tmp & 0xff);
                            ctr[bi] = (byte) (v & 0xff);
                            tmp >>>= 8;
                            tmp += v >>> 8;
                            bi--;
                        }

                        Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
                        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(segmentKey, 0, 32, "AES"),
                                new IvParameterSpec(ctr));
                        cipher = aes;
                        // Encrypting zero bytes advances the stream so the next output lines up
                        // with pos inside the block.
                        if (startOff != 0) {
                            aes.update(new byte[startOff]);
                        }
                    } else {
                        // Example: segOff 100 gives 64-byte block 1 and offset 36, so 36 keystream
                        // bytes are consumed first.
                        int startBlock = segOff / 64;
                        int startOff = segOff % 64;

                        ChaCha20 chacha = new ChaCha20(segmentKey, s.nonce, startBlock);
                        if (startOff != 0) {
                            chacha.process(new byte[startOff], startOff);
                        }
                        chachaStream = chacha;
                    }
                }

                // Decrypt up to min(segmentEnd - pos, ch)
                int maxCh = ch;
                int segCh = (int) (segmentEnd - pos);

                // Bytes past segmentEnd are left for the next loop pass, where they trigger a
                // lookup of the following segment.
                int dec = Math.min(maxCh, segCh);
                if (segmentMode == 1) {
                    byte[] pt = new byte[dec];
                    System.arraycopy(buffer, offset + skipping, pt, 0, dec);
                    if (cipher == null) throw new IllegalStateException("aes not init");
                    byte[] out = new byte[dec];
                    int outLen = cipher.update(pt, 0, dec, out, 0);
                    if (outLen != dec) {
                        // shouldn't happen for CTR (stream), but be safe-by-copy
                        out = Arrays.copyOf(out, outLen);
                    }
                    System.arraycopy(out, 0, buffer, offset + skipping, dec);
                } else {
                    byte[] pt = new byte[dec];
                    System.arraycopy(buffer, offset + skipping, pt, 0, dec);
                    if (chachaStream == null) throw new IllegalStateException("chacha not init");
                    ChaCha20 s = chachaStream;
                    byte[] tmp = new byte[dec];
                    System.arraycopy(pt, 0, tmp, 0, dec);
                    // tmp is copied back into buffer after process, so the plaintext ends up in
                    // place.
                    s.process(tmp, dec);
                    System.arraycopy(tmp, 0, buffer, offset + skipping, dec);
                }

                skipping += dec;
                absRemaining -= dec;
            }

            // position and remaining change only after the whole chunk is handled, and they move
            // by the full upstream count, including any pass-through bytes.
            position += bytesRead;
            if (remaining != -1L) remaining -= bytesRead;
            if (dataSpec != null && transferListener != null) {
                TransferListener meter = transferListener;
                synchronized (meter) {
                    // specs carrying flag 8 are left out of the byte count
                    if ((dataSpec.flags & 8) != 8) {
                        meter.onBytesTransferred(this, dataSpec, true, bytesRead);
                    }
                }
            }

            return bytesRead;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void addTransferListener(TransferListener listener) {
        transferListener = listener;
    }

    @Override
    public void close() throws IOException {
        uri = null;

        // Reset active segment state
        segmentIndex = -1;
        chachaStream = null;
        cipher = null;

        try {
            DataSource up = upstream;
            if (null != up) up.close();
        } finally {
            upstream = null;

            if (opened) {
                opened = false;
                if (dataSpec != null && transferListener != null) {
                    transferListener.onTransferEnd(this, dataSpec, true);
                }
                dataSpec = null;
            }
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** HKDF-like extract and expand, truncated to 32 bytes. */
    public static byte[] deriveKey(byte[] ikm, byte[] salt, byte[] info) {
        try {
            // The salt is the HMAC key in this extract step.
            byte[] PRK = hmacSha256(salt, ikm);

            int n = 32;
            byte[] T = new byte[0];
            byte[] out = new byte[n];

            int p = 0;
            int i = 1;

            // A single HMAC-SHA256 output is already 32 bytes, so this loop runs once with counter
            // byte 1.
            while (p < n) {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(PRK, "HmacSHA256"));
                mac.update(T);
                mac.update(info);
                mac.update((byte) i);

                T = mac.doFinal();
                int c = Math.min(T.length, n - p);
                System.arraycopy(T, 0, out, p, c);
                p += c;
                i++;
            }

            return out;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * A new Mac is made for each call. Any failure, such as a missing algorithm, is rethrown
     * unchecked.
     */
    public static byte[] hmacSha256(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Fields sit at fixed offsets: version at 0, signature at 1 to 8, salt at 9 to 24, seed half
     * at 25 to 40, head length at 41, tail length at 45, and MAC at 49 to 64.
     */
    public final Footer parseFooter(byte[] footer) {
        if (footer.length < FOOTER_FIXED_LEN) {
            throw new IllegalArgumentException("footer too small");
        }

        int p = 0;
        int ver = footer[p++] & 0xFF;
        if (ver != VERSION) {
            throw new IllegalArgumentException("bad ver=" + ver);
        }
        byte[] sig = Arrays.copyOfRange(footer, p, p + SIG_LEN);
        p += SIG_LEN;
        if (!Arrays.equals(sig, signature)) {
            throw new IllegalArgumentException("bad signature");
        }

        byte[] salt = Arrays.copyOfRange(footer, p, p + SALT_LEN);
        p += SALT_LEN;

        byte[] encPartA = Arrays.copyOfRange(footer, p, p + ENC_PARTIAL_LEN);
        p += ENC_PARTIAL_LEN;

        // Read as signed ints, so the top byte decides the sign.
        int headLen = readIntLittleEndian(footer, p);
        p += 4;

        int tailLen = readIntLittleEndian(footer, p);
        p += 4;

        byte[] mac16 = Arrays.copyOfRange(footer, p, p + 16);

        return new Footer(salt, encPartA, headLen, tailLen, mac16);
    }

    /**
     * Example: bytes 10 27 00 00 give 0x2710, which is 10000.
     */
    public static int readIntLittleEndian(byte[] buf, int pos) {
        int a0 = buf[pos++] & 0xFF;
        int a1 = buf[pos++] & 0xFF;
        int a2 = buf[pos++] & 0xFF;
        int a3 = buf[pos] & 0xFF;
        return a0 | (a1 << 8) | (a2 << 16) | (a3 << 24);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
