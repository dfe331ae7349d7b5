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
import androidx.compose.material3.Text as Material3Text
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator as Material3CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_email_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_email_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_label
import com.dratebex.telleny.clientauth.generated.resources.auth_forgot_password_action
import com.dratebex.telleny.clientauth.generated.resources.auth_forgot_password_description_wide
import com.dratebex.telleny.clientauth.generated.resources.auth_login_action
import com.dratebex.telleny.clientauth.generated.resources.auth_login_description_wide
import com.dratebex.telleny.clientauth.generated.resources.auth_register_action
import com.dratebex.telleny.clientauth.generated.resources.auth_register_description_wide
import com.dratebex.telleny.clientauth.generated.resources.content_hide_password
import com.dratebex.telleny.clientauth.generated.resources.content_show_password
import com.dratebex.telleny.systemdesign.component.Button
import com.dratebex.telleny.systemdesign.component.TellenyTextField
import com.dratebex.telleny.systemdesign.icon.ChloeIcons
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_login_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_register_label
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_forgot_password_link
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_intro_forgot
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_intro_login
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_intro_register
import com.dratebex.telleny.clientauth.generated.resources.auth_wide_form_footnote
import com.dratebex.telleny.systemdesign.component.TextButton
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import org.jetbrains.compose.resources.StringResource
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.BoxScope
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_hide_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_show_password_a11y
import com.dratebex.telleny.systemdesign.component.Icon as DesignIcon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.animation.Crossfade
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_hide_repeat_password_a11y
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_password_rules_hint
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_repeat_password_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_show_repeat_password_a11y
import com.dratebex.telleny.systemdesign.component.IconButton as DesignIconButton
import com.dratebex.telleny.clientauth.generated.resources.auth_resend_verification_action
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.clientauth.generated.resources.auth_hide_password_action
import com.dratebex.telleny.clientauth.generated.resources.auth_resend_verification_button
import com.dratebex.telleny.clientauth.generated.resources.auth_show_password_action
import com.dratebex.telleny.clientauth.generated.resources.compose_multiplatform
import org.jetbrains.compose.resources.painterResource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_back_to_login_cta
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_cancel_and_return_cta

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
                    Material3Text(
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

/*
 * Renders the wide sign-in, register and password-reset form from one state object and sends every
 * user action back through onIntent as an intent, so nothing is changed locally. The current mode
 * picks the header text, which fields and extras appear and the submit label. While isLoading is
 * true, the tabs, fields and submit button are disabled and the button label becomes a spinner.
 * Register extras, messages and the verification resend section are switched by state flags with
 * matching fade-and-expand animations, so the whole layout follows from the state passed in.
 */

// Wide layout of the login and register screen: mode tabs, form fields,
// submit button, secondary action and footer in one scrollable column.
@Composable
fun LoginAndRegisterWideContent(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    onBack: () -> Unit,
) {
    // The mode callback is remembered on both state and onIntent, so it is rebuilt on every state
    // change and always reads the current mode. LOGIN and REGISTER always send SelectMode, even
    // when that mode is already selected. FORGOT_PASSWORD instead sends OpenForgotPassword, and
    // only when not already in that mode, so tapping that tab twice sends nothing the second time.
    val onSelectMode = remember(state, onIntent) {
        { mode: AuthFormMode ->
            if (mode != AuthFormMode.FORGOT_PASSWORD) {
                onIntent(LoginAndRegisterIntent.SelectMode(mode))
            } else if (state.mode != AuthFormMode.FORGOT_PASSWORD) {
                onIntent(LoginAndRegisterIntent.OpenForgotPassword)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tabs are disabled while isLoading is true, so the mode cannot be switched until loading
        // ends.
        AuthModeTabBar(
            currentMode = state.mode,
            onSelectMode = onSelectMode,
            enabled = !state.isLoading,
        )

        Spacer(Modifier.height(32.dp))

        // On a mode change the header cross-fades over 200 ms. The new text rises from a sixth of
        // its height below, and the old text leaves upward by a sixth. For a text 60 px tall, it
        // enters from 10 px below and exits 10 px up.
        AnimatedContent(
            targetState = state.mode,
            label = "auth-wide-header",
            transitionSpec = {
                (fadeIn(tween(200)) + slideInVertically(tween(200)) { it / 6 }) togetherWith
                    (fadeOut(tween(200)) + slideOutVertically(tween(200)) { -it / 6 })
            },
        ) { mode ->
            Material3Text(
                text = stringResource(
                    when (mode) {
                        // This when has no else branch, so it must cover every AuthFormMode value.
                        // A new mode needs a header string here and a submit label further down.
                        AuthFormMode.LOGIN -> Res.string.auth_login_description_wide
                        AuthFormMode.REGISTER -> Res.string.auth_register_description_wide
                        AuthFormMode.FORGOT_PASSWORD -> Res.string.auth_forgot_password_description_wide
                    },
                ),
                style = Theme.text.body,
                color = Theme.colors.textSecondary,
            )
        }

        Spacer(Modifier.height(32.dp))

        // The email field is shown in every mode, forgot-password included. Its callback is
        // remembered only on onIntent, so typing, which changes state, does not recreate it.
        TellenyTextField(
            value = state.email,
            onValueChange = remember(onIntent) {
                { value: String -> onIntent(LoginAndRegisterIntent.EnteredEmail(value)) }
            },
            label = stringResource(Res.string.auth_credentials_email_label),
            hint = stringResource(Res.string.auth_credentials_email_hint),
            modifier = Modifier.revealWithRoomBelow(),
            enabled = !state.isLoading,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            fieldTestTag = "auth_email_field",
        )

        // In FORGOT_PASSWORD mode the password field leaves composition entirely and is not
        // animated. It vanishes at once while the header is still animating, and its typed value
        // stays in state.
        if (state.mode != AuthFormMode.FORGOT_PASSWORD) {
            Spacer(Modifier.height(16.dp))
            TellenyTextField(
                value = state.password,
                onValueChange = remember(onIntent) {
                    { value: String -> onIntent(LoginAndRegisterIntent.EnteredPassword(value)) }
                },
                label = stringResource(Res.string.auth_credentials_password_label),
                hint = stringResource(Res.string.auth_credentials_password_hint),
                modifier = Modifier.revealWithRoomBelow(),
                enabled = !state.isLoading,
                visualTransformation = if (state.isPasswordVisible) {
                    // When isPasswordVisible is true the raw text is shown; otherwise
                    // PasswordVisualTransformation masks every character.
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                trailingIcon = {
                    // Eye toggle that shows or hides the password
                    val toggleTag = if (state.isPasswordVisible) {
                        // The test tag names the action the button will perform next:
                        // HIDE_PASSWORD while the text is shown, REVEAL_PASSWORD while it is
                        // masked.
                        AuthTestTags.HIDE_PASSWORD
                    } else {
                        AuthTestTags.REVEAL_PASSWORD
                    }
                    IconButton(
                        onClick = { onIntent(LoginAndRegisterIntent.TogglePasswordVisibility) },
                        modifier = Modifier.testTag(toggleTag),
                    ) {
                        // The same icon is used in both states. Only the content description
                        // changes, and like the test tag it names the next action rather than the
                        // current one.
                        Icon(
                            imageVector = ChloeIcons.Password,
                            contentDescription = stringResource(
                                if (state.isPasswordVisible) {
                                    Res.string.content_hide_password
                                } else {
                                    Res.string.content_show_password
                                },
                            ),
                            tint = Theme.colors.textTertiary,
                        )
                    }
                },
                fieldTestTag = "auth_password_field",
            )
        }

        // The forgot-password link exists only in LOGIN mode and appears or disappears without
        // animation.
        if (state.mode == AuthFormMode.LOGIN) {
            ForgotPasswordLink(state = state, onIntent = onIntent)
        }

        // Register extras fade and expand in over 220 ms and shrink out the same way, unlike the
        // password field, which simply drops out.
        AnimatedVisibility(
            visible = state.mode == AuthFormMode.REGISTER,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220)),
        ) {
            wideContentPasswordSection(state = state, onIntent = onIntent)
        }

        // The message area is shown when either error or info is non-null. AuthMessage gets the
        // whole state rather than a single message.
        AnimatedVisibility(
            visible = state.error != null || state.info != null,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220)),
        ) {
            wideContentMessage(state = state)
        }

        // The resend action depends only on canResendVerificationEmail and not on the mode, so it
        // can appear in any of the three modes.
        AnimatedVisibility(
            visible = state.canResendVerificationEmail,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220)),
        ) {
            wideContentResendButton(state = state, onIntent = onIntent)
        }

        Spacer(Modifier.height(32.dp))

        // The Submit intent carries no data, so the values to submit come only from state. The
        // button needs canSubmit and also needs isLoading to be false, which blocks repeat taps
        // during loading even if canSubmit stays true. RoundedCornerShape(50) rounds each corner
        // by 50 percent, giving a pill shape.
        Button(
            onClick = remember(onIntent) { { onIntent(LoginAndRegisterIntent.Submit) } },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("auth_submit_button"),
            enabled = state.canSubmit && !state.isLoading,
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = Theme.colors.accent,
                contentColor = Theme.colors.cream,
            ),
        ) {
            // The button height is fixed at 48 dp, so swapping the label for the 18 dp spinner
            // does not resize it.
            if (state.isLoading) {
                Material3CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = Theme.colors.cream,
                )
            } else {
                Material3Text(
                    text = stringResource(
                        when (state.mode) {
                            // The label follows state.mode directly instead of the animated value,
                            // so it switches at once while the header is still transitioning.
                            AuthFormMode.LOGIN -> Res.string.auth_login_action
                            AuthFormMode.REGISTER -> Res.string.auth_register_action
                            AuthFormMode.FORGOT_PASSWORD -> Res.string.auth_forgot_password_action
                        },
                    ),
                    style = Theme.typography.labelLarge,
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // onBack is passed only here, so any back navigation from this layout goes through
        // SecondaryAction.
        SecondaryAction(
            state = state,
            onIntent = onIntent,
            onBack = onBack,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(36.dp))

        // The footer takes no state, so it looks the same in every mode and while loading.
        AuthFormFooter()
    }
}

/*
 * Renders a two-tab selector for the auth form. Each tab reports a fixed AuthFormMode through
 * onSelectMode, while the caller owns the current mode, so the highlight moves only when the
 * caller passes the new mode back in.
 */

// Tab bar that switches between the login and register modes.
@Composable
private fun AuthModeTabBar(
    currentMode: AuthFormMode,
    onSelectMode: (AuthFormMode) -> Unit,
    enabled: Boolean,
) {
    // Stacks the tab row above a thin divider that spans the full width beneath both tabs.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Active comes from equality with currentMode, so at most one tab is active at a time.
            // The shared enabled flag turns both tabs on or off together.
            AuthModeTab(
                label = stringResource(Res.string.auth_credentials_toggle_login_label),
                active = currentMode == AuthFormMode.LOGIN,
                enabled = enabled,
                onClick = { onSelectMode(AuthFormMode.LOGIN) },
            )
            // Clicking the already active tab still calls onSelectMode with the same mode, because
            // nothing here filters repeats.
            AuthModeTab(
                label = stringResource(Res.string.auth_credentials_toggle_register_label),
                active = currentMode == AuthFormMode.REGISTER,
                enabled = enabled,
                onClick = { onSelectMode(AuthFormMode.REGISTER) },
            )
        }
        // Half-dp thickness and the border color at 40% alpha keep the line faint.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = Theme.colors.border.copy(alpha = 0.4f),
        )
    }
}

/*
 * Renders one tab of the sign-in/sign-up mode switch: `active` picks the target colour, weight and
 * bar opacity, both animations run for 220 ms, and `enabled` only gates clicks, so a disabled tab
 * still shows its state.
 */

// A tab whose label colour and underline bar animate between
// active and inactive states.
@Composable
private fun AuthModeTab(
    label: String,
    active: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val labelColor by animateColorAsState(
        targetValue = if (active) Theme.colors.offBlack else Theme.colors.muted,
        animationSpec = tween(220),
        label = "auth-tab-color",
    )
    // The bar fades to alpha 0 rather than leaving the layout, so tab height stays the same and
    // nothing jumps when the active tab changes.
    val barAlpha by animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = tween(220),
        label = "auth-tab-bar",
    )

    // The clip comes before `clickable` so the press ripple keeps the rounded corners, and the
    // padding comes after it so the padded area is also tappable.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = labelColor,
            style = Theme.typography.titleSmall.copy(
                fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
                fontFamily = displayFontFamily(),
                letterSpacing = 0.3.sp,
            ),
        )

        Spacer(Modifier.height(8.dp))

        // The 28 dp bar is centred under the label by the column's horizontal alignment, whatever
        // the label's width.
        Box(
            modifier = Modifier
                .height(1.5.dp)
                .width(28.dp)
                .background(
                    color = Theme.colors.accent.copy(alpha = barAlpha),
                ),
        )
    }
}

/*
 * Private building blocks for the login and register form, all drawn with the shared theme's
 * colors and typography. The forgot-password link reads only the loading flag from the form state
 * and reports clicks upward as an intent rather than changing anything itself. The intro text
 * depends only on the form mode, and the footer depends on no state at all.
 */

// Footnote centered between two hairlines that fade out at both ends.
@Composable
private fun AuthFormFooter() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One brush serves both sides: fully transparent at the ends and border color at 55% alpha
        // in the middle. Because the lines sit left and right of the text, each one fades toward
        // both the screen edge and the footnote.
        val hairline =
            Brush.horizontalGradient(
                colorStops =
                    *arrayOf(
                        0f to Color.Transparent,
                        0.5f to Theme.colors.border.copy(alpha = 0.55f),
                        1f to Color.Transparent,
                    ),
            )
        // Both hairlines take weight 1f, so they split the width left after the text and spacers
        // equally, which keeps the footnote centered for any string length.
        Box(Modifier.height(0.5.dp).weight(1f).background(hairline))
        Spacer(Modifier.width(14.dp))
        // The label style is copied with the body font family and 0.6sp letter spacing, and the
        // muted color is drawn at 80% alpha.
        Text(
            text = stringResource(Res.string.auth_wide_form_footnote),
            color = Theme.colors.muted.copy(alpha = 0.8f),
            style =
                Theme.typography.labelSmall.copy(
                    fontFamily = bodyFontFamily(),
                    letterSpacing = 0.6.sp,
                ),
        )
        Spacer(Modifier.width(14.dp))
        Box(Modifier.height(0.5.dp).weight(1f).background(hairline))
    }
}

/**
 * The when has no else branch, so adding a value to AuthFormMode fails to compile until it gets an
 * intro string here.
 */
private fun introFor(mode: AuthFormMode): StringResource =
    when (mode) {
        AuthFormMode.LOGIN -> Res.string.auth_credentials_intro_login
        AuthFormMode.REGISTER -> Res.string.auth_credentials_intro_register
        AuthFormMode.FORGOT_PASSWORD -> Res.string.auth_credentials_intro_forgot
    }

/**
 * Setting canFocus to false makes the element unfocusable altogether, not just skipped by Tab.
 */
private fun Modifier.skipInTabOrder(): Modifier =
    focusProperties {
        canFocus = false
    }

@Composable
private fun ForgotPasswordLink(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        // The button is disabled while a request is loading, so the mode cannot switch
        // mid-request. The test tag lets UI tests find the button.
        TextButton(
            onClick = { onIntent(LoginAndRegisterIntent.OpenForgotPassword) },
            modifier = Modifier.testTag("auth_forgot_password_button"),
            enabled = !state.isLoading,
        ) {
            Text(
                text = stringResource(Res.string.auth_credentials_forgot_password_link),
                style = Theme.typography.bodySmall,
                color = Theme.colors.mutedForeground,
            )
        }
    }
}

/*
 * Builds two private pieces of the login and register screen: a secondary text button whose action
 * depends on the form mode, and a modifier that scrolls a focused element clear of the keyboard.
 * The button reads the mode and loading flag from LoginAndRegisterState and either sends an intent
 * or runs the back callback. The modifier keeps focus and size in remembered state, and an effect
 * keyed on them asks a BringIntoViewRequester to reveal the area.
 */

/**
 * Text button under the form: goes back to login while in forgot-password mode,
 * otherwise calls [onBack]. Disabled while a request is loading.
 */
@Composable
private fun SecondaryAction(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isForgot = state.mode == AuthFormMode.FORGOT_PASSWORD

    TextButton(
        onClick = {
            if (isForgot) {
                // Returning to login goes through an intent, so the state's owner changes the
                // mode.
                onIntent(LoginAndRegisterIntent.SelectMode(AuthFormMode.LOGIN))
            } else {
                onBack()
            }
        },
        modifier = modifier.testTag("auth_secondary_action"),
        enabled = !state.isLoading,
    ) {
        // The same isForgot check picks the label and the click action.
        SecondaryActionLabel(isForgotPassword = isForgot)
    }
}

/**
 * Brings this element into view with [roomBelow] of extra space under it while it
 * is focused. The check runs again whenever the focus, the keyboard's bottom inset
 * or the element's size changes.
 */
@Composable
private fun Modifier.revealWithRoomBelow(roomBelow: Dp = 120.dp): Modifier {
    val requester = remember { BringIntoViewRequester() }
    var focused by remember { mutableStateOf(false) }
    var anchorBounds by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // Pixel value follows the current density: 120.dp at density 2 gives 240f.
    val roomBelowPx = with(density) { roomBelow.toPx() }
    // The bottom inset is 0 while the keyboard is hidden.
    val imeBottomPx = WindowInsets.ime.getBottom(density)

    // A change to any key cancels a running effect and starts it again.
    LaunchedEffect(focused, imeBottomPx, anchorBounds) {
        // Skips work while unfocused, with the keyboard closed, or before the first measurement.
        if (!focused || imeBottomPx == 0 || anchorBounds.height == 0) {
            return@LaunchedEffect
        }

        // The Rect is in the element's own coordinates: height 100 with roomBelowPx 240 asks for 0
        // to 340.
        requester.bringIntoView(
            Rect(
                left = 0f,
                top = 0f,
                right = anchorBounds.width.toFloat(),
                bottom = anchorBounds.height + roomBelowPx,
            )
        )
    }

    // The size and focus callbacks write the remembered state that keys the effect above.
    return bringIntoViewRequester(requester)
        .onSizeChanged { anchorBounds = it }
        .onFocusChanged { focused = it.isFocused }
}

/*
 * Private Compose pieces for the login and register screen: an animated mode label, the sub-header
 * transition and text, helpers that turn field input into intents, and a password visibility
 * toggle. Each piece reads a LoginAndRegisterState and reports user actions only by passing
 * LoginAndRegisterIntent values to onIntent. The screen therefore changes only when the caller
 * handles those intents and supplies a new state. Changes to state.mode drive the AnimatedContent
 * transitions, and isPasswordVisible and isLoading drive the toggle.
 */

/**
 * Must be called inside a BoxScope because it uses align. Keying AnimatedContent on state.mode
 * means the label animates only when the mode changes, not on every recomposition. The motion
 * comes from modeToggleTransition.
 */
@Composable
private fun BoxScope.AuthModeSwitch(
    state: LoginAndRegisterState,
) {
    // Horizontal padding keeps the mode-toggle label comfortably tappable.
    AnimatedContent(
        targetState = state.mode,
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = 18.dp, vertical = 11.dp),
        transitionSpec = { subHeaderTransition(this) },
        label = "auth-toggle-label",
    ) { targetMode ->
        Text(text = targetMode.toggleLabelText())
    }
}

private fun subHeaderTransition(scope: AnimatedContentTransitionScope<AuthFormMode>): ContentTransform {
    // Going from login to register the new text rises from below and the old one leaves upward;
    // the other way round the motion is reversed.
    val direction = if (scope.initialState == AuthFormMode.LOGIN && scope.targetState == AuthFormMode.REGISTER) 1 else -1
    // Offsets are a twelfth of the content height. For 120 px of text going from login to
    // register, direction is 1, so the new text starts 10 px below and the old text moves 10 px
    // up. Every tween lasts 280 ms, so the fade and the slide run together.
    return (fadeIn(tween(280)) + slideInVertically(tween(280)) { direction * it / 12 }) togetherWith
        (fadeOut(tween(280)) + slideOutVertically(tween(280)) { -direction * it / 12 })
}

/**
 * Sub-header copy for the given mode, set in the display font below a small spacer.
 */
@Composable
private fun AnimatedVisibilityScope.SubHeaderText(
    targetMode: AuthFormMode,
    subHeaderColor: androidx.compose.runtime.State<androidx.compose.ui.graphics.Color>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keeps a fixed 12 dp gap above the copy, so each mode's text starts at the same height
        // while the two swap.
        Spacer(Modifier.height(12.dp))
        // Reading subHeaderColor.value here means only this Text recomposes when that color state
        // changes.
        Text(
            stringResource(introFor(targetMode)),
            style = Theme.typography.bodyLarge.copy(
                fontFamily = displayFontFamily(),
                fontSize = 18.sp,
                lineHeight = 26.sp,
                color = subHeaderColor.value,
            ),
        )
    }
}

/**
 * Forwards the raw field text, including an empty string, with no checks; validation happens
 * wherever the intent is handled.
 */
private fun onEmailEntered(onIntent: (LoginAndRegisterIntent) -> Unit, email: String) {
    onIntent(LoginAndRegisterIntent.EnteredEmail(email))
}

private fun onPasswordEntered(onIntent: (LoginAndRegisterIntent) -> Unit, password: String) {
    onIntent(LoginAndRegisterIntent.EnteredPassword(password))
}

/**
 * Like the other field helpers, every edit is sent as its own intent carrying the full current
 * text.
 */
private fun onRepeatPasswordEntered(onIntent: (LoginAndRegisterIntent) -> Unit, repeatPassword: String) {
    onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(repeatPassword))
}

@Composable
private fun PasswordVisibilityIcon(state: LoginAndRegisterState) {
    // The icon, description and tint all come from isPasswordVisible, so they always change
    // together.
    val icon = if (state.isPasswordVisible) ChromeIcons.eyeSlash else ChromeIcons.eye
    // Icon description is the accessibility label for the button; it follows
    // the current state, not the next one.
    val contentDescription = if (state.isPasswordVisible) {
        stringResource(Res.string.auth_credentials_hide_password_a11y)
    } else {
        stringResource(Res.string.auth_credentials_show_password_a11y)
    }
    // Tint: dim when hidden, accent when revealed.
    val iconTint = if (state.isPasswordVisible) Theme.colors.accent else Theme.colors.dim
    DesignIcon(
        imageVector = icon,
        contentDescription = contentDescription,
        tint = iconTint,
    )
}

/**
 * The click only sends TogglePasswordVisibility; the icon flips only after a new state arrives
 * with isPasswordVisible changed.
 */
@Composable
private fun PasswordVisibilityToggle(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit,
) {
    // Toggle disabled while loading.
    com.dratebex.telleny.systemdesign.component.IconButton(
        onClick = { onIntent(LoginAndRegisterIntent.TogglePasswordVisibility) },
        enabled = !state.isLoading,
        modifier = Modifier.testTag("auth_password_visibility_toggle").skipInTabOrder(),
    ) { PasswordVisibilityIcon(state) }
}

/** The mode-switch label names the mode a tap switches to. */
@Composable
private fun AuthFormMode.toggleLabelText(): String =
    stringResource(
        if (this == AuthFormMode.LOGIN) {
            Res.string.auth_credentials_toggle_to_register
        } else {
            Res.string.auth_credentials_toggle_to_login
        },
    )

/*
 * Draws the repeat-password input for a login/register form and an animated error and info message
 * area, reading everything from one LoginAndRegisterState snapshot. User actions are sent out
 * through onIntent as LoginAndRegisterIntent values instead of changing state here, so the UI
 * changes only when the caller passes in a new state. The field, its visibility toggle and its
 * icon all read isRepeatPasswordVisible and isLoading, which keeps the mask, the icon and the
 * enabled flags in step. The field and message helpers are extensions on AnimatedVisibilityScope,
 * so they can only be called inside an animated-visibility content block.
 */

@Composable
private fun repeatPasswordVisibilityIcon(state: LoginAndRegisterState) {
    // The icon and its description name the action a tap will take. A visible password shows
    // eyeSlash with the hide label, and a masked one shows eye with the show label. The accent
    // tint marks the revealed state, and dim marks the masked state.
    DesignIcon(
        imageVector =
            if (state.isRepeatPasswordVisible) ChromeIcons.eyeSlash
            else ChromeIcons.eye,
        contentDescription =
            if (state.isRepeatPasswordVisible)
                stringResource(Res.string.auth_credentials_hide_repeat_password_a11y)
            else
                stringResource(Res.string.auth_credentials_show_repeat_password_a11y),
        tint =
            if (state.isRepeatPasswordVisible) Theme.colors.accent
            else Theme.colors.dim,
    )
}

@Composable
private fun repeatPasswordVisibilityToggle(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    // A tap only sends ToggleRepeatPasswordVisibility, and the change comes back as a new state.
    // The button is disabled while isLoading, so visibility cannot change during a request.
    DesignIconButton(
        onClick = { onIntent(LoginAndRegisterIntent.ToggleRepeatPasswordVisibility) },
        modifier = Modifier.testTag("auth_repeat_password_visibility_toggle").skipInTabOrder(),
        enabled = !state.isLoading,
    ) {
        repeatPasswordVisibilityIcon(state)
    }
}

@Composable
private fun AnimatedVisibilityScope.repeatPasswordField(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        // Like the toggle, the field is disabled while isLoading. Each edit is passed with
        // onIntent to onRepeatPasswordChanged rather than kept locally, so the value shown is
        // always state.repeatPassword.
        TellenyTextField(
            value = state.repeatPassword,
            onValueChange = { onRepeatPasswordEntered(onIntent, it) },
            label = stringResource(Res.string.auth_credentials_repeat_password_label),
            hint = stringResource(Res.string.auth_credentials_password_hint),
            enabled = !state.isLoading,
            // The repeat password is masked unless the user toggled it visible.
            visualTransformation =
                if (state.isRepeatPasswordVisible) VisualTransformation.None
                else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            modifier = Modifier.revealWithRoomBelow(),
            trailingIcon = { repeatPasswordVisibilityToggle(state, onIntent) },
            fieldTestTag = "auth_repeat_password_field",
        )
        Spacer(Modifier.height(8.dp))
        // The rules hint is always shown under the field with an 8dp gap, whatever has been typed.
        Text(
            text = stringResource(Res.string.auth_credentials_password_rules_hint),
            style = Theme.typography.bodySmall.copy(
                fontSize = 12.5.sp,
                fontFamily = bodyFontFamily(),
            ),
            color = Theme.colors.muted,
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.authMessageCrossfade(state: LoginAndRegisterState) {
    // The target is the pair of error and info, so a change in either value crossfades the whole
    // block over 220 ms. For example, error going from null to a message while info stays the same
    // fades from info-only content to error plus info.
    Crossfade(
        targetState = state.error to state.info,
        animationSpec = tween(220),
        label = "auth-message-crossfade",
    ) { (error, info) ->
        error?.let {
            Text(
                text = it.asString(),
                color = Theme.colors.danger,
                style = Theme.typography.bodySmall,
            )
        }
        // When both values are non-null, info is drawn muted below the error. When both are null,
        // the block draws nothing.
        info?.let { Text(text = it.asString(), color = Theme.colors.muted, style = Theme.typography.bodySmall) }
    }
}

/*
 * Renders two pieces of the login and register screen from a LoginAndRegisterState: a
 * resend-verification button and the inner content of the main action button. Neither keeps state
 * of its own, and clicks reach the caller only as LoginAndRegisterIntent values passed to
 * onIntent.
 */

// Button that asks for the verification e-mail to be sent again; disabled while loading.
@Composable
private fun ResendVerificationSection(
    state: LoginAndRegisterState,
    onIntent: (LoginAndRegisterIntent) -> Unit
) {
    // A click only emits ResendVerificationEmail to onIntent, and the test tag gives UI tests a
    // fixed handle on this button.
    TextButton(
        onClick = { onIntent(LoginAndRegisterIntent.ResendVerificationEmail) },
        modifier = Modifier.testTag("auth_resend_verification_button"),
        enabled = !state.isLoading
    ) {
        Text(
            text = stringResource(Res.string.auth_resend_verification_action),
            style = Theme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
            color = Theme.colors.green
        )
    }
}

// Content of the main call-to-action button: a spinner while loading, otherwise the
// action label animated whenever the form mode changes.
@Composable
private fun AuthCtaContent(
    state: LoginAndRegisterState
) {
    // Loading is checked first, so the label never shows while isLoading is true.
    when {
        state.isLoading -> {
            // A 20 dp cream spinner with a 2 dp stroke takes the label's place.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Theme.colors.cream,
                strokeWidth = 2.dp
            )
        }
        else -> {
            // The animation is keyed on state.mode, so it runs when the form switches mode, not
            // when only the label text changes. Over 220 ms the new label fades in rising from a
            // quarter of its height below, and the old one fades out moving up a quarter. For
            // example, 40 px tall text enters from 10 px below and leaves 10 px upward.
            AnimatedContent(
                targetState = state.mode to state.actionLabel,
                transitionSpec = {
                    (fadeIn(tween(220)) + slideInVertically(tween(220)) { it / 4 }) togetherWith
                        (fadeOut(tween(220)) + slideOutVertically(tween(220)) { -it / 4 })
                },
                contentKey = { it.first },
                label = "auth-cta-content"
            ) { (_, actionLabel) ->
                Text(
                    text = actionLabel.asString(),
                    style = Theme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}

/*
 * Renders the login, register and forgot-password form from a LoginAndRegisterState and turns
 * every user action into a LoginAndRegisterIntent passed to onIntent. Data flows one way: state is
 * only read here, and field edits, submit and secondary clicks all leave through onIntent or
 * onBack, so the caller owns every state change. AnimatedFormContent picks sections by the
 * targetMode parameter and by state flags, and SubmitLabel picks the submit button's content from
 * the loading and verification fields. Because mode checks read targetMode, each copy composed
 * inside the AnimatedContentScope keeps the layout of its own mode while a transition runs.
 */

/**
 * The animated form body for [targetMode]: the title, the sub-header (hidden while the
 * keyboard is up), the credential fields, the mode-specific extras (forgot-password link,
 * register-only fields, error/info, resend), the submit button and the secondary action.
 *
 * @param state          the current state, read for display values
 * @param keyboardUp     hides the sub-header so the form fits above the keyboard
 * @param onIntent       the intent dispatcher
 * @param subHeaderColor the shared sub-header color
 * @param onBack         the form-back action
 * @param scope          the enclosing animated content scope
 * @param targetMode     the mode this content is composed for
 */
@Suppress("LongMethod")
@Composable
private fun ColumnScope.AnimatedFormContent(
    state: LoginAndRegisterState,
    keyboardUp: Boolean,
    onIntent: (LoginAndRegisterIntent) -> Unit,
    subHeaderColor: State<Color>,
    onBack: () -> Unit,
    scope: AnimatedContentScope,
    targetMode: AuthFormMode
) {
    // Takes 95% of the available width, and animateContentSize with a 280 ms tween smooths height
    // changes when sections appear or disappear, including the ones added or removed without their
    // own animation.
    Column(
        modifier = Modifier.fillMaxWidth(0.95f).animateContentSize(animationSpec = tween(280)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title text comes from state, so it follows whatever the state reports rather than
        // targetMode.
        Text(
            text = state.title.asString(),
            style = Theme.typography.titleLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
                fontSize = 34.sp,
                letterSpacing = (-0.4).sp,
                lineHeight = 40.sp
            ),
            color = Theme.colors.offBlack
        )
        // Hidden while the keyboard is up; the 220 ms fade combined with vertical expand or shrink
        // makes the column's height change gradually instead of jumping.
        AnimatedVisibility(
            visible = !keyboardUp,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // The AnimatedVisibilityScope of this block is passed on as scope.
            SubHeaderText(
                targetMode,
                subHeaderColor,
            )
        }
        // The 24 dp gap stays even when the sub-header is hidden, separating the title from the
        // email field.
        Spacer(Modifier.height(24.dp))

        // Callbacks are remembered per onIntent so their identity stays stable across recompositions.
        TellenyTextField(
            modifier = Modifier.revealWithRoomBelow(),
            value = state.email,
            onValueChange =
                remember(onIntent) {
                    { value: String -> onIntent(LoginAndRegisterIntent.EnteredEmail(value)) }
                },
            label = stringResource(Res.string.auth_credentials_email_label),
            hint = stringResource(Res.string.auth_credentials_email_hint),
            enabled = state.isLoading.not(),
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
            fieldTestTag = "auth_email_field"
        )
        // Forgot-password mode asks only for the email, so the spacer and password field are left
        // out of the composition entirely rather than animated away.
        if (targetMode != AuthFormMode.FORGOT_PASSWORD) {
            // Placed inside the branch so no stray gap remains when the password field is absent.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            // The IME action is Next in REGISTER mode because more fields follow, and Done in
            // LOGIN mode where the password is the last field.
            TellenyTextField(
                modifier = Modifier.revealWithRoomBelow(),
                value = state.password,
                label = stringResource(Res.string.auth_credentials_password_label),
                hint = stringResource(Res.string.auth_credentials_password_hint),
                enabled = state.isLoading.not(),
                visualTransformation = if (state.isPasswordVisible) {
                    // With isPasswordVisible true the typed characters are shown unchanged.
                    VisualTransformation.None
                } else {
                    // Otherwise each character is masked; the trailing content gets state and
                    // onIntent, so its actions also go through the intent dispatcher.
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = if (targetMode == AuthFormMode.REGISTER) ImeAction.Next else ImeAction.Done
                ),
                onValueChange =
                    remember(onIntent) {
                        { value: String -> onIntent(LoginAndRegisterIntent.EnteredPassword(value)) }
                    },
                trailingIcon = { PasswordVisibilityToggle(
                    state,
                        onIntent
                ) },
                fieldTestTag = "auth_password_field"
            )

        }
        // The forgot-password link appears only in LOGIN mode and is added without its own
        // animation.
        if (targetMode == AuthFormMode.LOGIN) {
            // Receives onIntent, so any navigation it triggers also goes through the intent
            // dispatcher.
            ForgotPasswordLink(state, onIntent)
        }
        // Unlike the password field, the register-only fields animate in and out, keyed purely on
        // targetMode being REGISTER.
        AnimatedVisibility(
            visible = targetMode == AuthFormMode.REGISTER,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // The visibility scope is passed so the nested fields can use it.
            repeatPasswordField(state, onIntent)
        }

        // Shown when either error or info is non-null; only when both are null does the banner
        // collapse.
        AnimatedVisibility(
            visible = state.error != null || state.info != null,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // Receives the whole state, so it decides for itself which of error or info to render.
            authMessageCrossfade(state)
        }
        // Shown only while canResendVerificationEmail is true, independent of targetMode.
        AnimatedVisibility(
            visible = state.canResendVerificationEmail,
            enter = fadeIn(tween(220)) + expandVertically(tween(220)),
            exit = fadeOut(tween(220)) + shrinkVertically(tween(220))
        ) {
            // The resend action dispatches through onIntent like every other control.
            ResendVerificationSection(state, onIntent)
        }
        // Fixed 24 dp gap between the last visible form section and the action buttons.
        Spacer(Modifier.height(24.dp))
        // Centers the submit button and secondary action with 12 dp between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Accent pill submit button, disabled while a request is in flight.
            Button(
                modifier = Modifier.testTag("auth_submit_button").fillMaxWidth().height(48.dp),
                onClick = remember(onIntent) { { onIntent(LoginAndRegisterIntent.Submit) } },
                enabled = state.canSubmit && state.isLoading.not(),
                shape = RoundedCornerShape(50),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Theme.colors.accent,
                        contentColor = Theme.colors.cream
                    )
            ) {
                // The Button's RowScope is handed down so the label can align within the row.
                SubmitLabel(state, this)
            }
            // Gets onBack as well as onIntent, so it can leave the form directly rather than only
            // dispatch an intent.
            SecondaryAction(
                state,
                onIntent,
                onBack
            )
        }
    }
}

/**
 * The content of the submit button: a spinner while a request runs, and the mode's submit label
 * otherwise.
 */
@Composable
private fun SubmitLabel(state: LoginAndRegisterState, scope: RowScope) {
    AuthCtaContent(state)
}

/*
 * Renders parts of the wide login/register layout from a LoginAndRegisterState and reports user
 * actions by passing LoginAndRegisterIntent values to onIntent. The state holder owns all data,
 * and these composables only read it. Every interactive control is disabled while state.isLoading
 * is true. The composables are extensions on animation scopes, so they can only be called inside
 * an AnimatedVisibility or AnimatedContent block. The transform builder pairs a 220 ms
 * fade-and-slide in with a matching fade-and-slide out, for switching between AuthFormMode values.
 */

// Animated sections of the wide layout: the repeat password field,
// the error/info message, the resend button and the action label transition.
@Composable
private fun AnimatedVisibilityScope.wideContentPasswordSection(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    Column {
        // The 16 dp gap keeps the repeat field apart from whatever the caller places above this
        // section.
        Spacer(Modifier.height(16.dp))
        // The change lambda is remembered with onIntent as its key, so one instance is reused
        // across recompositions until the callback changes. Each keystroke sends
        // RepeatPasswordChanged with the whole field text, and ImeAction.Done marks this as the
        // last input.
        TellenyTextField(
            modifier = Modifier.revealWithRoomBelow(),
            value = state.repeatPassword,
            onValueChange = remember(onIntent) {
                { value: String ->
                    onIntent(LoginAndRegisterIntent.EnteredRepeatPassword(value))
                }
            },
            label = stringResource(Res.string.auth_credentials_repeat_password_label),
            hint = stringResource(Res.string.auth_credentials_password_hint),
            enabled = !state.isLoading,
            visualTransformation = if (state.isRepeatPasswordVisible) {
                // Visibility is read from state rather than held locally. A tap only sends
                // RepeatPasswordVisibilityToggled, and the field unmasks once the state holder
                // flips isRepeatPasswordVisible.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            trailingIcon = {
                IconButton(
                    onClick = {
                        onIntent(
                            LoginAndRegisterIntent.ToggleRepeatPasswordVisibility
                        )
                    },
                    enabled = !state.isLoading
                ) {
                    Icon(
                        painter = painterResource(
                            if (state.isRepeatPasswordVisible) {
                                Res.drawable.compose_multiplatform
                            } else {
                                Res.drawable.compose_multiplatform
                            }
                        ),
                        contentDescription = stringResource(
                            if (state.isRepeatPasswordVisible) {
                                // The description names what a tap will do: hide while the text is
                                // shown, show while it is masked.
                                Res.string.auth_hide_password_action
                            } else {
                                Res.string.auth_show_password_action
                            }
                        )
                    )
                }
            }
        )
        Spacer(Modifier.height(8.dp))
        // The rules hint is static text, with a 12.5 sp size and the body font family overriding
        // bodySmall.
        Text(
            text = stringResource(Res.string.auth_credentials_password_rules_hint),
            color = Theme.colors.muted,
            style = Theme.typography.bodySmall.copy(fontSize = 12.5.sp, fontFamily = bodyFontFamily())
        )
    }
}

@Composable
private fun AnimatedVisibilityScope.wideContentMessage(state: LoginAndRegisterState) {
    // The crossfade is keyed on the error/info pair, so any change to either value fades the old
    // message out and the new one in over 220 ms.
    Crossfade(
        targetState = state.error to state.info,
        animationSpec = tween(220),
        label = "auth-wide-message"
    ) { (error, info) ->
        val message = error ?: info
        // An error takes precedence over info when both are set. When both are null nothing is
        // drawn, so the crossfade fades to empty.
        if (message != null) {
            Text(
                text = message.asString(),
                modifier = Modifier.fillMaxWidth(),
                color = if (error != null) {
                    // The color marks the kind of message: headerPurple for an error, and ink
                    // (readable on the panel in either theme) when only info is present.
                    Theme.colors.headerPurple
                } else {
                    Theme.colors.ink
                },
                textAlign = TextAlign.Center,
                style = Theme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.wideContentResendButton(state: LoginAndRegisterState, onIntent: (LoginAndRegisterIntent) -> Unit) {
    // The click lambda is remembered on onIntent like the field callbacks. The test tag lets UI
    // tests locate the button.
    TextButton(
        onClick = remember(onIntent) {
            { onIntent(LoginAndRegisterIntent.ResendVerificationEmail) }
        },
        modifier = Modifier
            .padding(top = 4.dp)
            .testTag("auth_resend_verification_button"),
        enabled = !state.isLoading
    ) {
        Text(text = stringResource(Res.string.auth_resend_verification_button))
    }
}

/**
 * Returns a positive quarter of the full height, so incoming content starts below its resting
 * place and slides up. For example, a 200 px label starts 50 px lower.
 */
private fun wideSlideInOffset(it: Int): Int =
    it / 4

/**
 * Returns a negative quarter height, so outgoing content rises while it fades. The 200 px label
 * ends 50 px higher. Integer division truncates, so a height of 201 also gives -50.
 */
private fun wideSlideOutOffset(it: Int): Int {
    return -it / 4
}

/**
 * togetherWith runs the enter and exit transitions at the same time. Every spec uses 220 ms, so
 * the fades and slides of the old and new content stay in lockstep.
 */
private fun AnimatedContentTransitionScope<AuthFormMode>.wideContentTransform(): ContentTransform =
    fadeIn(animationSpec = tween(220)) +
            slideInVertically(
                animationSpec = tween(220),
                initialOffsetY = { wideSlideInOffset(it) }
            ) togetherWith
            fadeOut(animationSpec = tween(220)) +
            slideOutVertically(
                animationSpec = tween(220),
                targetOffsetY = { wideSlideOutOffset(it) }
            )

@Composable
private fun AnimatedContentScope.wideContentActionLabel(state: LoginAndRegisterState, mode: AuthFormMode) {
    // The wording comes from state.actionLabel for the given mode, so an outgoing copy keeps its
    // own label while the state holder still decides which label each mode shows.
    Text(
        text = state.copy(mode = mode).actionLabel.asString(),
        style = Theme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
    )
}

/*
 * Renders the auth screen's call-to-action pieces: a wide button body that shows a spinner while
 * loading and otherwise animates its content by mode, and a secondary label picked by
 * forgot-password state. Private helpers write size and focus values into caller-owned
 * MutableState holders.
 */

@Composable
internal fun RowScope.WideCtaButtonContent(state: LoginAndRegisterState) {
    // While loading, only the spinner is drawn; the early return skips the animated content.
    if (state.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Theme.colors.cream,
            strokeWidth = 2.dp,
        )
        return
    }

    // Keyed on state.mode, so only a mode change runs the wideContentTransform transition; each copy
    // renders the label of the mode it was composed for.
    AnimatedContent(
        targetState = state.mode,
        transitionSpec = { wideContentTransform() },
        label = "auth-wide-cta",
    ) { mode ->
        wideContentActionLabel(state, mode)
    }
}

@Composable
internal fun SecondaryActionLabel(isForgotPassword: Boolean) {
    // Forgot-password mode shows the back-to-login text; every other case shows cancel-and-return.
    val label = stringResource(
        if (isForgotPassword) Res.string.auth_credentials_back_to_login_cta
        else Res.string.auth_credentials_cancel_and_return_cta
    )
    Text(
        text = label,
        color = Theme.colors.muted,
        style = Theme.typography.bodyMedium,
    )
}

private fun setRevealSize(size: MutableState<IntSize>, nextValue: IntSize) {
    size.value = nextValue
}

private fun setRevealFocused(focused: MutableState<Boolean>, focusState: FocusState) {
    // hasFocus is also true when a child holds focus, not just this element.
    focused.value = focusState.hasFocus
}
