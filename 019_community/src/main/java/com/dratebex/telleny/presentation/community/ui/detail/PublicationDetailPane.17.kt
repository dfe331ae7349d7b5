/*
 * Builds parts of a publication detail screen: a synopsis whose open flag lives in caller-owned
 * state, a pass-through chapters section, and a rating callback that turns ratings into intents.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.detail.DetailIntent

// Synopsis block: the toggle callback is remembered per open-state holder.
@Composable
private fun detailSynopsis(synopsis: String, synopsisOpen: MutableState<Boolean>) {
    // Keying on the holder reuses one lambda across recompositions; a new holder gets a lambda
    // writing to it.
    val onToggle = remember(synopsisOpen) { { open: Boolean -> synopsisOpen.value = open } }
    // Reading the value here recomposes this block whenever the flag changes.
    SynopsisSection(synopsis = synopsis, open = synopsisOpen.value, onOpen = onToggle)
}

@Composable
private fun detailChapters(detail: PublicationDetailResponse, onRead: (Int) -> Unit) {
    ChaptersSection(detail = detail, onRead = onRead)
}

// Forwards a chosen rating as a rate intent.
private fun detailRate(onIntent: (DetailIntent) -> Unit): (Int) -> Unit = { rating: Int ->
    onIntent(DetailIntent.Rate(rating))
}
