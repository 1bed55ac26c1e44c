package com.garvira;

/**
 * The ChaCha20 stream cipher (RFC 8439 block function, 32-bit counter, 96-bit nonce) that
 * EncryptedDataSource uses for its ChaCha20 segments: process XORs the key stream into the data.
 */
public final class ChaCha20 {
    /**
     * state is the input block, keyStream the working copy mixed by the rounds, buffer the 64
     * serialised key-stream bytes and position how many of them are used.
     */
    public final int[] state;
    public final int[] keyStream;
    public final byte[] buffer;
    public int position;

    public ChaCha20(byte[] key, byte[] nonce, int counter) {
        this.state = new int[16];
        this.keyStream = new int[16];
        this.buffer = new byte[64];
        // Starting at 64 marks the buffer as spent, so the first process call builds a block
        // before any XOR.
        this.position = 64;

        // "expand 32-byte k"
        this.state[0] = 0x61707865;
        this.state[1] = 0x3320646e;
        this.state[2] = 0x79622d32;
        this.state[3] = 0x6b206574;
        // Set the key. Each int consists of 4 bytes of the key.
        for (int k = 0, offset = 4; k < 8; k++, offset += 1) {
            // The key must hold at least 32 bytes and the nonce 12, or these reads throw
            // ArrayIndexOutOfBoundsException.
            this.state[offset] = readLittleEndianInt(key, k * 4);
        }
        // Set the counter.
        this.state[12] = counter;
        // Set the nonce.
        this.state[13] = readLittleEndianInt(nonce, 0);
        this.state[14] = readLittleEndianInt(nonce, 4);
        this.state[15] = readLittleEndianInt(nonce, 8);
    }

    public static int readLittleEndianInt(byte[] bytes, int i) {
        // Little-endian: bytes 01 02 03 04 give 0x04030201.
        return (bytes[i + 3] & 0xFF) << 24 |
                ((bytes[i] & 0xFF) | (bytes[i + 1] & 0xFF) << 8 | (bytes[i + 2] & 0xFF) << 16);
    }

    // ChaCha20 quarter round on four words of the working state.
    public void quarterRound(int a, int b, int c, int d) {
        int[] working = keyStream;
        working[a] += working[b];
        working[d] ^= working[a];
        working[d] = working[d] >>> 16 | working[d] << 16;
        working[c] += working[d];
        working[b] ^= working[c];
        working[b] = working[b] >>> 20 | working[b] << 12;
        working[a] += working[b];
        working[d] ^= working[a];
        working[d] = working[d] >>> 24 | working[d] << 8;
        working[c] += working[d];
        working[b] ^= working[c];
        working[b] = working[b] >>> 25 | working[b] << 7;
    }

    /**
     * XORs in place over out[0, size); each call resumes the key stream where the last stopped, so
     * splitting the data across calls gives the same bytes, and running it twice restores them.
     */
    public void process(byte[] out, int size) {
        byte[] block = buffer;
        int idx = 0;
        while (idx < size) {
            if (position >= 64) {
                int[] x = keyStream;
                int[] y = state;
                for (int i = 0; i < 16; i++) {
                    x[i] = y[i];
                }
                // Ten passes of four column and four diagonal quarter rounds make the 20 rounds.
                for (int i = 0; i < 10; i++) {
                    quarterRound(0, 4, 8, 12);
                    quarterRound(1, 5, 9, 13);
                    quarterRound(2, 6, 10, 14);
                    quarterRound(3, 7, 11, 15);
                    quarterRound(0, 5, 10, 15);
                    quarterRound(1, 6, 11, 12);
                    quarterRound(2, 7, 8, 13);
                    quarterRound(3, 4, 9, 14);
                }
                int[] output = new int[16];
                for (int i = 0; i < 16; i++) {
                    // The input words are added back with wrapping int addition before
                    // serialising.
                    output[i] = x[i] + y[i];
                }
                int offset = 0;
                for (int value : output) {
                    block[offset] = (byte) (value & 0xff);
                    block[offset + 1] = (byte) ((value >>> 8) & 0xff);
                    block[offset + 2] = (byte) ((value >>> 16) & 0xff);
                    block[offset + 3] = (byte) ((value >>> 24) & 0xff);
                    offset += 4;
                }
                // The block counter steps after each block and wraps silently as an int; the nonce
                // words never change.
                y[12]++;
                position = 0;
            }
            // With position 60 and 10 bytes left, 4 bytes use this block and the next loop builds
            // a new one.
            int count = Math.min(64 - position, size - idx);
            for (int j = 0; j < count; j++) {
                out[idx + j] = (byte) (out[idx + j] ^ (block[position + j] & 0xff));
            }
            idx += count;
            position += count;
        }
    }
}
