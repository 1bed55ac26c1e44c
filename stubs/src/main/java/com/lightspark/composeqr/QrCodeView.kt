// Stand-in replacement for com.lightspark:compose-qr-code, whose pom imports a Compose BOM that
// Maven Central does not serve: only the members the app calls, drawn over zxing's encoder.
package com.lightspark.composeqr

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

data class QrCodeColors(val background: Color, val foreground: Color)

enum class DotShape { Square, Circle }

/** [data] as a QR code filling [modifier]'s size, one dot per dark module. */
@Composable
fun QrCodeView(
    data: String,
    modifier: Modifier = Modifier,
    colors: QrCodeColors = QrCodeColors(Color.White, Color.Black),
    dotShape: DotShape = DotShape.Square,
    overlayContent: (@Composable () -> Unit)? = null,
) {
    val matrix = remember(data) { Encoder.encode(data, ErrorCorrectionLevel.L).matrix }
    Canvas(modifier) {
        drawRect(colors.background)
        val cell = size.minDimension / matrix.width
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix.get(x, y).toInt() != 1) continue
            if (dotShape == DotShape.Circle) drawCircle(colors.foreground, cell / 2, Offset((x + 0.5f) * cell, (y + 0.5f) * cell))
            else drawRect(colors.foreground, Offset(x * cell, y * cell), Size(cell, cell))
        }
    }
    overlayContent?.invoke()
}
