package com.dratebex.telleny.presentation.auth.login

import androidx.compose.ui.graphics.painter.Painter
import com.dratebex.telleny.presentation.auth.login.intent.LoginIntent
import com.dratebex.telleny.presentation.auth.login.state.LoginState

/** Holder for the state, intent handler, texts and icons of the login form. */
internal data class LoginBinding(
    val state: LoginState,
    val onIntent: (LoginIntent) -> Unit,
    val googleCta: String,
    val googleA11y: String,
    val appleCta: String,
    val appleA11y: String,
    val emailCta: String,
    val googleIcon: Painter,
    val appleIcon: Painter,
)
