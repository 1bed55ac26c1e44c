package com.garvira;

import java.util.Arrays;

/**
 * Encryption data of a sample: crypto mode, key, and the encrypted and clear block counts of the
 * pattern. Equality compares key contents, not identity.
 */
public final class CryptoData {
    public final int cryptoMode;
    public final byte[] encryptionKey;
    public final int encryptedBlocks;
    public final int clearBlocks;

    /**
     * The key is the last parameter here but the second field.
     */
    public CryptoData(int cryptoMode, int encryptedBlocks, int clearBlocks, byte[] encryptionKey) {
        this.cryptoMode = cryptoMode;
        // The key is stored without copying, so changing it later changes equals and hashCode.
        this.encryptionKey = encryptionKey;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CryptoData other = (CryptoData) obj;
        // Arrays.equals compares the key bytes, and two null keys count as equal.
        return this.cryptoMode == other.cryptoMode && this.encryptedBlocks == other.encryptedBlocks && this.clearBlocks == other.clearBlocks && Arrays.equals(this.encryptionKey, other.encryptionKey);
    }

    @Override
    public final int hashCode() {
        // All four fields feed the hash, so equal instances hash equally. For example, key hash 0,
        // mode 1, 2 encrypted and 3 clear blocks give 29856.
        return ((((Arrays.hashCode(this.encryptionKey) + (this.cryptoMode * 31)) * 31) + this.encryptedBlocks) * 31) + this.clearBlocks;
    }
}
