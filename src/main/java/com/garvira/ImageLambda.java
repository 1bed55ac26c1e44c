/*
 * Two-argument callback that draws an icon: it casts the first argument to Session, reads but
 * discards the second number, and passes its stored surface, label, modifier, seed and adjusted
 * flags to IconKit.icon before returning UnitValue.
 */
package com.garvira;

import androidx.compose.ui.Modifier;

public final class ImageLambda extends LambdaBase implements Invocable {
    public final IconSource surface;
    public final String label;
    public final Modifier painter;
    public final long seed;
    public final int flags;

    public ImageLambda(IconSource surface, String label, Modifier painter, long seed, int flags) {
        super(2);
        this.surface = surface;
        this.label = label;
        this.painter = painter;
        this.seed = seed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Session session = (Session) obj;
        Number number = (Number) obj2;
        number.intValue();
        // The low bit of flags is always set before Flags.withDefaultFlag adjusts it.
        int changed = Flags.withDefaultFlag(flags | 1);
        IconKit.icon(surface, label, painter, seed, session, changed);
        return UnitValue.INSTANCE;
    }
}
