/*
 * String accessors of clientcommunity (part 0 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientcommunity.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each item path is this prefix plus values/strings.commonMain.cvr, the same file the plural items
 * name, so a single run of byte offsets serves both sets.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientcommunity.generated.resources/"

/**
 * Reads bytes 10 to 47. 10 + 38 = 48 is a single skipped byte before the next slice at 49, and no
 * accessor in these files reads bytes 0 to 9.
 */
@delegate:ResourceContentHash(652312354)
internal val Res.string.community_action_close: StringResource by lazy {
      // The qualifier set is empty and the item is the only one, so every environment resolves to
      // this one slice.
      StringResource("string:community_action_close", "community_action_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 38),
      ))
    }

/**
 * Covers 49 through 86 (size 38). Byte 87 sits between it and the next offset, 88.
 */
@delegate:ResourceContentHash(-1413203836)
internal val Res.string.community_author_badge: StringResource by lazy {
      StringResource("string:community_author_badge", "community_author_badge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49, 38),
      ))
    }

/**
 * Reads 63 bytes from 88, ending at 150. The next item's offset, 152, is 88 + 63 + 1.
 */
@delegate:ResourceContentHash(-555685427)
internal val Res.string.community_author_badge_a11y: StringResource by lazy {
      StringResource("string:community_author_badge_a11y", "community_author_badge_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 88, 63),
      ))
    }

/**
 * Slice 152..217. One byte, 218, separates it from the following slice at 219.
 */
@delegate:ResourceContentHash(1048662169)
internal val Res.string.community_author_error: StringResource by lazy {
      StringResource("string:community_author_error", "community_author_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 152, 66),
      ))
    }

/**
 * Reads bytes 219 to 258. 219 + 40 = 259 is the gap byte, and the next slice opens at 260.
 */
@delegate:ResourceContentHash(352239565)
internal val Res.string.community_author_eyebrow: StringResource by lazy {
      StringResource("string:community_author_eyebrow", "community_author_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 219, 40),
      ))
    }

/**
 * Covers 260 through 298 (size 39). Byte 299 lies between it and the next offset, 300.
 */
@delegate:ResourceContentHash(1871870715)
internal val Res.string.community_author_latest: StringResource by lazy {
      StringResource("string:community_author_latest", "community_author_latest", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 260, 39),
      ))
    }

/**
 * Reads 48 bytes from 300, ending at 347. The next offset, 349, is 300 + 48 + 1.
 */
@delegate:ResourceContentHash(357860969)
internal val Res.string.community_author_loading: StringResource by lazy {
      StringResource("string:community_author_loading", "community_author_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 300, 48),
      ))
    }

/**
 * Slice 349..405. Byte 406 separates it from the following slice at 407.
 */
@delegate:ResourceContentHash(1928414698)
internal val Res.string.community_author_none: StringResource by lazy {
      StringResource("string:community_author_none", "community_author_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 349, 57),
      ))
    }

/**
 * Reads bytes 407 to 450. 407 + 44 = 451 is skipped, and the next slice opens at 452.
 */
@delegate:ResourceContentHash(-1146229883)
internal val Res.string.community_author_popular: StringResource by lazy {
      StringResource("string:community_author_popular", "community_author_popular", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 407, 44),
      ))
    }

/**
 * Covers 452 through 504 (size 53). Byte 505 lies between it and the next offset, 506.
 */
@delegate:ResourceContentHash(639255756)
internal val Res.string.community_author_publications: StringResource by lazy {
      StringResource("string:community_author_publications", "community_author_publications", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 452, 53),
      ))
    }

/**
 * Reads 53 bytes from 506, ending at 558. The next offset, 560, equals 506 + 53 + 1.
 */
@delegate:ResourceContentHash(1876326965)
internal val Res.string.community_author_stat_average: StringResource by lazy {
      StringResource("string:community_author_stat_average", "community_author_stat_average", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 506, 53),
      ))
    }

/**
 * Slice 560..611. Byte 612 separates it from the following slice at 613.
 */
@delegate:ResourceContentHash(-1210191437)
internal val Res.string.community_author_unknown: StringResource by lazy {
      StringResource("string:community_author_unknown", "community_author_unknown", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 560, 52),
      ))
    }

/**
 * Reads bytes 613 to 642, one of the shorter slices at 30 bytes. 613 + 30 = 643 is skipped before
 * 644.
 */
@delegate:ResourceContentHash(2024979754)
internal val Res.string.community_back: StringResource by lazy {
      StringResource("string:community_back", "community_back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 613, 30),
      ))
    }

/**
 * Covers 644 through 743, the first slice here of 100 bytes. Byte 744 precedes the next offset,
 * 745.
 */
@delegate:ResourceContentHash(164685116)
internal val Res.string.community_block_body: StringResource by lazy {
      StringResource("string:community_block_body", "community_block_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 644, 100),
      ))
    }

/**
 * Reads 38 bytes from 745, ending at 782. The next offset, 784, equals 745 + 38 + 1.
 */
@delegate:ResourceContentHash(-1766321643)
internal val Res.string.community_block_cancel: StringResource by lazy {
      StringResource("string:community_block_cancel", "community_block_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 745, 38),
      ))
    }

/**
 * Slice 784..822. Byte 823 separates it from the following slice at 824.
 */
@delegate:ResourceContentHash(-750339348)
internal val Res.string.community_block_confirm: StringResource by lazy {
      StringResource("string:community_block_confirm", "community_block_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 784, 39),
      ))
    }

/**
 * Reads bytes 824 to 868. 824 + 45 = 869 is skipped before the next slice at 870.
 */
@delegate:ResourceContentHash(345624632)
internal val Res.string.community_block_title: StringResource by lazy {
      StringResource("string:community_block_title", "community_block_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 824, 45),
      ))
    }

/**
 * Covers 870 through 906 (size 37). Byte 907 lies between it and the next offset, 908.
 */
@delegate:ResourceContentHash(-1776060116)
internal val Res.string.community_card_by: StringResource by lazy {
      StringResource("string:community_card_by", "community_card_by", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 870, 37),
      ))
    }

/**
 * Reads 50 bytes from 908, ending at 957. The next offset, 959, equals 908 + 50 + 1.
 */
@delegate:ResourceContentHash(1567432909)
internal val Res.string.community_card_unrated: StringResource by lazy {
      StringResource("string:community_card_unrated", "community_card_unrated", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 908, 50),
      ))
    }

/**
 * Slice 959..1003. Byte 1004 separates it from the following slice at 1005.
 */
@delegate:ResourceContentHash(1500757305)
internal val Res.string.community_card_volume: StringResource by lazy {
      StringResource("string:community_card_volume", "community_card_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 959, 45),
      ))
    }

/**
 * Reads bytes 1005 to 1048. 1005 + 44 = 1049 is skipped before the next slice at 1050.
 */
@delegate:ResourceContentHash(1367697905)
internal val Res.string.community_card_words: StringResource by lazy {
      StringResource("string:community_card_words", "community_card_words", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1005, 44),
      ))
    }

/**
 * Covers 1050 through 1112 (size 63). Byte 1113 lies between it and the next offset, 1114.
 */
@delegate:ResourceContentHash(-1703750100)
internal val Res.string.community_comment_about_chapter: StringResource by lazy {
      StringResource("string:community_comment_about_chapter", "community_comment_about_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1050, 63),
      ))
    }

/**
 * Reads 58 bytes from 1114, ending at 1171. The next offset, 1173, equals 1114 + 58 + 1.
 */
@delegate:ResourceContentHash(-514814461)
internal val Res.string.community_comment_actions_a11y: StringResource by lazy {
      StringResource("string:community_comment_actions_a11y", "community_comment_actions_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1114, 58),
      ))
    }

/**
 * Slice 1173..1218. Byte 1219 separates it from the following slice at 1220.
 */
@delegate:ResourceContentHash(1786434374)
internal val Res.string.community_comment_author_label: StringResource by lazy {
      StringResource("string:community_comment_author_label", "community_comment_author_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1173, 46),
      ))
    }

/**
 * Reads bytes 1220 to 1266. 1220 + 47 = 1267 is skipped before the next slice at 1268.
 */
@delegate:ResourceContentHash(-1340473966)
internal val Res.string.community_comment_block: StringResource by lazy {
      StringResource("string:community_comment_block", "community_comment_block", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1220, 47),
      ))
    }

/**
 * Covers 1268 through 1307 (size 40). Byte 1308 lies between it and the next offset, 1309.
 */
@delegate:ResourceContentHash(-1328320569)
internal val Res.string.community_comment_by_you: StringResource by lazy {
      StringResource("string:community_comment_by_you", "community_comment_by_you", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1268, 40),
      ))
    }

/**
 * Reads 40 bytes from 1309, ending at 1348. The next offset, 1350, equals 1309 + 40 + 1. This key
 * differs from the next one only by a trailing d.
 */
@delegate:ResourceContentHash(-1374046108)
internal val Res.string.community_comment_delete: StringResource by lazy {
      StringResource("string:community_comment_delete", "community_comment_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1309, 40),
      ))
    }

/**
 * Slice 1350..1418. Byte 1419 separates it from the following slice at 1420.
 */
@delegate:ResourceContentHash(-1342121307)
internal val Res.string.community_comment_deleted: StringResource by lazy {
      StringResource("string:community_comment_deleted", "community_comment_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1350, 69),
      ))
    }

/**
 * Reads bytes 1420 to 1457. 1420 + 38 = 1458 is skipped before the next slice at 1459.
 */
@delegate:ResourceContentHash(-1083020869)
internal val Res.string.community_comment_edit: StringResource by lazy {
      StringResource("string:community_comment_edit", "community_comment_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1420, 38),
      ))
    }

/**
 * Covers 1459 through 1498 (size 40). Byte 1499 lies between it and the next offset, 1500.
 */
@delegate:ResourceContentHash(1807677893)
internal val Res.string.community_comment_edited: StringResource by lazy {
      StringResource("string:community_comment_edited", "community_comment_edited", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1459, 40),
      ))
    }

/**
 * Reads 50 bytes from 1500, ending at 1549. The next offset, 1551, equals 1500 + 50 + 1.
 */
@delegate:ResourceContentHash(-320165838)
internal val Res.string.community_comment_held: StringResource by lazy {
      StringResource("string:community_comment_held", "community_comment_held", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1500, 50),
      ))
    }

/**
 * Slice 1551..1588. Byte 1589 separates it from the following slice at 1590.
 */
@delegate:ResourceContentHash(-820802598)
internal val Res.string.community_comment_more: StringResource by lazy {
      StringResource("string:community_comment_more", "community_comment_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1551, 38),
      ))
    }

/**
 * Reads bytes 1590 to 1664. 1590 + 75 = 1665 is skipped before the next slice at 1666.
 */
@delegate:ResourceContentHash(-1711613285)
internal val Res.string.community_comment_more_mine: StringResource by lazy {
      StringResource("string:community_comment_more_mine", "community_comment_more_mine", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1590, 75),
      ))
    }

/**
 * Covers 1666 through 1742 (size 77). Byte 1743 lies between it and the next offset, 1744.
 */
@delegate:ResourceContentHash(928843647)
internal val Res.string.community_comment_more_theirs: StringResource by lazy {
      StringResource("string:community_comment_more_theirs", "community_comment_more_theirs", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1666, 77),
      ))
    }

/**
 * Reads 53 bytes from 1744, ending at 1796. The next offset, 1798, equals 1744 + 53 + 1.
 */
@delegate:ResourceContentHash(1432306124)
internal val Res.string.community_comment_pending: StringResource by lazy {
      StringResource("string:community_comment_pending", "community_comment_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1744, 53),
      ))
    }

/**
 * Slice 1798..1890. Byte 1891 separates it from the following slice at 1892.
 */
@delegate:ResourceContentHash(-1571672989)
internal val Res.string.community_comment_removed: StringResource by lazy {
      StringResource("string:community_comment_removed", "community_comment_removed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1798, 93),
      ))
    }

/**
 * Reads bytes 1892 to 1966. 1892 + 75 = 1967 is skipped before the next slice at 1968.
 */
@delegate:ResourceContentHash(818770565)
internal val Res.string.community_comment_replies_error: StringResource by lazy {
      StringResource("string:community_comment_replies_error", "community_comment_replies_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1892, 75),
      ))
    }

/**
 * Covers 1968 through 2006 (size 39). Byte 2007 lies between it and the next offset, 2008.
 */
@delegate:ResourceContentHash(-1143969868)
internal val Res.string.community_comment_reply: StringResource by lazy {
      StringResource("string:community_comment_reply", "community_comment_reply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1968, 39),
      ))
    }

/**
 * Reads 40 bytes from 2008, ending at 2047. The next offset, 2049, equals 2008 + 40 + 1.
 */
@delegate:ResourceContentHash(-69743402)
internal val Res.string.community_comment_report: StringResource by lazy {
      StringResource("string:community_comment_report", "community_comment_report", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2008, 40),
      ))
    }

/**
 * Slice 2049..2128. Byte 2129 separates it from the following slice at 2130.
 */
@delegate:ResourceContentHash(-1601106568)
internal val Res.string.community_comment_spoiler_hidden: StringResource by lazy {
      StringResource("string:community_comment_spoiler_hidden", "community_comment_spoiler_hidden", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2049, 80),
      ))
    }

/**
 * Reads bytes 2130 to 2182. 2130 + 53 = 2183 is skipped before the next slice at 2184.
 */
@delegate:ResourceContentHash(896858058)
internal val Res.string.community_comment_spoiler_warning: StringResource by lazy {
      StringResource("string:community_comment_spoiler_warning", "community_comment_spoiler_warning", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2130, 53),
      ))
    }

/**
 * Covers 2184 through 2235 (size 52). Byte 2236 lies between it and the next offset, 2237.
 */
@delegate:ResourceContentHash(-770710848)
internal val Res.string.community_comments_empty: StringResource by lazy {
      StringResource("string:community_comments_empty", "community_comments_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2184, 52),
      ))
    }

/**
 * Reads 72 bytes from 2237, ending at 2308. The next offset, 2310, equals 2237 + 72 + 1.
 */
@delegate:ResourceContentHash(-1534301122)
internal val Res.string.community_comments_error: StringResource by lazy {
      StringResource("string:community_comments_error", "community_comments_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2237, 72),
      ))
    }

/**
 * Slice 2310..2369. Byte 2370 separates it from the following slice at 2371.
 */
@delegate:ResourceContentHash(-451659096)
internal val Res.string.community_comments_load_more: StringResource by lazy {
      StringResource("string:community_comments_load_more", "community_comments_load_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2310, 60),
      ))
    }

/**
 * Reads bytes 2371 to 2420. 2371 + 50 = 2421 is skipped before the next slice at 2422.
 */
@delegate:ResourceContentHash(1947270752)
internal val Res.string.community_comments_loading: StringResource by lazy {
      StringResource("string:community_comments_loading", "community_comments_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2371, 50),
      ))
    }

/**
 * Covers 2422 through 2465 (size 44). Byte 2466 lies between it and the next offset, 2467.
 */
@delegate:ResourceContentHash(-1947445710)
internal val Res.string.community_comments_title: StringResource by lazy {
      StringResource("string:community_comments_title", "community_comments_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2422, 44),
      ))
    }

/**
 * Reads 49 bytes from 2467, ending at 2515. The next offset, 2517, equals 2467 + 49 + 1.
 */
@delegate:ResourceContentHash(-1232019299)
internal val Res.string.community_completion_complete: StringResource by lazy {
      StringResource("string:community_completion_complete", "community_completion_complete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2467, 49),
      ))
    }

/**
 * Slice 2517..2564. Byte 2565 separates it from the following slice at 2566.
 */
@delegate:ResourceContentHash(2120274027)
internal val Res.string.community_completion_ongoing: StringResource by lazy {
      StringResource("string:community_completion_ongoing", "community_completion_ongoing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2517, 48),
      ))
    }

/**
 * Reads bytes 2566 to 2606. 2566 + 41 = 2607 is skipped before the next slice at 2608.
 */
@delegate:ResourceContentHash(1941584842)
internal val Res.string.community_composer_cancel: StringResource by lazy {
      StringResource("string:community_composer_cancel", "community_composer_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2566, 41),
      ))
    }

/**
 * Covers 2608 through 2662 (size 55). Byte 2663 lies between it and the next offset, 2664.
 */
@delegate:ResourceContentHash(1403143668)
internal val Res.string.community_composer_chapter_none: StringResource by lazy {
      StringResource("string:community_composer_chapter_none", "community_composer_chapter_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2608, 55),
      ))
    }

/**
 * Reads 57 bytes from 2664, ending at 2720. The next offset, 2722, equals 2664 + 57 + 1.
 */
@delegate:ResourceContentHash(-994561588)
internal val Res.string.community_composer_chapter_option: StringResource by lazy {
      StringResource("string:community_composer_chapter_option", "community_composer_chapter_option", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2664, 57),
      ))
    }

/**
 * Slice 2722..2816. Byte 2817 separates it from the following slice at 2818.
 */
@delegate:ResourceContentHash(2117828618)
internal val Res.string.community_composer_disabled: StringResource by lazy {
      StringResource("string:community_composer_disabled", "community_composer_disabled", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2722, 95),
      ))
    }

/**
 * Reads bytes 2818 to 2924. 2818 + 107 = 2925 is skipped before the next slice at 2926.
 */
@delegate:ResourceContentHash(-563473444)
internal val Res.string.community_composer_disabled_blocked: StringResource by lazy {
      StringResource("string:community_composer_disabled_blocked", "community_composer_disabled_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2818, 107),
      ))
    }

/**
 * Covers 2926 through 2987 (size 62). Byte 2988 lies between it and the next offset, 2989.
 */
@delegate:ResourceContentHash(-285405981)
internal val Res.string.community_composer_editing: StringResource by lazy {
      StringResource("string:community_composer_editing", "community_composer_editing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2926, 62),
      ))
    }

/**
 * Reads 69 bytes from 2989, ending at 3057. The next offset, 3059, equals 2989 + 69 + 1.
 */
@delegate:ResourceContentHash(1612432789)
internal val Res.string.community_composer_failed: StringResource by lazy {
      StringResource("string:community_composer_failed", "community_composer_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2989, 69),
      ))
    }

/**
 * Slice 3059..3113. Byte 3114 separates it from the following slice at 3115.
 */
@delegate:ResourceContentHash(1052109051)
internal val Res.string.community_composer_hint: StringResource by lazy {
      StringResource("string:community_composer_hint", "community_composer_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3059, 55),
      ))
    }

/**
 * Reads bytes 3115 to 3158. 3115 + 44 = 3159 is skipped before the next slice at 3160.
 */
@delegate:ResourceContentHash(2082046105)
internal val Res.string.community_composer_label: StringResource by lazy {
      StringResource("string:community_composer_label", "community_composer_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3115, 44),
      ))
    }

/**
 * Covers 3160 through 3265 (size 106). Byte 3266 lies between it and the next offset, 3267.
 */
@delegate:ResourceContentHash(-1558354740)
internal val Res.string.community_composer_moderation_note: StringResource by lazy {
      StringResource("string:community_composer_moderation_note", "community_composer_moderation_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3160, 106),
      ))
    }

/**
 * Reads 59 bytes from 3267, ending at 3325. The next offset, 3327, equals 3267 + 59 + 1.
 */
@delegate:ResourceContentHash(-453617119)
internal val Res.string.community_composer_replying: StringResource by lazy {
      StringResource("string:community_composer_replying", "community_composer_replying", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3267, 59),
      ))
    }

/**
 * Slice 3327..3365. Byte 3366 separates it from the following slice at 3367.
 */
@delegate:ResourceContentHash(-1140492575)
internal val Res.string.community_composer_save: StringResource by lazy {
      StringResource("string:community_composer_save", "community_composer_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3327, 39),
      ))
    }

/**
 * Reads bytes 3367 to 3405, the same 39-byte size as the save slice before it. 3367 + 39 = 3406 is
 * skipped before 3407.
 */
@delegate:ResourceContentHash(868167240)
internal val Res.string.community_composer_send: StringResource by lazy {
      StringResource("string:community_composer_send", "community_composer_send", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3367, 39),
      ))
    }

/**
 * Covers 3407 through 3464 (size 58). Byte 3465 lies between it and the next offset, 3466.
 */
@delegate:ResourceContentHash(837797351)
internal val Res.string.community_composer_spoiler: StringResource by lazy {
      StringResource("string:community_composer_spoiler", "community_composer_spoiler", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3407, 58),
      ))
    }

/**
 * Reads 67 bytes from 3466, ending at 3532. The next offset, 3534, equals 3466 + 67 + 1.
 */
@delegate:ResourceContentHash(552510314)
internal val Res.string.community_composer_too_long: StringResource by lazy {
      StringResource("string:community_composer_too_long", "community_composer_too_long", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3466, 67),
      ))
    }

/**
 * Slice 3534..3641. Byte 3642 separates it from the following slice at 3643.
 */
@delegate:ResourceContentHash(-1476980350)
internal val Res.string.community_consent_load_error: StringResource by lazy {
      StringResource("string:community_consent_load_error", "community_consent_load_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3534, 108),
      ))
    }

/**
 * Reads bytes 3643 to 3766. 3643 + 124 = 3767 is skipped before the next slice at 3768.
 */
@delegate:ResourceContentHash(-955119228)
internal val Res.string.community_consent_locked: StringResource by lazy {
      StringResource("string:community_consent_locked", "community_consent_locked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3643, 124),
      ))
    }

/**
 * Covers 3768 through 3823 (size 56). Byte 3824 lies between it and the next offset, 3825.
 */
@delegate:ResourceContentHash(152477451)
internal val Res.string.community_consent_review: StringResource by lazy {
      StringResource("string:community_consent_review", "community_consent_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3768, 56),
      ))
    }

/**
 * Reads 69 bytes from 3825, ending at 3893. The next offset, 3895, equals 3825 + 69 + 1.
 */
@delegate:ResourceContentHash(534014654)
internal val Res.string.community_continue_at_chapter: StringResource by lazy {
      StringResource("string:community_continue_at_chapter", "community_continue_at_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3825, 69),
      ))
    }

/**
 * Slice 3895..3968. Byte 3969 separates it from the following slice at 3970.
 */
@delegate:ResourceContentHash(1232019308)
internal val Res.string.community_continue_resume_a11y: StringResource by lazy {
      StringResource("string:community_continue_resume_a11y", "community_continue_resume_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3895, 74),
      ))
    }

/**
 * Reads bytes 3970 to 4013. 3970 + 44 = 4014 is skipped before the next slice at 4015.
 */
@delegate:ResourceContentHash(-1176823745)
internal val Res.string.community_continue_title: StringResource by lazy {
      StringResource("string:community_continue_title", "community_continue_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3970, 44),
      ))
    }

/**
 * Covers 4015 through 4058 (size 44). Byte 4059 lies between it and the next offset, 4060.
 */
@delegate:ResourceContentHash(-402360981)
internal val Res.string.community_cover_a11y: StringResource by lazy {
      StringResource("string:community_cover_a11y", "community_cover_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4015, 44),
      ))
    }

/**
 * Reads 62 bytes from 4060, ending at 4121. The next offset, 4123, equals 4060 + 62 + 1.
 */
@delegate:ResourceContentHash(-217828087)
internal val Res.string.community_cover_review_pending: StringResource by lazy {
      StringResource("string:community_cover_review_pending", "community_cover_review_pending", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4060, 62),
      ))
    }

/**
 * Slice 4123..4181. Byte 4182 separates it from the following slice at 4183.
 */
@delegate:ResourceContentHash(517765640)
internal val Res.string.community_cover_review_rejected: StringResource by lazy {
      StringResource("string:community_cover_review_rejected", "community_cover_review_rejected", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4123, 59),
      ))
    }

/**
 * Reads bytes 4183 to 4256. 4183 + 74 = 4257 is skipped before the next slice at 4258.
 */
@delegate:ResourceContentHash(-997963758)
internal val Res.string.community_cover_review_unavailable: StringResource by lazy {
      StringResource("string:community_cover_review_unavailable", "community_cover_review_unavailable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4183, 74),
      ))
    }

/**
 * Covers 4258 through 4322 (size 65). Byte 4323 lies between it and the next offset, 4324.
 */
@delegate:ResourceContentHash(-652433131)
internal val Res.string.community_delete_body: StringResource by lazy {
      StringResource("string:community_delete_body", "community_delete_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4258, 65),
      ))
    }

/**
 * Reads 39 bytes from 4324, ending at 4362. The next offset, 4364, equals 4324 + 39 + 1.
 */
@delegate:ResourceContentHash(1081274005)
internal val Res.string.community_delete_cancel: StringResource by lazy {
      StringResource("string:community_delete_cancel", "community_delete_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4324, 39),
      ))
    }

/**
 * Slice 4364..4403. Byte 4404 separates it from the following slice at 4405.
 */
@delegate:ResourceContentHash(-1267875015)
internal val Res.string.community_delete_confirm: StringResource by lazy {
      StringResource("string:community_delete_confirm", "community_delete_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4364, 40),
      ))
    }

/**
 * Reads bytes 4405 to 4454. 4405 + 50 = 4455 is skipped before the next slice at 4456.
 */
@delegate:ResourceContentHash(243276641)
internal val Res.string.community_delete_title: StringResource by lazy {
      StringResource("string:community_delete_title", "community_delete_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4405, 50),
      ))
    }

/**
 * Covers 4456 through 4507 (size 52). Byte 4508 lies between it and the next offset, 4509.
 */
@delegate:ResourceContentHash(-1486720018)
internal val Res.string.community_detail_author_a11y: StringResource by lazy {
      StringResource("string:community_detail_author_a11y", "community_detail_author_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4456, 52),
      ))
    }

/**
 * Reads 46 bytes from 4509, ending at 4554. The next offset, 4556, equals 4509 + 46 + 1.
 */
@delegate:ResourceContentHash(1754175486)
internal val Res.string.community_detail_block: StringResource by lazy {
      StringResource("string:community_detail_block", "community_detail_block", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4509, 46),
      ))
    }

/**
 * Slice 4556..4600. Byte 4601 separates it from the following slice at 4602. The plural
 * card_chapters is a separate resource with its own slice at 19316.
 */
@delegate:ResourceContentHash(-337707817)
internal val Res.string.community_detail_chapters: StringResource by lazy {
      StringResource("string:community_detail_chapters", "community_detail_chapters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4556, 45),
      ))
    }

/**
 * Reads bytes 4602 to 4659. 4602 + 58 = 4660 is skipped before the next slice at 4661.
 */
@delegate:ResourceContentHash(1966063806)
internal val Res.string.community_detail_content_notes: StringResource by lazy {
      StringResource("string:community_detail_content_notes", "community_detail_content_notes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4602, 58),
      ))
    }

/**
 * Covers 4661 through 4734 (size 74). Byte 4735 lies between it and the next offset, 4736.
 */
@delegate:ResourceContentHash(-888612128)
internal val Res.string.community_detail_error: StringResource by lazy {
      StringResource("string:community_detail_error", "community_detail_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4661, 74),
      ))
    }

/**
 * Reads 48 bytes from 4736, ending at 4783. The next offset, 4785, equals 4736 + 48 + 1.
 */
@delegate:ResourceContentHash(1351522915)
internal val Res.string.community_detail_loading: StringResource by lazy {
      StringResource("string:community_detail_loading", "community_detail_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4736, 48),
      ))
    }

/**
 * Slice 4785..4834. Byte 4835 separates it from the following slice at 4836.
 */
@delegate:ResourceContentHash(-455520688)
internal val Res.string.community_detail_more_a11y: StringResource by lazy {
      StringResource("string:community_detail_more_a11y", "community_detail_more_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4785, 50),
      ))
    }

/**
 * Reads bytes 4836 to 4887. 4836 + 52 = 4888 is skipped before the next slice at 4889.
 */
@delegate:ResourceContentHash(462862479)
internal val Res.string.community_detail_next_volume: StringResource by lazy {
      StringResource("string:community_detail_next_volume", "community_detail_next_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4836, 52),
      ))
    }

/**
 * Covers 4889 through 4976 (size 88). Byte 4977 lies between it and the next offset, 4978.
 */
@delegate:ResourceContentHash(1151134031)
internal val Res.string.community_detail_placeholder: StringResource by lazy {
      StringResource("string:community_detail_placeholder", "community_detail_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4889, 88),
      ))
    }

/**
 * Reads 37 bytes from 4978, ending at 5014. The next offset, 5016, equals 4978 + 37 + 1.
 */
@delegate:ResourceContentHash(-510243784)
internal val Res.string.community_detail_read: StringResource by lazy {
      StringResource("string:community_detail_read", "community_detail_read", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4978, 37),
      ))
    }

/**
 * Slice 5016..5076. Byte 5077 separates it from the following slice at 5078.
 */
@delegate:ResourceContentHash(-996441266)
internal val Res.string.community_detail_read_chapter: StringResource by lazy {
      StringResource("string:community_detail_read_chapter", "community_detail_read_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5016, 61),
      ))
    }

/**
 * Reads bytes 5078 to 5116. 5078 + 39 = 5117 is skipped before the next slice at 5118.
 */
@delegate:ResourceContentHash(931398481)
internal val Res.string.community_detail_report: StringResource by lazy {
      StringResource("string:community_detail_report", "community_detail_report", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5078, 39),
      ))
    }

/**
 * Covers 5118 through 5162 (size 45). Byte 5163 lies between it and the next offset, 5164.
 */
@delegate:ResourceContentHash(1901785723)
internal val Res.string.community_detail_synopsis: StringResource by lazy {
      StringResource("string:community_detail_synopsis", "community_detail_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5118, 45),
      ))
    }

/**
 * Reads 50 bytes from 5164, ending at 5213. The next offset, 5215, equals 5164 + 50 + 1.
 */
@delegate:ResourceContentHash(-543788605)
internal val Res.string.community_detail_synopsis_less: StringResource by lazy {
      StringResource("string:community_detail_synopsis_less", "community_detail_synopsis_less", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5164, 50),
      ))
    }

/**
 * Slice 5215..5264, also 50 bytes like the less slice before it. Byte 5265 precedes the next slice
 * at 5266.
 */
@delegate:ResourceContentHash(-1289162218)
internal val Res.string.community_detail_synopsis_more: StringResource by lazy {
      StringResource("string:community_detail_synopsis_more", "community_detail_synopsis_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5215, 50),
      ))
    }

/**
 * Reads bytes 5266 to 5321. 5266 + 56 = 5322 is skipped before the next slice at 5323.
 */
@delegate:ResourceContentHash(-169302702)
internal val Res.string.community_dimension_completeness: StringResource by lazy {
      StringResource("string:community_dimension_completeness", "community_dimension_completeness", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5266, 56),
      ))
    }

/**
 * Covers 5323 through 5384 (size 62). Byte 5385 lies between it and the next offset, 5386.
 */
@delegate:ResourceContentHash(686501602)
internal val Res.string.community_dimension_content_labels: StringResource by lazy {
      StringResource("string:community_dimension_content_labels", "community_dimension_content_labels", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5323, 62),
      ))
    }

/**
 * Reads 54 bytes from 5386, ending at 5439. The next offset, 5441, equals 5386 + 54 + 1.
 */
@delegate:ResourceContentHash(-1493364130)
internal val Res.string.community_dimension_continuity: StringResource by lazy {
      StringResource("string:community_dimension_continuity", "community_dimension_continuity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5386, 54),
      ))
    }

/**
 * Slice 5441..5489. Byte 5490 separates it from the following slice at 5491.
 */
@delegate:ResourceContentHash(88525587)
internal val Res.string.community_dimension_genre_fit: StringResource by lazy {
      StringResource("string:community_dimension_genre_fit", "community_dimension_genre_fit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5441, 49),
      ))
    }

/**
 * Reads bytes 5491 to 5531. 5491 + 41 = 5532 is skipped before the next slice at 5533.
 */
@delegate:ResourceContentHash(735592365)
internal val Res.string.community_dimension_prose: StringResource by lazy {
      StringResource("string:community_dimension_prose", "community_dimension_prose", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5491, 41),
      ))
    }

/**
 * Covers 5533 through 5581 (size 49). Byte 5582 lies between it and the next offset, 5583.
 */
@delegate:ResourceContentHash(1243658579)
internal val Res.string.community_dimension_structure: StringResource by lazy {
      StringResource("string:community_dimension_structure", "community_dimension_structure", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5533, 49),
      ))
    }

/**
 * Reads 56 bytes from 5583, ending at 5638. The next offset, 5640, equals 5583 + 56 + 1.
 */
@delegate:ResourceContentHash(464050009)
internal val Res.string.community_feed_clear_filters: StringResource by lazy {
      StringResource("string:community_feed_clear_filters", "community_feed_clear_filters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5583, 56),
      ))
    }

/**
 * Slice 5640..5695. Byte 5696 separates it from the following slice at 5697.
 */
@delegate:ResourceContentHash(47086934)
internal val Res.string.community_feed_empty: StringResource by lazy {
      StringResource("string:community_feed_empty", "community_feed_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5640, 56),
      ))
    }

/**
 * Reads bytes 5697 to 5773. 5697 + 77 = 5774 is skipped before the next slice at 5775.
 */
@delegate:ResourceContentHash(-692281753)
internal val Res.string.community_feed_empty_filtered: StringResource by lazy {
      StringResource("string:community_feed_empty_filtered", "community_feed_empty_filtered", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5697, 77),
      ))
    }

/**
 * Covers 5775 through 5832 (size 58). Byte 5833 lies between it and the next offset, 5834.
 */
@delegate:ResourceContentHash(1122591516)
internal val Res.string.community_feed_end: StringResource by lazy {
      StringResource("string:community_feed_end", "community_feed_end", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5775, 58),
      ))
    }

/**
 * Reads 80 bytes from 5834, ending at 5913. The next offset, 5915, equals 5834 + 80 + 1.
 */
@delegate:ResourceContentHash(1854938643)
internal val Res.string.community_feed_error: StringResource by lazy {
      StringResource("string:community_feed_error", "community_feed_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5834, 80),
      ))
    }

/**
 * Slice 5915..5958. Byte 5959 separates it from the following slice at 5960.
 */
@delegate:ResourceContentHash(-2030432514)
internal val Res.string.community_feed_load_more: StringResource by lazy {
      StringResource("string:community_feed_load_more", "community_feed_load_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5915, 44),
      ))
    }

/**
 * Reads bytes 5960 to 6026. 5960 + 67 = 6027 is skipped before the next slice at 6028.
 */
@delegate:ResourceContentHash(79019899)
internal val Res.string.community_feed_load_more_failed: StringResource by lazy {
      StringResource("string:community_feed_load_more_failed", "community_feed_load_more_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5960, 67),
      ))
    }

/**
 * Covers 6028 through 6073 (size 46). Byte 6074 lies between it and the next offset, 6075.
 */
@delegate:ResourceContentHash(1411694966)
internal val Res.string.community_feed_loading: StringResource by lazy {
      StringResource("string:community_feed_loading", "community_feed_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6028, 46),
      ))
    }

/**
 * Reads 48 bytes from 6075, ending at 6122. The next offset, 6124, equals 6075 + 48 + 1.
 */
@delegate:ResourceContentHash(89528318)
internal val Res.string.community_feed_mode_a11y: StringResource by lazy {
      StringResource("string:community_feed_mode_a11y", "community_feed_mode_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6075, 48),
      ))
    }

/**
 * Slice 6124..6170. Byte 6171 separates it from the following slice at 6172.
 */
@delegate:ResourceContentHash(839957760)
internal val Res.string.community_feed_mode_for_you: StringResource by lazy {
      StringResource("string:community_feed_mode_for_you", "community_feed_mode_for_you", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6124, 47),
      ))
    }

/**
 * Reads bytes 6172 to 6213. 6172 + 42 = 6214 is skipped before the next slice at 6215.
 */
@delegate:ResourceContentHash(-939494346)
internal val Res.string.community_feed_mode_latest: StringResource by lazy {
      StringResource("string:community_feed_mode_latest", "community_feed_mode_latest", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6172, 42),
      ))
    }

/**
 * Covers 6215 through 6261 (size 47). Byte 6262 lies between it and the next offset, 6263.
 */
@delegate:ResourceContentHash(-1771932106)
internal val Res.string.community_feed_mode_popular: StringResource by lazy {
      StringResource("string:community_feed_mode_popular", "community_feed_mode_popular", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6215, 47),
      ))
    }

/**
 * Reads 50 bytes from 6263, ending at 6312. The next offset, 6314, equals 6263 + 50 + 1.
 */
@delegate:ResourceContentHash(1043952035)
internal val Res.string.community_filter_genre_all: StringResource by lazy {
      StringResource("string:community_filter_genre_all", "community_filter_genre_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6263, 50),
      ))
    }

/**
 * Slice 6314..6370. Byte 6371 separates it from the following slice at 6372.
 */
@delegate:ResourceContentHash(-2015731430)
internal val Res.string.community_filter_language_all: StringResource by lazy {
      StringResource("string:community_filter_language_all", "community_filter_language_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6314, 57),
      ))
    }

/**
 * Reads bytes 6372 to 6416. 6372 + 45 = 6417 is skipped before the next slice at 6418.
 */
@delegate:ResourceContentHash(-122192195)
internal val Res.string.community_genre_adventure: StringResource by lazy {
      StringResource("string:community_genre_adventure", "community_genre_adventure", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6372, 45),
      ))
    }

/**
 * Covers 6418 through 6461 (size 44). Byte 6462 lies between it and the next offset, 6463.
 */
@delegate:ResourceContentHash(1607456187)
internal val Res.string.community_genre_children: StringResource by lazy {
      StringResource("string:community_genre_children", "community_genre_children", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6418, 44),
      ))
    }

/**
 * Reads 38 bytes from 6463, ending at 6500. The next offset, 6502, equals 6463 + 38 + 1.
 */
@delegate:ResourceContentHash(-1966479166)
internal val Res.string.community_genre_comedy: StringResource by lazy {
      StringResource("string:community_genre_comedy", "community_genre_comedy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6463, 38),
      ))
    }

/**
 * Slice 6502..6538. Byte 6539 separates it from the following slice at 6540.
 */
@delegate:ResourceContentHash(-1469789620)
internal val Res.string.community_genre_crime: StringResource by lazy {
      StringResource("string:community_genre_crime", "community_genre_crime", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6502, 37),
      ))
    }

/**
 * Reads bytes 6540 to 6576, 37 bytes like the crime slice. 6540 + 37 = 6577 is skipped before
 * 6578.
 */
@delegate:ResourceContentHash(971173811)
internal val Res.string.community_genre_drama: StringResource by lazy {
      StringResource("string:community_genre_drama", "community_genre_drama", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6540, 37),
      ))
    }

/**
 * Covers 6578 through 6622 (size 45). Byte 6623 lies between it and the next offset, 6624.
 */
@delegate:ResourceContentHash(1868269924)
internal val Res.string.community_genre_dystopian: StringResource by lazy {
      StringResource("string:community_genre_dystopian", "community_genre_dystopian", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6578, 45),
      ))
    }

/**
 * Reads 43 bytes from 6624, ending at 6666. The next offset, 6668, equals 6624 + 43 + 1.
 */
@delegate:ResourceContentHash(-1308769728)
internal val Res.string.community_genre_fantasy: StringResource by lazy {
      StringResource("string:community_genre_fantasy", "community_genre_fantasy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6624, 43),
      ))
    }

/**
 * Slice 6668..6717. Byte 6718 separates it from the following slice at 6719.
 */
@delegate:ResourceContentHash(2022718025)
internal val Res.string.community_genre_historical: StringResource by lazy {
      StringResource("string:community_genre_historical", "community_genre_historical", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6668, 50),
      ))
    }

/**
 * Reads bytes 6719 to 6756. 6719 + 38 = 6757 is skipped before the next slice at 6758.
 */
@delegate:ResourceContentHash(929639315)
internal val Res.string.community_genre_horror: StringResource by lazy {
      StringResource("string:community_genre_horror", "community_genre_horror", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6719, 38),
      ))
    }

/**
 * Covers 6758 through 6801 (size 44). Byte 6802 lies between it and the next offset, 6803.
 */
@delegate:ResourceContentHash(637407179)
internal val Res.string.community_genre_literary: StringResource by lazy {
      StringResource("string:community_genre_literary", "community_genre_literary", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6758, 44),
      ))
    }

/**
 * Reads 38 bytes from 6803, ending at 6840. The next offset, 6842, equals 6803 + 38 + 1.
 */
@delegate:ResourceContentHash(-796801222)
internal val Res.string.community_genre_memoir: StringResource by lazy {
      StringResource("string:community_genre_memoir", "community_genre_memoir", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6803, 38),
      ))
    }

/**
 * Slice 6842..6884. Byte 6885 separates it from the following slice at 6886.
 */
@delegate:ResourceContentHash(1858488766)
internal val Res.string.community_genre_mystery: StringResource by lazy {
      StringResource("string:community_genre_mystery", "community_genre_mystery", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6842, 43),
      ))
    }

/**
 * Reads bytes 6886 to 6935. 6886 + 50 = 6936 is skipped before the next slice at 6937.
 */
@delegate:ResourceContentHash(362277200)
internal val Res.string.community_genre_nonfiction: StringResource by lazy {
      StringResource("string:community_genre_nonfiction", "community_genre_nonfiction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6886, 50),
      ))
    }

/**
 * Covers 6937 through 6973 (size 37). Byte 6974 lies between it and the next offset, 6975.
 */
@delegate:ResourceContentHash(434921815)
internal val Res.string.community_genre_other: StringResource by lazy {
      StringResource("string:community_genre_other", "community_genre_other", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6937, 37),
      ))
    }

/**
 * Reads 50 bytes from 6975, ending at 7024. The next offset, 7026, equals 6975 + 50 + 1.
 */
@delegate:ResourceContentHash(2137663068)
internal val Res.string.community_genre_paranormal: StringResource by lazy {
      StringResource("string:community_genre_paranormal", "community_genre_paranormal", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6975, 50),
      ))
    }

/**
 * Slice 7026..7063. Byte 7064 separates it from the following slice at 7065.
 */
@delegate:ResourceContentHash(884717406)
internal val Res.string.community_genre_poetry: StringResource by lazy {
      StringResource("string:community_genre_poetry", "community_genre_poetry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7026, 38),
      ))
    }

/**
 * Reads bytes 7065 to 7107. 7065 + 43 = 7108 is skipped before the next slice at 7109.
 */
@delegate:ResourceContentHash(301553975)
internal val Res.string.community_genre_romance: StringResource by lazy {
      StringResource("string:community_genre_romance", "community_genre_romance", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7065, 43),
      ))
    }

/**
 * Covers 7109 through 7167 (size 59). Byte 7168 lies between it and the next offset, 7169.
 */
@delegate:ResourceContentHash(1308915903)
internal val Res.string.community_genre_science_fiction: StringResource by lazy {
      StringResource("string:community_genre_science_fiction", "community_genre_science_fiction", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7109, 59),
      ))
    }

/**
 * Reads 44 bytes from 7169, ending at 7212. The next offset, 7214, equals 7169 + 44 + 1.
 */
@delegate:ResourceContentHash(-1589394484)
internal val Res.string.community_genre_thriller: StringResource by lazy {
      StringResource("string:community_genre_thriller", "community_genre_thriller", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7169, 44),
      ))
    }

/**
 * Slice 7214..7264. Byte 7265 separates it from the following slice at 7266.
 */
@delegate:ResourceContentHash(430315580)
internal val Res.string.community_genre_young_adult: StringResource by lazy {
      StringResource("string:community_genre_young_adult", "community_genre_young_adult", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7214, 51),
      ))
    }

/**
 * Reads bytes 7266 to 7304. 7266 + 39 = 7305 is skipped before 7306. This key is separate from
 * comments_load_more and feed_load_more, which read their own slices at 2310 and 5915.
 */
@delegate:ResourceContentHash(-2095773217)
internal val Res.string.community_load_more: StringResource by lazy {
      StringResource("string:community_load_more", "community_load_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7266, 39),
      ))
    }

/**
 * Covers 7306 through 7351 (size 46). Byte 7352 lies between it and the next offset, 7353.
 */
@delegate:ResourceContentHash(347013284)
internal val Res.string.community_masthead_eyebrow: StringResource by lazy {
      StringResource("string:community_masthead_eyebrow", "community_masthead_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7306, 46),
      ))
    }

/**
 * Reads 87 bytes from 7353, ending at 7439. The next offset, 7441, equals 7353 + 87 + 1.
 */
@delegate:ResourceContentHash(-1828316358)
internal val Res.string.community_masthead_synopsis: StringResource by lazy {
      StringResource("string:community_masthead_synopsis", "community_masthead_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7353, 87),
      ))
    }

/**
 * Slice 7441..7516. Byte 7517 separates it from the following slice at 7518.
 */
@delegate:ResourceContentHash(-446519552)
internal val Res.string.community_mine_action_failed: StringResource by lazy {
      StringResource("string:community_mine_action_failed", "community_mine_action_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7441, 76),
      ))
    }

/**
 * Reads bytes 7518 to 7593. 7518 + 76 = 7594 is skipped before the next slice at 7595.
 */
@delegate:ResourceContentHash(-1140807679)
internal val Res.string.community_mine_empty: StringResource by lazy {
      StringResource("string:community_mine_empty", "community_mine_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7518, 76),
      ))
    }

/**
 * Covers 7595 through 7666 (size 72). Byte 7667 lies between it and the next offset, 7668.
 */
@delegate:ResourceContentHash(-853575639)
internal val Res.string.community_mine_error: StringResource by lazy {
      StringResource("string:community_mine_error", "community_mine_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7595, 72),
      ))
    }

/**
 * Reads 42 bytes from 7668, ending at 7709. The next offset, 7711, equals 7668 + 42 + 1.
 */
@delegate:ResourceContentHash(-1698435135)
internal val Res.string.community_mine_eyebrow: StringResource by lazy {
      StringResource("string:community_mine_eyebrow", "community_mine_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7668, 42),
      ))
    }

/**
 * Slice 7711..7830. Byte 7831 separates it from the following slice at 7832.
 */
@delegate:ResourceContentHash(873669704)
internal val Res.string.community_mine_held_note: StringResource by lazy {
      StringResource("string:community_mine_held_note", "community_mine_held_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7711, 120),
      ))
    }

/**
 * Reads bytes 7832 to 7877. 7832 + 46 = 7878 is skipped before the next slice at 7879.
 */
@delegate:ResourceContentHash(1045104737)
internal val Res.string.community_mine_loading: StringResource by lazy {
      StringResource("string:community_mine_loading", "community_mine_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7832, 46),
      ))
    }

/**
 * Covers 7879 through 7928 (size 50). Byte 7929 lies between it and the next offset, 7930.
 */
@delegate:ResourceContentHash(-1360640918)
internal val Res.string.community_mine_open_worlds: StringResource by lazy {
      StringResource("string:community_mine_open_worlds", "community_mine_open_worlds", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7879, 50),
      ))
    }

/**
 * Reads 44 bytes from 7930, ending at 7973. The next offset, 7975, equals 7930 + 44 + 1.
 */
@delegate:ResourceContentHash(-1690219547)
internal val Res.string.community_mine_republish: StringResource by lazy {
      StringResource("string:community_mine_republish", "community_mine_republish", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7930, 44),
      ))
    }

/**
 * Slice 7975..8065. Byte 8066 separates it from the following slice at 8067.
 */
@delegate:ResourceContentHash(-378315704)
internal val Res.string.community_mine_synopsis: StringResource by lazy {
      StringResource("string:community_mine_synopsis", "community_mine_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7975, 91),
      ))
    }

/**
 * Reads bytes 8067 to 8110. 8067 + 44 = 8111 is skipped before the next slice at 8112.
 */
@delegate:ResourceContentHash(91294353)
internal val Res.string.community_mine_unpublish: StringResource by lazy {
      StringResource("string:community_mine_unpublish", "community_mine_unpublish", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8067, 44),
      ))
    }

/**
 * Covers 8112 through 8146, one of the smaller slices at 35 bytes. Byte 8147 precedes the next
 * offset, 8148.
 */
@delegate:ResourceContentHash(-133121068)
internal val Res.string.community_mine_view: StringResource by lazy {
      StringResource("string:community_mine_view", "community_mine_view", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8112, 35),
      ))
    }

/**
 * Reads 53 bytes from 8148, ending at 8200. The next offset, 8202, equals 8148 + 53 + 1.
 */
@delegate:ResourceContentHash(-1517410960)
internal val Res.string.community_my_publications: StringResource by lazy {
      StringResource("string:community_my_publications", "community_my_publications", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8148, 53),
      ))
    }

/**
 * Slice 8202..8295. Byte 8296 separates it from the following slice at 8297.
 */
@delegate:ResourceContentHash(-2063726535)
internal val Res.string.community_my_rating_counts_readers: StringResource by lazy {
      StringResource("string:community_my_rating_counts_readers", "community_my_rating_counts_readers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8202, 94),
      ))
    }

/**
 * Reads bytes 8297 to 8390, 94 bytes like the readers slice just before it. 8297 + 94 = 8391 is
 * skipped before 8392.
 */
@delegate:ResourceContentHash(-1353986577)
internal val Res.string.community_my_rating_counts_writers: StringResource by lazy {
      StringResource("string:community_my_rating_counts_writers", "community_my_rating_counts_writers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8297, 94),
      ))
    }

/**
 * Covers 8392 through 8461 (size 70). Byte 8462 lies between it and the next offset, 8463.
 */
@delegate:ResourceContentHash(-1258921155)
internal val Res.string.community_my_rating_failed: StringResource by lazy {
      StringResource("string:community_my_rating_failed", "community_my_rating_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8392, 70),
      ))
    }

/**
 * Reads 54 bytes from 8463, ending at 8516. The next offset, 8518, equals 8463 + 54 + 1.
 */
@delegate:ResourceContentHash(2135778495)
internal val Res.string.community_my_rating_remove: StringResource by lazy {
      StringResource("string:community_my_rating_remove", "community_my_rating_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8463, 54),
      ))
    }

/**
 * Slice 8518..8563. Byte 8564 separates it from the following slice at 8565.
 */
@delegate:ResourceContentHash(1622705899)
internal val Res.string.community_my_rating_saving: StringResource by lazy {
      StringResource("string:community_my_rating_saving", "community_my_rating_saving", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8518, 46),
      ))
    }

/**
 * Reads bytes 8565 to 8617. 8565 + 53 = 8618 is skipped before the next slice at 8619.
 */
@delegate:ResourceContentHash(-1308220542)
internal val Res.string.community_my_rating_star_a11y: StringResource by lazy {
      StringResource("string:community_my_rating_star_a11y", "community_my_rating_star_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8565, 53),
      ))
    }

/**
 * Covers 8619 through 8663 (size 45). Byte 8664 lies between it and the next offset, 8665.
 */
@delegate:ResourceContentHash(543014903)
internal val Res.string.community_my_rating_title: StringResource by lazy {
      StringResource("string:community_my_rating_title", "community_my_rating_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8619, 45),
      ))
    }

/**
 * Reads 49 bytes from 8665, ending at 8713. The next offset, 8715, equals 8665 + 49 + 1.
 */
@delegate:ResourceContentHash(-687033521)
internal val Res.string.community_no_comments: StringResource by lazy {
      StringResource("string:community_no_comments", "community_no_comments", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8665, 49),
      ))
    }

/**
 * Slice 8715..8778. Byte 8779 separates it from the following slice at 8780.
 */
@delegate:ResourceContentHash(1612455422)
internal val Res.string.community_notice_blocked: StringResource by lazy {
      StringResource("string:community_notice_blocked", "community_notice_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8715, 64),
      ))
    }

/**
 * Reads bytes 8780 to 8843. 8780 + 64 = 8844 is skipped before the next slice at 8845.
 */
@delegate:ResourceContentHash(73705102)
internal val Res.string.community_notice_comment_deleted: StringResource by lazy {
      StringResource("string:community_notice_comment_deleted", "community_notice_comment_deleted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8780, 64),
      ))
    }

/**
 * Covers 8845 through 8906 (size 62). Byte 8907 lies between it and the next offset, 8908.
 */
@delegate:ResourceContentHash(2143339191)
internal val Res.string.community_notice_comment_submitted: StringResource by lazy {
      StringResource("string:community_notice_comment_submitted", "community_notice_comment_submitted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8845, 62),
      ))
    }

/**
 * Reads 79 bytes from 8908, ending at 8986. The next offset, 8988, equals 8908 + 79 + 1.
 */
@delegate:ResourceContentHash(-86248454)
internal val Res.string.community_notice_failed: StringResource by lazy {
      StringResource("string:community_notice_failed", "community_notice_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8908, 79),
      ))
    }

/**
 * Slice 8988..9067. Byte 9068 separates it from the following slice at 9069.
 */
@delegate:ResourceContentHash(-1544092137)
internal val Res.string.community_notice_report_sent: StringResource by lazy {
      StringResource("string:community_notice_report_sent", "community_notice_report_sent", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8988, 80),
      ))
    }

/**
 * Reads bytes 9069 to 9106. 9069 + 38 = 9107 is skipped before the next slice at 9108.
 */
@delegate:ResourceContentHash(895664124)
internal val Res.string.community_panel_ai: StringResource by lazy {
      StringResource("string:community_panel_ai", "community_panel_ai", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9069, 38),
      ))
    }

/**
 * Covers 9108 through 9234 (size 127). Byte 9235 lies between it and the next offset, 9236.
 */
@delegate:ResourceContentHash(-216938725)
internal val Res.string.community_panel_ai_body: StringResource by lazy {
      StringResource("string:community_panel_ai_body", "community_panel_ai_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9108, 127),
      ))
    }

/**
 * Reads 39 bytes from 9236, ending at 9274. The next offset, 9276, equals 9236 + 39 + 1.
 */
@delegate:ResourceContentHash(1200409143)
internal val Res.string.community_panel_ai_soon: StringResource by lazy {
      StringResource("string:community_panel_ai_soon", "community_panel_ai_soon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9236, 39),
      ))
    }

/**
 * Slice 9276..9324. Byte 9325 separates it from the following slice at 9326.
 */
@delegate:ResourceContentHash(-1668558830)
internal val Res.string.community_panel_empty: StringResource by lazy {
      StringResource("string:community_panel_empty", "community_panel_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9276, 49),
      ))
    }

/**
 * Reads bytes 9326 to 9406. 9326 + 81 = 9407 is skipped before the next slice at 9408.
 */
@delegate:ResourceContentHash(-1312500343)
internal val Res.string.community_panel_mean_a11y: StringResource by lazy {
      StringResource("string:community_panel_mean_a11y", "community_panel_mean_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9326, 81),
      ))
    }

/**
 * Covers 9408 through 9443 (size 36). Byte 9444 lies between it and the next offset, 9445.
 */
@delegate:ResourceContentHash(1506955028)
internal val Res.string.community_panel_none: StringResource by lazy {
      StringResource("string:community_panel_none", "community_panel_none", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9408, 36),
      ))
    }

/**
 * Reads 43 bytes from 9445, ending at 9487. The next offset, 9489, equals 9445 + 43 + 1.
 */
@delegate:ResourceContentHash(349354454)
internal val Res.string.community_panel_readers: StringResource by lazy {
      StringResource("string:community_panel_readers", "community_panel_readers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9445, 43),
      ))
    }

/**
 * Slice 9489..9555. Byte 9556 separates it from the following slice at 9557.
 */
@delegate:ResourceContentHash(-138998897)
internal val Res.string.community_panel_readers_caption: StringResource by lazy {
      StringResource("string:community_panel_readers_caption", "community_panel_readers_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9489, 67),
      ))
    }

/**
 * Reads bytes 9557 to 9599, 43 bytes like the readers slice. 9557 + 43 = 9600 is skipped before
 * 9601.
 */
@delegate:ResourceContentHash(-1925959051)
internal val Res.string.community_panel_writers: StringResource by lazy {
      StringResource("string:community_panel_writers", "community_panel_writers", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9557, 43),
      ))
    }

/**
 * Covers 9601 through 9675 (size 75). Byte 9676 lies between it and the next offset, 9677.
 */
@delegate:ResourceContentHash(-976366546)
internal val Res.string.community_panel_writers_caption: StringResource by lazy {
      StringResource("string:community_panel_writers_caption", "community_panel_writers_caption", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9601, 75),
      ))
    }

/**
 * Reads 42 bytes from 9677, ending at 9718. The next offset, 9720, equals 9677 + 42 + 1.
 */
@delegate:ResourceContentHash(-1885968845)
internal val Res.string.community_panels_title: StringResource by lazy {
      StringResource("string:community_panels_title", "community_panels_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9677, 42),
      ))
    }

/**
 * Slice 9720..9768. Byte 9769 separates it from the following slice at 9770.
 */
@delegate:ResourceContentHash(761323384)
internal val Res.string.community_presentation_completion: StringResource by lazy {
      StringResource("string:community_presentation_completion", "community_presentation_completion", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9720, 49),
      ))
    }

/**
 * Reads bytes 9770 to 9832. 9770 + 63 = 9833 is skipped before the next slice at 9834.
 */
@delegate:ResourceContentHash(1332797179)
internal val Res.string.community_presentation_cover_choose: StringResource by lazy {
      StringResource("string:community_presentation_cover_choose", "community_presentation_cover_choose", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9770, 63),
      ))
    }

/**
 * Covers 9834 through 9900 (size 67). Byte 9901 lies between it and the next offset, 9902.
 */
@delegate:ResourceContentHash(-557774039)
internal val Res.string.community_presentation_cover_remove: StringResource by lazy {
      StringResource("string:community_presentation_cover_remove", "community_presentation_cover_remove", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9834, 67),
      ))
    }

/**
 * Reads 110 bytes from 9902, ending at 10011. The next offset, 10013, equals 9902 + 110 + 1.
 */
@delegate:ResourceContentHash(1505753160)
internal val Res.string.community_presentation_cover_too_large: StringResource by lazy {
      StringResource("string:community_presentation_cover_too_large", "community_presentation_cover_too_large", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9902, 110),
      ))
    }

/**
 * Slice 10013..10158. At 146 bytes it is the largest string slice here, and byte 10159 separates
 * it from the next slice at 10160.
 */
@delegate:ResourceContentHash(1774871759)
internal val Res.string.community_presentation_cover_too_small: StringResource by lazy {
      StringResource("string:community_presentation_cover_too_small", "community_presentation_cover_too_small", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10013, 146),
      ))
    }

/**
 * Reads bytes 10160 to 10262. 10160 + 103 = 10263 is skipped before the next slice at 10264.
 */
@delegate:ResourceContentHash(1388764469)
internal val Res.string.community_presentation_cover_unreadable: StringResource by lazy {
      StringResource("string:community_presentation_cover_unreadable", "community_presentation_cover_unreadable", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10160, 103),
      ))
    }

/**
 * Covers 10264 through 10313 (size 50). Byte 10314 lies between it and the next offset, 10315.
 */
@delegate:ResourceContentHash(1037937565)
internal val Res.string.community_presentation_crop_cancel: StringResource by lazy {
      StringResource("string:community_presentation_crop_cancel", "community_presentation_crop_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10264, 50),
      ))
    }

/**
 * Reads 104 bytes from 10315, ending at 10418. The next offset, 10420, equals 10315 + 104 + 1.
 */
@delegate:ResourceContentHash(537608348)
internal val Res.string.community_presentation_crop_hint: StringResource by lazy {
      StringResource("string:community_presentation_crop_hint", "community_presentation_crop_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10315, 104),
      ))
    }

/**
 * Slice 10420..10480. Byte 10481 separates it from the following slice at 10482.
 */
@delegate:ResourceContentHash(1571523879)
internal val Res.string.community_presentation_crop_title: StringResource by lazy {
      StringResource("string:community_presentation_crop_title", "community_presentation_crop_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10420, 61),
      ))
    }

/**
 * Reads bytes 10482 to 10540. 10482 + 59 = 10541 is skipped before the next slice at 10542.
 */
@delegate:ResourceContentHash(-1610669807)
internal val Res.string.community_presentation_crop_use: StringResource by lazy {
      StringResource("string:community_presentation_crop_use", "community_presentation_crop_use", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10482, 59),
      ))
    }

/**
 * Covers 10542 through 10628 (size 87). Byte 10629 lies between it and the next offset, 10630.
 */
@delegate:ResourceContentHash(-1927509946)
internal val Res.string.community_presentation_hook: StringResource by lazy {
      StringResource("string:community_presentation_hook", "community_presentation_hook", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10542, 87),
      ))
    }

/**
 * Reads 51 bytes from 10630, ending at 10680. The next offset, 10682, equals 10630 + 51 + 1.
 */
@delegate:ResourceContentHash(-1037521116)
internal val Res.string.community_presentation_maturity: StringResource by lazy {
      StringResource("string:community_presentation_maturity", "community_presentation_maturity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10630, 51),
      ))
    }

/**
 * Slice 10682..10731. Byte 10732 separates it from the following slice at 10733.
 */
@delegate:ResourceContentHash(1155015668)
internal val Res.string.community_presentation_not_set: StringResource by lazy {
      StringResource("string:community_presentation_not_set", "community_presentation_not_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10682, 50),
      ))
    }

/**
 * Reads bytes 10733 to 10783. 10733 + 51 = 10784 is skipped before the next slice at 10785.
 */
@delegate:ResourceContentHash(-13499694)
internal val Res.string.community_presentation_save: StringResource by lazy {
      StringResource("string:community_presentation_save", "community_presentation_save", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10733, 51),
      ))
    }

/**
 * Covers 10785 through 10862 (size 78). Byte 10863 lies between it and the next offset, 10864.
 */
@delegate:ResourceContentHash(-1840002045)
internal val Res.string.community_presentation_save_failed: StringResource by lazy {
      StringResource("string:community_presentation_save_failed", "community_presentation_save_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10785, 78),
      ))
    }

/**
 * Reads 49 bytes from 10864, ending at 10912. The next offset, 10914, equals 10864 + 49 + 1.
 */
@delegate:ResourceContentHash(-526196517)
internal val Res.string.community_presentation_saving: StringResource by lazy {
      StringResource("string:community_presentation_saving", "community_presentation_saving", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10864, 49),
      ))
    }

/**
 * Slice 10914..10976. Byte 10977 separates it from the following slice at 10978.
 */
@delegate:ResourceContentHash(-1555796867)
internal val Res.string.community_presentation_warnings: StringResource by lazy {
      StringResource("string:community_presentation_warnings", "community_presentation_warnings", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10914, 63),
      ))
    }

/**
 * Reads bytes 10978 to 11070. 10978 + 93 = 11071 is skipped before the next slice at 11072.
 */
@delegate:ResourceContentHash(-1168555448)
internal val Res.string.community_publish_ai_note: StringResource by lazy {
      StringResource("string:community_publish_ai_note", "community_publish_ai_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10978, 93),
      ))
    }

/**
 * Covers 11072 through 11118 (size 47). Byte 11119 lies between it and the next offset, 11120.
 */
@delegate:ResourceContentHash(-760550231)
internal val Res.string.community_publish_checklist: StringResource by lazy {
      StringResource("string:community_publish_checklist", "community_publish_checklist", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11072, 47),
      ))
    }

/**
 * Reads 38 bytes from 11120, ending at 11157. The next offset, 11159, equals 11120 + 38 + 1.
 */
@delegate:ResourceContentHash(548584753)
internal val Res.string.community_publish_done: StringResource by lazy {
      StringResource("string:community_publish_done", "community_publish_done", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11120, 38),
      ))
    }

/**
 * Slice 11159..11238. Byte 11239 separates it from the following slice at 11240.
 */
@delegate:ResourceContentHash(-776588958)
internal val Res.string.community_publish_failed: StringResource by lazy {
      StringResource("string:community_publish_failed", "community_publish_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11159, 80),
      ))
    }

/**
 * Reads bytes 11240 to 11279. 11240 + 40 = 11280 is skipped before the next slice at 11281.
 */
@delegate:ResourceContentHash(266140209)
internal val Res.string.community_publish_genres: StringResource by lazy {
      StringResource("string:community_publish_genres", "community_publish_genres", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11240, 40),
      ))
    }

/**
 * Covers 11281 through 11349 (size 69). Byte 11350 lies between it and the next offset, 11351.
 */
@delegate:ResourceContentHash(189832140)
internal val Res.string.community_publish_genres_hint: StringResource by lazy {
      StringResource("string:community_publish_genres_hint", "community_publish_genres_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11281, 69),
      ))
    }

/**
 * Reads 51 bytes from 11351, ending at 11401. The next offset, 11403, equals 11351 + 51 + 1.
 */
@delegate:ResourceContentHash(-375928978)
internal val Res.string.community_publish_group_account: StringResource by lazy {
      StringResource("string:community_publish_group_account", "community_publish_group_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11351, 51),
      ))
    }

/**
 * Slice 11403..11448. Byte 11449 separates it from the following slice at 11450.
 */
@delegate:ResourceContentHash(-946776320)
internal val Res.string.community_publish_group_ai: StringResource by lazy {
      StringResource("string:community_publish_group_ai", "community_publish_group_ai", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11403, 46),
      ))
    }

/**
 * Reads bytes 11450 to 11500. 11450 + 51 = 11501 is skipped before the next slice at 11502.
 */
@delegate:ResourceContentHash(-1690390292)
internal val Res.string.community_publish_group_listing: StringResource by lazy {
      StringResource("string:community_publish_group_listing", "community_publish_group_listing", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11450, 51),
      ))
    }

/**
 * Covers 11502 through 11559 (size 58). Byte 11560 lies between it and the next offset, 11561.
 */
@delegate:ResourceContentHash(627693202)
internal val Res.string.community_publish_group_manuscript: StringResource by lazy {
      StringResource("string:community_publish_group_manuscript", "community_publish_group_manuscript", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11502, 58),
      ))
    }

/**
 * Reads 46 bytes from 11561, ending at 11606. The next offset, 11608, equals 11561 + 46 + 1.
 */
@delegate:ResourceContentHash(-1920631064)
internal val Res.string.community_publish_language: StringResource by lazy {
      StringResource("string:community_publish_language", "community_publish_language", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11561, 46),
      ))
    }

/**
 * Slice 11608..11699. Byte 11700 separates it from the following slice at 11701.
 */
@delegate:ResourceContentHash(1340749021)
internal val Res.string.community_publish_no_volumes: StringResource by lazy {
      StringResource("string:community_publish_no_volumes", "community_publish_no_volumes", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11608, 92),
      ))
    }

/**
 * Reads bytes 11701 to 11754. 11701 + 54 = 11755 is skipped before the next slice at 11756.
 */
@delegate:ResourceContentHash(-1783960264)
internal val Res.string.community_publish_open_account: StringResource by lazy {
      StringResource("string:community_publish_open_account", "community_publish_open_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11701, 54),
      ))
    }

/**
 * Covers 11756 through 11809, 54 bytes like the account slice. Byte 11810 precedes the next
 * offset, 11811.
 */
@delegate:ResourceContentHash(1604276644)
internal val Res.string.community_publish_open_profile: StringResource by lazy {
      StringResource("string:community_publish_open_profile", "community_publish_open_profile", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11756, 54),
      ))
    }

/**
 * Reads 53 bytes from 11811, ending at 11863. The next offset, 11865, equals 11811 + 53 + 1.
 */
@delegate:ResourceContentHash(1588131754)
internal val Res.string.community_publish_outcome_dismiss: StringResource by lazy {
      StringResource("string:community_publish_outcome_dismiss", "community_publish_outcome_dismiss", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11811, 53),
      ))
    }

/**
 * Slice 11865..12007. Byte 12008 separates it from the following slice at 12009.
 */
@delegate:ResourceContentHash(-158717940)
internal val Res.string.community_publish_outcome_held_body: StringResource by lazy {
      StringResource("string:community_publish_outcome_held_body", "community_publish_outcome_held_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11865, 143),
      ))
    }

/**
 * Reads bytes 12009 to 12072. 12009 + 64 = 12073 is skipped before the next slice at 12074.
 */
@delegate:ResourceContentHash(-1526445325)
internal val Res.string.community_publish_outcome_held_title: StringResource by lazy {
      StringResource("string:community_publish_outcome_held_title", "community_publish_outcome_held_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12009, 64),
      ))
    }

/**
 * Covers 12074 through 12152 (size 79). Byte 12153 lies between it and the next offset, 12154.
 */
@delegate:ResourceContentHash(282248766)
internal val Res.string.community_publish_outcome_open_publications: StringResource by lazy {
      StringResource("string:community_publish_outcome_open_publications", "community_publish_outcome_open_publications", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12074, 79),
      ))
    }

/**
 * Reads 130 bytes from 12154, ending at 12283. The next offset, 12285, equals 12154 + 130 + 1.
 */
@delegate:ResourceContentHash(-714085940)
internal val Res.string.community_publish_outcome_pending_body: StringResource by lazy {
      StringResource("string:community_publish_outcome_pending_body", "community_publish_outcome_pending_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12154, 130),
      ))
    }

/**
 * Slice 12285..12355. Byte 12356 separates it from the following slice at 12357.
 */
@delegate:ResourceContentHash(-1187599449)
internal val Res.string.community_publish_outcome_pending_title: StringResource by lazy {
      StringResource("string:community_publish_outcome_pending_title", "community_publish_outcome_pending_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12285, 71),
      ))
    }

/**
 * Reads bytes 12357 to 12464. 12357 + 108 = 12465 is skipped before the next slice at 12466.
 */
@delegate:ResourceContentHash(-1842238110)
internal val Res.string.community_publish_outcome_published_body: StringResource by lazy {
      StringResource("string:community_publish_outcome_published_body", "community_publish_outcome_published_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12357, 108),
      ))
    }

/**
 * Covers 12466 through 12526 (size 61). Byte 12527 lies between it and the next offset, 12528.
 */
@delegate:ResourceContentHash(1630791435)
internal val Res.string.community_publish_outcome_published_title: StringResource by lazy {
      StringResource("string:community_publish_outcome_published_title", "community_publish_outcome_published_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12466, 61),
      ))
    }

/**
 * Reads 144 bytes from 12528, ending at 12671. The next offset, 12673, equals 12528 + 144 + 1.
 */
@delegate:ResourceContentHash(-156792282)
internal val Res.string.community_publish_outcome_stale_body: StringResource by lazy {
      StringResource("string:community_publish_outcome_stale_body", "community_publish_outcome_stale_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12528, 144),
      ))
    }

/**
 * Slice 12673..12741. Byte 12742 separates it from the following slice at 12743.
 */
@delegate:ResourceContentHash(-332188723)
internal val Res.string.community_publish_outcome_stale_title: StringResource by lazy {
      StringResource("string:community_publish_outcome_stale_title", "community_publish_outcome_stale_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12673, 69),
      ))
    }

/**
 * Reads bytes 12743 to 12799. 12743 + 57 = 12800 is skipped before the next slice at 12801.
 */
@delegate:ResourceContentHash(492434259)
internal val Res.string.community_publish_pick_volume: StringResource by lazy {
      StringResource("string:community_publish_pick_volume", "community_publish_pick_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12743, 57),
      ))
    }

/**
 * Covers 12801 through 12856 (size 56). Byte 12857 lies between it and the next offset, 12858.
 */
@delegate:ResourceContentHash(-713821110)
internal val Res.string.community_publish_read_terms: StringResource by lazy {
      StringResource("string:community_publish_read_terms", "community_publish_read_terms", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12801, 56),
      ))
    }

/**
 * Reads 101 bytes from 12858, ending at 12958. The next offset, 12960, equals 12858 + 101 + 1.
 */
@delegate:ResourceContentHash(-1147939985)
internal val Res.string.community_publish_readiness_error: StringResource by lazy {
      StringResource("string:community_publish_readiness_error", "community_publish_readiness_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12858, 101),
      ))
    }

/**
 * Slice 12960..13018. Byte 13019 separates it from the following slice at 13020.
 */
@delegate:ResourceContentHash(401827644)
internal val Res.string.community_publish_readiness_loading: StringResource by lazy {
      StringResource("string:community_publish_readiness_loading", "community_publish_readiness_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12960, 59),
      ))
    }

/**
 * Reads bytes 13020 to 13068. 13020 + 49 = 13069 is skipped before the next slice at 13070.
 */
@delegate:ResourceContentHash(-1455094199)
internal val Res.string.community_publish_recheck: StringResource by lazy {
      StringResource("string:community_publish_recheck", "community_publish_recheck", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13020, 49),
      ))
    }

/**
 * Covers 13070 through 13145 (size 76). Byte 13146 lies between it and the next offset, 13147.
 */
@delegate:ResourceContentHash(-150441221)
internal val Res.string.community_publish_rights: StringResource by lazy {
      StringResource("string:community_publish_rights", "community_publish_rights", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13070, 76),
      ))
    }

/**
 * Reads 88 bytes from 13147, ending at 13234. The next offset, 13236, equals 13147 + 88 + 1.
 */
@delegate:ResourceContentHash(343711698)
internal val Res.string.community_publish_safety: StringResource by lazy {
      StringResource("string:community_publish_safety", "community_publish_safety", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13147, 88),
      ))
    }

/**
 * Slice 13236..13336. Byte 13337 separates it from the following slice at 13338.
 */
@delegate:ResourceContentHash(-1330451585)
internal val Res.string.community_publish_safety_note: StringResource by lazy {
      StringResource("string:community_publish_safety_note", "community_publish_safety_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13236, 101),
      ))
    }

/**
 * Reads bytes 13338 to 13382. 13338 + 45 = 13383 is skipped before the next slice at 13384.
 */
@delegate:ResourceContentHash(-165107802)
internal val Res.string.community_publish_status_fail: StringResource by lazy {
      StringResource("string:community_publish_status_fail", "community_publish_status_fail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13338, 45),
      ))
    }

/**
 * Covers 13384 through 13428, 45 bytes as for the fail and soon slices. Byte 13429 precedes the
 * next offset, 13430.
 */
@delegate:ResourceContentHash(607969577)
internal val Res.string.community_publish_status_pass: StringResource by lazy {
      StringResource("string:community_publish_status_pass", "community_publish_status_pass", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13384, 45),
      ))
    }

/**
 * Reads 45 bytes from 13430, ending at 13474. The next offset, 13476, equals 13430 + 45 + 1.
 */
@delegate:ResourceContentHash(-718269340)
internal val Res.string.community_publish_status_soon: StringResource by lazy {
      StringResource("string:community_publish_status_soon", "community_publish_status_soon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13430, 45),
      ))
    }

/**
 * Slice 13476..13519. Byte 13520 separates it from the following slice at 13521.
 */
@delegate:ResourceContentHash(-1814879802)
internal val Res.string.community_publish_submit: StringResource by lazy {
      StringResource("string:community_publish_submit", "community_publish_submit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13476, 44),
      ))
    }

/**
 * Reads bytes 13521 to 13566. 13521 + 46 = 13567 is skipped before the next slice at 13568.
 */
@delegate:ResourceContentHash(-2055990664)
internal val Res.string.community_publish_synopsis: StringResource by lazy {
      StringResource("string:community_publish_synopsis", "community_publish_synopsis", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13521, 46),
      ))
    }

/**
 * Covers 13568 through 13646 (size 79). Byte 13647 lies between it and the next offset, 13648.
 */
@delegate:ResourceContentHash(1060055805)
internal val Res.string.community_publish_synopsis_hint: StringResource by lazy {
      StringResource("string:community_publish_synopsis_hint", "community_publish_synopsis_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13568, 79),
      ))
    }

/**
 * Reads 71 bytes from 13648, ending at 13718. The next offset, 13720, equals 13648 + 71 + 1.
 */
@delegate:ResourceContentHash(-1138452693)
internal val Res.string.community_publish_terms: StringResource by lazy {
      StringResource("string:community_publish_terms", "community_publish_terms", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13648, 71),
      ))
    }

/**
 * Slice 13720..13759. Byte 13760 separates it from the following slice at 13761.
 */
@delegate:ResourceContentHash(-1474993022)
internal val Res.string.community_publish_volume: StringResource by lazy {
      StringResource("string:community_publish_volume", "community_publish_volume", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13720, 40),
      ))
    }

/**
 * Reads bytes 13761 to 13815. 13761 + 55 = 13816 is skipped before the next slice at 13817.
 */
@delegate:ResourceContentHash(-1659167566)
internal val Res.string.community_publish_volume_option: StringResource by lazy {
      StringResource("string:community_publish_volume_option", "community_publish_volume_option", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13761, 55),
      ))
    }

/**
 * Covers 13817 through 13895 (size 79). Byte 13896 lies between it and the next offset, 13897.
 */
@delegate:ResourceContentHash(-96431963)
internal val Res.string.community_publish_volumes_error: StringResource by lazy {
      StringResource("string:community_publish_volumes_error", "community_publish_volumes_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13817, 79),
      ))
    }

/**
 * Reads 57 bytes from 13897, ending at 13953. The next offset, 13955, equals 13897 + 57 + 1.
 */
@delegate:ResourceContentHash(-1101090771)
internal val Res.string.community_publish_volumes_loading: StringResource by lazy {
      StringResource("string:community_publish_volumes_loading", "community_publish_volumes_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13897, 57),
      ))
    }

/**
 * Slice 13955..14057. Byte 14058 separates it from the following slice at 14059.
 */
@delegate:ResourceContentHash(-1128654562)
internal val Res.string.community_rate_disabled_blocked: StringResource by lazy {
      StringResource("string:community_rate_disabled_blocked", "community_rate_disabled_blocked", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13955, 103),
      ))
    }

/**
 * Reads bytes 14059 to 14200. 14059 + 142 = 14201 is skipped before the next slice at 14202.
 */
@delegate:ResourceContentHash(135595681)
internal val Res.string.community_rate_disabled_ineligible: StringResource by lazy {
      StringResource("string:community_rate_disabled_ineligible", "community_rate_disabled_ineligible", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14059, 142),
      ))
    }

/**
 * Covers 14202 through 14276 (size 75). Byte 14277 lies between it and the next offset, 14278.
 */
@delegate:ResourceContentHash(-1250926740)
internal val Res.string.community_rate_disabled_own: StringResource by lazy {
      StringResource("string:community_rate_disabled_own", "community_rate_disabled_own", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14202, 75),
      ))
    }

/**
 * Reads 48 bytes from 14278, ending at 14325. The next offset, 14327, equals 14278 + 48 + 1.
 */
@delegate:ResourceContentHash(-338480599)
internal val Res.string.community_reader_chapter: StringResource by lazy {
      StringResource("string:community_reader_chapter", "community_reader_chapter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14278, 48),
      ))
    }

/**
 * Slice 14327..14371. Byte 14372 separates it from the following slice at 14373. Its key differs
 * from reader_chapter only by the trailing s.
 */
@delegate:ResourceContentHash(-378925841)
internal val Res.string.community_reader_chapters: StringResource by lazy {
      StringResource("string:community_reader_chapters", "community_reader_chapters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14327, 45),
      ))
    }

/**
 * Reads bytes 14373 to 14410. 14373 + 38 = 14411 is skipped before the next slice at 14412.
 */
@delegate:ResourceContentHash(292788469)
internal val Res.string.community_reader_close: StringResource by lazy {
      StringResource("string:community_reader_close", "community_reader_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14373, 38),
      ))
    }

/**
 * Covers 14412 through 14463 (size 52). Byte 14464 lies between it and the next offset, 14465.
 */
@delegate:ResourceContentHash(1767732076)
internal val Res.string.community_reader_end: StringResource by lazy {
      StringResource("string:community_reader_end", "community_reader_end", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14412, 52),
      ))
    }

/**
 * Reads 70 bytes from 14465, ending at 14534. The next offset, 14536, equals 14465 + 70 + 1.
 */
@delegate:ResourceContentHash(98132052)
internal val Res.string.community_reader_error: StringResource by lazy {
      StringResource("string:community_reader_error", "community_reader_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14465, 70),
      ))
    }

/**
 * Slice 14536..14583. Byte 14584 separates it from the following slice at 14585.
 */
@delegate:ResourceContentHash(1554144817)
internal val Res.string.community_reader_loading: StringResource by lazy {
      StringResource("string:community_reader_loading", "community_reader_loading", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14536, 48),
      ))
    }

/**
 * Reads bytes 14585 to 14621. 14585 + 37 = 14622 is skipped before the next slice at 14623.
 */
@delegate:ResourceContentHash(2109794434)
internal val Res.string.community_reader_next: StringResource by lazy {
      StringResource("string:community_reader_next", "community_reader_next", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14585, 37),
      ))
    }

/**
 * Covers 14623 through 14675 (size 53). Byte 14676 lies between it and the next offset, 14677.
 */
@delegate:ResourceContentHash(1463131336)
internal val Res.string.community_reader_page: StringResource by lazy {
      StringResource("string:community_reader_page", "community_reader_page", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14623, 53),
      ))
    }

/**
 * Reads 45 bytes from 14677, ending at 14721. The next offset, 14723, equals 14677 + 45 + 1.
 */
@delegate:ResourceContentHash(-468817597)
internal val Res.string.community_reader_previous: StringResource by lazy {
      StringResource("string:community_reader_previous", "community_reader_previous", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14677, 45),
      ))
    }

/**
 * Slice 14723..14784. Byte 14785 separates it from the following slice at 14786.
 */
@delegate:ResourceContentHash(898823440)
internal val Res.string.community_reader_progress_a11y: StringResource by lazy {
      StringResource("string:community_reader_progress_a11y", "community_reader_progress_a11y", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14723, 62),
      ))
    }

/**
 * Reads bytes 14786 to 14838. 14786 + 53 = 14839 is skipped before the next slice at 14840.
 */
@delegate:ResourceContentHash(-582336272)
internal val Res.string.community_readiness_adult: StringResource by lazy {
      StringResource("string:community_readiness_adult", "community_readiness_adult", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14786, 53),
      ))
    }

/**
 * Covers 14840 through 14956 (size 117). Byte 14957 lies between it and the next offset, 14958.
 */
@delegate:ResourceContentHash(-1487084354)
internal val Res.string.community_readiness_adult_fix: StringResource by lazy {
      StringResource("string:community_readiness_adult_fix", "community_readiness_adult_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14840, 117),
      ))
    }

/**
 * Reads 78 bytes from 14958, ending at 15035. The next offset, 15037, equals 14958 + 78 + 1.
 */
@delegate:ResourceContentHash(201514281)
internal val Res.string.community_readiness_chapters_have_text: StringResource by lazy {
      StringResource("string:community_readiness_chapters_have_text", "community_readiness_chapters_have_text", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14958, 78),
      ))
    }

/**
 * Slice 15037..15130. Byte 15131 separates it from the following slice at 15132.
 */
@delegate:ResourceContentHash(372097593)
internal val Res.string.community_readiness_chapters_have_text_fix: StringResource by lazy {
      StringResource("string:community_readiness_chapters_have_text_fix", "community_readiness_chapters_have_text_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15037, 94),
      ))
    }

/**
 * Reads bytes 15132 to 15222. 15132 + 91 = 15223 is skipped before the next slice at 15224.
 */
@delegate:ResourceContentHash(-1574369271)
internal val Res.string.community_readiness_chapters_have_text_fix_list: StringResource by lazy {
      StringResource("string:community_readiness_chapters_have_text_fix_list", "community_readiness_chapters_have_text_fix_list", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15132, 91),
      ))
    }

/**
 * Covers 15224 through 15285 (size 62). Byte 15286 lies between it and the next offset, 15287.
 */
@delegate:ResourceContentHash(-154844642)
internal val Res.string.community_readiness_email_verified: StringResource by lazy {
      StringResource("string:community_readiness_email_verified", "community_readiness_email_verified", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15224, 62),
      ))
    }

/**
 * Reads 82 bytes from 15287, ending at 15368. The next offset, 15370, equals 15287 + 82 + 1.
 */
@delegate:ResourceContentHash(-856668147)
internal val Res.string.community_readiness_email_verified_fix: StringResource by lazy {
      StringResource("string:community_readiness_email_verified_fix", "community_readiness_email_verified_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15287, 82),
      ))
    }

/**
 * Slice 15370..15422. Byte 15423 separates it from the following slice at 15424.
 */
@delegate:ResourceContentHash(580273168)
internal val Res.string.community_readiness_genre_set: StringResource by lazy {
      StringResource("string:community_readiness_genre_set", "community_readiness_genre_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15370, 53),
      ))
    }

/**
 * Reads bytes 15424 to 15496. 15424 + 73 = 15497 is skipped before the next slice at 15498.
 */
@delegate:ResourceContentHash(-749788534)
internal val Res.string.community_readiness_genre_set_fix: StringResource by lazy {
      StringResource("string:community_readiness_genre_set_fix", "community_readiness_genre_set_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15424, 73),
      ))
    }

/**
 * Covers 15498 through 15553 (size 56). Byte 15554 lies between it and the next offset, 15555.
 */
@delegate:ResourceContentHash(1399287421)
internal val Res.string.community_readiness_has_chapters: StringResource by lazy {
      StringResource("string:community_readiness_has_chapters", "community_readiness_has_chapters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15498, 56),
      ))
    }

/**
 * Reads 80 bytes from 15555, ending at 15634. The next offset, 15636, equals 15555 + 80 + 1.
 */
@delegate:ResourceContentHash(-1259623561)
internal val Res.string.community_readiness_has_chapters_fix: StringResource by lazy {
      StringResource("string:community_readiness_has_chapters_fix", "community_readiness_has_chapters_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15555, 80),
      ))
    }

/**
 * Slice 15636..15695. Byte 15696 separates it from the following slice at 15697.
 */
@delegate:ResourceContentHash(-1704843157)
internal val Res.string.community_readiness_language_set: StringResource by lazy {
      StringResource("string:community_readiness_language_set", "community_readiness_language_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15636, 60),
      ))
    }

/**
 * Reads bytes 15697 to 15780. 15697 + 84 = 15781 is skipped before the next slice at 15782.
 */
@delegate:ResourceContentHash(1602334565)
internal val Res.string.community_readiness_language_set_fix: StringResource by lazy {
      StringResource("string:community_readiness_language_set_fix", "community_readiness_language_set_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15697, 84),
      ))
    }

/**
 * Covers 15782 through 15845 (size 64). Byte 15846 lies between it and the next offset, 15847.
 */
@delegate:ResourceContentHash(209356153)
internal val Res.string.community_readiness_synopsis_set: StringResource by lazy {
      StringResource("string:community_readiness_synopsis_set", "community_readiness_synopsis_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15782, 64),
      ))
    }

/**
 * Reads 68 bytes from 15847, ending at 15914. The next offset, 15916, equals 15847 + 68 + 1.
 */
@delegate:ResourceContentHash(-2062164877)
internal val Res.string.community_readiness_synopsis_set_fix: StringResource by lazy {
      StringResource("string:community_readiness_synopsis_set_fix", "community_readiness_synopsis_set_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15847, 68),
      ))
    }

/**
 * Slice 15916..15977. Byte 15978 separates it from the following slice at 15979.
 */
@delegate:ResourceContentHash(-327118438)
internal val Res.string.community_readiness_terms_accepted: StringResource by lazy {
      StringResource("string:community_readiness_terms_accepted", "community_readiness_terms_accepted", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15916, 62),
      ))
    }

/**
 * Reads bytes 15979 to 16072. 15979 + 94 = 16073 is skipped before the next slice at 16074.
 */
@delegate:ResourceContentHash(1960706953)
internal val Res.string.community_readiness_terms_accepted_fix: StringResource by lazy {
      StringResource("string:community_readiness_terms_accepted_fix", "community_readiness_terms_accepted_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15979, 94),
      ))
    }

/**
 * Covers 16074 through 16122 (size 49). Byte 16123 lies between it and the next offset, 16124.
 */
@delegate:ResourceContentHash(-521509876)
internal val Res.string.community_readiness_title_set: StringResource by lazy {
      StringResource("string:community_readiness_title_set", "community_readiness_title_set", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16074, 49),
      ))
    }

/**
 * Reads 73 bytes from 16124, ending at 16196. The next offset, 16198, equals 16124 + 73 + 1.
 */
@delegate:ResourceContentHash(85338374)
internal val Res.string.community_readiness_title_set_fix: StringResource by lazy {
      StringResource("string:community_readiness_title_set_fix", "community_readiness_title_set_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16124, 73),
      ))
    }

/**
 * Slice 16198..16270. Byte 16271 separates it from the following slice at 16272.
 */
@delegate:ResourceContentHash(-666497413)
internal val Res.string.community_readiness_within_size_limit: StringResource by lazy {
      StringResource("string:community_readiness_within_size_limit", "community_readiness_within_size_limit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16198, 73),
      ))
    }

/**
 * Reads bytes 16272 to 16376. 16272 + 105 = 16377 is skipped before the next slice at 16378.
 */
@delegate:ResourceContentHash(-1133873686)
internal val Res.string.community_readiness_within_size_limit_fix: StringResource by lazy {
      StringResource("string:community_readiness_within_size_limit_fix", "community_readiness_within_size_limit_fix", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16272, 105),
      ))
    }

/**
 * Covers 16378 through 16473 (size 96). Byte 16474 lies between it and the next offset, 16475.
 */
@delegate:ResourceContentHash(1241847464)
internal val Res.string.community_readiness_within_size_limit_fix_counts: StringResource by lazy {
      StringResource("string:community_readiness_within_size_limit_fix_counts", "community_readiness_within_size_limit_fix_counts", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16378, 96),
      ))
    }

/**
 * Reads 67 bytes from 16475, ending at 16541. The next offset, 16543, equals 16475 + 67 + 1.
 */
@delegate:ResourceContentHash(859641474)
internal val Res.string.community_report_failed: StringResource by lazy {
      StringResource("string:community_report_failed", "community_report_failed", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16475, 67),
      ))
    }

/**
 * Slice 16543..16591. Byte 16592 separates it from the following slice at 16593.
 */
@delegate:ResourceContentHash(208296769)
internal val Res.string.community_report_mean: StringResource by lazy {
      StringResource("string:community_report_mean", "community_report_mean", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16543, 49),
      ))
    }

/**
 * Reads bytes 16593 to 16641, 49 bytes like the mean slice. 16593 + 49 = 16642 is skipped before
 * 16643.
 */
@delegate:ResourceContentHash(-1739773077)
internal val Res.string.community_report_note: StringResource by lazy {
      StringResource("string:community_report_note", "community_report_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16593, 49),
      ))
    }

/**
 * Covers 16643 through 16724 (size 82). Byte 16725 lies between it and the next offset, 16726.
 */
@delegate:ResourceContentHash(1688945031)
internal val Res.string.community_report_note_hint: StringResource by lazy {
      StringResource("string:community_report_note_hint", "community_report_note_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16643, 82),
      ))
    }

/**
 * Reads 55 bytes from 16726, ending at 16780. The next offset, 16782, equals 16726 + 55 + 1.
 */
@delegate:ResourceContentHash(-253393770)
internal val Res.string.community_report_note_label: StringResource by lazy {
      StringResource("string:community_report_note_label", "community_report_note_label", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16726, 55),
      ))
    }

/**
 * Slice 16782..16870. Byte 16871 separates it from the following slice at 16872.
 */
@delegate:ResourceContentHash(-1643008959)
internal val Res.string.community_report_note_placeholder: StringResource by lazy {
      StringResource("string:community_report_note_placeholder", "community_report_note_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16782, 89),
      ))
    }

/**
 * Reads bytes 16872 to 16938. 16872 + 67 = 16939 is skipped before the next slice at 16940.
 */
@delegate:ResourceContentHash(236350791)
internal val Res.string.community_report_prompt: StringResource by lazy {
      StringResource("string:community_report_prompt", "community_report_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16872, 67),
      ))
    }

/**
 * Covers 16940 through 16978 (size 39). Byte 16979 lies between it and the next offset, 16980.
 */
@delegate:ResourceContentHash(608351883)
internal val Res.string.community_report_reason: StringResource by lazy {
      StringResource("string:community_report_reason", "community_report_reason", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16940, 39),
      ))
    }

/**
 * Reads 60 bytes from 16980, ending at 17039. The next offset, 17041, equals 16980 + 60 + 1.
 */
@delegate:ResourceContentHash(-2053981231)
internal val Res.string.community_report_reason_child_safety: StringResource by lazy {
      StringResource("string:community_report_reason_child_safety", "community_report_reason_child_safety", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16980, 60),
      ))
    }

/**
 * Slice 17041..17093. Byte 17094 separates it from the following slice at 17095.
 */
@delegate:ResourceContentHash(292295486)
internal val Res.string.community_report_reason_copyright: StringResource by lazy {
      StringResource("string:community_report_reason_copyright", "community_report_reason_copyright", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17041, 53),
      ))
    }

/**
 * Reads bytes 17095 to 17152. 17095 + 58 = 17153 is skipped before the next slice at 17154.
 */
@delegate:ResourceContentHash(-789267608)
internal val Res.string.community_report_reason_harassment: StringResource by lazy {
      StringResource("string:community_report_reason_harassment", "community_report_reason_harassment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17095, 58),
      ))
    }

/**
 * Covers 17154 through 17197 (size 44). Byte 17198 lies between it and the next offset, 17199.
 */
@delegate:ResourceContentHash(244804374)
internal val Res.string.community_report_reason_hate: StringResource by lazy {
      StringResource("string:community_report_reason_hate", "community_report_reason_hate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17154, 44),
      ))
    }

/**
 * Reads 45 bytes from 17199, ending at 17243. The next offset, 17245, equals 17199 + 45 + 1.
 */
@delegate:ResourceContentHash(292398251)
internal val Res.string.community_report_reason_other: StringResource by lazy {
      StringResource("string:community_report_reason_other", "community_report_reason_other", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17199, 45),
      ))
    }

/**
 * Slice 17245..17310. Byte 17311 separates it from the following slice at 17312.
 */
@delegate:ResourceContentHash(1124886966)
internal val Res.string.community_report_reason_sexual_content: StringResource by lazy {
      StringResource("string:community_report_reason_sexual_content", "community_report_reason_sexual_content", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17245, 66),
      ))
    }

/**
 * Reads bytes 17312 to 17355. 17312 + 44 = 17356 is skipped before the next slice at 17357.
 */
@delegate:ResourceContentHash(16696629)
internal val Res.string.community_report_reason_spam: StringResource by lazy {
      StringResource("string:community_report_reason_spam", "community_report_reason_spam", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17312, 44),
      ))
    }

/**
 * Covers 17357 through 17408 (size 52). Byte 17409 lies between it and the next offset, 17410.
 */
@delegate:ResourceContentHash(-1053714986)
internal val Res.string.community_report_reason_violence: StringResource by lazy {
      StringResource("string:community_report_reason_violence", "community_report_reason_violence", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17357, 52),
      ))
    }

/**
 * Reads 45 bytes from 17410, ending at 17454. The next offset, 17456, equals 17410 + 45 + 1.
 */
@delegate:ResourceContentHash(704638062)
internal val Res.string.community_report_send: StringResource by lazy {
      StringResource("string:community_report_send", "community_report_send", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17410, 45),
      ))
    }

/**
 * Slice 17456..17520. Byte 17521 separates it from the following slice at 17522.
 */
@delegate:ResourceContentHash(640831310)
internal val Res.string.community_report_subtitle_comment: StringResource by lazy {
      StringResource("string:community_report_subtitle_comment", "community_report_subtitle_comment", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17456, 65),
      ))
    }

/**
 * Reads bytes 17522 to 17586, 65 bytes like the comment subtitle. 17522 + 65 = 17587 is skipped
 * before 17588.
 */
@delegate:ResourceContentHash(1352343105)
internal val Res.string.community_report_subtitle_profile: StringResource by lazy {
      StringResource("string:community_report_subtitle_profile", "community_report_subtitle_profile", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17522, 65),
      ))
    }

/**
 * Covers 17588 through 17660 (size 73). Byte 17661 lies between it and the next offset, 17662.
 */
@delegate:ResourceContentHash(-1307465715)
internal val Res.string.community_report_subtitle_publication: StringResource by lazy {
      StringResource("string:community_report_subtitle_publication", "community_report_subtitle_publication", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17588, 73),
      ))
    }

/**
 * Reads 38 bytes from 17662, ending at 17699. The next offset, 17701, equals 17662 + 38 + 1.
 */
@delegate:ResourceContentHash(1266544606)
internal val Res.string.community_report_title: StringResource by lazy {
      StringResource("string:community_report_title", "community_report_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17662, 38),
      ))
    }

/**
 * Slice 17701..17820. Byte 17821 separates it from the following slice at 17822.
 */
@delegate:ResourceContentHash(452669950)
internal val Res.string.community_republish_body: StringResource by lazy {
      StringResource("string:community_republish_body", "community_republish_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17701, 120),
      ))
    }

/**
 * Reads bytes 17822 to 17866. 17822 + 45 = 17867 is skipped before the next slice at 17868.
 */
@delegate:ResourceContentHash(914425237)
internal val Res.string.community_republish_title: StringResource by lazy {
      StringResource("string:community_republish_title", "community_republish_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17822, 45),
      ))
    }

/**
 * Covers 17868 through 17898 (size 31), and byte 17899 precedes the next offset, 17900. The bare
 * retry key further down has its own slice at 19212.
 */
@delegate:ResourceContentHash(1113053348)
internal val Res.string.community_retry: StringResource by lazy {
      StringResource("string:community_retry", "community_retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17868, 31),
      ))
    }

/**
 * Reads 37 bytes from 17900, ending at 17936. The next offset, 17938, equals 17900 + 37 + 1.
 */
@delegate:ResourceContentHash(-621196301)
internal val Res.string.community_status_held: StringResource by lazy {
      StringResource("string:community_status_held", "community_status_held", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17900, 37),
      ))
    }

/**
 * Slice 17938..17996. Byte 17997 separates it from the following slice at 17998.
 */
@delegate:ResourceContentHash(1367012697)
internal val Res.string.community_status_pending_review: StringResource by lazy {
      StringResource("string:community_status_pending_review", "community_status_pending_review", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17938, 59),
      ))
    }

/**
 * Reads bytes 17998 to 18043. 17998 + 46 = 18044 is skipped before the next slice at 18045.
 */
@delegate:ResourceContentHash(1399305838)
internal val Res.string.community_status_published: StringResource by lazy {
      StringResource("string:community_status_published", "community_status_published", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17998, 46),
      ))
    }

/**
 * Covers 18045 through 18095 (size 51). Byte 18096 lies between it and the next offset, 18097.
 */
@delegate:ResourceContentHash(-2005749073)
internal val Res.string.community_status_taken_down: StringResource by lazy {
      StringResource("string:community_status_taken_down", "community_status_taken_down", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18045, 51),
      ))
    }

/**
 * Reads 52 bytes from 18097, ending at 18148. The next offset, 18150, equals 18097 + 52 + 1.
 */
@delegate:ResourceContentHash(1155605779)
internal val Res.string.community_status_unpublished: StringResource by lazy {
      StringResource("string:community_status_unpublished", "community_status_unpublished", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18097, 52),
      ))
    }

/**
 * Slice 18150..18187. Byte 18188 separates it from the following slice at 18189.
 */
@delegate:ResourceContentHash(1493248805)
internal val Res.string.community_terms_accept: StringResource by lazy {
      StringResource("string:community_terms_accept", "community_terms_accept", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18150, 38),
      ))
    }

/**
 * Reads bytes 18189 to 18320. 18189 + 132 = 18321 is skipped before the next slice at 18322.
 */
@delegate:ResourceContentHash(-1547869133)
internal val Res.string.community_terms_body: StringResource by lazy {
      StringResource("string:community_terms_body", "community_terms_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18189, 132),
      ))
    }

/**
 * Covers 18322 through 18358 (size 37). Byte 18359 lies between it and the next offset, 18360.
 */
@delegate:ResourceContentHash(1861096275)
internal val Res.string.community_terms_close: StringResource by lazy {
      StringResource("string:community_terms_close", "community_terms_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18322, 37),
      ))
    }

/**
 * Reads 53 bytes from 18360, ending at 18412. The next offset, 18414, equals 18360 + 53 + 1.
 */
@delegate:ResourceContentHash(-607841705)
internal val Res.string.community_terms_title: StringResource by lazy {
      StringResource("string:community_terms_title", "community_terms_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18360, 53),
      ))
    }

/**
 * Slice 18414..18460. Byte 18461 separates it from the following slice at 18462.
 */
@delegate:ResourceContentHash(-532384665)
internal val Res.string.community_title: StringResource by lazy {
      StringResource("string:community_title", "community_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18414, 47),
      ))
    }

/**
 * Reads bytes 18462 to 18585. 18462 + 124 = 18586 is skipped before the next slice at 18587.
 */
@delegate:ResourceContentHash(1793544738)
internal val Res.string.community_unpublish_body: StringResource by lazy {
      StringResource("string:community_unpublish_body", "community_unpublish_body", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18462, 124),
      ))
    }

/**
 * Covers 18587 through 18628 (size 42). Byte 18629 lies between it and the next offset, 18630.
 */
@delegate:ResourceContentHash(1139147870)
internal val Res.string.community_unpublish_cancel: StringResource by lazy {
      StringResource("string:community_unpublish_cancel", "community_unpublish_cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18587, 42),
      ))
    }

/**
 * Reads 47 bytes from 18630, ending at 18676. The next offset, 18678, equals 18630 + 47 + 1.
 */
@delegate:ResourceContentHash(-610117539)
internal val Res.string.community_unpublish_confirm: StringResource by lazy {
      StringResource("string:community_unpublish_confirm", "community_unpublish_confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18630, 47),
      ))
    }

/**
 * Slice 18678..18730 is the last slice with a community_ key. Byte 18731 separates it from the
 * following slice at 18732.
 */
@delegate:ResourceContentHash(-604461800)
internal val Res.string.community_unpublish_title: StringResource by lazy {
      StringResource("string:community_unpublish_title", "community_unpublish_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18678, 53),
      ))
    }

/**
 * Reads bytes 18732 to 18745. At 14 bytes this is the smallest slice in either accessor file, and
 * 18732 + 14 = 18746 is skipped before 18747.
 */
@delegate:ResourceContentHash(-1502147909)
internal val Res.string.ok: StringResource by lazy {
      StringResource("string:ok", "ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18732, 14),
      ))
    }

/**
 * Covers 18747 through 18794 (size 48), and byte 18795 precedes 18796. Offsets keep rising in key
 * order: ok sorts before the publication_ keys, which follow it here.
 */
@delegate:ResourceContentHash(-3256674)
internal val Res.string.publication_maturity_general: StringResource by lazy {
      StringResource("string:publication_maturity_general", "publication_maturity_general", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18747, 48),
      ))
    }

/**
 * Reads 43 bytes from 18796, ending at 18838. The next offset, 18840, equals 18796 + 43 + 1.
 */
@delegate:ResourceContentHash(2099599687)
internal val Res.string.publication_maturity_mature: StringResource by lazy {
      StringResource("string:publication_maturity_mature", "publication_maturity_mature", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18796, 43),
      ))
    }

/**
 * Slice 18840..18880. Byte 18881 separates it from the following slice at 18882.
 */
@delegate:ResourceContentHash(-1678456226)
internal val Res.string.publication_maturity_teen: StringResource by lazy {
      StringResource("string:publication_maturity_teen", "publication_maturity_teen", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18840, 41),
      ))
    }

/**
 * Reads bytes 18882 to 18922. 18882 + 41 = 18923 is skipped before the next slice at 18924.
 */
@delegate:ResourceContentHash(-1164885509)
internal val Res.string.publication_warning_abuse: StringResource by lazy {
      StringResource("string:publication_warning_abuse", "publication_warning_abuse", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18882, 41),
      ))
    }

/**
 * Covers 18924 through 18972 (size 49). Byte 18973 lies between it and the next offset, 18974.
 */
@delegate:ResourceContentHash(1199191029)
internal val Res.string.publication_warning_self_harm: StringResource by lazy {
      StringResource("string:publication_warning_self_harm", "publication_warning_self_harm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18924, 49),
      ))
    }

/**
 * Reads 62 bytes from 18974, ending at 19035. The next offset, 19037, equals 18974 + 62 + 1.
 */
@delegate:ResourceContentHash(339886822)
internal val Res.string.publication_warning_sexual_content: StringResource by lazy {
      StringResource("string:publication_warning_sexual_content", "publication_warning_sexual_content", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18974, 62),
      ))
    }

/**
 * Slice 19037..19099. Byte 19100 separates it from the following slice at 19101.
 */
@delegate:ResourceContentHash(-54669481)
internal val Res.string.publication_warning_strong_language: StringResource by lazy {
      StringResource("string:publication_warning_strong_language", "publication_warning_strong_language", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19037, 63),
      ))
    }

/**
 * Reads bytes 19101 to 19161. 19101 + 61 = 19162 is skipped before the next slice at 19163.
 */
@delegate:ResourceContentHash(-159657313)
internal val Res.string.publication_warning_substance_use: StringResource by lazy {
      StringResource("string:publication_warning_substance_use", "publication_warning_substance_use", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19101, 61),
      ))
    }

/**
 * Covers 19163 through 19210 (size 48). Byte 19211 lies between it and the next offset, 19212.
 */
@delegate:ResourceContentHash(964051718)
internal val Res.string.publication_warning_violence: StringResource by lazy {
      StringResource("string:publication_warning_violence", "publication_warning_violence", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19163, 48),
      ))
    }

/**
 * Reads bytes 19212 to 19232, the last string slice. Byte 19233 is skipped and the plural
 * accessors continue in the same file at 19234, so string and plural offsets form one continuous
 * run.
 */
@delegate:ResourceContentHash(515697486)
internal val Res.string.retry: StringResource by lazy {
      StringResource("string:retry", "retry", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19212, 21),
      ))
    }

/**
 * Fills the map handed in by allStringResources with 315 entries in key order. mutableMapOf keeps
 * insertion order, and put on a repeated key would replace the earlier accessor, so each key must
 * appear once to keep all 315.
 */
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading the accessor here triggers its lazy build, so after this function has run, every
  // string accessor has been created once.
  map.put("community_action_close", Res.string.community_action_close)
  map.put("community_author_badge", Res.string.community_author_badge)
  map.put("community_author_badge_a11y", Res.string.community_author_badge_a11y)
  map.put("community_author_error", Res.string.community_author_error)
  map.put("community_author_eyebrow", Res.string.community_author_eyebrow)
  map.put("community_author_latest", Res.string.community_author_latest)
  map.put("community_author_loading", Res.string.community_author_loading)
  map.put("community_author_none", Res.string.community_author_none)
  map.put("community_author_popular", Res.string.community_author_popular)
  map.put("community_author_publications", Res.string.community_author_publications)
  map.put("community_author_stat_average", Res.string.community_author_stat_average)
  map.put("community_author_unknown", Res.string.community_author_unknown)
  map.put("community_back", Res.string.community_back)
  map.put("community_block_body", Res.string.community_block_body)
  map.put("community_block_cancel", Res.string.community_block_cancel)
  map.put("community_block_confirm", Res.string.community_block_confirm)
  map.put("community_block_title", Res.string.community_block_title)
  map.put("community_card_by", Res.string.community_card_by)
  map.put("community_card_unrated", Res.string.community_card_unrated)
  map.put("community_card_volume", Res.string.community_card_volume)
  map.put("community_card_words", Res.string.community_card_words)
  map.put("community_comment_about_chapter", Res.string.community_comment_about_chapter)
  map.put("community_comment_actions_a11y", Res.string.community_comment_actions_a11y)
  map.put("community_comment_author_label", Res.string.community_comment_author_label)
  map.put("community_comment_block", Res.string.community_comment_block)
  map.put("community_comment_by_you", Res.string.community_comment_by_you)
  map.put("community_comment_delete", Res.string.community_comment_delete)
  map.put("community_comment_deleted", Res.string.community_comment_deleted)
  map.put("community_comment_edit", Res.string.community_comment_edit)
  map.put("community_comment_edited", Res.string.community_comment_edited)
  map.put("community_comment_held", Res.string.community_comment_held)
  map.put("community_comment_more", Res.string.community_comment_more)
  map.put("community_comment_more_mine", Res.string.community_comment_more_mine)
  map.put("community_comment_more_theirs", Res.string.community_comment_more_theirs)
  map.put("community_comment_pending", Res.string.community_comment_pending)
  map.put("community_comment_removed", Res.string.community_comment_removed)
  map.put("community_comment_replies_error", Res.string.community_comment_replies_error)
  map.put("community_comment_reply", Res.string.community_comment_reply)
  map.put("community_comment_report", Res.string.community_comment_report)
  map.put("community_comment_spoiler_hidden", Res.string.community_comment_spoiler_hidden)
  map.put("community_comment_spoiler_warning", Res.string.community_comment_spoiler_warning)
  map.put("community_comments_empty", Res.string.community_comments_empty)
  map.put("community_comments_error", Res.string.community_comments_error)
  map.put("community_comments_load_more", Res.string.community_comments_load_more)
  map.put("community_comments_loading", Res.string.community_comments_loading)
  map.put("community_comments_title", Res.string.community_comments_title)
  map.put("community_completion_complete", Res.string.community_completion_complete)
  map.put("community_completion_ongoing", Res.string.community_completion_ongoing)
  map.put("community_composer_cancel", Res.string.community_composer_cancel)
  map.put("community_composer_chapter_none", Res.string.community_composer_chapter_none)
  map.put("community_composer_chapter_option", Res.string.community_composer_chapter_option)
  map.put("community_composer_disabled", Res.string.community_composer_disabled)
  map.put("community_composer_disabled_blocked", Res.string.community_composer_disabled_blocked)
  map.put("community_composer_editing", Res.string.community_composer_editing)
  map.put("community_composer_failed", Res.string.community_composer_failed)
  map.put("community_composer_hint", Res.string.community_composer_hint)
  map.put("community_composer_label", Res.string.community_composer_label)
  map.put("community_composer_moderation_note", Res.string.community_composer_moderation_note)
  map.put("community_composer_replying", Res.string.community_composer_replying)
  map.put("community_composer_save", Res.string.community_composer_save)
  map.put("community_composer_send", Res.string.community_composer_send)
  map.put("community_composer_spoiler", Res.string.community_composer_spoiler)
  map.put("community_composer_too_long", Res.string.community_composer_too_long)
  map.put("community_consent_load_error", Res.string.community_consent_load_error)
  map.put("community_consent_locked", Res.string.community_consent_locked)
  map.put("community_consent_review", Res.string.community_consent_review)
  map.put("community_continue_at_chapter", Res.string.community_continue_at_chapter)
  map.put("community_continue_resume_a11y", Res.string.community_continue_resume_a11y)
  map.put("community_continue_title", Res.string.community_continue_title)
  map.put("community_cover_a11y", Res.string.community_cover_a11y)
  map.put("community_cover_review_pending", Res.string.community_cover_review_pending)
  map.put("community_cover_review_rejected", Res.string.community_cover_review_rejected)
  map.put("community_cover_review_unavailable", Res.string.community_cover_review_unavailable)
  map.put("community_delete_body", Res.string.community_delete_body)
  map.put("community_delete_cancel", Res.string.community_delete_cancel)
  map.put("community_delete_confirm", Res.string.community_delete_confirm)
  map.put("community_delete_title", Res.string.community_delete_title)
  map.put("community_detail_author_a11y", Res.string.community_detail_author_a11y)
  map.put("community_detail_block", Res.string.community_detail_block)
  map.put("community_detail_chapters", Res.string.community_detail_chapters)
  map.put("community_detail_content_notes", Res.string.community_detail_content_notes)
  map.put("community_detail_error", Res.string.community_detail_error)
  map.put("community_detail_loading", Res.string.community_detail_loading)
  map.put("community_detail_more_a11y", Res.string.community_detail_more_a11y)
  map.put("community_detail_next_volume", Res.string.community_detail_next_volume)
  map.put("community_detail_placeholder", Res.string.community_detail_placeholder)
  map.put("community_detail_read", Res.string.community_detail_read)
  map.put("community_detail_read_chapter", Res.string.community_detail_read_chapter)
  map.put("community_detail_report", Res.string.community_detail_report)
  map.put("community_detail_synopsis", Res.string.community_detail_synopsis)
  map.put("community_detail_synopsis_less", Res.string.community_detail_synopsis_less)
  map.put("community_detail_synopsis_more", Res.string.community_detail_synopsis_more)
  map.put("community_dimension_completeness", Res.string.community_dimension_completeness)
  map.put("community_dimension_content_labels", Res.string.community_dimension_content_labels)
  map.put("community_dimension_continuity", Res.string.community_dimension_continuity)
  map.put("community_dimension_genre_fit", Res.string.community_dimension_genre_fit)
  map.put("community_dimension_prose", Res.string.community_dimension_prose)
  map.put("community_dimension_structure", Res.string.community_dimension_structure)
  map.put("community_feed_clear_filters", Res.string.community_feed_clear_filters)
  map.put("community_feed_empty", Res.string.community_feed_empty)
  map.put("community_feed_empty_filtered", Res.string.community_feed_empty_filtered)
  map.put("community_feed_end", Res.string.community_feed_end)
  map.put("community_feed_error", Res.string.community_feed_error)
  map.put("community_feed_load_more", Res.string.community_feed_load_more)
  map.put("community_feed_load_more_failed", Res.string.community_feed_load_more_failed)
  map.put("community_feed_loading", Res.string.community_feed_loading)
  map.put("community_feed_mode_a11y", Res.string.community_feed_mode_a11y)
  map.put("community_feed_mode_for_you", Res.string.community_feed_mode_for_you)
  map.put("community_feed_mode_latest", Res.string.community_feed_mode_latest)
  map.put("community_feed_mode_popular", Res.string.community_feed_mode_popular)
  map.put("community_filter_genre_all", Res.string.community_filter_genre_all)
  map.put("community_filter_language_all", Res.string.community_filter_language_all)
  map.put("community_genre_adventure", Res.string.community_genre_adventure)
  map.put("community_genre_children", Res.string.community_genre_children)
  map.put("community_genre_comedy", Res.string.community_genre_comedy)
  map.put("community_genre_crime", Res.string.community_genre_crime)
  map.put("community_genre_drama", Res.string.community_genre_drama)
  map.put("community_genre_dystopian", Res.string.community_genre_dystopian)
  map.put("community_genre_fantasy", Res.string.community_genre_fantasy)
  map.put("community_genre_historical", Res.string.community_genre_historical)
  map.put("community_genre_horror", Res.string.community_genre_horror)
  map.put("community_genre_literary", Res.string.community_genre_literary)
  map.put("community_genre_memoir", Res.string.community_genre_memoir)
  map.put("community_genre_mystery", Res.string.community_genre_mystery)
  map.put("community_genre_nonfiction", Res.string.community_genre_nonfiction)
  map.put("community_genre_other", Res.string.community_genre_other)
  map.put("community_genre_paranormal", Res.string.community_genre_paranormal)
  map.put("community_genre_poetry", Res.string.community_genre_poetry)
  map.put("community_genre_romance", Res.string.community_genre_romance)
  map.put("community_genre_science_fiction", Res.string.community_genre_science_fiction)
  map.put("community_genre_thriller", Res.string.community_genre_thriller)
  map.put("community_genre_young_adult", Res.string.community_genre_young_adult)
  map.put("community_load_more", Res.string.community_load_more)
  map.put("community_masthead_eyebrow", Res.string.community_masthead_eyebrow)
  map.put("community_masthead_synopsis", Res.string.community_masthead_synopsis)
  map.put("community_mine_action_failed", Res.string.community_mine_action_failed)
  map.put("community_mine_empty", Res.string.community_mine_empty)
  map.put("community_mine_error", Res.string.community_mine_error)
  map.put("community_mine_eyebrow", Res.string.community_mine_eyebrow)
  map.put("community_mine_held_note", Res.string.community_mine_held_note)
  map.put("community_mine_loading", Res.string.community_mine_loading)
  map.put("community_mine_open_worlds", Res.string.community_mine_open_worlds)
  map.put("community_mine_republish", Res.string.community_mine_republish)
  map.put("community_mine_synopsis", Res.string.community_mine_synopsis)
  map.put("community_mine_unpublish", Res.string.community_mine_unpublish)
  map.put("community_mine_view", Res.string.community_mine_view)
  map.put("community_my_publications", Res.string.community_my_publications)
  map.put("community_my_rating_counts_readers", Res.string.community_my_rating_counts_readers)
  map.put("community_my_rating_counts_writers", Res.string.community_my_rating_counts_writers)
  map.put("community_my_rating_failed", Res.string.community_my_rating_failed)
  map.put("community_my_rating_remove", Res.string.community_my_rating_remove)
  map.put("community_my_rating_saving", Res.string.community_my_rating_saving)
  map.put("community_my_rating_star_a11y", Res.string.community_my_rating_star_a11y)
  map.put("community_my_rating_title", Res.string.community_my_rating_title)
  map.put("community_no_comments", Res.string.community_no_comments)
  map.put("community_notice_blocked", Res.string.community_notice_blocked)
  map.put("community_notice_comment_deleted", Res.string.community_notice_comment_deleted)
  map.put("community_notice_comment_submitted", Res.string.community_notice_comment_submitted)
  map.put("community_notice_failed", Res.string.community_notice_failed)
  map.put("community_notice_report_sent", Res.string.community_notice_report_sent)
  map.put("community_panel_ai", Res.string.community_panel_ai)
  map.put("community_panel_ai_body", Res.string.community_panel_ai_body)
  map.put("community_panel_ai_soon", Res.string.community_panel_ai_soon)
  map.put("community_panel_empty", Res.string.community_panel_empty)
  map.put("community_panel_mean_a11y", Res.string.community_panel_mean_a11y)
  map.put("community_panel_none", Res.string.community_panel_none)
  map.put("community_panel_readers", Res.string.community_panel_readers)
  map.put("community_panel_readers_caption", Res.string.community_panel_readers_caption)
  map.put("community_panel_writers", Res.string.community_panel_writers)
  map.put("community_panel_writers_caption", Res.string.community_panel_writers_caption)
  map.put("community_panels_title", Res.string.community_panels_title)
  map.put("community_presentation_completion", Res.string.community_presentation_completion)
  map.put("community_presentation_cover_choose", Res.string.community_presentation_cover_choose)
  map.put("community_presentation_cover_remove", Res.string.community_presentation_cover_remove)
  map.put("community_presentation_cover_too_large", Res.string.community_presentation_cover_too_large)
  map.put("community_presentation_cover_too_small", Res.string.community_presentation_cover_too_small)
  map.put("community_presentation_cover_unreadable", Res.string.community_presentation_cover_unreadable)
  map.put("community_presentation_crop_cancel", Res.string.community_presentation_crop_cancel)
  map.put("community_presentation_crop_hint", Res.string.community_presentation_crop_hint)
  map.put("community_presentation_crop_title", Res.string.community_presentation_crop_title)
  map.put("community_presentation_crop_use", Res.string.community_presentation_crop_use)
  map.put("community_presentation_hook", Res.string.community_presentation_hook)
  map.put("community_presentation_maturity", Res.string.community_presentation_maturity)
  map.put("community_presentation_not_set", Res.string.community_presentation_not_set)
  map.put("community_presentation_save", Res.string.community_presentation_save)
  map.put("community_presentation_save_failed", Res.string.community_presentation_save_failed)
  map.put("community_presentation_saving", Res.string.community_presentation_saving)
  map.put("community_presentation_warnings", Res.string.community_presentation_warnings)
  map.put("community_publish_ai_note", Res.string.community_publish_ai_note)
  map.put("community_publish_checklist", Res.string.community_publish_checklist)
  map.put("community_publish_done", Res.string.community_publish_done)
  map.put("community_publish_failed", Res.string.community_publish_failed)
  map.put("community_publish_genres", Res.string.community_publish_genres)
  map.put("community_publish_genres_hint", Res.string.community_publish_genres_hint)
  map.put("community_publish_group_account", Res.string.community_publish_group_account)
  map.put("community_publish_group_ai", Res.string.community_publish_group_ai)
  map.put("community_publish_group_listing", Res.string.community_publish_group_listing)
  map.put("community_publish_group_manuscript", Res.string.community_publish_group_manuscript)
  map.put("community_publish_language", Res.string.community_publish_language)
  map.put("community_publish_no_volumes", Res.string.community_publish_no_volumes)
  map.put("community_publish_open_account", Res.string.community_publish_open_account)
  map.put("community_publish_open_profile", Res.string.community_publish_open_profile)
  map.put("community_publish_outcome_dismiss", Res.string.community_publish_outcome_dismiss)
  map.put("community_publish_outcome_held_body", Res.string.community_publish_outcome_held_body)
  map.put("community_publish_outcome_held_title", Res.string.community_publish_outcome_held_title)
  map.put("community_publish_outcome_open_publications", Res.string.community_publish_outcome_open_publications)
  map.put("community_publish_outcome_pending_body", Res.string.community_publish_outcome_pending_body)
  map.put("community_publish_outcome_pending_title", Res.string.community_publish_outcome_pending_title)
  map.put("community_publish_outcome_published_body", Res.string.community_publish_outcome_published_body)
  map.put("community_publish_outcome_published_title", Res.string.community_publish_outcome_published_title)
  map.put("community_publish_outcome_stale_body", Res.string.community_publish_outcome_stale_body)
  map.put("community_publish_outcome_stale_title", Res.string.community_publish_outcome_stale_title)
  map.put("community_publish_pick_volume", Res.string.community_publish_pick_volume)
  map.put("community_publish_read_terms", Res.string.community_publish_read_terms)
  map.put("community_publish_readiness_error", Res.string.community_publish_readiness_error)
  map.put("community_publish_readiness_loading", Res.string.community_publish_readiness_loading)
  map.put("community_publish_recheck", Res.string.community_publish_recheck)
  map.put("community_publish_rights", Res.string.community_publish_rights)
  map.put("community_publish_safety", Res.string.community_publish_safety)
  map.put("community_publish_safety_note", Res.string.community_publish_safety_note)
  map.put("community_publish_status_fail", Res.string.community_publish_status_fail)
  map.put("community_publish_status_pass", Res.string.community_publish_status_pass)
  map.put("community_publish_status_soon", Res.string.community_publish_status_soon)
  map.put("community_publish_submit", Res.string.community_publish_submit)
  map.put("community_publish_synopsis", Res.string.community_publish_synopsis)
  map.put("community_publish_synopsis_hint", Res.string.community_publish_synopsis_hint)
  map.put("community_publish_terms", Res.string.community_publish_terms)
  map.put("community_publish_volume", Res.string.community_publish_volume)
  map.put("community_publish_volume_option", Res.string.community_publish_volume_option)
  map.put("community_publish_volumes_error", Res.string.community_publish_volumes_error)
  map.put("community_publish_volumes_loading", Res.string.community_publish_volumes_loading)
  map.put("community_rate_disabled_blocked", Res.string.community_rate_disabled_blocked)
  map.put("community_rate_disabled_ineligible", Res.string.community_rate_disabled_ineligible)
  map.put("community_rate_disabled_own", Res.string.community_rate_disabled_own)
  map.put("community_reader_chapter", Res.string.community_reader_chapter)
  map.put("community_reader_chapters", Res.string.community_reader_chapters)
  map.put("community_reader_close", Res.string.community_reader_close)
  map.put("community_reader_end", Res.string.community_reader_end)
  map.put("community_reader_error", Res.string.community_reader_error)
  map.put("community_reader_loading", Res.string.community_reader_loading)
  map.put("community_reader_next", Res.string.community_reader_next)
  map.put("community_reader_page", Res.string.community_reader_page)
  map.put("community_reader_previous", Res.string.community_reader_previous)
  map.put("community_reader_progress_a11y", Res.string.community_reader_progress_a11y)
  map.put("community_readiness_adult", Res.string.community_readiness_adult)
  map.put("community_readiness_adult_fix", Res.string.community_readiness_adult_fix)
  map.put("community_readiness_chapters_have_text", Res.string.community_readiness_chapters_have_text)
  map.put("community_readiness_chapters_have_text_fix", Res.string.community_readiness_chapters_have_text_fix)
  map.put("community_readiness_chapters_have_text_fix_list", Res.string.community_readiness_chapters_have_text_fix_list)
  map.put("community_readiness_email_verified", Res.string.community_readiness_email_verified)
  map.put("community_readiness_email_verified_fix", Res.string.community_readiness_email_verified_fix)
  map.put("community_readiness_genre_set", Res.string.community_readiness_genre_set)
  map.put("community_readiness_genre_set_fix", Res.string.community_readiness_genre_set_fix)
  map.put("community_readiness_has_chapters", Res.string.community_readiness_has_chapters)
  map.put("community_readiness_has_chapters_fix", Res.string.community_readiness_has_chapters_fix)
  map.put("community_readiness_language_set", Res.string.community_readiness_language_set)
  map.put("community_readiness_language_set_fix", Res.string.community_readiness_language_set_fix)
  map.put("community_readiness_synopsis_set", Res.string.community_readiness_synopsis_set)
  map.put("community_readiness_synopsis_set_fix", Res.string.community_readiness_synopsis_set_fix)
  map.put("community_readiness_terms_accepted", Res.string.community_readiness_terms_accepted)
  map.put("community_readiness_terms_accepted_fix", Res.string.community_readiness_terms_accepted_fix)
  map.put("community_readiness_title_set", Res.string.community_readiness_title_set)
  map.put("community_readiness_title_set_fix", Res.string.community_readiness_title_set_fix)
  map.put("community_readiness_within_size_limit", Res.string.community_readiness_within_size_limit)
  map.put("community_readiness_within_size_limit_fix", Res.string.community_readiness_within_size_limit_fix)
  map.put("community_readiness_within_size_limit_fix_counts", Res.string.community_readiness_within_size_limit_fix_counts)
  map.put("community_report_failed", Res.string.community_report_failed)
  map.put("community_report_mean", Res.string.community_report_mean)
  map.put("community_report_note", Res.string.community_report_note)
  map.put("community_report_note_hint", Res.string.community_report_note_hint)
  map.put("community_report_note_label", Res.string.community_report_note_label)
  map.put("community_report_note_placeholder", Res.string.community_report_note_placeholder)
  map.put("community_report_prompt", Res.string.community_report_prompt)
  map.put("community_report_reason", Res.string.community_report_reason)
  map.put("community_report_reason_child_safety", Res.string.community_report_reason_child_safety)
  map.put("community_report_reason_copyright", Res.string.community_report_reason_copyright)
  map.put("community_report_reason_harassment", Res.string.community_report_reason_harassment)
  map.put("community_report_reason_hate", Res.string.community_report_reason_hate)
  map.put("community_report_reason_other", Res.string.community_report_reason_other)
  map.put("community_report_reason_sexual_content", Res.string.community_report_reason_sexual_content)
  map.put("community_report_reason_spam", Res.string.community_report_reason_spam)
  map.put("community_report_reason_violence", Res.string.community_report_reason_violence)
  map.put("community_report_send", Res.string.community_report_send)
  map.put("community_report_subtitle_comment", Res.string.community_report_subtitle_comment)
  map.put("community_report_subtitle_profile", Res.string.community_report_subtitle_profile)
  map.put("community_report_subtitle_publication", Res.string.community_report_subtitle_publication)
  map.put("community_report_title", Res.string.community_report_title)
  map.put("community_republish_body", Res.string.community_republish_body)
  map.put("community_republish_title", Res.string.community_republish_title)
  // community_retry and the bare retry added at the end are distinct keys backed by distinct
  // slices, at 17868 and 19212.
  map.put("community_retry", Res.string.community_retry)
  map.put("community_status_held", Res.string.community_status_held)
  map.put("community_status_pending_review", Res.string.community_status_pending_review)
  map.put("community_status_published", Res.string.community_status_published)
  map.put("community_status_taken_down", Res.string.community_status_taken_down)
  map.put("community_status_unpublished", Res.string.community_status_unpublished)
  map.put("community_terms_accept", Res.string.community_terms_accept)
  map.put("community_terms_body", Res.string.community_terms_body)
  map.put("community_terms_close", Res.string.community_terms_close)
  map.put("community_terms_title", Res.string.community_terms_title)
  map.put("community_title", Res.string.community_title)
  map.put("community_unpublish_body", Res.string.community_unpublish_body)
  map.put("community_unpublish_cancel", Res.string.community_unpublish_cancel)
  map.put("community_unpublish_confirm", Res.string.community_unpublish_confirm)
  map.put("community_unpublish_title", Res.string.community_unpublish_title)
  // The keys ok, publication_ and retry carry no community_ prefix, so name lookups must use them
  // exactly as written.
  map.put("ok", Res.string.ok)
  map.put("publication_maturity_general", Res.string.publication_maturity_general)
  map.put("publication_maturity_mature", Res.string.publication_maturity_mature)
  map.put("publication_maturity_teen", Res.string.publication_maturity_teen)
  map.put("publication_warning_abuse", Res.string.publication_warning_abuse)
  map.put("publication_warning_self_harm", Res.string.publication_warning_self_harm)
  map.put("publication_warning_sexual_content", Res.string.publication_warning_sexual_content)
  map.put("publication_warning_strong_language", Res.string.publication_warning_strong_language)
  map.put("publication_warning_substance_use", Res.string.publication_warning_substance_use)
  map.put("publication_warning_violence", Res.string.publication_warning_violence)
  map.put("retry", Res.string.retry)
}
