/*
 * Builds a remembered click action that signs in through the system browser on desktop. It starts
 * a session with the server API, hands the authorization URL to a native helper process on a
 * background thread, checks the callback's state value, and then redeems or cancels the session.
 * Every outcome, including exceptions, reaches the caller through onResult. The finally block
 * closes the API and calls BrowserAuthAttempt.finish so a later click can begin again.
 */
package com.dratebex.telleny.auth.browser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.text.intl.Locale
import com.dratebex.telleny.contracts.auth.BrowserAuthProvider
import com.dratebex.telleny.contracts.auth.BrowserAuthStartResponse
import com.dratebex.telleny.contracts.auth.BrowserAuthStatus
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser
import java.io.File
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.getKoin

@Composable
fun rememberDesktopBrowserAuthAction(
    provider: BrowserAuthProvider,
    onResult: (AuthServiceUser?) -> Unit,
): () -> Unit {
    val koin = getKoin()
    val scope = rememberCoroutineScope()
    // rememberUpdatedState lets the remembered lambda call the newest onResult without being
    // rebuilt when only that callback changes.
    val currentOnResult = rememberUpdatedState(onResult)
    val locale = Locale.current.toLanguageTag()
    // The action is rebuilt only when provider, koin or the locale tag changes.
    return remember(provider, koin, locale) {
        {
            // A coroutine is launched only when begin returns true; otherwise the click does
            // nothing.
            if (BrowserAuthAttempt.begin()) {
                scope.launch {
                    val api = BrowserAuthApi(koin)
                    var preparedStart: BrowserAuthStartResponse? = null
                    try {
                        val start = api.start(provider, web = false, locale = locale)
                        preparedStart = start
                        // The helper call blocks until the process writes its output, so it runs
                        // on the IO dispatcher.
                        val callback = withContext(Dispatchers.IO) {
                            nativeAuthSession(start.authorizationUrl)
                        }
                        // The callback must carry the state issued when the session was started.
                        val result = when {
                            callback == null -> failure(BrowserAuthStatus.CANCELLED, locale, web = false)
                            URI(callback).getQueryParameter("state") != start.state -> failure(
                                BrowserAuthStatus.ERROR,
                                locale,
                                web = false,
                            )

                            else -> api.redeem(start, locale)
                        }
                        // A null callback means the user cancelled, so the server session is
                        // cancelled too, and any failure of that call is ignored.
                        if (callback == null) runCatching { api.cancel(start) }
                        currentOnResult.value(result)
                    } catch (cause: CancellationException) {
                        // Rethrown so coroutine cancellation is not reported as a sign-in failure,
                        // while finally still runs.
                        throw cause
                    } catch (cause: Throwable) {
                        // The session is cancelled only if start succeeded before the exception.
                        preparedStart?.let { start -> runCatching { api.cancel(start) } }
                        currentOnResult.value(failure(cause, locale, web = false))
                    } finally {
                        api.close()
                        BrowserAuthAttempt.finish()
                    }
                }
            }
        }
    }
}

private fun URI.getQueryParameter(name: String): String? {
    // The first matching key wins. For example, the query "a=1&state=x%20y" yields the pair
    // "state=x%20y", which decodes to "x y".
    val rawQuery = rawQuery ?: return null
    return rawQuery.split('&').firstNotNullOfOrNull { pair ->
        val parts = pair.split('=', limit = 2)
        if (parts.firstOrNull() == name) URLDecoder.decode(parts.getOrElse(1) { "" }, Charsets.UTF_8) else null
    }
}

private fun nativeAuthSession(authorizationUrl: String): String? {
    val os = System.getProperty("os.name")
    // The exceptions thrown by require and error here reach the caller's Throwable handler and are
    // reported as failures.
    require(os.startsWith("Mac")) { "Native browser sign-in requires macOS" }
    val executable = System.getProperty("compose.application.resources.dir")
        ?.let { directory -> File(directory, "telleny-auth-session").takeIf(File::canExecute) }
        ?: error("Native browser sign-in helper is missing")
    val process = ProcessBuilder(executable.path, authorizationUrl)
        .redirectError(ProcessBuilder.Redirect.DISCARD)
        .start()
    // Only the first output line is read: "complete", a tab and a URL yields that URL, "cancelled"
    // yields null, and anything else, including no output, throws.
    val line = process.inputStream.bufferedReader(Charsets.UTF_8).use { reader -> reader.readLine() }
    process.waitFor()
    return when {
        line?.startsWith("complete\t") == true -> line.substringAfter('\t')
        line == "cancelled" -> null
        else -> error("Native browser sign-in failed")
    }
}
