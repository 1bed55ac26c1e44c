package com.garvira

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Size
import uz.yangi.yangitvsmart.R

/** An image from [url]: the logo until it loads, a moving shimmer meanwhile. */
@Composable
fun NetworkImage(modifier: Modifier = Modifier, url: String?) {
    val context = LocalContext.current
    // The request is rebuilt only when url changes; the context captured by the first build is
    // kept until then.
    val request = remember(url) {
        // Size.ORIGINAL asks for the image at its own size rather than the box's, and INEXACT lets
        // the loader return a different size.
        ImageRequest.Builder(context).data(url).size(Size.ORIGINAL)
            .memoryCachePolicy(CachePolicy.ENABLED).diskCachePolicy(CachePolicy.ENABLED).networkCachePolicy(CachePolicy.ENABLED)
            .precision(Precision.INEXACT).build()
    }
    val logo = painterResource(R.drawable.logo)
    // The logo serves as both placeholder and error image, so a null or failing url still shows
    // the logo.
    val painter = rememberAsyncImagePainter(request, placeholder = logo, error = logo, contentScale = ContentScale.Fit)
    Box(modifier) {
        // FillBounds stretches the image to the box, so callers set the aspect ratio through the
        // modifier.
        Image(painter, "Async Image", Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        // The shimmer is composed only while loading. It leaves composition, and its animation
        // stops, as soon as the state changes.
        if (painter.state is AsyncImagePainter.State.Loading) {
            val shift by rememberInfiniteTransition(label = "shimmer")
                .animateFloat(0f, 500f, infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart), label = "shimmer")
            Box(Modifier.matchParentSize().drawBehind {
                val colors = listOf(Color.White.copy(alpha = 0.1f), Color.White.copy(alpha = 0.3f), Color.White.copy(alpha = 0.1f))
                // shift runs from 0 to 500 every 1000 ms and then restarts, so the bright band is
                // 250 px wide across the diagonal. For example, at 500 ms shift is 250 and the
                // band spans x from 0 to 250.
                drawRect(Brush.linearGradient(colors, Offset(shift - 250f, 0f), Offset(shift, size.height)))
            })
        }
    }
}
