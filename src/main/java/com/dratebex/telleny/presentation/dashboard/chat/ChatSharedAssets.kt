/*
 * Resolves localized strings for the chat list, sidebar and chat title through the generated Res
 * accessor, and returns drawable handles for story volume and chapter chips. Several helpers take
 * a showArchived flag and choose between an archive resource and a recents resource. Callers
 * should pass the same flag to each of them so the list name, search placeholder and toggle
 * description agree. The composable helpers must run inside composition, because stringResource
 * reads the current resource environment; the icon getters are plain functions.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_list_archive
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_section_recents
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_show_recents_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_show_archive_a11y
import com.dratebex.telleny.clientchat.generated.resources.dashboard_sidebar_new_chat
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_title
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_search_placeholder_archive
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_search_placeholder
import com.dratebex.telleny.clientchat.generated.resources.dashboard_sidebar_new_chat_a11y
import com.dratebex.telleny.clientchat.generated.resources.dashboard_sidebar_chip_volume_format
import com.dratebex.telleny.clientchat.generated.resources.dashboard_sidebar_chip_chapter_format
import com.dratebex.telleny.clientchat.generated.resources.ic_tool_volume
import com.dratebex.telleny.clientchat.generated.resources.ic_tool_chapter
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.stringResource

// region 通用
@Composable
fun chatListName(showArchived: Boolean): String {
    // When showArchived is true the list is named as the archive; otherwise it is named as the
    // recents section.
    return stringResource(if (showArchived) Res.string.chat_sidebar_list_archive else Res.string.chat_sidebar_section_recents)
}

@Composable
fun archiveToggleContentDescription(showArchived: Boolean): String {
    // The description names the view the toggle switches to, not the one on screen: true picks the
    // show-recents text and false picks the show-archive text.
    return stringResource(if (showArchived) Res.string.chat_sidebar_show_recents_a11y else Res.string.chat_sidebar_show_archive_a11y)
}

// endregion

// region 侧边栏
@Composable
fun newChatLabel(): String {
    return stringResource(Res.string.dashboard_sidebar_new_chat)
}

// endregion

// region chat title
@Composable
fun chatsIndexTitle(): String {
    return stringResource(Res.string.dashboard_chats_title)
}

@Composable
fun chatsSearchPlaceholder(showArchived: Boolean): String {
    // Uses the same flag as chatListName, so the placeholder matches the list being searched.
    return stringResource(if (showArchived) Res.string.dashboard_chats_search_placeholder_archive else Res.string.dashboard_chats_search_placeholder)
}

@Composable
fun newChatContentDescription(): String {
    return stringResource(Res.string.dashboard_sidebar_new_chat_a11y)
}


// endregion

// region Story Assets

@Composable
fun storyVolumeChipLabel(volumeNumber: Int): String {
    // The number is passed as a format argument, so 3 fills the format string's placeholder with
    // 3; the value is not checked.
    return stringResource(Res.string.dashboard_sidebar_chip_volume_format, volumeNumber)
}

@Composable
fun storyChapterChipLabel(chapterNumber: Int): String {
    return stringResource(Res.string.dashboard_sidebar_chip_chapter_format, chapterNumber)
}

/**
 * Not composable, so it can be called outside composition; it returns only a resource handle,
 * which a painter must still load.
 */
fun getStoryVolumeChipIcon(): DrawableResource {
    return Res.drawable.ic_tool_volume
}

fun getStoryChapterChipIcon(): DrawableResource {
    return Res.drawable.ic_tool_chapter
}

// endregion
