/*
 * Builds the desktop application's single window and runs an in-app update flow around it.
 * Remembered state (update status, the last manifest found, and whether a retry should
 * re-download) is shared by three lambdas. checkForUpdates runs DesktopUpdateChecker on the IO
 * dispatcher and maps its outcome to a status. downloadUpdate installs through the native updater
 * on macOS, or downloads and opens the package elsewhere. AppUpdateActions bundles download,
 * dismiss and retry for the UI, and only macOS gets periodic checks and an update UI.
 */
package com.dratebex.telleny

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.WindowPlacement
import com.dratebex.telleny.contracts.update.UpdateManifestDTO
import com.dratebex.telleny.core.presentation.update.AppUpdateActions
import com.dratebex.telleny.core.presentation.update.AppUpdateFailure
import com.dratebex.telleny.core.presentation.update.AppUpdateStatus
import com.dratebex.telleny.core.presentation.update.AppUpdateUi
import com.dratebex.telleny.platform.Platform
import com.dratebex.telleny.platform.currentPlatform
import com.dratebex.telleny.systemdesign.theme.WindowControlsInset
import com.dratebex.telleny.update.DesktopNativeUpdater
import com.dratebex.telleny.update.DesktopUpdateChecker
import com.dratebex.telleny.update.DesktopUpdateDownload
import com.dratebex.telleny.update.UpdateOutcome
import com.dratebex.telleny.update.UpdateVerificationException
import java.awt.Dimension
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ComposableSingletons {
    // Not named MainKt: the Compose compiler generates ComposableSingletons$MainKt for Main.kt's own
    // lambdas, and two classes cannot share that JVM name.
    object UpdateAwareDesktopAppKt {
        /**
         * Every piece of state below is held in remember, so it survives recomposition and is
         * shared by the lambdas that read and write it.
         */
        internal val updateAwareWindowContent: @Composable FrameWindowScope.() -> Unit = {
            val isMacDesktop = remember { currentPlatform == Platform.MAC }
            var defaultTitleBarPresented by remember { mutableStateOf(!isMacDesktop) }
            var updateStatus by remember { mutableStateOf<AppUpdateStatus>(AppUpdateStatus.Idle) }
            var availableManifest by remember { mutableStateOf<UpdateManifestDTO?>(null) }
            var canRetryDownload by remember { mutableStateOf(false) }
            val macNativeUpdater = remember {
                // A null updater on non-macOS platforms sends downloadUpdate down the
                // DesktopUpdateDownload branch instead of the native one.
                if (!isMacDesktop) null else DesktopNativeUpdater.inCurrentApp()
            }
            val updateScope = rememberCoroutineScope()
            val checkForUpdates = remember(updateScope) {
                { userInitiated: Boolean ->
                    if (updateStatus !is AppUpdateStatus.Downloading && updateStatus !is AppUpdateStatus.Installing) {
                        // Background checks never show Checking, UpToDate or a check failure; only
                        // an available update is always surfaced. The enclosing guard ignores any
                        // check while a download or install is under way, so a periodic check
                        // cannot overwrite its progress.
                        if (userInitiated) {
                            updateStatus = AppUpdateStatus.Checking
                        }
                        // Runs in the composition's scope, so the check is cancelled when the
                        // composition leaves; only the checker call itself moves to the IO
                        // dispatcher.
                        updateScope.launch {
                            val outcome = withContext(Dispatchers.IO) {
                                DesktopUpdateChecker().check()
                            }
                            // A download or install started while the check ran keeps its status.
                            if (updateStatus !is AppUpdateStatus.Downloading && updateStatus !is AppUpdateStatus.Installing) when (outcome) {
                                is UpdateOutcome.UpdateAvailable -> {
                                    // A newly found update clears the retry flag, so a later retry
                                    // starts a fresh check until a download actually fails.
                                    canRetryDownload = false
                                    availableManifest = outcome.manifest
                                    updateStatus = AppUpdateStatus.Available(outcome.manifest.versionDisplay)
                                }

                                UpdateOutcome.UpToDate -> {
                                    if (userInitiated) {
                                        updateStatus = AppUpdateStatus.UpToDate
                                        // Hide the "up to date" notice again after a short while
                                        updateScope.launch {
                                            delay(5.seconds)
                                            // The notice is cleared only if nothing replaced it.
                                            // For example, if UpToDate is set at 0 s and the user
                                            // checks again at 3 s (Checking), the timer at 5 s
                                            // leaves Checking alone.
                                            if (updateStatus == AppUpdateStatus.UpToDate) {
                                                updateStatus = AppUpdateStatus.Idle
                                            }
                                        }
                                    }
                                }

                                // A failed background check is silent, and the previous status,
                                // such as Idle or an earlier Available, stays visible.
                                UpdateOutcome.CheckFailed -> {
                                    if (userInitiated) {
                                        canRetryDownload = false
                                        updateStatus = AppUpdateStatus.Failed(AppUpdateFailure.Check)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val downloadUpdate = remember(macNativeUpdater, updateScope) {
                {
                    // Read once so the coroutine and every callback below work on the same
                    // manifest even if a later check replaces availableManifest. Without a
                    // manifest the call does nothing.
                    val manifest = availableManifest
                    if (manifest != null) {
                        // When isOnDiskImage reports true, no download is started and the user is
                        // shown NeedsApplicationsFolder instead.
                        if (macNativeUpdater != null && macNativeUpdater.isOnDiskImage) {
                            updateStatus = AppUpdateStatus.NeedsApplicationsFolder
                        } else {
                            // Set before launching so the progress callbacks, which only refine a
                            // Downloading status, have one to refine.
                            updateStatus = AppUpdateStatus.Downloading(manifest.versionDisplay)
                            updateScope.launch {
                                val result = withContext(Dispatchers.IO) {
                                    // Any exception, including the error raised below, becomes a
                                    // failed Result that is classified after the IO work returns.
                                    runCatching {
                                        if (macNativeUpdater != null) {
                                            if (!macNativeUpdater.isAvailable) {
                                                error("Sparkle is missing from the installed application")
                                            }
                                            // Both callbacks relaunch on updateScope, so the
                                            // status is written from that scope rather than from
                                            // whatever thread invokes them.
                                            macNativeUpdater.installLatest(
                                                onProgress = { progress ->
                                                    updateScope.launch {
                                                        // Late progress events are dropped once the status
                                                        // has moved on, for example to Installing, so the
                                                        // status never slides back to Downloading.
                                                        if (updateStatus is AppUpdateStatus.Downloading) {
                                                            updateStatus = AppUpdateStatus.Downloading(
                                                                version = manifest.versionDisplay,
                                                                fraction = progress,
                                                            )
                                                        }
                                                    }
                                                },
                                                onInstalling = {
                                                    updateScope.launch {
                                                        // Set without a guard, so installing takes
                                                        // precedence over any Downloading status from the
                                                        // progress callback.
                                                        updateStatus = AppUpdateStatus.Installing(manifest.versionDisplay)
                                                    }
                                                },
                                            )
                                        } else {
                                            DesktopUpdateDownload().downloadAndOpen(manifest) { progress ->
                                                updateScope.launch {
                                                    if (updateStatus is AppUpdateStatus.Downloading) {
                                                        // A null progress stays null, and other values are
                                                        // clamped, so 1.2 becomes 1.0 and -0.1 becomes 0.0.
                                                        updateStatus = AppUpdateStatus.Downloading(
                                                            version = manifest.versionDisplay,
                                                            fraction = progress?.coerceIn(0.0f, 1.0f),
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // On success the status returns to Idle and canRetryDownload is
                                // left unchanged.
                                if (result.isSuccess) {
                                    updateStatus = AppUpdateStatus.Idle
                                } else {
                                    // Marks the failure as retryable, so retry re-runs
                                    // downloadUpdate with the same manifest instead of checking
                                    // again.
                                    canRetryDownload = true
                                    // The status is read before being overwritten below, so it
                                    // still holds the last state the callbacks set. A verification
                                    // exception wins. Otherwise, reaching Installing or a missing
                                    // native updater means Install, and everything else means
                                    // Download.
                                    val installerFailure = updateStatus is AppUpdateStatus.Installing ||
                                        (macNativeUpdater != null && !macNativeUpdater.isAvailable)
                                    updateStatus = AppUpdateStatus.Failed(
                                        if (result.exceptionOrNull() is UpdateVerificationException) {
                                            AppUpdateFailure.Verification
                                        } else if (installerFailure) {
                                            AppUpdateFailure.Install
                                        } else {
                                            AppUpdateFailure.Download
                                        },
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val appUpdateActions = remember(updateScope) {
                // The retry action chooses its path by canRetryDownload: a failed download is
                // downloaded again, while anything else triggers a user-initiated check.
                AppUpdateActions(
                    onDownload = downloadUpdate,
                    onDismiss = {
                        updateStatus = AppUpdateStatus.Idle
                    },
                    onRetry = {
                        if (canRetryDownload) {
                            downloadUpdate()
                        } else {
                            // Passed true so the check's result, including UpToDate or a failure,
                            // is shown to the user.
                            checkForUpdates(true)
                        }
                    },
                )
            }

            // Check on start and then periodically in the background
            LaunchedEffect(isMacDesktop) {
                // Only macOS checks, once at start and then every six hours; the loop ends when
                // the effect is cancelled with the composition. On other platforms the status
                // stays Idle.
                if (isMacDesktop) {
                    checkForUpdates(false)
                    while (true) {
                        delay(6.hours)
                        checkForUpdates(false)
                    }
                }
            }

            // main() opens the window; this content runs inside it.
            run {
                // The density converts the dp minimum size into the pixel Dimension that AWT
                // expects.
                val density = LocalDensity.current
                // SideEffect runs after every successful composition, so the minimum size is
                // reapplied on each recomposition of the window content.
                SideEffect {
                    window.minimumSize = with(density) {
                        Dimension(
                            MINIMUM_WINDOW_SIZE.width.roundToPx(),
                            MINIMUM_WINDOW_SIZE.height.roundToPx(),
                        )
                    }
                }

                if (isMacDesktop) {
                    SideEffect {
                        // These root pane properties let the content extend under a transparent
                        // title bar with no title text. The inset passed to App below accounts for
                        // the window controls drawn over that area.
                        window.rootPane.apply {
                            putClientProperty("apple.awt.fullWindowContent", true)
                            putClientProperty("apple.awt.transparentTitleBar", true)
                            putClientProperty("apple.awt.windowTitleVisible", false)
                        }
                    }
                    // On macOS the window is shown only once the title bar properties are applied
                    LaunchedEffect(Unit) {
                        // The window's visibility is bound to this flag, which starts false only
                        // on macOS. Keyed on Unit, the effect runs once, after the composition
                        // that registered the property SideEffect.
                        defaultTitleBarPresented = true
                    }
                }
                // main() opens the window with its visibility bound to windowPresented.
                SideEffect { windowPresented = defaultTitleBarPresented }

                App(
                    windowControlsInset = if (isMacDesktop) {
                        // On macOS, 44 dp and 80 dp are passed as the start and top inset sizes.
                        // Other platforms use WindowControlsInset.none.
                        WindowControlsInset(
                            startSize = 44.dp,
                            topSize = 80.dp,
                        )
                    } else {
                        WindowControlsInset.none
                    },
                    onTitleBarDoubleClick = {
                        window.placement = if (window.placement == WindowPlacement.Maximized) {
                            // Maximized toggles back to Floating, and any other placement becomes
                            // Maximized.
                            WindowPlacement.Floating
                        } else {
                            WindowPlacement.Maximized
                        }
                    },
                    appUpdate = if (isMacDesktop) {
                        AppUpdateUi(
                            status = updateStatus,
                            actions = appUpdateActions,
                        )
                    } else {
                        // A null appUpdateUi means App gets no update status or actions on
                        // non-macOS platforms.
                        null
                    },
                )
            }
        }
    }
}

/** Whether the window main() opens is shown; false on macOS until the title bar properties are applied. */
internal var windowPresented by mutableStateOf(currentPlatform != Platform.MAC)

/**
 * The content of the window main() opens: [App] inside the desktop update flow.
 */
@Composable
fun FrameWindowScope.UpdateAwareDesktopApp() {
    ComposableSingletons.UpdateAwareDesktopAppKt.updateAwareWindowContent(this)
}
