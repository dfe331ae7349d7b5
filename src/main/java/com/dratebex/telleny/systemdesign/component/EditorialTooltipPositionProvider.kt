/*
 * Computes a tooltip popup's offset. It puts the popup on the chosen side of the anchor, gapPx
 * away and centred on the other axis, then clamps the result into the window. Layout direction is
 * ignored, so Start is always left.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class EditorialTooltipPositionProvider(
    private val placement: EditorialTooltipPlacement,
    private val gapPx: Int,
) : PopupPositionProvider {
  override fun calculatePosition(
      anchorBounds: IntRect,
      windowSize: IntSize,
      layoutDirection: LayoutDirection,
      popupContentSize: IntSize,
  ): IntOffset {
    val rawX: Int
    val rawY: Int
    when (placement) {
      EditorialTooltipPlacement.Top -> {
        // For example, with anchor left 100, anchor width 40 and popup width 80, the result is 100
        // + (40 - 80) / 2 = 80, so the popup overhangs the anchor equally on both sides.
        rawX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        rawY = anchorBounds.top - popupContentSize.height - gapPx
      }
      EditorialTooltipPlacement.Bottom -> {
        rawX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        rawY = anchorBounds.bottom + gapPx
      }
      EditorialTooltipPlacement.Start -> {
        rawX = anchorBounds.left - popupContentSize.width - gapPx
        rawY = anchorBounds.top + (anchorBounds.height - popupContentSize.height) / 2
      }
      EditorialTooltipPlacement.End -> {
        rawX = anchorBounds.right + gapPx
        rawY = anchorBounds.top + (anchorBounds.height - popupContentSize.height) / 2
      }
    }
    // Keep the popup fully inside the window
    val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
    // For a popup larger than the window, the max stays at 0, so coerceIn gets a valid range and
    // the popup is pinned to the top or left edge.
    val maxY = (windowSize.height - popupContentSize.height).coerceAtLeast(0)
    return IntOffset(rawX.coerceIn(0, maxX), rawY.coerceIn(0, maxY))
  }
}
