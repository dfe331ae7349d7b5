/*
 * Builds the handlers and footer for the republish dialog. Each one turns a UI event into a
 * MyPublicationsIntent and passes it to the caller's onIntent. The dismiss handler shares a
 * MutableState<Boolean> with whatever shows the terms view, so a first back press only closes that
 * view and a later one sends DismissRepublish. The footer's confirm button is enabled only while
 * the draft's canSubmit is true.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_mine_republish
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.RepublishDraft
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Back/dismiss handling of the republish dialog: leaves the terms view first, otherwise dismisses.
internal fun mineDialogsDismiss(onIntent: (MyPublicationsIntent) -> Unit, readingTerms: MutableState<Boolean>): () -> Unit {
    return{
         // The flag is read when the handler runs, not when it is built, so each press sees the
         // current value.
         if (readingTerms.value) {
            readingTerms.value = false
        } else {
            onIntent(MyPublicationsIntent.DismissRepublish)
        }
    }
}

/**
 * Returns a composable lambda instead of emitting UI, so the caller places the footer.
 */
internal fun republishConfirmFooter(state: RepublishDraft, onIntent: (MyPublicationsIntent) -> Unit): @Composable () -> Unit {
    return {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        EditorialPrimaryButton(
                            label = stringResource(Res.string.community_mine_republish),
                            onClick = remember(onIntent) { { onIntent(MyPublicationsIntent.ConfirmRepublish) } },
                            size = EditorialButtonSize.Lg,
                            enabled = state.canSubmit,
                            modifier = Modifier.testTag("community_mine_republish_confirm"),
                        )
                    }
                }
}

internal fun republishTermsChanged(onIntent: (MyPublicationsIntent) -> Unit): (Boolean) -> Unit {
    return{
         // Passes the new checked value unchanged, so unticking also sends an intent.
         onIntent(MyPublicationsIntent.RepublishTerms(it))
    }
}

internal fun republishRightsChanged(onIntent: (MyPublicationsIntent) -> Unit): (Boolean) -> Unit {
    return{
         // Same forwarding as the terms handler, for the rights checkbox.
         onIntent(MyPublicationsIntent.RepublishRights(it))
    }
}

internal fun republishSafetyChanged(onIntent: (MyPublicationsIntent) -> Unit): (Boolean) -> Unit {
    return{
         // Same forwarding again, for the safety checkbox.
         onIntent(MyPublicationsIntent.RepublishSafety(it))
    }
}
