package com.garvira;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort;

/**
 * Re-renders one movie item with the arguments captured at construction.
 */
public final class MovieShortItemAction implements Function2<Composer, Integer, Unit> {

    public final Modifier navigator;

    public final MovieShort movie;

    public final FocusRequester callbacks;

    public final boolean isSelected;

    public final Function0<Unit> onClick;

    public final int flags;

    public MovieShortItemAction(Modifier navigator, MovieShort movieShort, FocusRequester callbacks, boolean isSelected, Function0<Unit> onClick, int unusedFlags, int flags) {
        this.navigator = navigator;
        this.movie = movieShort;
        this.callbacks = callbacks;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The second argument is ignored and the changed flags always start from 1.
     */
    @Override
    public final Unit invoke(Composer session, Integer obj2) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier navigator = this.navigator;
        MovieShort movieShort = this.movie;
        FocusRequester callbacks = this.callbacks;
        boolean selected = this.isSelected;
        Function0<Unit> onClick = this.onClick;
        int flags = this.flags;
        MovieShortItemKt.MovieShortItem(navigator, movieShort, callbacks, selected, onClick, session, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
