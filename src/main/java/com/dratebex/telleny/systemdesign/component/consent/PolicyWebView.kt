/*
 * Composables that frame a policy web page. A wrapper picks between the platform page, a loading
 * cover drawn over it, and a failure notice. A standalone fallback shows the same notice with its
 * own message. Both notice paths share one private layout whose button opens the policy URL
 * through the platform URI handler. A script constant scrolls the page to its main element, and a
 * helper compares URLs while ignoring the fragment, query and trailing slashes.
 */
package com.dratebex.telleny.systemdesign.component.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_fallback_body
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_open_in_browser
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_policy_error
import com.dratebex.telleny.systemdesign.generated.resources.ai_consent_policy_loading
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Script that scrolls the policy page so its `main` element sits at the top,
 * skipping past the site header.
 */
const val POLICY_SKIP_SITE_HEADER_SCRIPT =
    "(function(){var m=document.querySelector('main');if(m){window.scrollTo(0,m.getBoundingClientRect().top+window.scrollY);}})();"

/**
 * Chrome around a platform-specific policy [page]: the page is composed unless loading
 * [failed], a loading cover is drawn over it while [loading], and on failure a notice
 * with an open-in-browser action is shown instead.
 */
@Composable
fun PolicyWebViewChrome(
    url: String,
    loading: Boolean,
    failed: Boolean,
    modifier: Modifier = Modifier,
    page: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        // On failure the page leaves composition rather than being covered. While loading it stays
        // composed underneath, so it can keep loading while the cover hides it.
        if (!failed) page()
        // Failure is checked first, so it wins when both flags are true. When neither flag is set,
        // nothing is drawn over the page.
        when {
            failed -> PolicyNotice(
                message = stringResource(Res.string.ai_consent_policy_error),
                url = url,
                tag = "policy_webview_error",
            )
            loading -> PolicyLoading()
        }
    }
}

/**
 * Shows the notice with the fallback message and an open-in-browser button, under its own test
 * tag, applying the caller's modifier.
 */
@Composable
fun PolicyBrowserFallback(url: String, modifier: Modifier = Modifier) {
    PolicyNotice(
        message = stringResource(Res.string.ai_consent_fallback_body),
        url = url,
        tag = "policy_webview_fallback",
        modifier = modifier,
    )
}

@Composable
private fun PolicyLoading() {
    // Full size and an opaque cream background let the cover hide the page beneath it within the
    // Box.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .testTag("policy_webview_loading"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = Theme.colors.accent,
            strokeWidth = 2.dp,
        )
        Text(
            text = stringResource(Res.string.ai_consent_policy_loading),
            color = Theme.colors.muted,
            style = Theme.text.bodyXs,
        )
    }
}

@Composable
private fun PolicyNotice(message: String, url: String, tag: String, modifier: Modifier = Modifier) {
    // The handler is read during composition because a CompositionLocal cannot be read inside the
    // onClick lambda.
    val uriHandler = LocalUriHandler.current
    // The caller's modifier comes first, so its constraints apply before the fill, background and
    // padding added here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .padding(Theme.spacing.lg)
            .testTag(tag),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.base, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            modifier = Modifier.widthIn(max = 420.dp),
            color = Theme.colors.offBlack,
            textAlign = TextAlign.Center,
            style = Theme.text.bodyS,
        )
        EditorialSecondaryButton(
            label = stringResource(Res.string.ai_consent_open_in_browser),
            onClick = { uriHandler.openUri(url) },
            modifier = Modifier.testTag("policy_webview_open_in_browser"),
            size = EditorialButtonSize.Sm,
        )
    }
}

/**
 * True when [target] points at the same page as [policyUrl], ignoring the fragment,
 * the query and trailing slashes.
 */
internal fun isSamePolicyPage(policyUrl: String, target: String): Boolean {
    val targetPage = target.substringBefore('#').substringBefore('?').trimEnd('/')
    val policyPage = policyUrl.substringBefore('#').substringBefore('?').trimEnd('/')
    return targetPage == policyPage
}
