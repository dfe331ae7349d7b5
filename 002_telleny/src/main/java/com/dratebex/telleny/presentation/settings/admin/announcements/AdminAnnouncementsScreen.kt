/*
 * Both entry points render the same AdminAnnouncementsContent and differ only in the wideMode flag
 * and whether a SettingsScreenScaffold wraps it. The view model comes from Koin unless the caller
 * passes one.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import org.koin.compose.viewmodel.koinViewModel

// Full-screen admin announcements page with its own scaffold and back navigation.
@Composable
fun AdminAnnouncementsScreen(
    onBack: () -> Unit,
    viewModel: AdminAnnouncementsViewModel = koinViewModel(),
) {
    // The title is read from a new AnnouncementsLabels instance.
    SettingsScreenScaffold(
        title = AnnouncementsLabels().title,
        onBack = onBack,
    ) {
        // wideMode is false here because this content sits inside its own scaffold.
        AdminAnnouncementsContent(viewModel = viewModel, wideMode = false)
    }
}

// Content-only variant used in the wide (two-pane) settings layout.
@Composable
fun AdminAnnouncementsWideContent(
    viewModel: AdminAnnouncementsViewModel = koinViewModel(),
) {
    // No scaffold wraps this content, so no title or back callback is supplied here.
    AdminAnnouncementsContent(viewModel = viewModel, wideMode = true)
}
