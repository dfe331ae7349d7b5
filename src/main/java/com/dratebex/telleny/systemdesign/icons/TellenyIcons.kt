/*
 * Icon names some screens read, pointing at the design system's line icons.
 */
package com.dratebex.telleny.systemdesign.icons

import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.TellenyCheckIcon
import com.dratebex.telleny.systemdesign.foundation.icon.TellenyCloseIcon
import com.dratebex.telleny.systemdesign.foundation.icon.TellenyMenuIcon

object TellenyIcons {
    val XMark: ImageVector get() = TellenyCloseIcon
}

object WdTellenyIcons {
    val Menu: ImageVector get() = TellenyMenuIcon
    val ChevronDown: ImageVector get() = ChromeIcons.ChevronDown
    val Checkmark: ImageVector get() = TellenyCheckIcon
}
