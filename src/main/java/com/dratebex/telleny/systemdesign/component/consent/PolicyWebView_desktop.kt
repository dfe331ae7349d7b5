/*
 * Takes a policy url and modifier and passes both unchanged to PolicyBrowserFallback, drawing no
 * embedded web content itself.
 */
package com.dratebex.telleny.systemdesign.component.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Desktop variant: no embedded web view, the policy at [url] is shown through the
 * browser fallback instead.
 */
@Composable
fun PolicyWebView(url: String, modifier: Modifier = Modifier) {
    PolicyBrowserFallback(url, modifier)
}
