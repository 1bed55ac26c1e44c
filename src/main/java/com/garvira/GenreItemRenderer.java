/*
 * Composes one entry of a lazy genre list. It takes the genre at the given index from the
 * successful result and marks it selected when its id equals selectedId. It keeps a
 * GenreClickAction in the composer's remembered slot and passes it as the click callback to
 * GenreItem. The action is rebuilt only when the callback, the result object or the index changes,
 * so recompositions with the same inputs reuse one instance. If the changed bits allow skipping
 * and the composer is skipping, the body is skipped entirely.
 */
package com.garvira;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import uz.yangi.yangitvsmart.data.models.genre.GenreResponse;
import uz.yangi.yangitvsmart.domain.entities.genre.Genre;

/**
 * Renders the genre at a list index; genresState must be a SuccessState whose list covers every
 * index passed.
 */
public final class GenreItemRenderer implements Function4 {

    public final ApiResult genresState;

    public final int selectedId;

    public final Function1<Genre, Unit> onGenreClick;

    public GenreItemRenderer(ApiResult apiResult, int selectedId, Function1<Genre, Unit> onGenreClick) {
        this.genresState = apiResult;
        this.selectedId = selectedId;
        this.onGenreClick = onGenreClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object clickAction;
        Function1<Genre, Unit> onGenreClick;
        ApiResult apiResult;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Integer) obj4).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // When the caller left the index bits unset, the composer records whether the index
        // changed.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The mask 145 covers bits 1, 16 and 128, and skipping needs bits 16 and 128 set with bit
        // 1 clear. With changed 144 and a skipping composer the group is skipped. Changed 16 alone
        // still composes.
        if ((changed & 145) != 144 || !composer.getSkipping()) {
            UiState.Success success = (UiState.Success) this.genresState;
            Genre genre = ((GenreResponse) success.data).getData().getList().get(index);
            int id = ((GenreResponse) success.data).getData().getList().get(index).getId();
            boolean isSelected = id == this.selectedId;
            onGenreClick = this.onGenreClick;
            apiResult = this.genresState;
            // The index bits (mask 112) equal 32 only when a change of index was reported, either
            // by the caller or by the check above.
            boolean indexChanged = (changed & 112) == 32;
            boolean invalid = composer.changed(onGenreClick) | composer.changed(apiResult) | indexChanged;
            Object remembered = composer.rememberedValue();
            // An empty slot means this is the first composition, so the action is created and
            // stored even when no input changed.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                clickAction = new GenreClickAction(onGenreClick, apiResult, index);
                composer.updateRememberedValue(clickAction);
            } else {
                clickAction = remembered;
            }
            GenreItemKt.GenreItem(Modifier.Companion, genre, (Function0<Unit>) clickAction, isSelected, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
