package com.garvira;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

/**
 * Protobuf lite message with version as field 1, key_value as field 2 and params as field 3; unset
 * fields read as 0, empty bytes and the default params.
 */
public final class AesCmacKey extends GeneratedMessageLite {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final AesCmacKey DEFAULT_INSTANCE = new AesCmacKey();
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.EMPTY;
    private AesCmacParams params_;

    static {
        // The runtime finds this class's default instance through this registration when parsing
        // or building.
        registerDefaultInstance(AesCmacKey.class, DEFAULT_INSTANCE);
    }

    public static AesCmacKeyBuilder newBuilder() {
        return (AesCmacKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesCmacKey parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AesCmacKey) GeneratedMessageLite.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public static void clearVersion(AesCmacKey message) {
        message.version_ = 0;
    }

    public static void setKeyValue(AesCmacKey message, ByteString keyValue) {
        // getClass serves as a null check, so a null message throws NullPointerException.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static void setParams(AesCmacKey message, AesCmacParams params) {
        message.getClass();
        params.getClass();
        message.params_ = params;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params_;
        // Unset params read as the default instance, so this never returns null.
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (ExceptionFactory.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names follow field-number order; reordering them would assign parsed
                // values to the wrong fields.
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new AesCmacKey();
            case 4:
                return new AesCmacKeyBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and rechecked under the class lock, so only one parser is
                // created and other threads see it fully built.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AesCmacKey.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
