/*
 * Supplies ready-made stamp slots for profile field layouts: each property is a composable lambda
 * that resolves a string resource and passes the text to FieldStamp.
 */
package com.dratebex.telleny.presentation.settings.profile

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_stamp_public
import com.dratebex.telleny.clientsettings.generated.resources.settings_profile_stamp_private
import org.jetbrains.compose.resources.stringResource

/**
 * Capture-free `Composable` lambdas for the profile fields. Each one is created once and reused,
 * so the instances handed to the field layouts stay stable across recompositions.
 */
@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletons {
    /**
     * The string is looked up inside the lambda, so the current resources are resolved each time
     * it composes, not once when the object loads.
     */
    val publicStamp: @Composable () -> Unit = {
        FieldStamp(stringResource(Res.string.settings_general_stamp_public))
    }

    val privateStamp: @Composable () -> Unit = {
        FieldStamp(stringResource(Res.string.settings_profile_stamp_private))
    }

    /**
     * Shows the same text as privateStamp but is a separate lambda instance, so two fields can
     * each hold their own.
     */
    val secondPrivateStamp: @Composable () -> Unit = {
        FieldStamp(stringResource(Res.string.settings_profile_stamp_private))
    }
}
