/*
 * Drives an email sign-in form with three modes (login, register, forgot password). UI intents
 * arrive through onIntent and update a single immutable state held in a StateFlow, while one-shot
 * navigation requests go out on a separate SharedFlow. Submit validates the form locally first,
 * and only then hands a remote AuthRepository call to an OperationExecutor, together with state
 * transforms for success and failure and a keyed policy. Remote failures arrive as
 * DataError.Remote, and each operation maps them to its own UiText message. A successful reset
 * request starts a 60-second countdown in state that blocks further reset requests until it
 * reaches zero.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_error_account_disabled
import com.dratebex.telleny.clientauth.generated.resources.auth_error_account_not_verified
import com.dratebex.telleny.clientauth.generated.resources.auth_error_email_password_required
import com.dratebex.telleny.clientauth.generated.resources.auth_error_email_registered
import com.dratebex.telleny.clientauth.generated.resources.auth_error_invalid_credentials
import com.dratebex.telleny.clientauth.generated.resources.auth_error_invalid_data
import com.dratebex.telleny.clientauth.generated.resources.auth_error_invalid_email
import com.dratebex.telleny.clientauth.generated.resources.auth_error_no_internet
import com.dratebex.telleny.clientauth.generated.resources.auth_error_passwords_dont_match
import com.dratebex.telleny.clientauth.generated.resources.auth_error_register_generic
import com.dratebex.telleny.clientauth.generated.resources.auth_error_repeat_password
import com.dratebex.telleny.clientauth.generated.resources.auth_error_reset_request_failed
import com.dratebex.telleny.clientauth.generated.resources.auth_error_resend_verification_failed
import com.dratebex.telleny.clientauth.generated.resources.auth_error_service_unavailable
import com.dratebex.telleny.clientauth.generated.resources.auth_error_sign_in_generic
import com.dratebex.telleny.clientauth.generated.resources.auth_error_too_many_attempts
import com.dratebex.telleny.clientauth.generated.resources.auth_error_weak_password_format
import com.dratebex.telleny.clientauth.generated.resources.auth_info_account_created_verify_email
import com.dratebex.telleny.clientauth.generated.resources.auth_info_reset_link_sent
import com.dratebex.telleny.clientauth.generated.resources.auth_info_verification_email_resent
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.InFlightStrategy
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.domain.operation.OperationPolicy
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.presentation.auth.login_and_register.state.LoginAndRegisterState
import com.dratebex.telleny.presentation.auth.navigation.AuthHandoff
import com.dratebex.telleny.presentation.auth.navigation.AuthRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Depends on the repository for remote auth calls, on SessionStorage to keep the login result, and
 * on AuthHandoff to pick the route emitted after login.
 */
class LoginAndRegisterViewModel(
    private val authRepository: AuthRepository,
    private val sessionStorage: SessionStorage,
    private val handoff: AuthHandoff,
) : ViewModel() {

    private companion object {
        /**
         * Each remote operation has its own key, passed as the first argument to execute alongside
         * an IGNORE_NEW policy, so the four operations are keyed separately from one another.
         */
        val LOGIN_EMAIL_OPERATION = NamedOperationKey("auth.email.login")
        val REGISTER_EMAIL_OPERATION = NamedOperationKey("auth.email.register")
        val RESEND_VERIFICATION_OPERATION = NamedOperationKey("auth.email.resend_verification")
        val FORGOT_PASSWORD_OPERATION = NamedOperationKey("auth.email.forgot_password")

        /**
         * Used both by isStrongEnough and as the format argument of the weak-password message, so
         * the check and the text stay in step.
         */
        const val PASSWORD_MIN_LENGTH = 10
        /**
         * Starting value of the reset countdown; startResetCooldown lowers it by one after each
         * second of delay.
         */
        const val RESET_COOLDOWN_SECONDS = 60
    }

    /**
     * Fields change only through update with copy, so each intent produces a new state value;
     * update retries its lambda if another write lands in between.
     */
    private val _state = MutableStateFlow(LoginAndRegisterState())
    val state: StateFlow<LoginAndRegisterState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so an effect emitted while nothing collects is
     * dropped, and emit suspends until current collectors take it.
     */
    private val _effects = MutableSharedFlow<LoginAndRegisterEffect>()
    val effects: SharedFlow<LoginAndRegisterEffect> = _effects.asSharedFlow()

    /**
     * The executor gets the scope to run in, a way to apply state transforms, a way to emit
     * effects, and a mapping from a loading flag to a transform that sets isLoading.
     */
    private val operationExecutor = OperationExecutor<LoginAndRegisterState, LoginAndRegisterEffect>(
        viewModelScope,
        { transform -> _state.update(transform) },
        { effect -> _effects.emit(effect) },
        { isLoading ->
            { it.copy(isLoading = isLoading) }
        }
    )

    /**
     * Holds the running countdown so that a new one can cancel it; it is null until the first
     * successful reset request.
     */
    private var resetCooldownJob: Job? = null

    /**
     * Single entry point for the UI. Field edits are applied synchronously, while back navigation
     * and the remote actions run in viewModelScope.
     */
    fun onIntent(intent: LoginAndRegisterIntent) {
        when (intent) {
            is LoginAndRegisterIntent.OnNavigateBack -> viewModelScope.launch {
                // Back always emits the Login route, whatever the current mode.
                _effects.emit(LoginAndRegisterEffect.Navigate(AuthRoute.Login))
            }

            is LoginAndRegisterIntent.EnteredEmail -> _state.update {
                // Editing any field clears error, info and the not-verified flag, so a stale
                // message never stays beside changed input; the two password fields below do the
                // same.
                it.copy(email = intent.value, error = null, info = null, canResendVerificationEmail = false)
            }
            is LoginAndRegisterIntent.EnteredPassword -> _state.update {
                it.copy(password = intent.value, error = null, info = null, canResendVerificationEmail = false)
            }
            is LoginAndRegisterIntent.EnteredRepeatPassword -> _state.update {
                it.copy(repeatPassword = intent.value, error = null, info = null, canResendVerificationEmail = false)
            }

            is LoginAndRegisterIntent.TogglePasswordVisibility -> _state.update {
                // Visibility toggles flip only their own flag and leave messages untouched.
                it.copy(isPasswordVisible = !it.isPasswordVisible)
            }

            is LoginAndRegisterIntent.ToggleRepeatPasswordVisibility -> _state.update {
                it.copy(isRepeatPasswordVisible = !it.isRepeatPasswordVisible)
            }

            is LoginAndRegisterIntent.ToggleMode -> {
                // LOGIN goes to REGISTER; REGISTER and FORGOT_PASSWORD both go back to LOGIN.
                val currentMode = _state.value.mode
                val newMode = if (currentMode == AuthFormMode.LOGIN) {
                    AuthFormMode.REGISTER
                } else {
                    AuthFormMode.LOGIN
                }
                switchMode(newMode)
            }

            is LoginAndRegisterIntent.SelectMode -> switchMode(intent.mode)

            is LoginAndRegisterIntent.OpenForgotPassword -> switchMode(AuthFormMode.FORGOT_PASSWORD)

            is LoginAndRegisterIntent.Submit -> submit()
            is LoginAndRegisterIntent.ResendVerificationEmail -> resendVerificationEmail()
        }
    }

    /**
     * Switching keeps the email but clears both passwords, their visibility flags and all
     * messages. Selecting the current mode returns the same state, so an existing message, such as
     * the info set after registering, survives.
     */
    private fun switchMode(target: AuthFormMode) {
        _state.update { current ->
            if (current.mode == target) {
                current
            } else {
                current.copy(
                    mode = target,
                    password = "",
                    repeatPassword = "",
                    isPasswordVisible = false,
                    isRepeatPasswordVisible = false,
                    error = null,
                    info = null,
                    canResendVerificationEmail = false,
                )
            }
        }
    }

    private fun submit() {
        // Takes one snapshot, so validation and the request use the same values even if input
        // changes in the meantime.
        val current = _state.value

        // Forgot-password mode needs no password, so it takes its own path before the shared
        // checks.
        if (current.mode == AuthFormMode.FORGOT_PASSWORD) {
            requestPasswordReset(current)
            return
        }

        // Checks run in order, and the first failure sets error and returns without any remote
        // call. The email is checked untrimmed here, so an email of only spaces counts as blank.
        if (current.email.isBlank() || current.password.isBlank()) {
            _state.update {
                it.copy(
                    error = UiText.Resource(Res.string.auth_error_email_password_required),
                    info = null,
                    canResendVerificationEmail = false,
                )
            }
            return
        }

        // A minimal shape check: any string containing @ passes. For example, "a@" passes and
        // "ab.c" fails.
        if (!current.email.contains("@")) {
            _state.update {
                it.copy(
                    error = UiText.Resource(Res.string.auth_error_invalid_email),
                    info = null,
                    canResendVerificationEmail = false,
                )
            }
            return
        }

        // Any mode other than REGISTER that reaches this point is LOGIN, because forgot-password
        // returned above.
        if (current.mode == AuthFormMode.REGISTER) {
            submitRegister(current)
        } else {
            submitLogin(current)
        }
    }

    private fun submitLogin(current: LoginAndRegisterState) {
        // The email is trimmed but the password is sent exactly as typed. The success transform
        // leaves state unchanged, because the callback below handles success.
        operationExecutor.execute(
            LOGIN_EMAIL_OPERATION,
            {
                authRepository.login(
                    current.email.trim(),
                    current.password,
                )
            },
            { { it } },
            { error ->
                {
                    it.copy(
                        error = mapLoginError(error),
                        info = null,
                        canResendVerificationEmail = error == DataError.Remote.EMAIL_NOT_VERIFIED,
                    )
                }
            },
            { null },
            policy = OperationPolicy(InFlightStrategy.IGNORE_NEW),
            callbacks = ExecuteCallbacks(
                { copy(error = null, info = null, canResendVerificationEmail = false) },
                { authInfo ->
                    sessionStorage.set(authInfo)
                    // The login result is stored in sessionStorage before the navigation effect is
                    // emitted, so the session is in place by the time the route change is sent.
                    _effects.emit(LoginAndRegisterEffect.Navigate(handoff.home()))
                },
            ),
        )
    }

    private fun submitRegister(current: LoginAndRegisterState) {
        // Register-only checks follow the shared ones: the repeated password must not be blank,
        // both passwords must be equal, and then the password must be strong enough. For example,
        // "Abcdefgh1!" typed twice passes all three.
        if (current.repeatPassword.isBlank()) {
            _state.update {
                it.copy(error = UiText.Resource(Res.string.auth_error_repeat_password), info = null)
            }
            return
        }

        if (current.password != current.repeatPassword) {
            _state.update {
                it.copy(error = UiText.Resource(Res.string.auth_error_passwords_dont_match), info = null)
            }
            return
        }

        if (!isStrongEnough(current.password)) {
            _state.update {
                it.copy(
                    error = UiText.Resource(Res.string.auth_error_weak_password_format, arrayOf(PASSWORD_MIN_LENGTH)),
                    info = null,
                )
            }
            return
        }

        // Registering creates no session; on success the form only moves back to login.
        operationExecutor.execute(
            REGISTER_EMAIL_OPERATION,
            {
                authRepository.register(
                    current.email.trim(),
                    current.password,
                )
            },
            {
                {
                    // On success the form switches to LOGIN with the email kept and both passwords
                    // cleared, and it shows the verify-email notice instead of an error.
                    it.copy(
                        mode = AuthFormMode.LOGIN,
                        password = "",
                        repeatPassword = "",
                        isPasswordVisible = false,
                        isRepeatPasswordVisible = false,
                        error = null,
                        info = UiText.Resource(Res.string.auth_info_account_created_verify_email),
                        canResendVerificationEmail = false,
                    )
                }
            },
            { error ->
                { it.copy(error = mapRegisterError(error), info = null) }
            },
            { null },
            policy = OperationPolicy(InFlightStrategy.IGNORE_NEW),
            callbacks = ExecuteCallbacks(
                { copy(error = null, info = null) },
            ),
        )
    }

    /**
     * Uses the current email, trimmed; a blank email returns silently with no message.
     */
    private fun resendVerificationEmail() {
        val email = _state.value.email.trim()
        if (email.isBlank()) return

        operationExecutor.execute(
            RESEND_VERIFICATION_OPERATION,
            { authRepository.resendVerificationEmail(email) },
            {
                {
                    it.copy(
                        error = null,
                        info = UiText.Resource(Res.string.auth_info_verification_email_resent),
                    )
                }
            },
            { error ->
                { it.copy(error = mapResendVerificationError(error), info = null) }
            },
            { null },
            policy = OperationPolicy(InFlightStrategy.IGNORE_NEW),
            callbacks = ExecuteCallbacks(
                { copy(error = null, info = null) },
            ),
        )
    }

    private fun requestPasswordReset(current: LoginAndRegisterState) {
        val email = current.email.trim()
        // While a countdown is running, submitting in forgot-password mode does nothing and sets
        // no message; this check runs before validation.
        if (current.resetCooldownSeconds > 0) return

        // Unlike submit, this path trims the email before the blank and @ checks.
        if (email.isBlank() || !email.contains("@")) {
            _state.update {
                it.copy(error = UiText.Resource(Res.string.auth_error_invalid_email), info = null)
            }
            return
        }

        operationExecutor.execute(
            FORGOT_PASSWORD_OPERATION,
            { authRepository.forgotPassword(email) },
            {
                {
                    it.copy(
                        error = null,
                        info = UiText.Resource(Res.string.auth_info_reset_link_sent, arrayOf(email)),
                    )
                }
            },
            { error ->
                {
                    it.copy(
                        error = mapForgotPasswordError(error),
                        info = null,
                    )
                }
            },
            { null },
            policy = OperationPolicy(InFlightStrategy.IGNORE_NEW),
            callbacks = ExecuteCallbacks(
                { copy(error = null, info = null) },
                { startResetCooldown() },
            ),
        )
    }

    private fun startResetCooldown() {
        // Cancelling first stops two countdowns from writing resetCooldownSeconds in turn.
        resetCooldownJob?.cancel()
        resetCooldownJob = viewModelScope.launch {
            var secondsLeft = RESET_COOLDOWN_SECONDS
            // State shows 60, 59 and so on down to 1, each held for about a second, and then the
            // final update writes 0, so the block lasts about 60 seconds.
            while (secondsLeft > 0) {
                _state.update { it.copy(resetCooldownSeconds = secondsLeft) }
                delay(1_000)
                secondsLeft--
            }
            _state.update { it.copy(resetCooldownSeconds = 0) }
        }
    }

    /**
     * All four mappers share the first three cases (rate limit, no connection, server side) and
     * differ only in their operation-specific cases and fallback message.
     */
    private fun mapForgotPasswordError(error: DataError.Remote): UiText = when (error) {
        DataError.Remote.TOO_MANY_REQUESTS -> UiText.Resource(Res.string.auth_error_too_many_attempts)
        DataError.Remote.NO_INTERNET -> UiText.Resource(Res.string.auth_error_no_internet)
        DataError.Remote.SERVICE_UNAVAILABLE,
        DataError.Remote.SERVER_ERROR -> UiText.Resource(Res.string.auth_error_service_unavailable)
        else -> UiText.Resource(Res.string.auth_error_reset_request_failed)
    }

    /**
     * Login adds UNAUTHORIZED, EMAIL_NOT_VERIFIED and FORBIDDEN; any other error gets the generic
     * sign-in message.
     */
    private fun mapLoginError(error: DataError.Remote): UiText = when (error) {
        DataError.Remote.TOO_MANY_REQUESTS -> UiText.Resource(Res.string.auth_error_too_many_attempts)
        DataError.Remote.NO_INTERNET -> UiText.Resource(Res.string.auth_error_no_internet)
        DataError.Remote.SERVICE_UNAVAILABLE,
        DataError.Remote.SERVER_ERROR -> UiText.Resource(Res.string.auth_error_service_unavailable)
        DataError.Remote.UNAUTHORIZED -> UiText.Resource(Res.string.auth_error_invalid_credentials)
        DataError.Remote.EMAIL_NOT_VERIFIED -> UiText.Resource(Res.string.auth_error_account_not_verified)
        DataError.Remote.FORBIDDEN -> UiText.Resource(Res.string.auth_error_account_disabled)
        else -> UiText.Resource(Res.string.auth_error_sign_in_generic)
    }

    /**
     * Register adds CONFLICT for an address already in use and BAD_REQUEST for rejected data.
     */
    private fun mapRegisterError(error: DataError.Remote): UiText = when (error) {
        DataError.Remote.TOO_MANY_REQUESTS -> UiText.Resource(Res.string.auth_error_too_many_attempts)
        DataError.Remote.NO_INTERNET -> UiText.Resource(Res.string.auth_error_no_internet)
        DataError.Remote.SERVICE_UNAVAILABLE,
        DataError.Remote.SERVER_ERROR -> UiText.Resource(Res.string.auth_error_service_unavailable)
        DataError.Remote.CONFLICT -> UiText.Resource(Res.string.auth_error_email_registered)
        DataError.Remote.BAD_REQUEST -> UiText.Resource(Res.string.auth_error_invalid_data)
        else -> UiText.Resource(Res.string.auth_error_register_generic)
    }

    /**
     * Resend has no specific cases beyond the shared three; everything else gets the resend-failed
     * message.
     */
    private fun mapResendVerificationError(error: DataError.Remote): UiText = when (error) {
        DataError.Remote.TOO_MANY_REQUESTS -> UiText.Resource(Res.string.auth_error_too_many_attempts)
        DataError.Remote.NO_INTERNET -> UiText.Resource(Res.string.auth_error_no_internet)
        DataError.Remote.SERVICE_UNAVAILABLE,
        DataError.Remote.SERVER_ERROR -> UiText.Resource(Res.string.auth_error_service_unavailable)
        else -> UiText.Resource(Res.string.auth_error_resend_verification_failed)
    }

    /**
     * Requires at least PASSWORD_MIN_LENGTH characters plus at least one upper-case letter, one
     * lower-case letter, one digit and one symbol. A symbol is any character that is not a letter
     * or digit, so a space counts. For example, "Abcdefgh1!" passes; "abcdefgh12" fails because it
     * has no upper-case letter and no symbol; "Abc1!" fails on length.
     */
    private fun isStrongEnough(password: String): Boolean {
        if (password.length < PASSWORD_MIN_LENGTH) return false
        val hasUpper = password.any { it.isUpperCase() }
        val hasLower = password.any { it.isLowerCase() }
        val hasDigit = password.any { it.isDigit() }
        val hasSymbol = password.any { !it.isLetterOrDigit() }
        return hasUpper && hasLower && hasDigit && hasSymbol
    }
}
