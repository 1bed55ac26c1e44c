package com.garvira;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link DataSource} that passes data through an AES/CTR/NoPadding cipher.
 */
public final class AesCtrDataSource extends BaseDataSource {

    /**
     * Bytes outside the range from startOffset to the end minus originalLength pass through
     * unchanged.
     */
    public final DataSource upstream;
    public final long originalLength;
    public final SecretKeySpec keySpec;
    public final byte[] iv;
    public final long startOffset;

    public long bytesRead;
    public long bytesRemaining;

    /**
     * @param upstream The upstream {@link DataSource} to read data from.
     * @param secretKey Secret key for the cipher.
     * @param initializationVector The initialization vector for the cipher with size equal to the
     *     cipher block size.
     * @param startOffset Position in the stream from which data is decrypted.
     * @param originalLength Number of bytes at the end of the data that are passed through
     *     without decryption.
     */

    public AesCtrDataSource(DataSource upstream, byte[] secretKey, byte[] initializationVector, long startOffset, long originalLength) {
        super(/* isNetwork= */ false);
        this.upstream = upstream;
        this.startOffset = startOffset;
        this.originalLength = originalLength;
        keySpec = new SecretKeySpec(secretKey, "AES");
        iv = initializationVector;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        long dataLength = upstream.open(dataSpec);
        // bytesRead starts at the requested position so the counters track absolute stream
        // offsets.
        bytesRead = dataSpec.position;
        // An unknown requested length (-1) falls back to the length reported by upstream.
        bytesRemaining = dataSpec.length != -1L ? dataSpec.length : dataLength;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            if (bytesRemaining == 0) {
                return -1;
            }

            int bytesReadFromUpstream = upstream.read(buffer, offset, length);

            if (bytesReadFromUpstream == -1) {
                return bytesReadFromUpstream;
            }

            // End of the encrypted range: the data end minus the trailing unencrypted bytes.
            long encryptedDataEnd = Math.max(0L, bytesRemaining + bytesRead - originalLength);

            // Calculate the range of data to encrypt/decrypt.
            long encryptionStart = Math.max(bytesRead, startOffset);
            // Only the part of this chunk inside the encrypted range is transformed.
            long encryptionEnd = Math.min(bytesRead + bytesReadFromUpstream, encryptedDataEnd);
            if (encryptionStart < encryptionEnd) {
                // Example: with bytesRead 100 and encryptionStart 110, the buffer bytes from
                // offset + 10 onward are changed.
                int bufferOffset = offset + (int) (encryptionStart - bytesRead);
                int encryptionLength = (int) (encryptionEnd - encryptionStart);

                // Calculate the block offset to ensure the correct block is used.
                long blockIndex = (encryptionStart - startOffset) / 16;
                // Example: 37 bytes past startOffset gives block index 2 and block offset 5.
                int blockOffset = (int) ((encryptionStart - startOffset) % 16);

                // Copy the IV and add the block index to its low eight bytes.
                byte[] counter = Arrays.copyOf(iv, iv.length);
                // Adds with carry into bytes 15 down to 8 of the counter. A carry past byte 8 is
                // dropped, and the IV must be at least 16 bytes.
                for (int i = 15; 7 < i; i--) {
                    long sum = (counter[i] & 0xFFL) + (blockIndex & 0xFFL);
                    counter[i] = (byte) (sum & 0xFFL);
                    blockIndex = (blockIndex >>> Byte.SIZE) + (sum >>> Byte.SIZE);
                    if (blockIndex == 0L) {
                        break;
                    }
                }

                // Encrypt/Decrypt.
                Cipher aesCipher = Cipher.getInstance("AES/CTR/NoPadding");
                IvParameterSpec ivSpec = new IvParameterSpec(counter);
                aesCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                // Keystream is made for the whole partial block and the unused leading blockOffset
                // bytes are skipped, which aligns keystream and data.
                byte[] zeros = new byte[blockOffset + encryptionLength];
                byte[] padding = aesCipher.update(zeros);
                for (int i = 0; i < encryptionLength; i++) {
                    buffer[bufferOffset + i] =
                        (byte) (buffer[bufferOffset + i] ^ padding[blockOffset + i] & 0xFF);
                }
            }

            // Counters advance by the full chunk read, including bytes left untouched.
            bytesRead += bytesReadFromUpstream;
            bytesRemaining -= bytesReadFromUpstream;
            bytesTransferred(bytesReadFromUpstream);
            return bytesReadFromUpstream;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
