package com.garvira;

public final class ConfigMessage extends LiteMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int version_ = 0;
    private ByteData keyValue_ = ByteData.EMPTY;
    private ConfigParams params_;

    static {
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage parseFrom(ByteData data, ExtensionTable extensions) throws ProtoParseException {
        return (ConfigMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public static void clearVersion(ConfigMessage configMessage) {
        configMessage.version_ = 0;
    }

    public static void setKeyValue(ConfigMessage configMessage, LiteralByteData keyValue) {
        configMessage.getClass();
        configMessage.keyValue_ = keyValue;
    }

    public static void setParams(ConfigMessage configMessage, ConfigParams params) {
        configMessage.getClass();
        params.getClass();
        configMessage.params_ = params;
    }

    public final ConfigParams getParams() {
        ConfigParams params = this.params_;
        return params == null ? ConfigParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override // com.garvira.LiteMessage
    public final Object dynamicMethod(int method) {
        switch (ExceptionFactory.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_", "params_"});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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

    public final ByteData getKeyValue() {
        return this.keyValue_;
    }
}
