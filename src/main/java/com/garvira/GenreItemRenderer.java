package com.garvira;

import uz.yangi.yangitvsmart.data.models.genre.GenreResponse;
import uz.yangi.yangitvsmart.domain.entities.genre.Genre;

/**
 * Renders the genre at a list index; responseHolder must be a SuccessState whose list covers every
 * index passed.
 */
public final class GenreItemRenderer implements Function4Lambda {

    public final ApiResult responseHolder;

    public final int selectedId;

    public final Mapper onGenreClick;

    public GenreItemRenderer(ApiResult apiResult, int selectedId, Mapper onGenreClick) {
        this.responseHolder = apiResult;
        this.selectedId = selectedId;
        this.onGenreClick = onGenreClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Object clickAction;
        Mapper onGenreClick;
        ApiResult apiResult;
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Integer) obj2).intValue();
        Session session = (Session) obj3;
        int changed = ((Integer) obj4).intValue();
        KotlinUtils.checkNotNullParameter(itemScope, "$this$items");
        // When the caller left the index bits unset, the session records whether the index
        // changed.
        if ((changed & 48) == 0) {
            changed |= session.changedInt(index) ? 32 : 16;
        }
        if (session.shouldExecute(changed & 1, (changed & 145) != 144)) {
            SuccessState success = (SuccessState) this.responseHolder;
            Genre genre = (Genre) ((GenreResponse) success.data).getData().getList().get(index);
            int id = ((Genre) ((GenreResponse) success.data).getData().getList().get(index)).getId();
            // Selection is decided by genre id, not by index.
            boolean isSelected = id == this.selectedId;
            onGenreClick = this.onGenreClick;
            apiResult = this.responseHolder;
            boolean indexChanged = (changed & 112) == 32;
            boolean invalid = session.changed(onGenreClick) | session.changed(apiResult) | indexChanged;
            Object remembered = session.rememberedValue();
            // The click action is rebuilt only when the click mapper, response or index changed,
            // or nothing is remembered yet; otherwise the same instance is reused.
            if (invalid || remembered == SlotDefaults.EMPTY) {
                clickAction = new GenreClickAction(onGenreClick, apiResult, index, 0);
                session.updateRememberedValue(clickAction);
            } else {
                clickAction = remembered;
            }
            AsyncCoroutines.renderGenreItem(null, genre, (ResultProducer) clickAction, isSelected, session, 0);
        } else {
            session.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
