/*
 * Registers a family of AEAD key managers and their serializers with KeyRegistry and
 * SerializationRegistry when the class is first initialized. The static block first builds eight
 * single-entry maps from primitive class to PrimitiveFactory, each checked for duplicates. It then
 * calls registerKeyManagers and turns any GeneralSecurityException into an
 * ExceptionInInitializerError. registerKeyManagers registers the AEAD wrapper and then a fixed
 * sequence of key managers. It stops after the first two when restricted mode is enabled, and
 * registers the GCM-SIV manager only if the platform offers that cipher.
 */
package com.garvira;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class PrimitiveRegistry {
   static {
      // Rejects factory lists that contain the same primitive twice.
      PrimitiveFactory[] factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 1)};
      // Each block starts from a fresh HashMap, so the duplicate check only compares factories
      // within the same array.
      HashMap byPrimitive = new HashMap();

      // The bound index <= 0 runs the loop body once, for factories[0], which matches the
      // one-element array.
      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         // On that single pass the map is still empty, so containsKey returns false and the
         // exception cannot fire for these one-factory arrays.
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      // The primitive class of the single factory is read back after the loop; in every block it
      // is AeadPrimitive.class.
      Class primitiveType1 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      // The same build-and-check sequence repeats for factory arguments 4, 5, 3, 9, 10, 7 and 11,
      // each with AeadPrimitive.class and a new map.
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 4)};
      byPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      Class primitiveType4 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 5)};
      byPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      Class primitiveType5 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 3)};
      byPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      Class primitiveType3 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 9)};
      byPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      Class primitiveType9 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 10)};
      byPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      Class primitiveType10 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 7)};
      byPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(byPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         byPrimitive.put(primitive, factory);
      }

      Class primitiveType7 = factories[0].primitiveClass;
      Collections.unmodifiableMap(byPrimitive);
      factories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 11)};
      // The last block uses its own map variable but follows the same one-pass check as the blocks
      // above.
      HashMap lastByPrimitive = new HashMap();

      for(int index = 0; index <= 0; ++index) {
         PrimitiveFactory factory = factories[index];
         Class primitive = factory.primitiveClass;
         if(lastByPrimitive.containsKey(primitive)) {
            throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitive.getCanonicalName());
         }

         lastByPrimitive.put(primitive, factory);
      }

      Collections.unmodifiableMap(lastByPrimitive);

      // Registration runs only after all eight maps are built, so a duplicate-factory error stops
      // class initialization before anything is registered.
      try {
         registerKeyManagers();
      } catch (GeneralSecurityException e) {
         // Wrapping the checked exception makes the static initializer fail, so the class cannot
         // be initialized and later uses of it throw NoClassDefFoundError.
         throw new ExceptionInInitializerError(e);
      }
   }

   /**
    * Called from the static initializer; because it is public it can also be called directly, and
    * each call issues every registration call again.
    */
   public static void registerKeyManagers() throws GeneralSecurityException {
      // The wrapper and PrimitiveSetup.ensureInitialized run before any key manager is registered.
      KeyRegistry.registerWrapper(AeadWrapper.INSTANCE);
      PrimitiveSetup.ensureInitialized();
      PrimitiveFactory[] compositeFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 1)};
      // CompositeAeadKey pairs factory argument 1 with entry argument 2, so the two numbers need
      // not match; the remote, envelope and extended-nonce keys below likewise use 9/8, 10/9 and
      // 11/10.
      KeyRegistry.registerKeyManager(new KeyManagerEntry(CompositeAeadKey.class, (PrimitiveFactory[])compositeFactories, 2), true);
      PrimitiveFactory[] standardFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 4)};
      KeyRegistry.registerKeyManager(new KeyManagerEntry(StandardAeadKey.class, (PrimitiveFactory[])standardFactories, 4), true);
      SerializerSpec standardSerializer = StandardAeadSerialization.parametersSerializer;
      SerializationRegistry registry = SerializationRegistry.INSTANCE;
      // The standard key's parameter and key serializers and parsers are registered in four steps,
      // and the same four steps are reused for the legacy, GCM-SIV, stream and extended-nonce
      // keys.
      registry.registerParametersSerializer(StandardAeadSerialization.parametersSerializer);
      registry.registerParametersParser(StandardAeadSerialization.parametersParser);
      registry.registerKeySerializer(StandardAeadSerialization.keySerializer);
      registry.registerKeyParser(StandardAeadSerialization.keyParser);
      // In restricted mode only the wrapper, the composite and standard managers, and the standard
      // serialization stay registered; everything after this return is skipped.
      if(RestrictedMode.isEnabled()) {
         return;
      }

      PrimitiveFactory[] legacyFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 3)};
      // Legacy keys use 3 for both the factory argument and the entry argument.
      KeyRegistry.registerKeyManager(new KeyManagerEntry(LegacyAeadKey.class, (PrimitiveFactory[])legacyFactories, 3), true);
      SerializationRegistry legacyRegistry = SerializationRegistry.INSTANCE;
      legacyRegistry.registerParametersSerializer(LegacyAeadSerialization.parametersSerializer);
      legacyRegistry.registerParametersParser(LegacyAeadSerialization.parametersParser);
      legacyRegistry.registerKeySerializer(LegacyAeadSerialization.keySerializer);
      legacyRegistry.registerKeyParser(LegacyAeadSerialization.keyParser);

      // AES-GCM-SIV is only registered when the platform provides the cipher.
      gcmSiv: {
         try {
            // The returned Cipher is discarded; only whether the lookup throws matters.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
         } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Either lookup exception leaves the labeled block, which skips all GCM-SIV
            // registration and continues with the stream key.
            break gcmSiv;
         }

         PrimitiveFactory[] gcmSivFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 5)};
         KeyRegistry.registerKeyManager(new KeyManagerEntry(GcmSivAeadKey.class, (PrimitiveFactory[])gcmSivFactories, 5), true);
         SerializationRegistry gcmSivRegistry = SerializationRegistry.INSTANCE;
         gcmSivRegistry.registerParametersSerializer(GcmSivAeadSerialization.parametersSerializer);
         gcmSivRegistry.registerParametersParser(GcmSivAeadSerialization.parametersParser);
         gcmSivRegistry.registerKeySerializer(GcmSivAeadSerialization.keySerializer);
         gcmSivRegistry.registerKeyParser(GcmSivAeadSerialization.keyParser);
      }

      // Stream keys are registered whether or not GCM-SIV was available, with 7 for both numbers.
      PrimitiveFactory[] streamFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 7)};
      KeyRegistry.registerKeyManager(new KeyManagerEntry(StreamAeadKey.class, (PrimitiveFactory[])streamFactories, 7), true);
      SerializerSpec streamSerializer = StreamAeadSerialization.parametersSerializer;
      SerializationRegistry streamRegistry = SerializationRegistry.INSTANCE;
      streamRegistry.registerParametersSerializer(StreamAeadSerialization.parametersSerializer);
      streamRegistry.registerParametersParser(StreamAeadSerialization.parametersParser);
      streamRegistry.registerKeySerializer(StreamAeadSerialization.keySerializer);
      streamRegistry.registerKeyParser(StreamAeadSerialization.keyParser);
      PrimitiveFactory[] remoteFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 9)};
      // The remote and envelope managers are registered without any serializer or parser calls
      // here, unlike their neighbours.
      KeyRegistry.registerKeyManager(new KeyManagerEntry(RemoteAeadKey.class, (PrimitiveFactory[])remoteFactories, 8), true);
      PrimitiveFactory[] envelopeFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 10)};
      KeyRegistry.registerKeyManager(new KeyManagerEntry(EnvelopeAeadKey.class, (PrimitiveFactory[])envelopeFactories, 9), true);
      PrimitiveFactory[] extendedNonceFactories = new PrimitiveFactory[]{new PrimitiveFactory(AeadPrimitive.class, 11)};
      KeyRegistry.registerKeyManager(new KeyManagerEntry(ExtendedNonceAeadKey.class, (PrimitiveFactory[])extendedNonceFactories, 10), true);
      // Extended-nonce serialization is the last step, so a GeneralSecurityException from any
      // earlier register call leaves it unregistered.
      SerializationRegistry nonceRegistry = SerializationRegistry.INSTANCE;
      nonceRegistry.registerParametersSerializer(ExtendedNonceAeadSerialization.parametersSerializer);
      nonceRegistry.registerParametersParser(ExtendedNonceAeadSerialization.parametersParser);
      nonceRegistry.registerKeySerializer(ExtendedNonceAeadSerialization.keySerializer);
      nonceRegistry.registerKeyParser(ExtendedNonceAeadSerialization.keyParser);
   }
}
