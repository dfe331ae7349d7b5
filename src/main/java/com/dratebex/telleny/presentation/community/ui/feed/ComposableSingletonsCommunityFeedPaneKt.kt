/*
 * Holds the composable lambdas the feed pane shares as single val instances, so every use gets the
 * same object instead of a new lambda.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_loading
import com.dratebex.telleny.presentation.community.ui.CenteredCaption

import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsCommunityFeedPaneKt {
    /**
     * Draws nothing; it fills a composable slot that must stay empty.
     */
    val emptyContent: @Composable () -> Unit = {}

    /** Grid item shown while the next feed page is loading. */
    val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
        CenteredCaption(stringResource(Res.string.community_feed_loading))
    }
}
