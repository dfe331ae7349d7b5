/*
 * Draws a full-width, pill-shaped sign-in button for one auth provider and tracks whether a
 * sign-in it started is still running. A click calls onSignInStarted, marks the button busy and
 * runs the provider action chosen by type. For Google, the result callback clears the busy flag
 * and passes the user on to signInResult. While the button is busy, or while
 * BrowserAuthAttempt.active is set, clicks are ignored. In that busy state the leading icon gives
 * way to a trailing spinner, and the change in width is animated.
 */
package com.dratebex.telleny.presentation.auth.login.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.auth.browser.BrowserAuthAttempt
import com.dratebex.telleny.auth.google.GoogleAuthAdapter
import com.dratebex.telleny.auth.google.GoogleAuthScopes
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceContainerType
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun LoginButton(
    modifier: Modifier = Modifier,
    text: String,
    type: AuthServiceContainerType,
    signInResult: (AuthServiceUser?) -> Unit,
    iconPainter: Painter,
    iconContentDescription: String? = null,
    iconTint: Color = Color.Unspecified,
    onSignInStarted: () -> Unit = {},
) {
    // UI state that survives recomposition; it is set true on click and set back to false only
    // inside the Google result callback.
    var isSignInInProgress by remember { mutableStateOf(false) }

    // 부드러운 커스텀 커브
    val premiumEasing = CubicBezierEasing(0.22f, 1.0f, 0.36f, 1.0f)

    // The action is picked on every composition from type; the lambda passed to
    // GoogleAuthAdapter.rememberSignInAction receives the signed-in user.
    val onSignInClick = when (type) {
        AuthServiceContainerType.GOOGLE -> GoogleAuthAdapter.rememberSignInAction(
            scopes = GoogleAuthScopes.basic,
        ) { result ->
            isSignInInProgress = false
            // The busy flag is cleared just before the result is forwarded, so the spinner
            // disappears and clicks work again as soon as a result arrives.
            signInResult(result)
        }
        // A remembered empty lambda stays the same instance across recompositions, so the onClick
        // remember below is not rebuilt; clicking it only runs onSignInStarted and sets the busy
        // flag.
        AuthServiceContainerType.APPLE -> remember { { } }
    }

    // 고정 높이와 일체형 그림자(Elevation)를 가진 알약형 버튼
    val shape = RoundedCornerShape(50)
    
    // The shadow comes before the clip so the elevation is drawn outside the clipped pill;
    // RoundedCornerShape(50) means 50 percent corners, so at 52dp height the corner radius is
    // 26dp.
    val buttonModifier = modifier
        .fillMaxWidth()
        .height(52.dp)
        .shadow(
            elevation = 6.dp,
            shape = shape,
            ambientColor = Color.Black.copy(alpha = 0.08f),
            spotColor = Color.Black.copy(alpha = 0.10f)
        )
        .clip(shape)
        .background(
            if (Theme.isDark) Theme.colors.surfaceElevated else Color.White,
            shape
        )
        .border(0.75.dp, Theme.colors.border, shape)

    // Clicks register only when both conditions are false.
    val enabled = !isSignInInProgress && !BrowserAuthAttempt.active

    // Keyed on both callbacks, so a new lambda is built only when one of them changes. The order
    // matters: onSignInStarted runs first, and the flag is set before the provider action starts.
    val onClick = remember(onSignInStarted, onSignInClick) {
        {
            onSignInStarted()
            isSignInInProgress = true
            onSignInClick()
        }
    }

    Box(
        modifier = buttonModifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        // animateContentSize resizes the Row over 600ms with the easing above when the icon leaves
        // and the spinner appears.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 600, // 부드러운 슬라이딩 시간
                        easing = premiumEasing
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // 아이콘
            if (!isSignInInProgress) {
                Icon(
                    painter = iconPainter,
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(22.dp),
                    tint = iconTint
                )
                Spacer(modifier = Modifier.width(10.dp))
            }

            // 로그인 텍스트
            Text(
                text = text,
                color = Theme.colors.offBlack,
                style = Theme.text.bodyM.copy(
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            // 로그인 진행 중 인디케이터
            if (isSignInInProgress) {
                // The spinner sits after the text with a 16dp gap, in place of the 22dp icon and
                // 10dp spacer that lead the text when idle.
                Spacer(modifier = Modifier.width(16.dp))
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(18.dp),
                    color = Theme.colors.offBlack,
                    strokeWidth = 2.dp
                )
            }
        }
    }
}
