/*
 * A composable icon that draws a painter inside a modifier, optionally tinted. It remembers a
 * color filter for the tint across recompositions, reads the painter's intrinsic size to decide
 * whether to add a default size, and places the resulting modifier chain. When its inputs haven't
 * changed it skips to the end of its restart group. It registers a restarter so the call can be
 * replayed with the same arguments.
 */
package com.garvira;

import androidx.compose.ui.Modifier;

public abstract class PainterBox {

    /**
     * Size modifier built from the empty modifier with 24, used when the painter gives no usable
     * intrinsic size.
     */
    public static final Modifier defaultSizeModifier =
        androidx.compose.foundation.layout.c.f(EmptyModifier.INSTANCE, 24);

    public static final void TintedIcon(
        final ImagePainter painter,
        final Modifier modifier,
        final long tint,
        final Session session,
        final int flags) {

        session.startRestartGroup(-1142959010);
        // The caller's flags are merged with a change bit for the painter: 4 when it differs from
        // the last composition, 2 otherwise.
        final int k = flags | (session.changed(painter) ? 4 : 2);
        // shouldExecute decides from bit 0 and the masked-flags test whether the body composes or
        // the group is skipped.
        if (session.shouldExecute(k & 1, (k & 0x493) != 1170)) {
            session.startDefaults();
            // When bit 0 of flags is set and the defaults are still valid, the defaults group is
            // skipped.
            if ((flags & 0x1) != 0 && !session.getDefaultsInvalid()) {
                session.skipToGroupEnd();
            }
            session.endDefaults();

            final boolean tintChanged = session.changed(tint);
            Object result = session.rememberedValue();

            // The filter is built once per slot and again when the tint changes. An unspecified
            // tint stores null, so the painter draws untinted.
            if (tintChanged || result == SlotMarkers.EMPTY) {
                if (ColorUtils.sameColor(tint, ColorUtils.UNSPECIFIED)) {
                    result = null;
                } else {
                    result = new BlendColorFilter(5, tint);
                }
                session.updateRememberedValue(result);
            }

            final BlendColorFilter colorFilter = (BlendColorFilter) result;

            session.startReplaceGroup(609390468);
            session.end(false);

            // The default size also applies when the intrinsic size equals this packed constant.
            final boolean sizeUnspecified = PackedSize.isEqual(painter.getIntrinsicSize(), 9205357640488583168L);
            final EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            final Modifier sizeModifier;
            // The packed size keeps the width's float bits in the high 32 bits and the height's in
            // the low 32. A painter with one finite side, such as 16 by infinity, gets no default
            // size.
            if (!sizeUnspecified) {
                final long size = painter.getIntrinsicSize();
                // The default size is only used when both dimensions are infinite.
                if (!Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        || !Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    sizeModifier = emptyModifier;
                } else {
                    sizeModifier = defaultSizeModifier;
                }
            } else {
                sizeModifier = defaultSizeModifier;
            }

            // The caller's modifier comes first, then the chosen size, then the paint step with
            // the remembered filter, which may be null, and FIT scaling.
            ModifierLayout.place(
                androidx.compose.ui.draw.a.d(
                    modifier.then(sizeModifier),
                    painter,
                    ContentScaling.FIT,
                    0.0F,
                    colorFilter,
                    22
                ).then(emptyModifier),
                session,
                0
            );

        } else {
            session.skipToGroupEnd();
        }

        final RestartScope scopeUpdate = session.endRestartGroup();

        // When a restart scope is returned, its block holds the painter, modifier, tint and flags,
        // so the call can run again with them.
        if (scopeUpdate != null) {

            scopeUpdate.updateBlock = new ComposableRestarter(
                painter, modifier, tint, flags, 1
            );
        }
    }
}
