/*
 * Builder subclass whose clone returns the copy from copyBuilder and whose default instance is the
 * one held by MessageBuilderBase.
 */
package com.garvira;

public final class CloneableDelegate extends MessageBuilderBase implements MessageView {

    @Override // com.garvira.MessageBuilderBase
    public final MessageBase getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        // Returns copyBuilder's result instead of calling Object.clone, so no
        // CloneNotSupportedException can be thrown here.
        return copyBuilder();
    }

    public CloneableDelegate(MessageBase cloneable) {
        super(cloneable);
    }
}
