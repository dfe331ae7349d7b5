/*
 * Has no suspension point of its own: it calls onIntent once with Appear and returns, leaving any
 * reaction to whoever handles that intent.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent

/**
 * Cuerpo del `LaunchedEffect` de Mis publicaciones ([MyPublicationsPane]).
 *
 * Envía [MyPublicationsIntent.Appear].
 */
internal suspend fun myPublicationsAppearEffect(
    onIntent: (MyPublicationsIntent) -> Unit,
) {
    onIntent(MyPublicationsIntent.Appear)
}
