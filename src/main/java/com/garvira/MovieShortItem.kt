package com.garvira

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.yangi.yangitvsmart.domain.entities.movie_short.MovieShort

/**
 * A movie's poster and title; the focused cell is framed. The selected cell (the one opened last)
 * takes the focus, so it is focused again on return.
 */
@Composable
fun MovieShortItem(
    modifier: Modifier = Modifier,
    movie: MovieShort,
    focusRequester: FocusRequester,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The same source is passed to clickable, so its focus events drive focused and the border.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Keyed on isSelected, so a selected cell asks for focus on its first composition, including
    // each time it is composed again after scrolling back into view.
    LaunchedEffect(isSelected) {
        if (isSelected) focusRequester.requestFocus()
    }
    val shape = RoundedCornerShape(8.dp)
    // The requester comes before the border and clickable so that the focusable node it targets is
    // the clickable. The border is drawn outside the clip, and the 4 dp padding insets the poster
    // inside the frame.
    Column(
        modifier.width(Dimens.GRID_MIN_SIZE).focusRequester(focusRequester)
            .border(2.dp, if (focused) AppColors.Primary else Color.Transparent, shape).clip(shape)
            .clickable(interaction, null, onClick = onClick).padding(4.dp)
    ) {
        // The poster is used first, then the image, then an empty string, so a movie with neither
        // shows the logo.
        NetworkImage(Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(shape), movie.poster ?: movie.image ?: "")
        Text(movie.name, Modifier.padding(top = 4.dp), color = AppColors.Light, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
