/*
 * Suspend-style callback that ignores its int constructor argument and forwards its boolean to
 * CoroutineUtils.toggleContent with the session it is invoked with.
 */
package com.garvira;

public final class BooleanSuspendFunction implements SuspendFunction {
    public final boolean flag;

    public BooleanSuspendFunction(int i, boolean z) {
        this.flag = z;
    }

    @Override // com.garvira.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        Session session = (Session) obj;
        ((Integer) obj2).getClass();
        int flags = Flags.updateChanged(49);
        CoroutineUtils.toggleContent(this.flag, session, flags);
        return Unit.INSTANCE;
    }
}
