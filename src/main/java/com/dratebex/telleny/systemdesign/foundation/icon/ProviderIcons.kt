/*
 * Exposes each generated drawable resource as a composable function returning a Painter, so
 * callers get icons through painterResource without referring to the generated Res accessors.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.ic_arrow_back
import com.dratebex.telleny.systemdesign.generated.resources.ic_more_vertical
import com.dratebex.telleny.systemdesign.generated.resources.ic_side_nav
import com.dratebex.telleny.systemdesign.generated.resources.ic_sign_in_with_apple
import com.dratebex.telleny.systemdesign.generated.resources.ic_sign_in_with_google
import org.jetbrains.compose.resources.painterResource

/**
 * Callable only inside composition, because painterResource is itself composable; code outside a
 * composable must receive the Painter as a parameter.
 */
@Composable
fun signInWithGoogleIcon(): Painter = painterResource(Res.drawable.ic_sign_in_with_google)

@Composable
fun signInWithAppleIcon(): Painter = painterResource(Res.drawable.ic_sign_in_with_apple)

@Composable
fun backArrowIcon(): Painter = painterResource(Res.drawable.ic_arrow_back)

@Composable
fun sideNavIcon(): Painter = painterResource(Res.drawable.ic_side_nav)

/**
 * Each wrapper maps to exactly one drawable, so a new icon needs both its resource and a matching
 * function here.
 */
@Composable
fun moreVerticalIcon(): Painter = painterResource(Res.drawable.ic_more_vertical)
