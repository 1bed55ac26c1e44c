/*
 * Protobuf-lite message with three fields: a version, params and key value bytes. The static
 * setters write fields directly on a given message. dynamicMethod answers the runtime's requests
 * for the schema, new instances, builders, the shared default instance and a lazily created
 * parser.
 */
package com.garvira;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class HmacKey extends GeneratedMessageLite {
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   public static final int PARAMS_FIELD_NUMBER = 2;
   private static final HmacKey DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private ByteString keyValue_;
   private HmacParams params_;
   private int version_;

   static {
      // The default instance is created once and registered with GeneratedMessageLite so the
      // runtime can find it by class.
      HmacKey defaultInstance = new HmacKey();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefault(HmacKey.class, defaultInstance);
   }

   public HmacKey() {
      // The key value starts as the empty ByteString rather than null; the version starts at 0 and
      // params stay null until set.
      this.keyValue_ = ByteString.EMPTY;
   }

   public static void clearVersion(HmacKey message) {
      message.version_ = 0;
   }

   public static HmacKeyBuilder newBuilder() {
      return (HmacKeyBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setKeyValue(HmacKey message, ByteString keyValue) {
      message.getClass();
      message.keyValue_ = keyValue;
   }

   public static void setParams(HmacKey message, HmacParams params) {
      message.getClass();
      // The getClass calls throw NullPointerException on a null message or null params before the
      // field is written.
      params.getClass();
      message.params_ = params;
   }

   public static HmacKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int kind) {
      switch(MethodKind.indexOf(kind)) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         return null;
      case 2:
         // Field names are resolved reflectively by the message schema.
         Object[] fieldNames = new Object[]{"version_", "params_", "keyValue_"};
         HmacKey defaultInstance = DEFAULT_INSTANCE;
         return new SchemaInfo(defaultInstance, "", fieldNames);
      case 3:
         return new HmacKey();
      case 4:
         return new HmacKeyBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // Creation is double-checked: the volatile read skips locking once PARSER is set, and the
         // second read inside the lock keeps concurrent first callers from creating two parsers.
         if(parser == null) {
            Parser created;
            synchronized(HmacKey.class) {
               created = PARSER;
               if(created == null) {
                  created = new DefaultParser();
                  PARSER = created;
               }
            }
            return created;
         }
         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }

   public final HmacParams getParams() {
      HmacParams params = this.params_;
      // An unset params field is reported as HmacParams.getDefaultInstance() rather than as the
      // stored null.
      return params == null ? HmacParams.getDefaultInstance() : params;
   }

   public final int getVersion() {
      return this.version_;
   }
}
