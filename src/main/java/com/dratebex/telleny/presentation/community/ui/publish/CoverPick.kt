/*
 * Models the result of picking a cover: one decoded image or one of three rejection reasons, so
 * callers can handle every case exhaustively.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Outcome of picking a cover image.
 */
internal sealed interface CoverPick {
    /** A decoded cover image. */
    data class Ready(val image: ImageBitmap) : CoverPick

    data object TooLarge : CoverPick

    data object Unreadable : CoverPick

    data object TooSmall : CoverPick
}
