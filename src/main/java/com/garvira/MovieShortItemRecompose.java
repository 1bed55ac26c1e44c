/*
 * Captures the arguments of one MovieShortItem call so the composition runtime can run it again
 * with a new Composer when its scope recomposes. The fields hold the parameters in call order.
 */
package com.garvira;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort;

public final class MovieShortItemRecompose implements Function2<Composer, Integer, Unit> {

    public final Modifier modifier;

    public final MovieShort movie;

    public final FocusRequester focusRequester;

    public final boolean isSelected;

    public final Function0<Unit> onClick;

    public final int flags;

    public MovieShortItemRecompose(Modifier modifier, MovieShort movieShort, FocusRequester focusRequester, boolean isSelected, Function0<Unit> onClick, int unusedFlags, int flags) {
        this.modifier = modifier;
        this.movie = movieShort;
        this.focusRequester = focusRequester;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer obj2) {
        // The Integer argument is not read. Each re-run passes
        // RecomposeScopeImplKt.updateChangedFlags(1) as the changed bits and passes the captured
        // flags through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        MovieShortItemKt.MovieShortItem(modifier, movie, focusRequester, isSelected, onClick, composer, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
