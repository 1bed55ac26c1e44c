/*
 * Routes several unrelated callbacks through one integer mode fixed at construction. The callbacks
 * cover parsing serialized AES-CMAC, AES-EAX, AES-GCM, AES-GCM-SIV and ChaCha20Poly1305 key
 * records into key objects, naming and creating handlers, building collections, a piecewise curve
 * conversion, reacting to player events, and printing HTTP log lines. Each method that varies
 * switches on mode, so a given instance always takes the same branch. No case label in any switch
 * is 0, 1 or 2, so the three shared constants always reach each switch's default branch.
 */
package com.garvira;

import android.os.SystemClock;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Mode values that match no case label fall through to the default branch of each switch.
 */
public final class LogSink implements qp0, gk2, wc1, HttpLoggingInterceptor.Logger, im1, kx0, vg0, r42 {

  /**
   * Shared instances with modes 0 to 2; callers needing another branch must construct their own
   * instance.
   */
  public final static LogSink MODE_0 = new LogSink(0);
  public final static LogSink MODE_1 = new LogSink(1);
  public final static LogSink MODE_2 = new LogSink(2);

  // Selects which behaviour each of the implemented callbacks performs.
  public final int mode;

  public LogSink(int i) {
    super();
    mode = i;
  }

  @Override
  public nm2 parseKey(mm2 serialization) throws GeneralSecurityException {
    switch (mode) {
      case 7: {
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
          throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
          AesCmacKey keyMessage = AesCmacKey.parseFrom(
              (ct) serialization.keyData, hp0.a());
          if (keyMessage.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }
          // The builder's fields are reset before use; only a key size between 10 and 16 inclusive
          // for the tag passes, so a tag size of 9 or 17 is rejected.
          PagingRemoteMediator builder = new PagingRemoteMediator(4, false);
          builder.parameters = null;
          builder.key = null;
          builder.idRequirement = l5.l;
          builder.b0(keyMessage.getKeyValue().size());
          int tagSize = keyMessage.getParams().y();
          if (tagSize < 10 || 16 < tagSize) {
            throw new GeneralSecurityException(oj2.h(tagSize, "Invalid tag size for AesCmacParameters: "));
          }
          builder.key = tagSize;
          builder.idRequirement = p5.a((y72) serialization.graphId);
          m5 params = builder.f();
          PagingRemoteMediator keyBuilder = new PagingRemoteMediator(3, false);
          keyBuilder.key = null;
          keyBuilder.idRequirement = null;
          keyBuilder.parameters = params;
          keyBuilder.key = new sk2(
              7,
              et.a(keyMessage.getKeyValue().j()));
          keyBuilder.idRequirement = (Integer) serialization.idRequirement;
          return keyBuilder.e();
        } catch (GeneralSecurityException | IllegalArgumentException e) {
          throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
      }
      case 8: {
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
          throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
        }
        try {
          f6 keyMessage = f6.D((ct) serialization.keyData, hp0.a());
          if (keyMessage.B() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }
          l5 variant = l5.o;
          int keySize = keyMessage.z().size();
          if (keySize != 16 && keySize != 24 && keySize != 32) {
            // InvalidAlgorithmParameterException is a GeneralSecurityException, so the catch below
            // rewraps it with the generic message.
            throw new InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize));
          }
          int ivSize = keyMessage.A().y();
          if (ivSize != 12 && ivSize != 16) {
            throw new GeneralSecurityException(String.format(
                "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
          }
          // Prefix ordinal 1 and ordinals 2 and 4 pick distinct variants, with 2 and 4 sharing
          // one. Ordinal 3 keeps the initial variant, and any other ordinal throws.
          y72 prefix = (y72) serialization.graphId;
          switch (prefix.ordinal()) {
            case 1:
              variant = l5.m;
              break;
            case 2:
              variant = l5.n;
              break;
            case 3:
              break;
            case 4:
              variant = l5.n;
              break;
            default:
              throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.b());
          }
          // The last int argument is always 16 here, whatever the stored record says.
          j6 parameters = new j6(keySize, ivSize, 16, variant);
          PagingRemoteMediator builder = new PagingRemoteMediator(5, false);
          builder.key = null;
          builder.idRequirement = null;
          builder.parameters = parameters;
          builder.key = new sk2(
              7,
              et.a(keyMessage.z().j()));
          builder.idRequirement = (Integer) serialization.idRequirement;
          return builder.g();
        } catch (GeneralSecurityException e) {
          throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
      }
      case 9: {
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
          throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
          p6 keyMessage = p6.B(
              (ct) serialization.keyData, hp0.a());
          if (keyMessage.z() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }
          l5 variant = l5.r;
          int keySize = keyMessage.y().size();
          if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize));
          }
          y72 prefix = (y72) serialization.graphId;
          switch (prefix.ordinal()) {
            case 1:
              variant = l5.p;
              break;
            case 2:
              variant = l5.q;
              break;
            case 3:
              break;
            case 4:
              variant = l5.q;
              break;
            default:
              throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.b());
          }
          // Only the key size comes from the record; the two other ints are fixed at 12 and 16.
          t6 parameters = new t6(keySize, 12, 16, variant);
          PagingRemoteMediator builder = new PagingRemoteMediator(6, false);
          builder.key = null;
          builder.idRequirement = null;
          builder.parameters = parameters;
          builder.key = new sk2(
              7,
              et.a(keyMessage.y().j()));
          builder.idRequirement = (Integer) serialization.idRequirement;
          return builder.h();
        } catch (GeneralSecurityException e) {
          throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
      }
      case 10: {
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
          throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
          x6 keyMessage = x6.B(
              (ct) serialization.keyData, hp0.a());
          if (keyMessage.z() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }
          l5 variant = l5.u;
          int keySize = keyMessage.y().size();
          // Unlike the GCM branch, 24-byte keys are rejected, for example keySize 24 throws.
          if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(
                String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                    keySize));
          }
          y72 prefix = (y72) serialization.graphId;
          switch (prefix.ordinal()) {
            case 1:
              variant = l5.s;
              break;
            case 2:
              variant = l5.t;
              break;
            case 3:
              break;
            case 4:
              variant = l5.t;
              break;
            default:
              throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.b());
          }
          b7 parameters = new b7(keySize, variant);
          PagingRemoteMediator builder = new PagingRemoteMediator(7, false);
          builder.key = null;
          builder.idRequirement = null;
          builder.parameters = parameters;
          builder.key = new sk2(
              7,
              et.a(keyMessage.y().j()));
          builder.idRequirement = (Integer) serialization.idRequirement;
          return builder.i();
        } catch (GeneralSecurityException e) {
          throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
      }
      default: {
        if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
          throw new IllegalArgumentException(
              "Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
          zv keyMessage = zv.B(
              (ct) serialization.keyData, hp0.a());
          if (keyMessage.z() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }
          // Here ordinal 3 has its own variant instead of keeping a default, so variant is always
          // assigned before use.
          y72 prefix = (y72) serialization.graphId;
          l5 variant;
          switch (prefix.ordinal()) {
            case 1:
              variant = l5.v;
              break;
            case 2:
              variant = l5.w;
              break;
            case 3:
              variant = l5.x;
              break;
            case 4:
              variant = l5.w;
              break;
            default:
              throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.b());
          }
          // Parameters and key are built in one call, with no key size check, since only the
          // variant varies.
          return aw.W(variant, new sk2(
              7,
              et.a(keyMessage.y().j())), (Integer) serialization.idRequirement);
        } catch (GeneralSecurityException e) {
          throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
      }
    }
  }

  @Override
  public Object apply(Object o) {
    np0 extractor = (np0) o;
    extractor.getClass();
    return extractor.getClass().getSimpleName();
  }

  @Override
  public Object createPrimitive(nm2 key) throws GeneralSecurityException {
    f5 aesCmacKey = (f5) key;
    hx result = new hx(aesCmacKey);
    if (!BoolMath.a(1)) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }
    return result;
  }

  @Override
  public np0[] createHandlers() {
    switch (mode) {
      case 3: {
        return new np0[] { new q1() };
      }
      case 4: {
        return new np0[] { new s1() };
      }
      case 5: {
        return new np0[] { new u4(0) };
      }
      default: {
        return new np0[] { new s7() };
      }
    }
  }

  public List parseItems(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws gs1 {
    return is1.d(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
  }

  /**
   * Mode 27 keeps insertion order, mode 28 keeps keys sorted by natural order, and any other
   * unmatched mode gives a concurrent map. Each call returns a new empty instance.
   */
  @Override
  public Object newCollection() {
    switch (mode) {
      case 26:
        return new kl1(true);
      case 27:
        return new LinkedHashMap<>();
      case 28:
        return new TreeMap<>();
      default:
        return new ConcurrentHashMap<>();
    }
  }

  @Override
  public double gammaCorrect(double value) {
    switch (mode) {
      case 20: {
        // Below the threshold the curve is linear, and above it a power law applies, for example
        // 0.001 is divided by 0.0774 to give about 0.0129.
        double magnitude = value < 0.0 ? -value : value;
        return Math.copySign(magnitude >= 0.0031308049535603718
            ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
            : magnitude / 0.07739938080495357, value);
      }
      case 21: {
        double magnitude = value < 0.0 ? -value : value;
        // This is the inverse direction of mode 20. For example, -0.5 has magnitude 0.5, which is
        // past 0.04045, so it takes the power branch, and the result is negated back.
        return Math.copySign(magnitude >= 0.04045
            ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            : magnitude * 0.07739938080495357, value);
      }
      case 22:
        return qz.b(qz.c, value);
      case 23:
        return qz.a(qz.c, value);
      case 24:
        return qz.d(qz.d, value);
      default:
        return qz.c(qz.d, value);
    }
  }

  public void noOp() {

  }

  @Override
  public void invoke(Object o) {
    // Each branch first checks that the event's v90 equals the owner's current j, so events from a
    // stale instance are ignored, except in mode 14 and the default.
    switch (mode) {
      case 13: {
        v90 v = (v90) o;
        aa0 c = v.b;
        if (v.equals(c.j) && c.n != null) {
          x90 p = c.p;
          int b = p.b;
          // When p.b is -1, a fixed negative constant is passed instead of a computed duration.
          // Elapsed time is measured from c.W with elapsedRealtime, a monotonic clock.
          long durationUs = b != -1
              ? MathKt.Q(c.t.a.getSampleRate(), (
                  (ml) p.e).f / b)
              : -9223372036854775807L;
          c.n.q((
              (ml) c.p.e).f, MathKt.X(durationUs), SystemClock.elapsedRealtime() - c.W);
        }
        break;
      }
      case 14: {
        v90 v = (v90) o;
        v.getClass();
        // The static counter is decremented for every event, before the null check on n, so it
        // changes even when no listener is set.
        aa0.c0.getAndDecrement();
        xl n = v.b.n;
        if (n != null) {
          int id = v.a.a;
          n.o(new oc3(15));
        }
        break;
      }
      case 15: {
        v90 v = (v90) o;
        aa0 c = v.b;
        if (v.equals(c.j)) {
          xl n = c.n;
          // Notifies only when both a listener exists and c.O is set.
          if (n != null && c.O) {
            n.n();
          }
        }
        break;
      }
      case 16: {
        aa0 c = ((v90) o).b;
        if (((v90) o).equals(c.j)) {
          c.N = true;
        }
        break;
      }
      default: {
        // This branch expects a u90 rather than a v90, so passing the wrong type fails with
        // ClassCastException.
        xl n = ((u90) o).a.n;
        if (n != null) {
          n.e();
        }
      }
    }
  }

  @Override
  public void log(String message) {
    KotlinUtils.v(message, "message");
    String s = new eq2("\\\\u([0-9A-Fa-f]{4})").e(message, new NavOptionsBuilder2(2));
    // Output goes to standard output, not to a platform logger.
    System.out.println(s);
  }

}
