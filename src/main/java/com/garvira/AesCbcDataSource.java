/*
 * Decrypts an upstream source with AES in CBC mode with PKCS7 padding, using the key and IV given
 * at construction. open builds and initializes the cipher, wraps the upstream source in an input
 * stream and a CipherInputStream, and opens it. read then pulls decrypted bytes through that
 * stream, so open must come before read. close drops the stream and closes upstream only while a
 * stream is held. The URI, response headers and transfer listeners are passed straight to
 * upstream.
 */
package com.garvira;

import android.net.Uri;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link DataSource} that decrypts upstream data using AES/CBC/PKCS7Padding.
 */

public final class AesCbcDataSource implements DataSource {

    public final DataSource upstream;
    public final byte[] key;
    public final byte[] iv;
    /**
     * Set by open and cleared by close; while it is non-null the source counts as open.
     */
    public CipherInputStream cipherStream;

    /**
     * @param upstream The upstream DataSource to read data from.
     * @param key AES key used to decrypt the content
     * @param iv initialization vector
     */

    public AesCbcDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }


    @Override
    public int read(byte[] buffer, int offset, int readLength) {
        try {
            Objects.requireNonNull(cipherStream);
            // Any negative count from the cipher stream is reported as -1, the end-of-input
            // signal.
            final int result = cipherStream.read(buffer, offset, readLength);
            return result < 0 ? -1 : result;
        } catch (Throwable t) {
            // Checked I/O exceptions, and the NullPointerException raised when read runs before
            // open, are rethrown unchanged even though read declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Objects.requireNonNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws SourceOpenException, DataSourceException, EOFException, UnsupportedEncodingException {

        final Cipher cipher;
        try {
            // Failure to find this transformation is wrapped in an unchecked exception rather than
            // reported as a source error.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }

        final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            // A key that is not 16, 24 or 32 bytes, or an IV that is not 16 bytes, fails here and
            // is wrapped as a RuntimeException.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }

        final DataSourceInputStream inputStream = new DataSourceInputStream(upstream, dataSpec);
        // The cipher stream is stored before upstream is opened. If opening throws, the field is
        // already set, so a later close still closes upstream.
        cipherStream = new CipherInputStream(inputStream, cipher);
        inputStream.open();
        // The decrypted length is not known in advance.
        return -1L;

    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws StreamException, SourceReadException, ResourceException, ContentSourceException, TransferException {
        // The field is nulled on the first close, so a repeated close, or a close without open,
        // does nothing.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
