package com.garvira;

import android.net.Uri;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import uz.yangi.yangitvsmart.util.security.Security;

public final class DetectingDataSource implements DataSource {
    public DataSource currentSource;
    public String currentUri;
    public final byte[] ivBytes;
    public final byte[] keyBytes;
    public final String secret;
    public final long rangeLength;
    public final long rangeStart;
    public final ArrayList transferListeners;
    public final DataSourceFactory upstreamFactory;

    public DetectingDataSource(DataSourceFactory upstreamFactory, byte[] keyBytes, byte[] ivBytes, long rangeStart, long rangeLength, String secret) {
        this.upstreamFactory = upstreamFactory;
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
        this.rangeStart = rangeStart;
        this.rangeLength = rangeLength;
        this.secret = secret;
        this.transferListeners = new ArrayList(1);
    }

    public final HttpSource openHttpSource() {
        DataSourceFactory factory = this.upstreamFactory;
        DataSource created = factory.createDataSource();
        if (!(created instanceof HttpSource)) {
            throw new IllegalArgumentException("DetectingDataSource requires Http upstreamFactory");
        }
        HttpSource httpSource = (HttpSource) created;
        httpSource.prepare();
        Iterator it = this.transferListeners.iterator();
        KotlinUtils.checkExpressionNotNull(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            KotlinUtils.checkExpressionNotNull(next, "next(...)");
            ((TransferAwareSource) created).addTransferListener((TransferObserver) next);
        }
        return httpSource;
    }

    public final byte[] readRange(DataRequest request, long position, int length) throws HttpSourceException, EOFException {
        if (!(position >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(length > 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        HttpSource httpSource = openHttpSource();
        DataRequestBuilder builder = request.buildUpon();
        builder.position = position;
        builder.length = length;
        DataRequest rangeRequest = builder.build();
        byte[] buffer = new byte[length];
        try {
            httpSource.open(rangeRequest);
            int offset = 0;
            do {
                if (offset >= length) {
                    return buffer;
                }
                int read = httpSource.read(buffer, offset, length - offset);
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
    public final void addTransferListener(TransferObserver transferListener) {
        KotlinUtils.checkParameterNotNull(transferListener, "transferListener");
        this.transferListeners.add(transferListener);
        DataSource dataSource = this.currentSource;
        if (dataSource != null) {
            dataSource.addTransferListener(transferListener);
        }
    }

    @Override
    public final void close() throws SourceReadException, HttpSourceException, SourceStreamException, SourceStateException, SourceIoException {
        DataSource dataSource = this.currentSource;
        if (dataSource != null) {
            dataSource.close();
        }
        this.currentSource = null;
        this.currentUri = null;
    }

    @Override
    public final Map getResponseHeaders() {
        DataSource dataSource = this.currentSource;
        Map headers = dataSource != null ? dataSource.getResponseHeaders() : null;
        return headers == null ? EmptyMapHolder.INSTANCE : headers;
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
    public final long open(DataRequest dataSpec) throws SourceOpenException, DataRequestException, EOFException, UnsupportedEncodingException {
        StreamFormat format;
        KotlinUtils.checkParameterNotNull(dataSpec, "dataSpec");
        String uri = dataSpec.uri.toString();
        KotlinUtils.checkExpressionNotNull(uri, "toString(...)");
        if (this.currentSource == null || !KotlinUtils.areEqual(this.currentUri, uri)) {
            DataSource dataSource = this.currentSource;
            if (dataSource != null) {
                dataSource.close();
            }
            String marker = this.secret;
            if (StringExtensions.isBlank(marker)) {
                marker = null;
            }
            byte[] bytes;
            if (marker != null) {
                bytes = marker.getBytes(CharsetConstants.DEFAULT_CHARSET);
                KotlinUtils.checkExpressionNotNull(bytes, "getBytes(...)");
            } else {
                bytes = null;
            }
            // Probes the total length with a one-byte range request.
            HttpSource probe = openHttpSource();
            DataRequestBuilder probeBuilder = dataSpec.buildUpon();
            probeBuilder.position = 0L;
            probeBuilder.length = 1L;
            DataRequest probeRequest = probeBuilder.build();
            long totalLength = -1;
            try {
                probe.open(probeRequest);
                List rangeHeader = (List) probe.getResponseHeaders().get("Content-Range");
                Long rangeTotal = parseContentRangeLength(rangeHeader != null ? (String) CollectionUtils.firstOrNull(rangeHeader) : null);
                long rangeValue = rangeTotal != null ? rangeTotal.longValue() : -1L;
                if (rangeValue > 0) {
                    totalLength = rangeValue;
                } else {
                    List lengthHeader = (List) probe.getResponseHeaders().get("Content-Length");
                    String lengthText;
                    Long contentLength = lengthHeader != null && (lengthText = (String) CollectionUtils.firstOrNull(lengthHeader)) != null
                            ? StringConversions.toLongOrNull(lengthText) : null;
                    if (contentLength != null && contentLength.longValue() > 0) {
                        totalLength = contentLength.longValue();
                    }
                }
            } catch (Exception ignored) {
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
                if (totalLength >= 4) {
                    // The last four bytes hold the little-endian length of the trailer before them.
                    byte[] footer = readRange(dataSpec, totalLength - 4, 4);
                    int lowBytes = footer[0] & 255 | (footer[1] & 255) << 8 | (footer[2] & 255) << 16;
                    long trailerLength = ((footer[3] & 255) << 24 | lowBytes) & 0xffffffffL;
                    if (trailerLength > 0) {
                        long payloadEnd = totalLength - 4;
                        if (trailerLength <= payloadEnd) {
                            long trailerStart = payloadEnd - trailerLength;
                            Security security = Security.INSTANCE;
                            int headerLength = security.getMagic().length + 1;
                            if (trailerLength >= headerLength) {
                                byte[] header = readRange(dataSpec, trailerStart, headerLength);
                                byte leadByte = header[0];
                                matches = Arrays.equals(ArrayUtils.copyOfRange(header, 1, security.getMagic().length + 1), security.getMagic());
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
                format = matches ? StreamFormat.YTV
                        : bytes != null && (totalLength < bytes.length ? false
                        : Arrays.equals(readRange(dataSpec, totalLength - bytes.length, bytes.length), bytes)) ? StreamFormat.AES
                        : StreamFormat.PLAIN;
            }
            this.currentUri = uri;
            int ordinal = format.ordinal();
            DataSourceFactory factory = this.upstreamFactory;
            DataSource nextSource;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchException();
                    }
                    nextSource = factory.createDataSource();
                } else {
                    HttpDataSourceFactory httpFactory = factory instanceof HttpDataSourceFactory ? (HttpDataSourceFactory) factory : null;
                    HttpDataSourceFactory sourceFactory = httpFactory == null ? new HttpDataSourceFactory() : httpFactory;
                    UpstreamSourceProvider provider = new UpstreamSourceProvider(sourceFactory, 0);
                    String half = Security.INSTANCE.getHalf();
                    KotlinUtils.checkParameterNotNull(half, "hex");
                    String hex = StringConversions.replaceAll(StringConversions.replaceAll(StringConversions.replaceAll(
                            StringExtensions.stripPrefix(StringExtensions.trim(half).toString(), ""), " ", ""), "\n", ""), "\r",
                            "").toLowerCase(Locale.ROOT);
                    KotlinUtils.checkExpressionNotNull(hex, "toLowerCase(...)");
                    if (hex.length() % 2 != 0) {
                        String message = MessageFormatter.withNumber(hex.length(), "hex length must be even, got=").toString();
                        throw new IllegalArgumentException(message);
                    }
                    byte[] key = new byte[hex.length() / 2];
                    int charIndex = 0;
                    int byteIndex = 0;
                    while (charIndex < hex.length()) {
                        key[byteIndex] = (byte) (KotlinUtils.hexValue(hex.charAt(charIndex)) << 4 | KotlinUtils.hexValue(hex.charAt(charIndex + 1)));
                        charIndex += 2;
                        byteIndex++;
                    }
                    byte[] magic = Security.INSTANCE.getMagic();
                    nextSource = new EncryptedDataSource(provider, key, magic);
                }
            } else {
                nextSource = new AesCtrDataSource(factory.createDataSource(), this.keyBytes, this.ivBytes, this.rangeStart, this.rangeLength);
            }
            this.currentSource = nextSource;
            Iterator it = this.transferListeners.iterator();
            KotlinUtils.checkExpressionNotNull(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                KotlinUtils.checkExpressionNotNull(next, "next(...)");
                TransferObserver listener = (TransferObserver) next;
                DataSource current = this.currentSource;
                if (current != null) {
                    current.addTransferListener(listener);
                }
            }
        }
        DataSource openSource = this.currentSource;
        KotlinUtils.checkNotNull(openSource);
        return openSource.open(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceReadException, HttpSourceException, SourceTransferException, SourceStreamException, SourceStateException, SourceIoException {
        KotlinUtils.checkParameterNotNull(buffer, "buffer");
        DataReader reader = this.currentSource;
        if (reader == null) {
            return -1;
        }
        return reader.read(buffer, offset, length);
    }

    public static Long parseContentRangeLength(String header) {
        if (header != null && !StringExtensions.isBlank(header)) {
            int slash = StringExtensions.findChar(header, '/', 0, 6);
            if (slash >= 0 && slash != header.length() - 1) {
                slash++;
                String total = header.substring(slash);
                KotlinUtils.checkExpressionNotNull(total, "substring(...)");
                return StringConversions.toLongOrNull(StringExtensions.trim(total).toString());
            }
        }
        return null;
    }
}
