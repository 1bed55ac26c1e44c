/*
 * A media DataSource that inspects the remote file over HTTP when it opens a new URI, picks one of
 * three delegates, and then forwards open, read, header and URI calls to it. Detection first
 * learns the total length from a one-byte range request. It then looks for a signed trailer at the
 * end of the file, and otherwise compares the file's last bytes with the configured secret string.
 * The detected format's ordinal chooses between an AesCtrDataSource, an EncryptedDataSource and a
 * plain upstream source. Registered transfer listeners are replayed onto every HTTP helper and
 * every new delegate.
 */
package com.garvira;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import uz.yangi.yangitvsmart.util.security.Security;

public final class DetectingDataSource implements DataSource {
    /**
     * Delegate chosen for currentUri. It is null before the first open and after close, and read
     * then returns end of input.
     */
    public DataSource currentSource;
    /**
     * URI string the delegate was chosen for. A later open with the same string skips detection
     * and reuses the delegate.
     */
    public String currentUri;
    /**
     * Key and IV, together with rangeStart and rangeLength, are used only when building an
     * AesCtrDataSource.
     */
    public final byte[] ivBytes;
    public final byte[] keyBytes;
    /**
     * Its UTF-8 bytes are compared with the end of the file; a blank value disables that check.
     */
    public final String secret;
    public final long rangeLength;
    public final long rangeStart;
    /**
     * Listeners registered so far, kept so each HTTP helper and each new delegate can receive
     * them.
     */
    public final ArrayList transferListeners;
    public final DataSource.Factory upstreamFactory;

    public DetectingDataSource(DataSource.Factory upstreamFactory, byte[] keyBytes, byte[] ivBytes, long rangeStart, long rangeLength, String secret) {
        this.upstreamFactory = upstreamFactory;
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
        this.rangeStart = rangeStart;
        this.rangeLength = rangeLength;
        this.secret = secret;
        this.transferListeners = new ArrayList(1);
    }

    /**
     * Creates a fresh HTTP source for detection reads, clears its request properties and attaches
     * every registered listener. It throws IllegalArgumentException when the factory yields
     * anything other than a DefaultHttpDataSource, so detection needs an HTTP upstream.
     */
    public final DefaultHttpDataSource openHttpSource() {
        DataSource.Factory factory = this.upstreamFactory;
        DataSource created = factory.createDataSource();
        if (!(created instanceof DefaultHttpDataSource)) {
            throw new IllegalArgumentException("DetectingDataSource requires Http upstreamFactory");
        }
        DefaultHttpDataSource httpSource = (DefaultHttpDataSource) created;
        httpSource.clearAllRequestProperties();
        Iterator it = this.transferListeners.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            created.addTransferListener((TransferListener) next);
        }
        return httpSource;
    }

    /**
     * Reads exactly length bytes from position by opening a bounded copy of the request on a fresh
     * HTTP source. It requires position >= 0 and length > 0. The source is closed on every path,
     * and errors from close are swallowed.
     */
    public final byte[] readRange(DataSpec request, long position, int length) throws IOException {
        if (!(position >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(length > 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        DefaultHttpDataSource httpSource = openHttpSource();
        DataSpec.Builder builder = request.buildUpon();
        builder.setPosition(position);
        builder.setLength(length);
        DataSpec rangeRequest = builder.build();
        byte[] buffer = new byte[length];
        try {
            httpSource.open(rangeRequest);
            int offset = 0;
            do {
                if (offset >= length) {
                    return buffer;
                }
                int read = httpSource.read(buffer, offset, length - offset);
                // A stream that ends early raises EOFException instead of returning a partly
                // filled buffer.
                if (read == -1 || read <= 0) {
                    throw new EOFException();
                }
                offset += read;
            } while (offset < length);
            return buffer;
        } finally {
            try {
                httpSource.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        Intrinsics.checkNotNullParameter(transferListener, "transferListener");
        this.transferListeners.add(transferListener);
        DataSource dataSource = this.currentSource;
        if (dataSource != null) {
            dataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public final void close() throws IOException {
        DataSource dataSource = this.currentSource;
        if (dataSource != null) {
            dataSource.close();
        }
        this.currentSource = null;
        this.currentUri = null;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        DataSource dataSource = this.currentSource;
        Map<String, List<String>> headers = dataSource != null ? dataSource.getResponseHeaders() : null;
        return headers == null ? Collections.emptyMap() : headers;
    }

    @Override
    public final Uri getUri() {
        DataSource dataSource = this.currentSource;
        if (dataSource != null) {
            return dataSource.getUri();
        }
        return null;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        StreamFormat format;
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
        String uri = dataSpec.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        if (this.currentSource == null || !Intrinsics.areEqual(this.currentUri, uri)) {
            // The previous delegate is closed before probing the new URI.
            DataSource dataSource = this.currentSource;
            if (dataSource != null) {
                dataSource.close();
            }
            String marker = this.secret;
            if (StringsKt.isBlank(marker)) {
                marker = null;
            }
            byte[] bytes;
            if (marker != null) {
                bytes = marker.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            } else {
                bytes = null;
            }
            // Probes the total length with a one-byte range request.
            DefaultHttpDataSource probe = openHttpSource();
            DataSpec.Builder probeBuilder = dataSpec.buildUpon();
            probeBuilder.setPosition(0L);
            probeBuilder.setLength(1L);
            DataSpec probeRequest = probeBuilder.build();
            // -1 means the length is unknown, which leads straight to the plain format.
            long totalLength = -1;
            try {
                probe.open(probeRequest);
                List rangeHeader = (List) probe.getResponseHeaders().get("Content-Range");
                Long rangeTotal = parseContentRangeLength(rangeHeader != null ? (String) CollectionsKt.firstOrNull(rangeHeader) : null);
                long rangeValue = rangeTotal != null ? rangeTotal.longValue() : -1L;
                // The Content-Range total is preferred; for example, "bytes 0-0/5000" gives 5000.
                // A positive Content-Length is the fallback.
                if (rangeValue > 0) {
                    totalLength = rangeValue;
                } else {
                    List lengthHeader = (List) probe.getResponseHeaders().get("Content-Length");
                    String lengthText;
                    Long contentLength = lengthHeader != null && (lengthText = (String) CollectionsKt.firstOrNull(lengthHeader)) != null
                            ? StringsKt.toLongOrNull(lengthText) : null;
                    if (contentLength != null && contentLength.longValue() > 0) {
                        totalLength = contentLength.longValue();
                    }
                }
            } catch (Exception ignored) {
                // Ordinary exceptions during the probe leave the length unknown instead of failing
                // open. Other throwables close the probe and propagate.
                totalLength = -1;
            } catch (Throwable th) {
                try {
                    probe.close();
                } catch (Exception ignored) {
                }
                throw th;
            }
            try {
                probe.close();
            } catch (Exception ignored) {
            }
            if (totalLength == -1) {
                format = StreamFormat.PLAIN;
            } else {
                boolean matches;
                // Files shorter than four bytes cannot hold the trailer length, so they never
                // match.
                if (totalLength >= 4) {
                    // The last four bytes hold the little-endian length of the trailer before them.
                    byte[] footer = readRange(dataSpec, totalLength - 4, 4);
                    int lowBytes = footer[0] & 255 | (footer[1] & 255) << 8 | (footer[2] & 255) << 16;
                    // Masking with 0xffffffffL keeps a length with the top bit set positive.
                    // Example: footer bytes 10 00 00 00 give 16, so a 1000-byte file has its
                    // trailer at 980..995.
                    long trailerLength = ((footer[3] & 255) << 24 | lowBytes) & 0xffffffffL;
                    if (trailerLength > 0) {
                        long payloadEnd = totalLength - 4;
                        // The trailer must fit before the four length bytes and be long enough for
                        // one lead byte plus the signature. Otherwise there is no match.
                        if (trailerLength <= payloadEnd) {
                            long trailerStart = payloadEnd - trailerLength;
                            Security security = Security.INSTANCE;
                            int headerLength = security.getSigBytes().length + 1;
                            if (trailerLength >= headerLength) {
                                byte[] header = readRange(dataSpec, trailerStart, headerLength);
                                byte leadByte = header[0];
                                // The signature is expected right after the trailer's first byte,
                                // i.e. bytes 1..n of the trailer.
                                matches = Arrays.equals(Arrays.copyOfRange(header, 1, security.getSigBytes().length + 1), security.getSigBytes());
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                // A trailer match wins. Otherwise, with a secret set and a file at least as long
                // as it, the last secret-length bytes are compared with the secret. No secret, a
                // shorter file or a mismatch gives PLAIN.
                format = matches ? StreamFormat.YTV
                        : bytes != null && (totalLength < bytes.length ? false
                        : Arrays.equals(readRange(dataSpec, totalLength - bytes.length, bytes.length), bytes)) ? StreamFormat.AES
                        : StreamFormat.PLAIN;
            }
            this.currentUri = uri;
            int ordinal = format.ordinal();
            DataSource.Factory factory = this.upstreamFactory;
            DataSource nextSource;
            // Dispatch on the format's ordinal. 0 wraps a fresh upstream source in
            // AesCtrDataSource with the stored key, IV and range. 1 builds an EncryptedDataSource.
            // 2 uses an upstream source unchanged.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    nextSource = factory.createDataSource();
                } else {
                    // Reuses the upstream factory when it is an HTTP factory, and otherwise a
                    // default HTTP factory.
                    DefaultHttpDataSource.Factory httpFactory = factory instanceof DefaultHttpDataSource.Factory ? (DefaultHttpDataSource.Factory) factory : null;
                    DefaultHttpDataSource.Factory sourceFactory = httpFactory == null ? new DefaultHttpDataSource.Factory() : httpFactory;
                    DataSource.Factory provider = sourceFactory;
                    String half = Security.INSTANCE.getHalf();
                    Intrinsics.checkNotNullParameter(half, "hex");
                    // Normalizes the hex text by trimming, dropping spaces and line breaks, and
                    // lowercasing. An odd resulting length is rejected.
                    String hex = StringsKt.removePrefix(StringsKt.trim((CharSequence) half).toString(), "").replace(" ", "").replace("\n", "").replace("\r",
                            "").toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(hex, "toLowerCase(...)");
                    if (hex.length() % 2 != 0) {
                        String message = "hex length must be even, got=" + hex.length();
                        throw new IllegalArgumentException(message);
                    }
                    // Each pair of hex digits becomes one byte with the first digit high; for
                    // example, "a1" gives 0xA1. A non-hex character makes digitToInt throw.
                    byte[] key = new byte[hex.length() / 2];
                    int charIndex = 0;
                    int byteIndex = 0;
                    while (charIndex < hex.length()) {
                        key[byteIndex] = (byte) (CharsKt.digitToInt(hex.charAt(charIndex), 16) << 4 | CharsKt.digitToInt(hex.charAt(charIndex + 1), 16));
                        charIndex += 2;
                        byteIndex++;
                    }
                    byte[] magic = Security.INSTANCE.getSigBytes();
                    nextSource = new EncryptedDataSource(provider, key, magic);
                }
            } else {
                nextSource = new AesCtrDataSource(factory.createDataSource(), this.keyBytes, this.ivBytes, this.rangeStart, this.rangeLength);
            }
            this.currentSource = nextSource;
            // Attaches every registered listener to the newly built delegate.
            Iterator it = this.transferListeners.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                TransferListener listener = (TransferListener) next;
                DataSource current = this.currentSource;
                if (current != null) {
                    current.addTransferListener(listener);
                }
            }
        }
        // Opens the delegate with the caller's original spec and returns its length unchanged.
        DataSource openSource = this.currentSource;
        Intrinsics.checkNotNull(openSource);
        return openSource.open(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        DataSource reader = this.currentSource;
        if (reader == null) {
            return -1;
        }
        return reader.read(buffer, offset, length);
    }

    /**
     * Parses the trimmed text after the first '/' as a Long; for example, "bytes 0-0/1234" gives
     * 1234. Returns null for null, blank, no slash, a trailing slash, or a non-numeric total such
     * as "*".
     */
    public static Long parseContentRangeLength(String header) {
        if (header != null && !StringsKt.isBlank(header)) {
            int slash = header.indexOf('/');
            if (slash >= 0 && slash != header.length() - 1) {
                slash++;
                String total = header.substring(slash);
                Intrinsics.checkNotNullExpressionValue(total, "substring(...)");
                return StringsKt.toLongOrNull(StringsKt.trim((CharSequence) total).toString());
            }
        }
        return null;
    }
}
