package com.dratebex.telleny.platform

import androidx.compose.runtime.Composable

/**
 * Desktop has no store subscription surface, so there is no opener.
 */
@Composable
fun rememberStoreSubscriptionsOpener(): StoreSubscriptionsOpener? = null
