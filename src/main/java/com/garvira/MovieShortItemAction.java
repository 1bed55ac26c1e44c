package com.garvira;

import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort;

/**
 * Re-renders one movie item with the arguments captured at construction.
 */
public final class MovieShortItemAction implements SuspendFunction {

    public final Provider2 navigator;

    public final MovieShort movie;

    public final ItemCallbacks callbacks;

    public final boolean isSelected;

    public final ResultProducer onClick;

    public final int flags;

    public MovieShortItemAction(Provider2 navigator, MovieShort movieShort, ItemCallbacks callbacks, boolean isSelected, ResultProducer onClick, int unusedFlags, int flags) {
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
    public final Object invoke(Object obj, Object obj2) {
        Session session = (Session) obj;
        int changedFlags = Flags.updateChangedFlags(1);
        Provider2 navigator = this.navigator;
        MovieShort movieShort = this.movie;
        ItemCallbacks callbacks = this.callbacks;
        boolean selected = this.isSelected;
        ResultProducer onClick = this.onClick;
        int flags = this.flags;
        Flags.renderMovieShortItem(navigator, movieShort, callbacks, selected, onClick, session, changedFlags, flags);
        return Unit.INSTANCE;
    }
}
