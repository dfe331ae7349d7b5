/*
 * Gives composable accessors for the settings screen's shared text, each resolving one generated
 * string resource so callers need not import the resource keys themselves. Because they call
 * stringResource, they must run inside composition, and they return text for the current resource
 * environment, such as its locale.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_focus_mode_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_focus_mode_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_typewriter_mode_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_typewriter_mode_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import org.jetbrains.compose.resources.stringResource

@Composable
fun settingsSectionTitle(): String = stringResource(Res.string.settings_home_title)

@Composable
fun typewriterModeTitle(): String = stringResource(Res.string.settings_detail_typewriter_mode_title)

@Composable
fun typewriterModeDescription(): String = stringResource(Res.string.settings_detail_typewriter_mode_description)

@Composable
fun focusModeTitle(): String = stringResource(Res.string.settings_detail_focus_mode_title)

@Composable
fun focusModeDescription(): String = stringResource(Res.string.settings_detail_focus_mode_description)
