/*
 * Captures a string, a Mapper and a changed bitmask so that a later call with a Session renders
 * the text. kind chooses the render function: 0 calls CoroutineUtils.renderTextContent, and any
 * other value calls ComposeNodesKt.renderTextNode.
 */
package com.garvira;

public final class ComposeActionInvoker implements SuspendFunction {
    public final String text;
    public final Mapper content;
    public final int changed;
    public final int kind;

    public ComposeActionInvoker(String text, Mapper content, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Session session = (Session) obj;
                // Both branches OR 1 into the captured changed bits and pass the result through
                // Flags.updateChangedFlags before rendering. The second invoke argument is never
                // read.
                int changedFlags = Flags.updateChangedFlags(this.changed | 1);
                CoroutineUtils.renderTextContent(this.text, this.content, session, changedFlags);
                break;
            default:
                Session otherSession = (Session) obj;
                int otherChangedFlags = Flags.updateChangedFlags(this.changed | 1);
                ComposeNodesKt.renderTextNode(this.text, this.content, otherSession, otherChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
