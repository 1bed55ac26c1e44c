/*
 * Holds the arguments of one of two calls and replays that call when invoked with a session. The
 * constructor decides which call it is through kind. The fields name, items and episode are typed
 * as Object because each call stores different types in them, and invoke casts them back according
 * to kind.
 */
package com.garvira;

import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function0;

import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode;

public final class EpisodeLoadAction implements Invocable {
    /**
     * 0 for the episode-loading call and 1 for the dialog call. This has to match the types
     * stored, or the casts in invoke fail.
     */
    public final int kind;
    public final Modifier modifier;
    public final Object name;
    public final String id;
    public final Mapper callback;
    public final Object items;
    public final Object episode;

    public EpisodeLoadAction(Modifier modifier, String id, String name, List items, Episode episode, Mapper callback, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.id = id;
        this.name = name;
        this.items = items;
        this.episode = episode;
        this.callback = callback;
    }

    /**
     * In this form, name holds an ApiResult, and items and episode hold two Function0 values.
     */
    public EpisodeLoadAction(Modifier modifier, ApiResult name, String id, Mapper callback, Function0 items, Function0 episodeSetter, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.name = name;
        this.id = id;
        this.callback = callback;
        this.items = items;
        this.episode = episodeSetter;
    }

    @Override
    public final Object invoke(Object session, Object flags) {
        // Any kind other than 0 takes the dialog path.
        switch (kind) {
            case 0: {
                String name = (String) this.name;
                List items = (List) this.items;
                Episode episode = (Episode) this.episode;
                Session s = (Session) session;
                ((Integer) flags).getClass();
                int flag = Flags.bit(1);
                NothingIcons.loadEpisode(this.modifier, this.id, name, items, episode, this.callback, s, flag);
                break;
            }
            default: {
                ApiResult name = (ApiResult) this.name;
                Function0 items = (Function0) this.items;
                Function0 episodeSetter = (Function0) this.episode;
                Session s = (Session) session;
                ((Integer) flags).getClass();
                int flag = Flags.bit(1);
                DialogKt.showEpisodeDialog(this.modifier, name, this.id, this.callback, items, episodeSetter, s, flag);
                break;
            }
        }
        // Both paths end with the same unit result.
        return UnitValue.INSTANCE;
    }
}
