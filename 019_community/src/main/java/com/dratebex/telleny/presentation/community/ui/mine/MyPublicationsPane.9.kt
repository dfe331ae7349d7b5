/*
 * Shows the republish dialog for the user's own publications. It appears only while the state
 * holds a republish draft. Dismiss, confirm and each acknowledgement toggle are sent as
 * MyPublicationsIntent values through onIntent. The checkbox values shown are read back from the
 * draft in state. Only the choice between the acknowledgements and the embedded terms page is kept
 * locally.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.presentation.community.ui.CommunityModal
import com.dratebex.telleny.clientcommunity.generated.resources.community_republish_body
import com.dratebex.telleny.contracts.privacy.PublishingTermsContract
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.ui.publish.PublishAcknowledgements
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.consent.PolicyWebView
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.clientcommunity.generated.resources.community_republish_title
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun RepublishDialog(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    wide: Boolean,
) {
    // While republish is null nothing is composed, so whether the dialog is shown depends only on
    // state.
    val draft = state.republish ?: return
    // This is remembered after the early return, so it starts false each time a new draft brings
    // the dialog back into composition.
    val readingTermsState = remember { mutableStateOf(false) }
    var readingTerms by readingTermsState
    // Dismissing while the terms page shows goes back to the acknowledgements; otherwise it closes
    // the draft. The footer holds the confirm button.
    CommunityModal(
        title = stringResource(Res.string.community_republish_title),
        onDismiss = mineDialogsDismiss(onIntent, readingTermsState),
        eyebrow = draft.item.card.title,
        footer = republishConfirmFooter(draft, onIntent),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.lg),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            // The terms link swaps the acknowledgements for the embedded policy page.
            if (readingTerms) {
                // The policy address is built from the current app locale code. The fixed 420dp
                // height keeps the web view inside the modal.
                PolicyWebView(
                    PublishingTermsContract.publicUrl(LocalAppLocale.current.code),
                    Modifier.fillMaxWidth().height(420.dp),
                )
            } else {
                Text(
                    stringResource(Res.string.community_republish_body),
                    color = Theme.colors.offBlack,
                    style = Theme.text.displayN,
                )
                // The arguments are positional: three values, then three callbacks, each in the
                // order terms, rights, safety. The last lambda switches to the terms page.
                PublishAcknowledgements(
                    draft.termsAccepted,
                    draft.rightsAsserted,
                    draft.safetyPermitted,
                    republishTermsChanged(onIntent),
                    republishRightsChanged(onIntent),
                    republishSafetyChanged(onIntent),
                    { readingTerms = true },
                )
            }
            // Both branches end with the same bottom gap.
            Spacer(Modifier.height(Theme.spacing.sm))
        }
    }
}
