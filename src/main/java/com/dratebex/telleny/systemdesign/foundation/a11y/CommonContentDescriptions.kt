/*
 * Each function resolves one localized string resource within the current composition, so it can
 * only be called from composable code and returns text in the active locale.
 */
package com.dratebex.telleny.systemdesign.foundation.a11y

import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.chat_header_menu_icon_a11y
import com.dratebex.telleny.systemdesign.generated.resources.common_a11y_back
import com.dratebex.telleny.systemdesign.generated.resources.common_a11y_close
import com.dratebex.telleny.systemdesign.generated.resources.common_cancel
import com.dratebex.telleny.systemdesign.generated.resources.sidebar_collapse_a11y
import com.dratebex.telleny.systemdesign.generated.resources.sidebar_expand_a11y
import org.jetbrains.compose.resources.stringResource

/**
 * 자주 쓰는 공통 아이콘/액션 라벨을 @Composable stringResource로 제공.
 * VoiceOver/TalkBack에서 읽는 문장을 한 곳에서 관리.
 */

@Composable
fun backContentDescription(): String = stringResource(Res.string.common_a11y_back)

@Composable
fun closeContentDescription(): String = stringResource(Res.string.common_a11y_close)

@Composable
fun cancelLabel(): String = stringResource(Res.string.common_cancel)

/**
 * The side navigation label reuses the chat header menu icon string rather than a resource of its
 * own.
 */
@Composable
fun sideNavContentDescription(): String =
    stringResource(Res.string.chat_header_menu_icon_a11y)

/**
 * The label names the action a tap will perform: expanded true reads the collapse string, false
 * reads the expand string.
 */
@Composable
fun sidebarToggleContentDescription(expanded: Boolean): String =
    stringResource(
        if (expanded) Res.string.sidebar_collapse_a11y
        else Res.string.sidebar_expand_a11y,
    )
