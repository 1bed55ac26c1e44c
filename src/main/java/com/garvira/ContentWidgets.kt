package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A focusable, clickable frame for the remote: an accent border while it has the focus. */
@Composable
fun FocusFrame(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The flag is kept per call site and only picks the border colour. The border is always 2 dp
    // wide, just transparent when unfocused, so gaining focus never shifts the layout.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(10.dp)
    // onFocusChanged sits before clickable in the chain, so it sees the focus of the clickable
    // node that the remote moves to.
    Box(
        modifier.onFocusChanged { focused = it.isFocused }
            .border(2.dp, if (focused) AppColors.Primary else Color.Transparent, shape)
            .clip(shape)
            .clickable(onClick = onClick),
        content = content,
    )
}

/** A text button of the detail and choice screens: accent-filled while focused. */
@Composable
fun FocusButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    var focused by remember { mutableStateOf(false) }
    // Padding comes after clip and background, so the accent fill covers the padded area too.
    Box(
        modifier.onFocusChanged { focused = it.isFocused }
            .clip(RoundedCornerShape(10.dp))
            .background(if (focused) AppColors.Primary else AppColors.Dark)
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = AppColors.Light, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
