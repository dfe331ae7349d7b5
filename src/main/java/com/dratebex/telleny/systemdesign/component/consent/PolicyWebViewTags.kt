/*
 * Fixed tag strings for the loading, error, fallback and open-in-browser surfaces, so tests can
 * find them outside web content.
 */
package com.dratebex.telleny.systemdesign.component.consent

/** Stable test tags for [PolicyWebView]'s non-web-content surfaces. */
object PolicyWebViewTags {
    const val LOADING = "policy_webview_loading"
    const val ERROR = "policy_webview_error"
    const val FALLBACK = "policy_webview_fallback"
    const val OPEN_IN_BROWSER = "policy_webview_open_in_browser"
}
