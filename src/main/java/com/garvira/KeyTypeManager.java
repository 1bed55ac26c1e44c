/*
 * Base class for per-key-type handlers. The constructor indexes primitive factories by the class
 * each one produces, and getPrimitive picks the factory for a requested class and hands it the
 * key. Subclasses supply the type URL, key formats, material type, parsing and validation.
 */
package com.garvira;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyTypeManager {
  public final Class keyClass;
  public final Class primitiveClass;
  public final Map factories;

  public KeyTypeManager(Class keyClass, PrimitiveFactory... primitiveFactories) {
    this.keyClass = keyClass;
    HashMap factoryMap = new HashMap<>();
    for (PrimitiveFactory factory : primitiveFactories) {
      Class clazz = factory.primitiveClass;
      // A second factory for the same class is rejected rather than replacing the first.
      if (factoryMap.containsKey(clazz)) {
        throw new IllegalArgumentException(
            "KeyTypeManager constructed with duplicate factories for primitive " + clazz.getCanonicalName());
      }
      factoryMap.put(clazz, factory);
    }
    // The first factory's class becomes the default primitive, or Void.class when no factories are
    // given.
    if (primitiveFactories.length > 0) {
      this.primitiveClass = primitiveFactories[0].primitiveClass;
    } else {
      this.primitiveClass = Void.class;
    }
    // Wraps a map that nothing else references, so the lookup table is fixed after construction.
    this.factories = Collections.unmodifiableMap(factoryMap);
  }

  public int getVersion() {
    return 1;
  }

  public final Object getPrimitive(ProtoMessage key, Class clazz) throws GeneralSecurityException {
    PrimitiveFactory factory = (PrimitiveFactory) factories.get(clazz);
    // An unsupported class raises IllegalArgumentException, not GeneralSecurityException.
    if (factory == null) {
      throw new IllegalArgumentException(
          "Requested primitive class " + clazz.getCanonicalName() + " not supported.");
    }
    return factory.getPrimitive(key);
  }

  public abstract String getTypeUrl();

  public abstract KeyFormat getKeyFormats();

  public abstract KeyMaterialType getKeyMaterialType();

  public abstract ProtoMessage parseKey(KeyBytes keyBytes) throws GeneralSecurityException;

  public abstract void validateKey(ProtoMessage keyProto) throws GeneralSecurityException;
}
