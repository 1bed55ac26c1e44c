package com.garvira

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A menu row: icon, bold title and a chevron; tinted while focused. It takes the
 * focus when [selectedKey] names it, and a press reports its [title].
 */
@Composable
fun MenuItem(modifier: Modifier = Modifier, @DrawableRes icon: Int, title: String, selectedKey: String, onItemPressed: (String) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The tint fades over 250 ms instead of switching at once.
    val background by animateColorAsState(if (focused) AppColors.Primary.copy(alpha = 0.25f) else Color.Transparent, tween(250), label = "borderColor")
    // Keyed on selectedKey, so focus moves only when the selection changes. The match is on shown
    // title text.
    LaunchedEffect(selectedKey) {
        if (selectedKey == title) focusRequester.requestFocus()
    }
    // focusRequester sits before focusable so it targets that focus node. clickable and focusable
    // share interactionSource, so the tint follows real focus. A press reports the title, not a
    // position.
    Column(
        modifier
            .width(Dimens.ITEM_WIDTH)
            .focusRequester(focusRequester)
            .clip(RoundedCornerShape(10.dp))
            .background(background)
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .clickable(interactionSource, null) { onItemPressed(title) }
            .focusable(true, interactionSource),
        verticalArrangement = Arrangement.Center,
    ) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(icon), "icon", Modifier.size(Dimens.ICON_SIZE), tint = AppColors.Light)
                Spacer(Modifier.width(15.dp))
                Text(title, color = AppColors.Light, fontSize = Dimens.TEXT_SIZE, fontWeight = FontWeight.Bold)
            }
            Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, "next", tint = AppColors.Light)
        }
    }
}
