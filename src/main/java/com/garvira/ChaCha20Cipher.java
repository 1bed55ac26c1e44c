/*
 * Four untyped fields (state, keyStream, buffer and position) mean different things depending on
 * which constructor built the object, and methods that cast them only fit objects built the
 * matching way. Built from a key, nonce and counter, the object produces a ChaCha20 keystream:
 * state is the 16-word input block, keyStream the working copy that quarterRound mixes, buffer the
 * 64 output bytes and position the next unused byte, all driven by xorKeyStream. Built from an
 * HMAC name and key, state is a per-thread Mac used by computeTag. Built from a Paint, small int
 * codes map to cap, join, style and blend mode. The remaining constructors hold navigation entry
 * data, or a lock with the use count that release decrements.
 */
package com.garvira;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ChaCha20Cipher implements TagFunction {
    public final Object state;
    public Object keyStream;
    public Object buffer;
    public int position;

    /**
     * Stores the entry id in state, destinationId in position and the entry arguments in
     * keyStream, and puts in buffer an empty Bundle that performSave then fills; the Bundle
     * constructor restores this same layout.
     */
    public ChaCha20Cipher(ComposeNavigatorDestination destination, int destinationId) {
        this.state = destination.id;
        this.position = destinationId;
        EntryState entryState = destination.entryState;
        this.keyStream = entryState.getArguments();
        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new MerchantProfilePair[0], 0));
        this.buffer = bundle;
        entryState.stateController.performSave(bundle);
    }

    /**
     * Reads position as a code: 2 gives 2048, 3 gives 512, anything else 0, so an object just
     * built from a Paint (position 3) gives 512.
     */
    public int widgetRadius() {
        int mode = this.position;
        if (mode != 2) {
            if (mode != 3) {
                return 0;
            }
            return 512;
        }
        return 2048;
    }

    @Override
    public byte[] computeTag(byte[] data, int tagSize) throws InvalidAlgorithmParameterException {
        ThreadLocal tl = (ThreadLocalMac) state;
        // Only truncation is allowed: with HMACSHA256 (position 32), tagSize 16 returns the first
        // 16 bytes and 33 throws. doFinal also resets the thread's Mac, so each call starts from
        // empty input.
        if (tagSize > position) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        ((Mac) tl.get()).update(data);
        byte[] tags = ((Mac) tl.get()).doFinal();
        return Arrays.copyOf(tags, tagSize);
    }

    /**
     * Inverse of setStrokeCap2: BUTT 0, ROUND 1, SQUARE 2; a null cap reads as 0.
     */
    public int getStrokeCapValue() {
        Paint.Cap cap = ((Paint) state).getStrokeCap();
        if (cap == null) {
            return 0;
        }
        switch (cap) {
            case BUTT:
                return 0;
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
        }
        return 0;
    }

    /**
     * Little-endian read of bytes i to i+3: bytes 0x01, 0x02, 0x03, 0x04 give 0x04030201. Needs
     * i+3 to lie inside the array.
     */
    public static int readLittleEndianInt(byte[] bytes, int i) {
        return (bytes[i + 3] & 0xFF) << 24 |
                ((bytes[i] & 0xFF) | (bytes[i + 1] & 0xFF) << 8 | (bytes[i + 2] & 0xFF) << 16);
    }

    /**
     * Inverse of setStrokeJoin2: MITER 0, ROUND 1, BEVEL 2; a null join reads as 0.
     */
    public int getStrokeJoinValue() {
        Paint.Join join = ((Paint) state).getStrokeJoin();
        if (join == null) {
            return 0;
        }
        switch (join) {
            case MITER:
                return 0;
            case BEVEL:
                return 2;
            case ROUND:
                return 1;
        }
        return 0;
    }

    // ChaCha20 quarter round on four words of the working state.
    public void quarterRound(int a, int b, int c, int d) {
        // Mixes keyStream in place, the copy of state that xorKeyStream prepares; each shift pair
        // is a left rotation, by 16, 12, 8 and 7 bits in turn.
        int[] working = (int[]) keyStream;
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
     * position is a use count guarded by the lock held in state, and checkState(position > 0)
     * refuses to go below zero. At zero, a HandlerThread held in buffer is quit and buffer and
     * keyStream are cleared.
     */
    public void release() {
        synchronized (state) {
            Checks.checkState(position > 0);
            int i = position - 1;
            position = i;
            if (i == 0) {
                HandlerThread handlerThread = (HandlerThread) buffer;
                if (handlerThread != null) {
                    handlerThread.quit();
                    buffer = null;
                    keyStream = null;
                }
            }
        }
    }

    /**
     * Math.rint rounds halves to even, so alpha 0.5f gives 127.5, stored as 128; values outside
     * 0..1 are not clamped here.
     */
    public void setAlpha2(float alpha) {
        ((Paint) state).setAlpha((int) ((float) Math.rint(alpha * 255.0f)));
    }

    /**
     * position caches the current mode, so repeating a mode skips the Paint call. API 29 and later
     * take a platform BlendMode; older versions get a PorterDuffXfermode.
     */
    public void setBlendMode(int blendMode) {
        if (position == blendMode) {
            return;
        }
        position = blendMode;
        Paint paint = (Paint) this.state;
        if (Build.VERSION.SDK_INT >= 29) {
            paint.setBlendMode(BlendModes.toBlendMode(blendMode));
        } else {
            paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(blendMode)));
        }
    }

    public void setColor2(long color) {
        ((Paint) state).setColor(StringDecryptor.toArgb(color));
    }

    public void setColorFilter2(ColorFilterWrapper filter) {
        buffer = filter;
        ColorFilter colorFilter;
        if (filter != null) {
            colorFilter = filter.colorFilter;
        } else {
            colorFilter = null;
        }
        ((Paint) state).setColorFilter(colorFilter);
    }

    /**
     * Unknown codes fall back to BUTT, like code 0.
     */
    public void setStrokeCap2(int capValue) {
        Paint.Cap cap;
        Paint paint = (Paint) this.state;
        if (capValue == 2) {
            cap = Paint.Cap.SQUARE;
        } else if (capValue == 1) {
            cap = Paint.Cap.ROUND;
        } else if (capValue == 0) {
            cap = Paint.Cap.BUTT;
        } else {
            cap = Paint.Cap.BUTT;
        }
        paint.setStrokeCap(cap);
    }

    /**
     * Unknown codes fall back to MITER, like code 0.
     */
    public void setStrokeJoin2(int joinValue) {
        Paint.Join join;
        Paint paint = (Paint) this.state;
        if (joinValue == 0) {
            join = Paint.Join.MITER;
        } else if (joinValue == 2) {
            join = Paint.Join.BEVEL;
        } else if (joinValue == 1) {
            join = Paint.Join.ROUND;
        } else {
            join = Paint.Join.MITER;
        }
        paint.setStrokeJoin(join);
    }

    public void setStyle2(int styleValue) {
        Paint.Style style;
        Paint paint = (Paint) state;
        if (styleValue == 1) {
            style = Paint.Style.STROKE;
        } else {
            style = Paint.Style.FILL;
        }
        paint.setStyle(style);
    }

    /**
     * XORs the first size bytes of out in place, so the same call both encrypts and decrypts. When
     * position reaches 64, a new block is made. E.g. with position 60 and size 10, four bytes use
     * the current block, a new block covers the other six, and position ends at 6.
     */
    public void xorKeyStream(byte[] out, int size) {
        byte[] block = (byte[]) buffer;
        int idx = 0;
        while (idx < size) {
            if (position >= 64) {
                int[] x = (int[]) keyStream;
                int[] y = (int[]) state;
                for (int i = 0; i < 16; i++) {
                    x[i] = y[i];
                }
                // Ten passes of column rounds then diagonal rounds give ChaCha20's 20 rounds;
                // adding y afterwards gives the block output.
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
                // Bumping the counter word makes the next block differ, and position 0 marks the
                // new block as unread.
                y[12]++;
                position = 0;
            }
            int count = Math.min(64 - position, size - idx);
            for (int j = 0; j < count; j++) {
                out[idx + j] = (byte) (out[idx + j] ^ (block[position + j] & 0xff));
            }
            idx += count;
            position += count;
        }
    }

    /**
     * Needs at least 32 key bytes and 12 nonce bytes; shorter arrays throw
     * ArrayIndexOutOfBoundsException in readLittleEndianInt.
     */
    public ChaCha20Cipher(byte[] key, byte[] nonce, int counter) {
        this.state = new int[16];
        this.keyStream = new int[16];
        this.buffer = new byte[64];
        // 64 marks the block as spent, so the first xorKeyStream call generates a block for the
        // starting counter before XORing.
        this.position = 64;

        // "expand 32-byte k"
        ((int[]) this.state)[0] = 0x61707865;
        ((int[]) this.state)[1] = 0x3320646e;
        ((int[]) this.state)[2] = 0x79622d32;
        ((int[]) this.state)[3] = 0x6b206574;
        // Set the key. Each int consists of 4 bytes of the key.
        for (int k = 0, offset = 4; k < 8; k++, offset += 1) {
            ((int[]) this.state)[offset] = readLittleEndianInt(key, k * 4);
        }
        // Set the counter.
        ((int[]) this.state)[12] = counter;
        // Set the nonce.
        ((int[]) this.state)[13] = readLittleEndianInt(nonce, 0);
        ((int[]) this.state)[14] = readLittleEndianInt(nonce, 4);
        ((int[]) this.state)[15] = readLittleEndianInt(nonce, 8);
    }

    public ChaCha20Cipher(int i, String name, int value, ArrayList arrayList, byte[] data) {
        this.state = name;
        this.position = value;
        // A null list becomes the empty list; otherwise keyStream is a read-only view, so later
        // changes to arrayList show through it.
        this.keyStream = arrayList == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(arrayList);
        this.buffer = data;
    }

    public ChaCha20Cipher(String algorithm, SecretKeySpec secretKeySpec) throws GeneralSecurityException {
        this.state = new ThreadLocalMac(this);
        if (!BoolMath.isFipsCompatible(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        this.keyStream = algorithm;
        this.buffer = secretKeySpec;
        if (secretKeySpec.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
        }
        int tagSize = 0;
        // The match is case-sensitive: only these exact names pass, so "HmacSHA256" throws
        // NoSuchAlgorithmException; position then holds the full tag length in bytes.
        switch (algorithm) {
            case "HMACSHA1":
                tagSize = 20;
                break;
            case "HMACSHA224":
                tagSize = 28;
                break;
            case "HMACSHA256":
                tagSize = 32;
                break;
            case "HMACSHA384":
                tagSize = 48;
                break;
            case "HMACSHA512":
                tagSize = 64;
                break;
            default:
                throw new NoSuchAlgorithmException("unknown Hmac algorithm: " + this.keyStream);
        }
        // The ThreadLocalMac received this while the object was still being built, so the get()
        // that creates the constructing thread's value runs last, after the algorithm, key and tag
        // size are set.
        this.position = tagSize;
        ((ThreadLocalMac) this.state).get();
    }

    public ChaCha20Cipher() {
        this.state = new Object();
        this.keyStream = null;
        this.buffer = null;
        this.position = 0;
    }

    /**
     * position 3 is the starting mode that setBlendMode compares against, so calling
     * setBlendMode(3) right after construction changes nothing.
     */
    public ChaCha20Cipher(Paint paint) {
        this.state = paint;
        this.position = 3;
    }

    public ChaCha20Cipher(Bundle state) {
        LangUtils.checkNotNullParameter(state, "state");
        String string = state.getString("nav-entry-state:id");
        if (string != null) {
            this.state = string;
            this.position = NotificationScheduler.getInt("nav-entry-state:destination-id", state);
            this.keyStream = NotificationScheduler.getBundle("nav-entry-state:args", state);
            this.buffer = NotificationScheduler.getBundle("nav-entry-state:saved-state", state);
            return;
        }
        // A missing id is reported through keyNotFound; the throw null after it stops the
        // constructor from returning even if that call does.
        SavedStateErrors.keyNotFound("nav-entry-state:id");
        throw null;
    }
}
