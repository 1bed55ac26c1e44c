package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.yangi.yangitvsmart.data.models.genre.GenreResponse
import uz.yangi.yangitvsmart.domain.entities.genre.Genre

/** A genre's image and name; the selected one (opened last) takes the focus, so it is focused again on return. */
@Composable
fun GenreItem(modifier: Modifier, genre: Genre, onClick: () -> Unit, isSelected: Boolean) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val requester = remember { FocusRequester() }
    // Keyed on isSelected, so focus is requested when the cell becomes selected, or at first
    // composition if it already is, and not on every recomposition.
    LaunchedEffect(isSelected) {
        if (isSelected) requester.requestFocus()
    }
    val shape = RoundedCornerShape(10.dp)
    // focusRequester comes before clickable so it reaches clickable's focus node. clip comes
    // before background so the focus tint keeps the rounded corners.
    Row(
        modifier.fillMaxWidth().padding(vertical = 4.dp).focusRequester(requester).clip(shape)
            .background(if (focused) AppColors.Primary.copy(alpha = 0.25f) else Color.Transparent)
            .clickable(interaction, null, onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NetworkImage(Modifier.size(96.dp, 54.dp).clip(shape), genre.image)
        Text(genre.name, Modifier.padding(start = 16.dp), color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/** Opens the genre at [index] of the genres in [state] (a success). */
class GenreClickAction(private val onGenreClick: (Genre) -> Unit, private val state: ApiResult, private val index: Int) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless state is a SuccessState holding a GenreResponse, and
        // IndexOutOfBoundsException when index lies outside its list.
        onGenreClick(((state as SuccessState<*>).data as GenreResponse).data.list[index])
    }
}
