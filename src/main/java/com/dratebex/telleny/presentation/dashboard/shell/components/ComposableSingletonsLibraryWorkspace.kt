/*
 * Holds five prebuilt composable lambdas, each drawing one icon at a fixed size and theme color
 * with no content description, ready to pass where an icon slot is expected. Each field wraps its
 * body with composableLambdaInstance under a numeric key, then casts it to Function2<Composer?,
 * Int, Unit>, the form the runtime invokes with a composer and a flags integer. The fields share
 * no state and may be read in any order, and theme colors are read only when a lambda composes,
 * not when the object loads.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.ic_settings
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyChatsIcon
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.painterResource

/** Icon lambdas of the library workspace, created once and shared across recompositions. */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$LibraryWorkspaceKt` {
    /**
     * The key passed first matches the number in the field name; a negative key appears there with
     * an underscore, as with -1300252892 below.
     */
    internal val `lambda$881729989`: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        881729989,
        false,
        @Composable {
            // At 22 dp, the sidebar icon is the only one larger than 16 dp.
            Icon(
                imageVector = ChromeIcons.sidebar,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Theme.colors.offBlack,
            )
        },
    ) as Function2<Composer?, Int, Unit>

    internal val `lambda$1286769244`: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        1286769244,
        false,
        @Composable {
            // The accent color sets this chats icon apart from the muted ones.
            Icon(
                imageVector = tellenyChatsIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.accent,
            )
        },
    ) as Function2<Composer?, Int, Unit>

    internal val `lambda$_1300252892`: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        -1300252892,
        false,
        @Composable {
            // The rejected color marks the trash icon.
            Icon(
                imageVector = ChromeIcons.trash,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.rejected,
            )
        },
    ) as Function2<Composer?, Int, Unit>

    internal val `lambda$_1644816251`: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        -1644816251,
        false,
        @Composable {
            // This icon loads a drawable resource through painterResource rather than an image
            // vector, so Res is resolved when the lambda composes.
            Icon(
                painter = painterResource(Res.drawable.ic_settings),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.muted,
            )
        },
    ) as Function2<Composer?, Int, Unit>

    internal val `lambda$1774309601`: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        1774309601,
        false,
        @Composable {
            Icon(
                imageVector = ChromeIcons.publish,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Theme.colors.muted,
            )
        },
    ) as Function2<Composer?, Int, Unit>
}
