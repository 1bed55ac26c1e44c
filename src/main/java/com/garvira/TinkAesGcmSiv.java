/*
 * Builds, when the class loads, the Tink registry objects for AES-GCM-SIV keys. The primitive
 * constructor and the key manager are keyed by class. The key template and the key creator share
 * the type URL for AesGcmSivKey.
 */
package com.garvira;

public abstract class TinkAesGcmSiv {
  public static final ClassPrimitiveConstructor primitiveConstructor;
  public static final TypeUrlKeyTemplate keyTemplate;
  public static final ClassKeyManager keyManager;
  public static final TypeUrlKeyCreator keyCreator;

  static {
    ImmutableBytes typeUrl =
        ByteUtil.fromPrintableAscii("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    primitiveConstructor = new ClassPrimitiveConstructor(AesGcmSivParameterType.class);
    keyTemplate = new TypeUrlKeyTemplate(typeUrl);
    keyManager = new ClassKeyManager(AesGcmSivKeyType.class);
    CryptoLambda creator = new CryptoLambda(10);
    keyCreator = new TypeUrlKeyCreator(typeUrl, creator);
  }
}
