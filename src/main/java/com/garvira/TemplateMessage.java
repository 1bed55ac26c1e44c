package com.garvira;

public final class TemplateMessage extends LiteMessage {
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   public static final int PARAMS_FIELD_NUMBER = 2;
   private static final TemplateMessage DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   private KeyProto keyValue_;
   private KeyParams params_;
   private int version_;

   static {
      TemplateMessage defaultInstance = new TemplateMessage();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessage.registerDefault(TemplateMessage.class, defaultInstance);
   }

   public TemplateMessage() {
      this.keyValue_ = KeyProto.EMPTY;
   }

   public static void clearVersion(TemplateMessage message) {
      message.version_ = 0;
   }

   public static TemplateMessageBuilder newBuilder() {
      return (TemplateMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setKeyValue(TemplateMessage message, KeyProtoLiteral keyValue) {
      message.getClass();
      message.keyValue_ = keyValue;
   }

   public static void setParams(TemplateMessage message, KeyParams params) {
      message.getClass();
      params.getClass();
      message.params_ = params;
   }

   public static TemplateMessage getDefaultInstance() {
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
         TemplateMessage defaultInstance = DEFAULT_INSTANCE;
         return new SchemaInfo(defaultInstance, "", fieldNames);
      case 3:
         return new TemplateMessage();
      case 4:
         return new TemplateMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         MessageParser parser = PARSER;
         if(parser == null) {
            MessageParser created;
            synchronized(TemplateMessage.class) {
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

   public final KeyProto getKeyValue() {
      return this.keyValue_;
   }

   public final KeyParams getParams() {
      KeyParams params = this.params_;
      return params == null ? KeyParams.getDefaultInstance() : params;
   }

   public final int getVersion() {
      return this.version_;
   }
}
