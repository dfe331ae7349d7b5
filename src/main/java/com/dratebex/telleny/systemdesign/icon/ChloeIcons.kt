/*
 * Icon names the sign-in form reads, pointing at the design system's line icons.
 */
package com.dratebex.telleny.systemdesign.icon

import androidx.compose.ui.graphics.vector.ImageVector
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons

/** Icon names the sign-in form reads, pointing at the design system's line icons. */
object ChloeIcons {
    val Password: ImageVector get() = ChromeIcons.Lock
}
