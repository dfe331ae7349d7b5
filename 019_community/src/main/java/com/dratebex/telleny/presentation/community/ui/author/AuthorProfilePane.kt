/*
 * Renders an author's profile screen from an AuthorProfileState and sends user actions back as
 * AuthorIntent values through onIntent. The top strip is always drawn, and the area below depends
 * on whether a profile has arrived and whether an error is set. Once a profile exists, the
 * available width chooses between a centred wide layout and MobileProfile, and both receive the
 * same column count.
 */
package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_loading
import com.dratebex.telleny.presentation.community.author.AuthorIntent
import com.dratebex.telleny.presentation.community.author.AuthorProfileState
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import org.jetbrains.compose.resources.stringResource

private val ShelfCover: Dp = 120.dp

// Author profile pane: top strip, then an error, a loading caption or the loaded profile.
@Composable
fun AuthorProfilePane(
    state: AuthorProfileState,
    onIntent: (AuthorIntent) -> Unit,
    onOpenPublication: (String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The test tag lets UI tests locate the pane, and fillMaxSize gives the child layouts the full
    // space to measure.
    Column(
        modifier = modifier.fillMaxSize().testTag("community_author_pane"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This sits outside the when, so back and sidebar navigation stay reachable while loading
        // or after an error.
        PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar)
        val profile = state.profile
        when {
            // The error branch applies only while there is no profile, so an error that arrives
            // after loading leaves the loaded profile on screen.
            profile == null && state.error != null -> ErrorWithRetry(
                stringResource(Res.string.community_author_error),
                state.error,
                remember(onIntent) { { onIntent(AuthorIntent.Retry) } },
            )

            // No profile and no error is treated as still loading.
            profile == null -> CenteredCaption(stringResource(Res.string.community_author_loading))

            else -> BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                // The width decides the wide layout, the column cap and the shelf grids.
                AuthorProfileContent(profile, this, onIntent, onOpenPublication, state)
            }
        }
    }
}
