/*
 * Holds one shared composable lazy-grid item lambda that shows the localized loading caption
 * centered in the cell.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_loading
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import org.jetbrains.compose.resources.stringResource

/**
 * The lambda is created once when the object initializes, so every reference gets the same
 * instance, while stringResource resolves the text on each composition.
 */
object `ComposableSingletons$MyPublicationsPaneKt` {
    /** Leyenda centrada mientras se cargan las publicaciones. */
    internal val `lambda$-54244649`: @Composable LazyGridItemScope.() -> Unit = {
        CenteredCaption(stringResource(Res.string.community_mine_loading))
    }
}
