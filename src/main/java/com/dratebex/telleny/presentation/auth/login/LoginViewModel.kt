/*
 * Drives the login screen by turning LoginIntent events into LoginState updates and one-shot
 * LoginEffect events. On creation it starts Google sign-in setup and records whether it succeeded.
 * A provider result passes through a fixed sequence of checks: reported error, already-issued
 * auth, blank ID token, and finally a remote login. The remote login runs through
 * OperationExecutor, whose reducers write into the same state flow and whose effects go to the
 * same effect stream. A successful login stores the session and then emits navigation to the home
 * route from AuthHandoff.
 */
package com.dratebex.telleny.presentation.auth.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.auth.AuthTokenDiagnostics
import com.dratebex.telleny.auth.google.GoogleAuthAdapter
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_login_error_google_empty_id_token
import com.dratebex.telleny.clientauth.generated.resources.auth_login_error_google_init_failed
import com.dratebex.telleny.clientauth.generated.resources.error_invalid_credentials
import com.dratebex.telleny.contracts.auth.AppleAuthorizationName
import com.dratebex.telleny.core.config.AppConfigStore
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.operation.ExecuteCallbacks
import com.dratebex.telleny.domain.operation.NamedOperationKey
import com.dratebex.telleny.domain.operation.OperationExecutor
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceContainerType
import com.dratebex.telleny.presentation.auth.login.intent.LoginIntent
import com.dratebex.telleny.presentation.auth.login.state.LoginState
import com.dratebex.telleny.presentation.auth.navigation.AuthHandoff
import com.dratebex.telleny.presentation.util.toUiText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

/**
 * The repository is called only for remote logins, and the session storage is written on every
 * successful path before navigating home.
 */
class LoginViewModel(
    private val authRepository: AuthRepository,
    private val sessionStorage: SessionStorage,
    private val handoff: AuthHandoff,
) : ViewModel() {

    private val _state = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state.asStateFlow()

    /**
     * With no replay or buffer, emit waits until current collectors receive the effect, and an
     * effect emitted while nobody collects is lost.
     */
    private val _effects = MutableSharedFlow<LoginEffect>()
    val effects: SharedFlow<LoginEffect> = _effects.asSharedFlow()

    /**
     * setLoading maps a flag to a reducer, so true becomes a state copy with isLoading = true; the
     * remaining lambdas bridge the executor to this class's own state and effect flows.
     */
    private val operationExecutor = OperationExecutor<LoginState, LoginEffect>(
        scope = viewModelScope,
        updateState = { reducer -> _state.update(reducer) },
        emitEffect = { effect -> _effects.emit(effect) },
        setLoadingState = { loading -> { it.copy(isLoading = loading) } }
    )

    init {
        // Runs once per ViewModel instance, so Google setup is not repeated when the screen is
        // recomposed.
        onIntent(LoginIntent.OnInitAuthenticationService)
    }

    fun onIntent(intent: LoginIntent) {
        when (intent) {

            is LoginIntent.OnNavigate -> {
                viewModelScope.launch(Dispatchers.Main) {
                    _effects.emit(LoginEffect.Navigate(intent.route))
                }
            }

            is LoginIntent.OnInitAuthenticationService -> {
                viewModelScope.launch(Dispatchers.Main) {
                    val googleInitResult = runCatching {
                        // Any exception from reading the config or from initialization is caught
                        // here and handled through onFailure below.
                        GoogleAuthAdapter.initialize(AppConfigStore.get().googleServerClientId)
                    }

                    // Both providers sign in through the same desktop browser flow, so Apple is
                    // offered together with Google.
                    googleInitResult.onSuccess {
                        _state.update {
                            it.copy(isGoogleServicesAvailable = true, isAppleServicesAvailable = true)
                        }
                    }

                    // The resource lookup is suspending, which is why it sits inside the
                    // coroutine; it is used only when the exception carries no message.
                    googleInitResult.onFailure { err ->
                        val message = err.message
                            ?: getString(Res.string.auth_login_error_google_init_failed)

                        _state.update { it.copy(isGoogleServicesAvailable = false, error = message) }
                    }

                }
            }

            // Handled synchronously, so an earlier error is cleared before the provider flow shows
            // anything.
            LoginIntent.OnAuthProviderStarted -> {
                _state.update {
                    it.copy(
                        error = null
                    )
                }
            }

            is LoginIntent.OnAuthProviderError -> {
                // Stores the message in the state and also emits it as a ShowError effect.
                viewModelScope.launch {
                    _state.update { it.copy(error = intent.message) }
                    _effects.emit(LoginEffect.ShowError(UiText.DynamicString(intent.message)))
                }
            }

            is LoginIntent.OnLoggedIn -> {
                // A reported sign-in error takes priority; it reuses the error branch, and the
                // return stops the later checks from running.
                intent.user.signInError?.let { err ->
                    onIntent(LoginIntent.OnAuthProviderError(err))
                    return
                }

                val cachedAuth = intent.user.authInfo
                // When the provider already supplies auth info, it is stored directly and no
                // repository call is made.
                if (cachedAuth != null) {
                    viewModelScope.launch {
                        sessionStorage.set(cachedAuth)
                        _effects.emit(LoginEffect.Navigate(handoff.home()))
                    }
                    return
                }

                // isBlank rejects both an empty token and one made only of spaces.
                if (intent.user.idToken.isBlank()) {
                    val msgResource =
                        UiText.Resource(Res.string.auth_login_error_google_empty_id_token)
                    viewModelScope.launch {
                        // The resolved text goes into the state, while the effect receives the
                        // resource itself.
                        val msg = msgResource.asStringAsync()
                        _state.update { it.copy(error = msg) }
                        _effects.emit(LoginEffect.ShowError(msgResource))
                    }
                    return
                }

                // Each provider gets its own operation key.
                val operationName = when (intent.containerType) {
                    AuthServiceContainerType.GOOGLE -> LOGIN_GOOGLE_OPERATION
                    AuthServiceContainerType.APPLE -> LOGIN_APPLE_OPERATION
                }

                // onStart removes any old error when the operation starts. onSuccess then
                // stores the returned auth info and navigates home, which is how the result of the
                // login is applied.
                operationExecutor.execute(
                    key = operationName,
                    onRequest = {
                        when (intent.containerType) {
                            AuthServiceContainerType.GOOGLE -> {
                                authRepository.google(
                                    idToken = intent.user.idToken,
                                    accessToken = intent.user.accessToken
                                )
                            }
                            AuthServiceContainerType.APPLE -> {
                                // An Apple sign-in whose token passes the Firebase ID token check
                                // is sent to the firebase endpoint; any other token goes to the
                                // apple endpoint together with the user's name parts.
                                if (AuthTokenDiagnostics.isFirebaseIdToken(intent.user.idToken)) {
                                    authRepository.firebase(
                                        idToken = intent.user.idToken
                                    )
                                } else {
                                    authRepository.apple(
                                        idToken = intent.user.idToken,
                                        name = AppleAuthorizationName(
                                            givenName = intent.user.givenName,
                                            familyName = intent.user.familyName
                                        )
                                    )
                                }
                            }
                        }
                    },
                    onSuccess = { authInfo ->
                        { it } // will be handled in onSuccess callback
                    },
                    onError = { remote -> { it.copy(error = remote.toString()) } },
                    onEffect = { remote ->
                        val msg = when (remote) {
                            // UNAUTHORIZED is shown as an invalid-credentials message, while the
                            // state keeps the error's toString text; every other error uses the
                            // generic toUiText mapping.
                            DataError.Remote.UNAUTHORIZED -> UiText.Resource(Res.string.error_invalid_credentials)
                            else -> remote.toUiText()
                        }
                        LoginEffect.ShowError(msg)
                    },
                    callbacks = ExecuteCallbacks(
                        onStart = { copy(error = null) },
                        onSuccessSideEffect = { authInfo ->
                            sessionStorage.set(authInfo)
                            _effects.emit(LoginEffect.Navigate(handoff.home()))
                        }
                    )
                )
            }
        }
    }

    private companion object {
        /**
         * The key strings differ, so Google and Apple logins are tracked as separate operations.
         */
        val LOGIN_GOOGLE_OPERATION = NamedOperationKey("auth.login.google")
        val LOGIN_APPLE_OPERATION = NamedOperationKey("auth.login.apple")
    }
}
