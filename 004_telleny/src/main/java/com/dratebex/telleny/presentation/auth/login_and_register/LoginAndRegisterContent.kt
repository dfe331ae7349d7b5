/*
 * Draws the sign-in screen, which has a fixed top bar with a back button and a pill that switches
 * between login and register, and a scrolling body below it whose header and form slide sideways
 * when the mode changes. All data comes in through the state, and every user action goes out as a
 * LoginAndRegisterIntent or the onBack callback, so the screen holds no logic of its own beyond
 * animation. Keyboard visibility is read once and drives the sub header colour, which is passed
 * down to the header.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_to_login
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_to_login_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_to_register
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_to_register_a11y
import com.dratebex.telleny.core.presentation.keyboardVisibilityTransitionAsState
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.foundation.a11y.backContentDescription
import com.dratebex.telleny.systemdesign.glass.GlassPane
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.util.extensions.onHideKeyboard
import org.jetbrains.compose.resources.stringResource

private const val FieldTransitionDurationMs = 220
private const val HeaderTransitionDurationMs = 180
/**
 * Shared by both directions of the mode slide. Entering content takes this full time, and the
 * outgoing content takes 50 ms less, so the old form is gone before the new one settles.
 */
private const val AuthTransitionDurationMs = 280
private const val REVEAL_SETTLE_MS = 90L

@Composable
fun LoginAndRegisterContent(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    onBack: () -> Unit
) {

    // Only the top system-bar inset is used, because the bottom is handled by imePadding on the
    // root Box.
    val windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)

    val keyboardVisibilityTransition by keyboardVisibilityTransitionAsState()
    // True both during the keyboard's opening animation and once it is fully shown, so the fade
    // starts as the keyboard begins to rise rather than after it arrives.
    val isKeyboardForceHidden = keyboardVisibilityTransition.isOpening || keyboardVisibilityTransition.isVisible
    // The sub header fades out while the keyboard is opening or shown
    val subHeaderColor = animateColorAsState(
        targetValue = if (isKeyboardForceHidden) Color.Transparent else Theme.colors.muted,
        animationSpec = tween(300, easing = FastOutLinearInEasing)
    )

    // Resolved here rather than inside the semantics block below, because stringResource is
    // composable and the semantics lambda is not. The spoken text names the mode the pill switches
    // to, not the current one.
    val toggleDescription = if (state.mode == AuthFormMode.LOGIN) {
        stringResource(Res.string.auth_credentials_toggle_to_register_a11y)
    } else {
        stringResource(Res.string.auth_credentials_toggle_to_login_a11y)
    }

    // imePadding shrinks the whole screen above the keyboard, so the scrolling body below can
    // still reach its last field while typing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onHideKeyboard()
            .imePadding()
    ) {

        //TopBar
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
        ) {


            // Pushes the top bar below the status bar by the same inset that the body column adds
            // to its own top padding.
            Spacer(Modifier.height(windowInsets.asPaddingValues().calculateTopPadding()))

            Spacer(Modifier.height(16.dp))

            // The 8 dp end padding here adds to the pill's own 8 dp, so the pill sits 16 dp from
            // the edge, matching the back button's 16 dp start.
            Row(
                modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                GlassIconCircle(
                    onClick = onBack,
                    contentDescription = backContentDescription(),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .testTag("auth_back_button")
                ) {
                    // Its description is null because backContentDescription is already given to
                    // the surrounding circle, so the button carries the label rather than the
                    // icon.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }


                // Takes all spare width, so the back button stays at the start and the pill is
                // pushed to the end.
                Spacer(Modifier.weight(1f))

                // The clip comes before clickable, so touches and the press indication are bounded
                // by the pill shape. RoundedCornerShape(50) means 50 percent corners, which gives
                // full semicircle ends at any height. Taps are disabled while state.isLoading, so
                // the mode cannot change mid-request.
                GlassPane(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .testTag("auth_mode_toggle").heightIn(min = 44.dp)
                        .clip(RoundedCornerShape(50))
                        .clickable(
                            enabled = !state.isLoading,
                            onClick = { onIntent(LoginAndRegisterIntent.ToggleMode) })
                        .semantics {
                            role = Role.Button
                            // Replaces the visible label for screen readers with the longer
                            // accessibility string computed above.
                            contentDescription = toggleDescription
                        },
                    shape = RoundedCornerShape(50)
                ) {
                    Text(
                        style = Theme.typography.bodyLarge,
                        text = when (state.mode) {
                            // The label always shows the opposite mode, for example "register"
                            // while logging in, since tapping it sends ToggleMode.
                            AuthFormMode.LOGIN -> stringResource(Res.string.auth_credentials_toggle_to_register)
                            AuthFormMode.REGISTER,
                            AuthFormMode.FORGOT_PASSWORD -> stringResource(Res.string.auth_credentials_toggle_to_login)
                        },
                        color = Theme.colors.muted,
                        modifier = Modifier.padding(
                            top = 0.dp,
                            bottom = 0.dp,
                            end = 12.dp,
                            start = 12.dp
                        )
                    )
                }
            }
        }


        //Content
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = windowInsets.asPaddingValues().calculateTopPadding() + 16.dp + 44.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 28.dp, bottom = 24.dp)
        ) {

            // The top padding above was applied before verticalScroll, so it stays fixed. The 28
            // dp and 24 dp paddings were applied after it, so they scroll with the content. With a
            // 24 dp status bar, the body starts 24 + 16 + 44 = 84 dp down, which is the top spacer
            // plus the pill's 44 dp minimum height, and its first item then sits 28 dp lower.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The slide direction depends on the target mode. Going to REGISTER, new content
                // enters from the right, starting a third of the width away, which is 120 px on a
                // 360 px wide body, while old content leaves to the left. Going back to LOGIN,
                // both directions are mirrored. The entering curve's second control point has y =
                // 1.56, so the slide overshoots its resting place before settling. The exit uses a
                // plain curve with no overshoot.
                AnimatedContent(
                    targetState = state.mode,
                    transitionSpec = {
                        if (targetState == AuthFormMode.REGISTER) {
                            (slideInHorizontally(
                                animationSpec = tween(
                                    durationMillis = AuthTransitionDurationMs,
                                    easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)
                                ),
                                initialOffsetX = { fullWidth -> fullWidth / 3 }) + fadeIn()) togetherWith
                                    slideOutHorizontally(
                                        animationSpec = tween(
                                            durationMillis = AuthTransitionDurationMs - 50,
                                            easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
                                        ),
                                        targetOffsetX = { fullWidth -> -fullWidth / 3 })
                        } else {
                            (slideInHorizontally(
                                animationSpec = tween(
                                    durationMillis = AuthTransitionDurationMs,
                                    easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)
                                ),
                                initialOffsetX = { fullWidth -> -fullWidth / 3 }) + fadeIn()) togetherWith
                                    slideOutHorizontally(
                                        animationSpec = tween(
                                            durationMillis = AuthTransitionDurationMs - 50,
                                            easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
                                        ),
                                        targetOffsetX = { fullWidth -> fullWidth / 3 })
                        }
                    }, label = "auth-mode-content"
                ) { mode ->

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The form gets the mode captured by AnimatedContent, not state.mode, so
                        // during a switch the outgoing copy keeps its old layout while the incoming
                        // one shows the new one. Both copies are handed the same live state, and
                        // user input from either one goes out through the same onIntent.
                        AnimatedFormContent(
                            state = state,
                            keyboardUp = isKeyboardForceHidden,
                            onIntent = onIntent,
                            subHeaderColor = subHeaderColor,
                            onBack = onBack,
                            scope = this@AnimatedContent,
                            targetMode = mode,
                        )
                    }

                }
            }
        }
    }
}
