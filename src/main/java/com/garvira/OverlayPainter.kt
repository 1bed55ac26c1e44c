package com.garvira

import kotlinx.coroutines.launch

class OverlayPainter(
    // Source of the press, hover and focus state drawn as an overlay
    private val interaction: InteractionFeed
) : Painter(), RememberObserver {
    // All flags false means no overlay is drawn
    var isPressed = false
    var isHovered = false
    var isFocused = false

    /**
     * Content is always drawn first, so the overlay sits on top of it.
     */
    override fun DrawScope.onDraw() {
        drawContent()
        // Pressed takes priority; hover and focus are ignored while pressed.
        if (isPressed) {
            // Press overlay, darker than the hover and focus overlay
            drawRect(
                color = ColorUtils.withAlpha(0.3f, ColorUtils.baseColor),
                size = size
            )
            return
        }
        // Either hover or focus alone is enough to draw the lighter overlay.
        if (!isHovered && !isFocused) {
            return  // No overlay
        }
        // Hover or focus overlay, lighter than the press overlay
        drawRect(
            color = ColorUtils.withAlpha(0.1f, ColorUtils.baseColor),
            size = size
        )
    }

    override fun onRemembered() {
        // Collection lasts as long as coroutineScope, and each emitted state overwrites all three
        // flags.
        coroutineScope.launch {
            interaction.collect { state ->
                isPressed = state.isPressed
                isHovered = state.isHovered
                isFocused = state.isFocused
            }
        }
    }
}
