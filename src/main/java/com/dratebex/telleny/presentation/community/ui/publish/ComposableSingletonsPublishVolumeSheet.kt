package com.dratebex.telleny.presentation.community.ui.publish

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_publish_genres_hint
import com.dratebex.telleny.contracts.privacy.PublishingTermsContract
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.consent.PolicyWebView
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Hint shown under the genre picker; 3 is the maximum number of genres.
internal val genresHint: @Composable () -> Unit = {
    Text(
        stringResource(Res.string.community_publish_genres_hint, 3),
        color = Theme.colors.dim,
        style = Theme.text.monoStamp,
    )
}

// Content of the modal that shows the publishing terms for the current locale.
internal val publishTermsContent: @Composable ColumnScope.() -> Unit = {
    PolicyWebView(
        PublishingTermsContract.publicUrl(LocalAppLocale.current.code),
        Modifier.fillMaxWidth().height(460.dp).testTag("community_publish_terms"),
    )
}
