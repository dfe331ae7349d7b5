/*
 * On macOS with a display, creates one AWT PopupMenu, attaches it to the current AWT window while
 * composed, and returns a presenter over window, popup and density. Elsewhere, or without a
 * window, it returns null. repopulate rebuilds the popup's items from PlatformMenuItem data.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.awt.LocalAwtWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.geometry.Rect
import java.awt.CheckboxMenuItem
import java.awt.GraphicsEnvironment
import java.awt.MenuItem
import java.awt.PopupMenu
import java.awt.Window
import java.util.Locale
import javax.swing.RootPaneContainer

/**
 * Presenter de menu nativo (AWT `PopupMenu`) no desktop JVM; retorna `null`
 * fora do macOS, em modo headless ou sem janela AWT.
 */
@Composable
fun rememberPlatformMenuPresenter(): PlatformMenuPresenter? {
    val window = LocalAwtWindow.current
    val density = LocalDensity.current.density
    // Has no keys, so one popup is kept across recompositions. isMacOs is read once, when the file
    // loads.
    val popup = remember {
        if (isMacOs && !GraphicsEnvironment.isHeadless()) PopupMenu() else null
    }

    // Anexa o menu à janela enquanto o componente estiver na composição.
    DisposableEffect(window, popup) {
        if (popup != null && window != null) {
            window.add(popup) // hospeda o menu sem torná-lo visível
        }
        onDispose {
            if (popup != null && window != null) {
                window.remove(popup)
            }
        }
    }

    // Returns null in the same cases in which the effect attaches nothing. A change in density
    // builds a new presenter.
    return remember(window, popup, density) {
        if (popup == null || window == null) {
            null
        } else {
            AwtPlatformMenuPresenter(window, popup, density)
        }
    }
}

/** Recria os itens do menu nativo e os liga a [onSelect]. */
internal fun PopupMenu.repopulate(items: List<PlatformMenuItem>, onSelect: (String) -> Unit) {
    // Clearing first keeps repeated calls from piling up items from earlier menus.
    removeAll()
    for (item in items) {
        if (item.separatorBefore) {
            addSeparator()
        }
        val awtItem: MenuItem =
            if (item.checkable) {
                val checkbox = CheckboxMenuItem(item.label, item.selected)
                checkbox.isEnabled = item.enabled
                if (item.enabled) {
                    checkbox.addItemListener { onSelect(item.id) }
                }
                checkbox
            } else {
                MenuItem(item.label).also { menuItem ->
                    menuItem.isEnabled = item.enabled
                    if (item.enabled) {
                        menuItem.addActionListener { onSelect(item.id) }
                    }
                }
            }
        add(awtItem)
    }
}

/**
 * A missing os.name property gives false. Lowercasing with Locale.ROOT keeps the "mac" prefix test
 * independent of the default locale.
 */
private val isMacOs: Boolean =
    System.getProperty("os.name")?.lowercase(Locale.ROOT)?.startsWith("mac") == true

/**
 * Shows [popup] in [window] just below the anchor. Compose hands the anchor in window pixels and
 * AWT places popups in points, so both are divided by [density].
 */
internal class AwtPlatformMenuPresenter(
    private val window: Window,
    private val popup: PopupMenu,
    private val density: Float,
) : PlatformMenuPresenter {
    override fun show(items: List<PlatformMenuItem>, anchorBoundsInWindow: Rect, onSelect: (id: String) -> Unit) {
        popup.repopulate(items, onSelect)
        val origin = (window as? RootPaneContainer)?.contentPane ?: window
        popup.show(origin, (anchorBoundsInWindow.left / density).toInt(), (anchorBoundsInWindow.bottom / density).toInt())
    }
}
