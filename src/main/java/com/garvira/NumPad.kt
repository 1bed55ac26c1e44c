package com.garvira

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.data.models.basic.BasicResponse
import uz.yangi.yangitvsmart.data.models.otp.CheckOtpResponse
import uz.yangi.yangitvsmart.data.models.otp.SendOtpResponse

/**
 * The sign-in number pad: rows 1-3, 4-6, 7-9, then delete, 0 and confirm; confirm is usable only
 * when [enabled]. Focus starts on 1.
 */
@Composable
fun NumPad(enabled: Boolean, onDigit: (String) -> Unit, onDelete: () -> Unit, onConfirm: () -> Unit) {
    // Focus lands on key 1 once, when the pad enters composition. The effect is keyed on Unit, so
    // recomposition does not repeat it.
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { first.requestFocus() }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        for (row in listOf("123", "456", "789")) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                for (digit in row) {
                    val key = digit.toString()
                    // Only key 1 carries the requester that the effect above focuses. Each key
                    // passes its own digit as a String.
                    FocusButton({ onDigit(key) }, if (key == "1") Modifier.focusRequester(first) else Modifier) { Text(key, color = it, fontSize = 24.sp) }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            FocusButton(onDelete) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.numPadDelete), tint = it) }
            FocusButton({ onDigit("0") }) { Text("0", color = it, fontSize = 24.sp) }
            // A disabled confirm stays visible at 40% opacity and ignores clicks.
            FocusButton(onConfirm, enabled = enabled) { Icon(Icons.Filled.Check, stringResource(R.string.numPadConfirm), tint = it) }
        }
    }
}

/** A focusable button of the TV screens (a key, a row, a card): the accent colour while focused. */
@Composable
fun FocusButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable (Color) -> Unit,
) {
    // The same interaction source goes to clickable, so the focus it reports drives the background
    // colour.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Modifier order matters. Clip comes before background, so the fill is rounded. Alpha comes
    // after background, so it dims the content but not the fill. Padding comes last, so it sits
    // inside the clickable area. The 64 dp minimums keep single-digit keys square. With no
    // indication, the colour is the only focus cue.
    Box(
        modifier.heightIn(min = 64.dp).widthIn(min = 64.dp).clip(RoundedCornerShape(8.dp))
            .background(if (focused) AppColors.Primary else AppColors.Dark).alpha(if (enabled) 1f else 0.4f)
            .clickable(interaction, null, enabled, onClick = onClick).padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) { content(AppColors.Light) }
}

/** The sign-in screens' layout: title, the value typed and a message on the left, the controls on the right. */
@Composable
fun AuthLayout(title: String, value: String, message: String?, controls: @Composable ColumnScope.() -> Unit) {
    // SpaceEvenly spreads the text column and the controls across the padded row.
    Row(
        Modifier.fillMaxSize().background(AppColors.Background).padding(48.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.widthIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(title, color = AppColors.Light, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(value, color = AppColors.Light, fontSize = 32.sp, letterSpacing = 2.sp)
            // A null message adds no child, so spacedBy leaves no empty gap below the value.
            if (message != null) Text(message, color = AppColors.Primary, fontSize = 16.sp)
        }
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), content = controls)
    }
}

/** The message a state shows: an error's, or that of a response whose code is not 200. */
fun shownMessage(state: Any?): String? = when (state) {
    is ErrorMessage -> state.message
    is SuccessState<*> -> when (val response = state.data) {
        is SendOtpResponse -> response.message.takeIf { response.code != 200 }
        is CheckOtpResponse -> response.message.takeIf { response.code != 200 }
        is BasicResponse -> response.message.takeIf { response.code != 200 }
        else -> null
    }
    else -> null
}
