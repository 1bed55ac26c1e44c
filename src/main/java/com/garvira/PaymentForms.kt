package com.garvira

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lightspark.composeqr.DotShape
import com.lightspark.composeqr.QrCodeColors
import com.lightspark.composeqr.QrCodeView
import uz.yangi.yangitvsmart.R
import uz.yangi.yangitvsmart.domain.entities.payment.PaymentData

// The forms of PaymentSection: the method grid's cards, the Payme/Click amount form, the three
// instruction cards and the checkout QR (its code dialog).

/** One payment method of the grid: its logo and name, outlined while focused or chosen. */
@Composable
fun PaymentItemCard(method: PaymentData, isSelected: Boolean, onClick: () -> Unit) {
    // The interaction source is shared with clickable, so focus is tracked for the outline.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Focus wins over selection, so a focused card is outlined Light even when chosen. An
    // unfocused, unchosen card keeps a transparent border, so its size never changes.
    Column(
        Modifier.border(2.dp, if (focused) AppColors.Light else if (isSelected) AppColors.Primary else Color.Transparent, RoundedCornerShape(12.dp))
            .padding(4.dp).background(AppColors.Dark, RoundedCornerShape(10.dp))
            .clickable(interactionSource, null, onClick = onClick).padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(method.image), method.name, Modifier.size(48.dp), contentScale = ContentScale.Fit)
        Spacer(Modifier.height(6.dp))
        // One line only, so long names do not make cards of different heights.
        Text(method.name, color = AppColors.Light, fontSize = 12.sp, maxLines = 1)
    }
}

/** Payme and Click: the amount, then the checkout's URL (its QR opens as the code dialog). */
@Composable
fun CheckoutPaymentContent(
    amount: String,
    paymentData: PaymentData?,
    urlState: UiState<String>,
    onProceed: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onSendPressed: () -> Unit,
) {
    val focus = remember { FocusRequester() }
    PaymentFormFrame(onProceed, paymentData, 60.dp) {
        OutlinedTextField(
            amount, onAmountChanged, Modifier.fillMaxWidth().focusRequester(focus),
            label = { Text(stringResource(R.string.enterAmount)) }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // Of urlState, only an ErrorMessage is shown in this form.
        if (urlState is ErrorMessage) Text(urlState.message, color = AppColors.Primary, fontSize = 15.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onSendPressed, colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary)) {
                Text(stringResource(R.string.pay), color = AppColors.Light)
            }
            // Back calls onProceed, the same callback the overlay's dismiss receives.
            TextButton(onProceed) { Text(stringResource(R.string.goBack), color = AppColors.Light) }
        }
    }
    // The field takes focus once, when the form opens.
    LaunchedEffect(Unit) { focus.requestFocus() }
}

/** Paynet: pay at a Paynet station with the account's id. */
@Composable
fun PaynetContent(modifier: Modifier = Modifier, paymentData: PaymentData?, login: String, onProceed: () -> Unit) {
    // These variant numbers must match the branches in PaymentInstructionCard.
    PaymentInstructionCard(modifier, 0, paymentData, login, onProceed)
}

/** A bank's app: pay from that app with the account's id. */
@Composable
fun BankPaymentContent(modifier: Modifier = Modifier, paymentData: PaymentData?, login: String, onProceed: () -> Unit) {
    PaymentInstructionCard(modifier, 1, paymentData, login, onProceed)
}

/** Cash and any other method: pay at a payment station with the account's id. */
@Composable
fun DefaultPaymentContent(modifier: Modifier = Modifier, paymentData: PaymentData?, login: String, onProceed: () -> Unit) {
    PaymentInstructionCard(modifier, 2, paymentData, login, onProceed)
}

/**
 * The three-step instructions: variant 0 Paynet (panel 380, logo 40),
 * 1 a bank's app named in step one (400, 60), any other a payment station (380, 25).
 */
@Composable
fun PaymentInstructionCard(modifier: Modifier, variant: Int, paymentData: PaymentData?, paymentId: String, onBack: () -> Unit) {
    val focus = remember { FocusRequester() }
    val panel = if (variant == 1) 400.dp else 380.dp
    val logo = when (variant) { 0 -> 40.dp; 1 -> 60.dp; else -> 25.dp }
    val firstStep = when (variant) {
        0 -> stringResource(R.string.paynetPayStation1)
        // Without payment data, the bank's name is an empty string.
        1 -> stringResource(R.string.fromApp, paymentData?.name ?: "")
        else -> stringResource(R.string.paynetPayStation)
    }
    // Every string is read here, in composable scope. stringResource cannot be called inside
    // buildAnnotatedString's lambda.
    val appName = stringResource(R.string.appNamePayment)
    val chooseApp = stringResource(R.string.chooseApp)
    val enterThisId = stringResource(R.string.enterThisId)
    val enterAmount = stringResource(R.string.enterAmountAndProcess)
    val normal = SpanStyle(AppColors.Light, fontWeight = FontWeight.Bold)
    val accent = SpanStyle(AppColors.Primary, fontWeight = FontWeight.Bold)
    ModalOverlay(onBack) {
        // The height is fixed at panel, so text taller than it is not scrolled.
        CardFrame(modifier.height(panel)) {
            Text(stringResource(R.string.chosenPaymentMethod), Modifier.fillMaxWidth().padding(5.dp), color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Row(Modifier.padding(10.dp).fillMaxWidth()) {
                // With no payment data, the row stays empty but keeps its padding.
                paymentData?.let { Image(painterResource(it.image), "", Modifier.size(logo), contentScale = ContentScale.Fit) }
            }
            Spacer(Modifier.height(10.dp))
            Column(Modifier.fillMaxWidth().padding(vertical = 20.dp), Arrangement.Center) {
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Text(buildAnnotatedString {
                        withStyle(normal) { append("1. ") }
                        // Each run ends with a space, so the styled parts read as one sentence.
                        withStyle(normal) { append("$firstStep ") }
                        withStyle(accent) { append("$appName ") }
                        withStyle(normal) { append(chooseApp) }
                    }, fontSize = 15.sp)
                    Spacer(Modifier.height(10.dp))
                    Text(buildAnnotatedString {
                        withStyle(normal) { append("2. ") }
                        withStyle(normal) { append("$enterThisId ") }
                        // The id is the account's login, as passed by the three renderers, in the
                        // accent colour.
                        withStyle(accent) { append(paymentId) }
                    }, fontSize = 15.sp)
                    Spacer(Modifier.height(10.dp))
                    Text(buildAnnotatedString {
                        withStyle(normal) { append("3. ") }
                        withStyle(normal) { append("$enterAmount ") }
                    }, fontSize = 15.sp)
                }
                Row(Modifier.fillMaxWidth()) {
                    // Back is the card's only button, and it takes the focus.
                    TextButton(onBack, Modifier.focusRequester(focus)) { Text(stringResource(R.string.goBack), color = AppColors.Light) }
                }
            }
        }
    }
    LaunchedEffect(Unit) { focus.requestFocus() }
}

/** The code dialog: the checkout URL as a QR to scan with the phone. */
@Composable
fun QrCodeDialog(code: String, onDismissRequested: () -> Unit) {
    ModalOverlay(onDismissRequested) { QrCard(code, onDismissRequested) }
}

/** A QR of [label] beside "scan this QR" and a way back (the payment QR card). */
@Composable
fun QrCard(label: String, onBack: () -> Unit) {
    val focus = remember { FocusRequester() }
    val shape = RoundedCornerShape(20.dp)
    Box(Modifier.fillMaxWidth().wrapContentHeight().clip(shape).background(AppColors.Dark, shape).border(2.dp, AppColors.Light, shape)) {
        Row(Modifier.fillMaxWidth().wrapContentHeight().background(AppColors.Dark), verticalAlignment = Alignment.CenterVertically) {
            // The two weight(1f) sides keep the QR centred in the row.
            Text(stringResource(R.string.scanThisQr), Modifier.padding(20.dp).weight(1f), color = AppColors.Light, fontSize = 22.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center)
            Spacer(Modifier.size(20.dp))
            QrCodeView(label, Modifier.size(230.dp), QrCodeColors(AppColors.Dark, AppColors.Light), DotShape.Circle)
            Column(Modifier.padding(20.dp).weight(1f), Arrangement.Center) {
                TextButton(onBack, Modifier.focusRequester(focus)) { Text(stringResource(R.string.goBack), color = AppColors.Light) }
            }
            Spacer(Modifier.size(20.dp))
        }
    }
    // Focus goes to back once, when the card opens.
    LaunchedEffect(Unit) { focus.requestFocus() }
}

/** A payment form's frame: the card with its title and the method's logo above [content]. */
@Composable
private fun PaymentFormFrame(onBack: () -> Unit, paymentData: PaymentData?, logo: Dp, content: @Composable ColumnScope.() -> Unit) {
    ModalOverlay(onBack) {
        // No height is set here, so the form's card wraps its content, unlike the instruction
        // cards.
        CardFrame(Modifier) {
            Text(stringResource(R.string.chosenPaymentMethod), Modifier.fillMaxWidth().padding(5.dp), color = AppColors.Light, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Row(Modifier.padding(10.dp).fillMaxWidth()) { paymentData?.let { Image(painterResource(it.image), "", Modifier.size(logo), contentScale = ContentScale.Fit) } }
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = content)
        }
    }
}

/** The bordered card of the payment forms, with the thin divider along its top. */
@Composable
private fun CardFrame(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    // Clip comes before background and border, so all three follow the rounded shape. The 60 dp
    // side padding stays outside the card.
    Box(Modifier.padding(horizontal = 60.dp).fillMaxWidth().wrapContentHeight().clip(shape).background(AppColors.Dark, shape).border(2.dp, AppColors.Light, shape)) {
        // A caller's modifier, such as the instruction panel's height, applies to this inner
        // column inside the border.
        Column(modifier.fillMaxWidth().background(AppColors.Dark)) {
            // This 1 dp line in Light at 40% alpha is the divider along the card's top.
            Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Light.copy(alpha = 0.4f)))
            content()
        }
    }
}
