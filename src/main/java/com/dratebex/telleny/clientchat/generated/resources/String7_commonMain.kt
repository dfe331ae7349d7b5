/*
 * String accessors of clientchat (part 7 of the commonMain set).
 * Each accessor is a lazily built StringResource on Res.string whose single ResourceItem points at
 * one line of values/strings.commonMain.cvr: the byte offset and size select that line, which holds the
 * base64-encoded text. The collector at the end files every accessor under its bare key for
 * Res.allStringResources.
 */
@file:OptIn(InternalResourceApi::class)

package com.dratebex.telleny.clientchat.generated.resources

import kotlin.OptIn
import kotlin.String
import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Path prefix shared by every ResourceItem in this file. The template
 * "${MD}values/strings.commonMain.cvr" appends the file name directly, so the trailing slash is
 * needed to separate the two. Editing MD re-points all 83 items at once.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

/**
 * The lazy delegate builds this StringResource on the first read and returns the same object on
 * later reads. Its item covers bytes 33444 through 33514, since offset + size − 1 = 33444 + 71 −
 * 1. Across the whole file, each range ends one byte before the next accessor's offset, and
 * offsets rise in the same alphabetical key order as the declarations. Changing one size without
 * moving every later offset by the same amount would make ranges overlap or open gaps.
 */
@delegate:ResourceContentHash(280951067)
internal val Res.string.sample_extra_coming_of_age_p1_title: StringResource by lazy {
      // The first argument is the id, which is the key with a "string:" prefix. The second is the
      // bare key, the same text the collector below uses. The empty first set of ResourceItem
      // means the item carries no qualifiers. Because it is the only item in the set, it is the
      // only candidate any lookup of this resource can pick.
      StringResource("string:sample_extra_coming_of_age_p1_title", "sample_extra_coming_of_age_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33444, 71),
      ))
    }

/**
 * Bytes 33516–33602 (87 bytes). It starts two past the previous last byte 33514, so byte 33515
 * belongs to neither item.
 */
@delegate:ResourceContentHash(-149790032)
internal val Res.string.sample_extra_coming_of_age_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_blurb", "sample_extra_coming_of_age_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33516, 87),
      ))
    }

/**
 * Bytes 33604–33727, 124 bytes, the largest size among the coming_of_age entries here. Byte 33603
 * is left between it and the blurb before it.
 */
@delegate:ResourceContentHash(1111213387)
internal val Res.string.sample_extra_coming_of_age_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_prompt", "sample_extra_coming_of_age_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33604, 124),
      ))
    }

/**
 * Bytes 33729–33799. Its size of 71 matches p1_title, so both titles take equal slices of the .cvr
 * file.
 */
@delegate:ResourceContentHash(-2063715850)
internal val Res.string.sample_extra_coming_of_age_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p2_title", "sample_extra_coming_of_age_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33729, 71),
      ))
    }

/**
 * Bytes 33801–33887. It has the same 87-byte length as the p2 blurb, and its offset is 33799 + 2.
 */
@delegate:ResourceContentHash(949145744)
internal val Res.string.sample_extra_coming_of_age_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_blurb", "sample_extra_coming_of_age_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33801, 87),
      ))
    }

/**
 * Bytes 33889–34012 (124 bytes). The next range, p3_title, begins at 34014 = 34012 + 2.
 */
@delegate:ResourceContentHash(726770125)
internal val Res.string.sample_extra_coming_of_age_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_prompt", "sample_extra_coming_of_age_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 33889, 124),
      ))
    }

/**
 * Bytes 34014–34084. It keeps the 71-byte title size shared by every numbered coming_of_age title.
 */
@delegate:ResourceContentHash(-113415471)
internal val Res.string.sample_extra_coming_of_age_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p3_title", "sample_extra_coming_of_age_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34014, 71),
      ))
    }

/**
 * Bytes 34086–34172. Its offset equals the previous offset 34014 plus size 71 plus the one skipped
 * byte.
 */
@delegate:ResourceContentHash(-1209514075)
internal val Res.string.sample_extra_coming_of_age_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_blurb", "sample_extra_coming_of_age_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34086, 87),
      ))
    }

/**
 * Bytes 34174–34297, again 124 bytes long. Byte 34173 separates it from the p4 blurb.
 */
@delegate:ResourceContentHash(273062788)
internal val Res.string.sample_extra_coming_of_age_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_prompt", "sample_extra_coming_of_age_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34174, 124),
      ))
    }

/**
 * Bytes 34299–34369, 71 bytes. The slice ends two bytes before the p5 blurb offset of 34371.
 */
@delegate:ResourceContentHash(1836884908)
internal val Res.string.sample_extra_coming_of_age_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p4_title", "sample_extra_coming_of_age_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34299, 71),
      ))
    }

/**
 * Bytes 34371–34457 (87 bytes). It is the last blurb of the coming_of_age sequence in this file.
 */
@delegate:ResourceContentHash(-110578299)
internal val Res.string.sample_extra_coming_of_age_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_blurb", "sample_extra_coming_of_age_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34371, 87),
      ))
    }

/**
 * Bytes 34459–34582. At 124 bytes it follows the size pattern of the earlier coming_of_age
 * prompts.
 */
@delegate:ResourceContentHash(-111380474)
internal val Res.string.sample_extra_coming_of_age_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_prompt", "sample_extra_coming_of_age_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34459, 124),
      ))
    }

/**
 * Bytes 34584–34654 (71 bytes). In alphabetical order "_p5_title" sorts before "_title", which is
 * why it precedes the group title.
 */
@delegate:ResourceContentHash(-507782009)
internal val Res.string.sample_extra_coming_of_age_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_p5_title", "sample_extra_coming_of_age_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34584, 71),
      ))
    }

/**
 * Bytes 34656–34715. It is 60 bytes, shorter than the numbered titles, and it is the last
 * coming_of_age entry, so the next offset 34717 starts cosmic_horror.
 */
@delegate:ResourceContentHash(1900224577)
internal val Res.string.sample_extra_coming_of_age_title: StringResource by lazy {
      StringResource("string:sample_extra_coming_of_age_title", "sample_extra_coming_of_age_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34656, 60),
      ))
    }

/**
 * First cosmic_horror accessor, bytes 34717–34804 (88 bytes). "blurb" sorts before "chat_prompt"
 * and "eyebrow", so it comes first in the group.
 */
@delegate:ResourceContentHash(-1793282871)
internal val Res.string.sample_extra_cosmic_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_blurb", "sample_extra_cosmic_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34717, 88),
      ))
    }

/**
 * Bytes 34806–34911, 106 bytes. Offset 34806 = 34717 + 88 + 1.
 */
@delegate:ResourceContentHash(1290147881)
internal val Res.string.sample_extra_cosmic_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_chat_prompt", "sample_extra_cosmic_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34806, 106),
      ))
    }

/**
 * Bytes 34913–34970. At 58 bytes it is the shortest cosmic_horror slice.
 */
@delegate:ResourceContentHash(-2052764606)
internal val Res.string.sample_extra_cosmic_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_eyebrow", "sample_extra_cosmic_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34913, 58),
      ))
    }

/**
 * Bytes 34972–35058. Its 87 bytes match the numbered blurbs of coming_of_age.
 */
@delegate:ResourceContentHash(908517982)
internal val Res.string.sample_extra_cosmic_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_blurb", "sample_extra_cosmic_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 34972, 87),
      ))
    }

/**
 * Bytes 35060–35183 (124 bytes). The next item starts at 35185, with byte 35184 left between them.
 */
@delegate:ResourceContentHash(-1383701073)
internal val Res.string.sample_extra_cosmic_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_prompt", "sample_extra_cosmic_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35060, 124),
      ))
    }

/**
 * Bytes 35185–35255. Its 71-byte size is the same for all five numbered cosmic_horror titles.
 */
@delegate:ResourceContentHash(-1412875151)
internal val Res.string.sample_extra_cosmic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p1_title", "sample_extra_cosmic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35185, 71),
      ))
    }

/**
 * Bytes 35257–35343. Offset 35257 = 35185 + 71 + 1.
 */
@delegate:ResourceContentHash(2007453758)
internal val Res.string.sample_extra_cosmic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_blurb", "sample_extra_cosmic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35257, 87),
      ))
    }

/**
 * Bytes 35345–35468, 124 bytes.
 */
@delegate:ResourceContentHash(-1768144335)
internal val Res.string.sample_extra_cosmic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_prompt", "sample_extra_cosmic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35345, 124),
      ))
    }

/**
 * Bytes 35470–35540. The following blurb begins two bytes past its end, at 35542.
 */
@delegate:ResourceContentHash(537425228)
internal val Res.string.sample_extra_cosmic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p2_title", "sample_extra_cosmic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35470, 71),
      ))
    }

/**
 * Bytes 35542–35628 (87 bytes).
 */
@delegate:ResourceContentHash(-1188577762)
internal val Res.string.sample_extra_cosmic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_blurb", "sample_extra_cosmic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35542, 87),
      ))
    }

/**
 * Bytes 35630–35753. Its last byte is 35630 + 124 − 1.
 */
@delegate:ResourceContentHash(2142379699)
internal val Res.string.sample_extra_cosmic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_prompt", "sample_extra_cosmic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35630, 124),
      ))
    }

/**
 * Bytes 35755–35825, 71 bytes.
 */
@delegate:ResourceContentHash(-1807241689)
internal val Res.string.sample_extra_cosmic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p3_title", "sample_extra_cosmic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35755, 71),
      ))
    }

/**
 * Bytes 35827–35913. Byte 35826 separates it from p3_title.
 */
@delegate:ResourceContentHash(947729715)
internal val Res.string.sample_extra_cosmic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_blurb", "sample_extra_cosmic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35827, 87),
      ))
    }

/**
 * Bytes 35915–36038 (124 bytes).
 */
@delegate:ResourceContentHash(1688672362)
internal val Res.string.sample_extra_cosmic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_prompt", "sample_extra_cosmic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 35915, 124),
      ))
    }

/**
 * Bytes 36040–36110. The p5 blurb starts at 36112 = 36110 + 2.
 */
@delegate:ResourceContentHash(143058690)
internal val Res.string.sample_extra_cosmic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p4_title", "sample_extra_cosmic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36040, 71),
      ))
    }

/**
 * Bytes 36112–36198, 87 bytes.
 */
@delegate:ResourceContentHash(2046665491)
internal val Res.string.sample_extra_cosmic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_blurb", "sample_extra_cosmic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36112, 87),
      ))
    }

/**
 * Bytes 36200–36323. It has the same 124-byte length as the other four numbered cosmic_horror
 * prompts.
 */
@delegate:ResourceContentHash(1304229100)
internal val Res.string.sample_extra_cosmic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_prompt", "sample_extra_cosmic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36200, 124),
      ))
    }

/**
 * Bytes 36325–36395 (71 bytes).
 */
@delegate:ResourceContentHash(2093359069)
internal val Res.string.sample_extra_cosmic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_p5_title", "sample_extra_cosmic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36325, 71),
      ))
    }

/**
 * Bytes 36397–36456, 60 bytes, the same size as the coming_of_age title. It is the last
 * cosmic_horror entry.
 */
@delegate:ResourceContentHash(-484510481)
internal val Res.string.sample_extra_cosmic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_cosmic_horror_title", "sample_extra_cosmic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36397, 60),
      ))
    }

/**
 * First cyberpunk accessor, bytes 36458–36537 (80 bytes). Cyberpunk slices are shorter than the
 * matching cosmic_horror ones, 80 here versus 88.
 */
@delegate:ResourceContentHash(-1584429437)
internal val Res.string.sample_extra_cyberpunk_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_blurb", "sample_extra_cyberpunk_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36458, 80),
      ))
    }

/**
 * Bytes 36539–36632 (94 bytes). Offset 36539 = 36458 + 80 + 1.
 */
@delegate:ResourceContentHash(-946135857)
internal val Res.string.sample_extra_cyberpunk_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_chat_prompt", "sample_extra_cyberpunk_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36539, 94),
      ))
    }

/**
 * Bytes 36634–36687. At 54 bytes it is the shortest cyberpunk slice apart from the 48-byte group
 * title.
 */
@delegate:ResourceContentHash(1380217360)
internal val Res.string.sample_extra_cyberpunk_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_eyebrow", "sample_extra_cyberpunk_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36634, 54),
      ))
    }

/**
 * Bytes 36689–36767. The numbered cyberpunk blurbs each take 79 bytes.
 */
@delegate:ResourceContentHash(-185941407)
internal val Res.string.sample_extra_cyberpunk_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_blurb", "sample_extra_cyberpunk_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36689, 79),
      ))
    }

/**
 * Bytes 36769–36880, 112 bytes, the size shared by all five numbered cyberpunk prompts.
 */
@delegate:ResourceContentHash(-171924663)
internal val Res.string.sample_extra_cyberpunk_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_prompt", "sample_extra_cyberpunk_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36769, 112),
      ))
    }

/**
 * Bytes 36882–36944, 63 bytes. It ends two bytes before the p2 blurb at 36946.
 */
@delegate:ResourceContentHash(-669413921)
internal val Res.string.sample_extra_cyberpunk_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p1_title", "sample_extra_cyberpunk_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36882, 63),
      ))
    }

/**
 * Bytes 36946–37024 (79 bytes).
 */
@delegate:ResourceContentHash(-1400037311)
internal val Res.string.sample_extra_cyberpunk_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_blurb", "sample_extra_cyberpunk_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36946, 79),
      ))
    }

/**
 * Bytes 37026–37137. Its last byte is 37026 + 112 − 1.
 */
@delegate:ResourceContentHash(-700843578)
internal val Res.string.sample_extra_cyberpunk_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_prompt", "sample_extra_cyberpunk_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37026, 112),
      ))
    }

/**
 * Bytes 37139–37201, 63 bytes.
 */
@delegate:ResourceContentHash(1615470676)
internal val Res.string.sample_extra_cyberpunk_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p2_title", "sample_extra_cyberpunk_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37139, 63),
      ))
    }

/**
 * Bytes 37203–37281. Byte 37202 separates it from p2_title.
 */
@delegate:ResourceContentHash(1680834081)
internal val Res.string.sample_extra_cyberpunk_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_blurb", "sample_extra_cyberpunk_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37203, 79),
      ))
    }

/**
 * Bytes 37283–37394 (112 bytes).
 */
@delegate:ResourceContentHash(-1229762493)
internal val Res.string.sample_extra_cyberpunk_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_prompt", "sample_extra_cyberpunk_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37283, 112),
      ))
    }

/**
 * Bytes 37396–37458, 63 bytes.
 */
@delegate:ResourceContentHash(-394617789)
internal val Res.string.sample_extra_cyberpunk_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p3_title", "sample_extra_cyberpunk_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37396, 63),
      ))
    }

/**
 * Bytes 37460–37538. Offset 37460 = 37396 + 63 + 1.
 */
@delegate:ResourceContentHash(1033750454)
internal val Res.string.sample_extra_cyberpunk_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_blurb", "sample_extra_cyberpunk_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37460, 79),
      ))
    }

/**
 * Bytes 37540–37651 (112 bytes).
 */
@delegate:ResourceContentHash(-1758681408)
internal val Res.string.sample_extra_cyberpunk_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_prompt", "sample_extra_cyberpunk_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37540, 112),
      ))
    }

/**
 * Bytes 37653–37715. The p5 blurb starts at 37717, two past its end.
 */
@delegate:ResourceContentHash(1890223563)
internal val Res.string.sample_extra_cyberpunk_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p4_title", "sample_extra_cyberpunk_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37653, 63),
      ))
    }

/**
 * Bytes 37717–37795, 79 bytes.
 */
@delegate:ResourceContentHash(-180345450)
internal val Res.string.sample_extra_cyberpunk_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_blurb", "sample_extra_cyberpunk_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37717, 79),
      ))
    }

/**
 * Bytes 37797–37908 (112 bytes).
 */
@delegate:ResourceContentHash(2007366973)
internal val Res.string.sample_extra_cyberpunk_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_prompt", "sample_extra_cyberpunk_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37797, 112),
      ))
    }

/**
 * Bytes 37910–37972, 63 bytes.
 */
@delegate:ResourceContentHash(-119864902)
internal val Res.string.sample_extra_cyberpunk_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_p5_title", "sample_extra_cyberpunk_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37910, 63),
      ))
    }

/**
 * Bytes 37974–38021. At 48 bytes it is the smallest slice in this file and the last cyberpunk
 * entry.
 */
@delegate:ResourceContentHash(248540187)
internal val Res.string.sample_extra_cyberpunk_title: StringResource by lazy {
      StringResource("string:sample_extra_cyberpunk_title", "sample_extra_cyberpunk_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 37974, 48),
      ))
    }

/**
 * First dark_academia accessor, bytes 38023–38110. Its 88-byte size matches the cosmic_horror
 * blurb.
 */
@delegate:ResourceContentHash(-1469268896)
internal val Res.string.sample_extra_dark_academia_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_blurb", "sample_extra_dark_academia_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38023, 88),
      ))
    }

/**
 * Bytes 38112–38217 (106 bytes). Offset 38112 = 38023 + 88 + 1.
 */
@delegate:ResourceContentHash(1414468864)
internal val Res.string.sample_extra_dark_academia_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_chat_prompt", "sample_extra_dark_academia_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38112, 106),
      ))
    }

/**
 * Bytes 38219–38276, 58 bytes.
 */
@delegate:ResourceContentHash(1970011037)
internal val Res.string.sample_extra_dark_academia_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_eyebrow", "sample_extra_dark_academia_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38219, 58),
      ))
    }

/**
 * Bytes 38278–38364. Each numbered dark_academia blurb is 87 bytes long.
 */
@delegate:ResourceContentHash(2104127200)
internal val Res.string.sample_extra_dark_academia_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_blurb", "sample_extra_dark_academia_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38278, 87),
      ))
    }

/**
 * Bytes 38366–38489 (124 bytes). The next range starts at 38491.
 */
@delegate:ResourceContentHash(743700551)
internal val Res.string.sample_extra_dark_academia_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_prompt", "sample_extra_dark_academia_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38366, 124),
      ))
    }

/**
 * Bytes 38491–38561, 71 bytes.
 */
@delegate:ResourceContentHash(696056530)
internal val Res.string.sample_extra_dark_academia_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p1_title", "sample_extra_dark_academia_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38491, 71),
      ))
    }

/**
 * Bytes 38563–38649. Byte 38562 separates it from p1_title.
 */
@delegate:ResourceContentHash(-1091904320)
internal val Res.string.sample_extra_dark_academia_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_blurb", "sample_extra_dark_academia_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38563, 87),
      ))
    }

/**
 * Bytes 38651–38774 (124 bytes).
 */
@delegate:ResourceContentHash(359257289)
internal val Res.string.sample_extra_dark_academia_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_prompt", "sample_extra_dark_academia_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38651, 124),
      ))
    }

/**
 * Bytes 38776–38846, 71 bytes.
 */
@delegate:ResourceContentHash(-1648610387)
internal val Res.string.sample_extra_dark_academia_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p2_title", "sample_extra_dark_academia_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38776, 71),
      ))
    }

/**
 * Bytes 38848–38934. Offset 38848 = 38776 + 71 + 1.
 */
@delegate:ResourceContentHash(7031456)
internal val Res.string.sample_extra_dark_academia_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_blurb", "sample_extra_dark_academia_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38848, 87),
      ))
    }

/**
 * Bytes 38936–39059 (124 bytes).
 */
@delegate:ResourceContentHash(-25185973)
internal val Res.string.sample_extra_dark_academia_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_prompt", "sample_extra_dark_academia_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 38936, 124),
      ))
    }

/**
 * Bytes 39061–39131. The p4 blurb begins two past its end, at 39133.
 */
@delegate:ResourceContentHash(301689992)
internal val Res.string.sample_extra_dark_academia_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p3_title", "sample_extra_dark_academia_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39061, 71),
      ))
    }

/**
 * Bytes 39133–39219, 87 bytes.
 */
@delegate:ResourceContentHash(2143338933)
internal val Res.string.sample_extra_dark_academia_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_blurb", "sample_extra_dark_academia_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39133, 87),
      ))
    }

/**
 * Bytes 39221–39344 (124 bytes).
 */
@delegate:ResourceContentHash(-478893310)
internal val Res.string.sample_extra_dark_academia_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_prompt", "sample_extra_dark_academia_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39221, 124),
      ))
    }

/**
 * Bytes 39346–39416, 71 bytes.
 */
@delegate:ResourceContentHash(-2042976925)
internal val Res.string.sample_extra_dark_academia_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p4_title", "sample_extra_dark_academia_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39346, 71),
      ))
    }

/**
 * Bytes 39418–39504. Its last byte is 39418 + 87 − 1.
 */
@delegate:ResourceContentHash(-1052692587)
internal val Res.string.sample_extra_dark_academia_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_blurb", "sample_extra_dark_academia_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39418, 87),
      ))
    }

/**
 * Bytes 39506–39629 (124 bytes).
 */
@delegate:ResourceContentHash(-863336572)
internal val Res.string.sample_extra_dark_academia_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_prompt", "sample_extra_dark_academia_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39506, 124),
      ))
    }

/**
 * Bytes 39631–39701, 71 bytes.
 */
@delegate:ResourceContentHash(-92676546)
internal val Res.string.sample_extra_dark_academia_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_p5_title", "sample_extra_dark_academia_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39631, 71),
      ))
    }

/**
 * Bytes 39703–39762, 60 bytes. It is the last dark_academia entry, and the next offset 39764
 * starts enemies_to_lovers.
 */
@delegate:ResourceContentHash(1887713126)
internal val Res.string.sample_extra_dark_academia_title: StringResource by lazy {
      StringResource("string:sample_extra_dark_academia_title", "sample_extra_dark_academia_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39703, 60),
      ))
    }

/**
 * First enemies_to_lovers accessor, bytes 39764–39863. Its 100-byte size is larger than any other
 * group's blurb here.
 */
@delegate:ResourceContentHash(-1578850895)
internal val Res.string.sample_extra_enemies_to_lovers_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_blurb", "sample_extra_enemies_to_lovers_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39764, 100),
      ))
    }

/**
 * Bytes 39865–39978 (114 bytes). Offset 39865 = 39764 + 100 + 1.
 */
@delegate:ResourceContentHash(631404114)
internal val Res.string.sample_extra_enemies_to_lovers_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_chat_prompt", "sample_extra_enemies_to_lovers_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39865, 114),
      ))
    }

/**
 * Bytes 39980–40041, 62 bytes.
 */
@delegate:ResourceContentHash(1806882861)
internal val Res.string.sample_extra_enemies_to_lovers_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_eyebrow", "sample_extra_enemies_to_lovers_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39980, 62),
      ))
    }

/**
 * Bytes 40043–40141. Each numbered blurb of this group is 99 bytes long.
 */
@delegate:ResourceContentHash(933099553)
internal val Res.string.sample_extra_enemies_to_lovers_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_blurb", "sample_extra_enemies_to_lovers_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40043, 99),
      ))
    }

/**
 * Bytes 40143–40274 (132 bytes), the largest size in this file, shared by all three
 * enemies_to_lovers prompts.
 */
@delegate:ResourceContentHash(1904677093)
internal val Res.string.sample_extra_enemies_to_lovers_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_prompt", "sample_extra_enemies_to_lovers_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40143, 132),
      ))
    }

/**
 * Bytes 40276–40354, 79 bytes. It ends two bytes before the p2 blurb at 40356.
 */
@delegate:ResourceContentHash(-285296658)
internal val Res.string.sample_extra_enemies_to_lovers_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p1_title", "sample_extra_enemies_to_lovers_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40276, 79),
      ))
    }

/**
 * Bytes 40356–40454 (99 bytes).
 */
@delegate:ResourceContentHash(-666728959)
internal val Res.string.sample_extra_enemies_to_lovers_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_blurb", "sample_extra_enemies_to_lovers_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40356, 99),
      ))
    }

/**
 * Bytes 40456–40587. Its last byte is 40456 + 132 − 1.
 */
@delegate:ResourceContentHash(1462943740)
internal val Res.string.sample_extra_enemies_to_lovers_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_prompt", "sample_extra_enemies_to_lovers_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40456, 132),
      ))
    }

/**
 * Bytes 40589–40667, 79 bytes.
 */
@delegate:ResourceContentHash(1176283342)
internal val Res.string.sample_extra_enemies_to_lovers_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p2_title", "sample_extra_enemies_to_lovers_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40589, 79),
      ))
    }

/**
 * Bytes 40669–40767. Byte 40668 separates it from p2_title.
 */
@delegate:ResourceContentHash(2028409825)
internal val Res.string.sample_extra_enemies_to_lovers_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_blurb", "sample_extra_enemies_to_lovers_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40669, 99),
      ))
    }

/**
 * Bytes 40769–40900 (132 bytes).
 */
@delegate:ResourceContentHash(1021204621)
internal val Res.string.sample_extra_enemies_to_lovers_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_prompt", "sample_extra_enemies_to_lovers_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40769, 132),
      ))
    }

/**
 * Bytes 40902–40980, the highest range in this file. Nothing later in the file starts at 40982.
 */
@delegate:ResourceContentHash(-1657103954)
internal val Res.string.sample_extra_enemies_to_lovers_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p3_title", "sample_extra_enemies_to_lovers_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40902, 79),
      ))
    }

/**
 * Reads every accessor in turn, so one call runs all 83 lazy initializers that have not yet run
 * and files each object under its bare key, not under the "string:" id. MutableMap.put replaces
 * any value already stored under the same key, so the object from this call wins for every key
 * listed here. The function returns nothing and never reads the map.
 */
internal fun _collectCommonMainString7Resources(map: MutableMap<String, StringResource>) {
  // Each literal key repeats the property name and the property's second StringResource argument.
  // A different spelling here would file the resource under a key that no accessor uses.
  map.put("sample_extra_coming_of_age_p1_title", Res.string.sample_extra_coming_of_age_p1_title)
  map.put("sample_extra_coming_of_age_p2_blurb", Res.string.sample_extra_coming_of_age_p2_blurb)
  map.put("sample_extra_coming_of_age_p2_prompt", Res.string.sample_extra_coming_of_age_p2_prompt)
  map.put("sample_extra_coming_of_age_p2_title", Res.string.sample_extra_coming_of_age_p2_title)
  map.put("sample_extra_coming_of_age_p3_blurb", Res.string.sample_extra_coming_of_age_p3_blurb)
  map.put("sample_extra_coming_of_age_p3_prompt", Res.string.sample_extra_coming_of_age_p3_prompt)
  map.put("sample_extra_coming_of_age_p3_title", Res.string.sample_extra_coming_of_age_p3_title)
  map.put("sample_extra_coming_of_age_p4_blurb", Res.string.sample_extra_coming_of_age_p4_blurb)
  map.put("sample_extra_coming_of_age_p4_prompt", Res.string.sample_extra_coming_of_age_p4_prompt)
  map.put("sample_extra_coming_of_age_p4_title", Res.string.sample_extra_coming_of_age_p4_title)
  map.put("sample_extra_coming_of_age_p5_blurb", Res.string.sample_extra_coming_of_age_p5_blurb)
  map.put("sample_extra_coming_of_age_p5_prompt", Res.string.sample_extra_coming_of_age_p5_prompt)
  map.put("sample_extra_coming_of_age_p5_title", Res.string.sample_extra_coming_of_age_p5_title)
  map.put("sample_extra_coming_of_age_title", Res.string.sample_extra_coming_of_age_title)
  // Cosmic_horror keys start here, in declaration order, covering bytes 34717 to 36456.
  map.put("sample_extra_cosmic_horror_blurb", Res.string.sample_extra_cosmic_horror_blurb)
  map.put("sample_extra_cosmic_horror_chat_prompt", Res.string.sample_extra_cosmic_horror_chat_prompt)
  map.put("sample_extra_cosmic_horror_eyebrow", Res.string.sample_extra_cosmic_horror_eyebrow)
  map.put("sample_extra_cosmic_horror_p1_blurb", Res.string.sample_extra_cosmic_horror_p1_blurb)
  map.put("sample_extra_cosmic_horror_p1_prompt", Res.string.sample_extra_cosmic_horror_p1_prompt)
  map.put("sample_extra_cosmic_horror_p1_title", Res.string.sample_extra_cosmic_horror_p1_title)
  map.put("sample_extra_cosmic_horror_p2_blurb", Res.string.sample_extra_cosmic_horror_p2_blurb)
  map.put("sample_extra_cosmic_horror_p2_prompt", Res.string.sample_extra_cosmic_horror_p2_prompt)
  map.put("sample_extra_cosmic_horror_p2_title", Res.string.sample_extra_cosmic_horror_p2_title)
  map.put("sample_extra_cosmic_horror_p3_blurb", Res.string.sample_extra_cosmic_horror_p3_blurb)
  map.put("sample_extra_cosmic_horror_p3_prompt", Res.string.sample_extra_cosmic_horror_p3_prompt)
  map.put("sample_extra_cosmic_horror_p3_title", Res.string.sample_extra_cosmic_horror_p3_title)
  map.put("sample_extra_cosmic_horror_p4_blurb", Res.string.sample_extra_cosmic_horror_p4_blurb)
  map.put("sample_extra_cosmic_horror_p4_prompt", Res.string.sample_extra_cosmic_horror_p4_prompt)
  map.put("sample_extra_cosmic_horror_p4_title", Res.string.sample_extra_cosmic_horror_p4_title)
  map.put("sample_extra_cosmic_horror_p5_blurb", Res.string.sample_extra_cosmic_horror_p5_blurb)
  map.put("sample_extra_cosmic_horror_p5_prompt", Res.string.sample_extra_cosmic_horror_p5_prompt)
  map.put("sample_extra_cosmic_horror_p5_title", Res.string.sample_extra_cosmic_horror_p5_title)
  map.put("sample_extra_cosmic_horror_title", Res.string.sample_extra_cosmic_horror_title)
  // Cyberpunk keys follow, covering bytes 36458 to 38021 of the .cvr file.
  map.put("sample_extra_cyberpunk_blurb", Res.string.sample_extra_cyberpunk_blurb)
  map.put("sample_extra_cyberpunk_chat_prompt", Res.string.sample_extra_cyberpunk_chat_prompt)
  map.put("sample_extra_cyberpunk_eyebrow", Res.string.sample_extra_cyberpunk_eyebrow)
  map.put("sample_extra_cyberpunk_p1_blurb", Res.string.sample_extra_cyberpunk_p1_blurb)
  map.put("sample_extra_cyberpunk_p1_prompt", Res.string.sample_extra_cyberpunk_p1_prompt)
  map.put("sample_extra_cyberpunk_p1_title", Res.string.sample_extra_cyberpunk_p1_title)
  map.put("sample_extra_cyberpunk_p2_blurb", Res.string.sample_extra_cyberpunk_p2_blurb)
  map.put("sample_extra_cyberpunk_p2_prompt", Res.string.sample_extra_cyberpunk_p2_prompt)
  map.put("sample_extra_cyberpunk_p2_title", Res.string.sample_extra_cyberpunk_p2_title)
  map.put("sample_extra_cyberpunk_p3_blurb", Res.string.sample_extra_cyberpunk_p3_blurb)
  map.put("sample_extra_cyberpunk_p3_prompt", Res.string.sample_extra_cyberpunk_p3_prompt)
  map.put("sample_extra_cyberpunk_p3_title", Res.string.sample_extra_cyberpunk_p3_title)
  map.put("sample_extra_cyberpunk_p4_blurb", Res.string.sample_extra_cyberpunk_p4_blurb)
  map.put("sample_extra_cyberpunk_p4_prompt", Res.string.sample_extra_cyberpunk_p4_prompt)
  map.put("sample_extra_cyberpunk_p4_title", Res.string.sample_extra_cyberpunk_p4_title)
  map.put("sample_extra_cyberpunk_p5_blurb", Res.string.sample_extra_cyberpunk_p5_blurb)
  map.put("sample_extra_cyberpunk_p5_prompt", Res.string.sample_extra_cyberpunk_p5_prompt)
  map.put("sample_extra_cyberpunk_p5_title", Res.string.sample_extra_cyberpunk_p5_title)
  map.put("sample_extra_cyberpunk_title", Res.string.sample_extra_cyberpunk_title)
  // Dark_academia keys follow, with byte ranges from 38023 to 39762.
  map.put("sample_extra_dark_academia_blurb", Res.string.sample_extra_dark_academia_blurb)
  map.put("sample_extra_dark_academia_chat_prompt", Res.string.sample_extra_dark_academia_chat_prompt)
  map.put("sample_extra_dark_academia_eyebrow", Res.string.sample_extra_dark_academia_eyebrow)
  map.put("sample_extra_dark_academia_p1_blurb", Res.string.sample_extra_dark_academia_p1_blurb)
  map.put("sample_extra_dark_academia_p1_prompt", Res.string.sample_extra_dark_academia_p1_prompt)
  map.put("sample_extra_dark_academia_p1_title", Res.string.sample_extra_dark_academia_p1_title)
  map.put("sample_extra_dark_academia_p2_blurb", Res.string.sample_extra_dark_academia_p2_blurb)
  map.put("sample_extra_dark_academia_p2_prompt", Res.string.sample_extra_dark_academia_p2_prompt)
  map.put("sample_extra_dark_academia_p2_title", Res.string.sample_extra_dark_academia_p2_title)
  map.put("sample_extra_dark_academia_p3_blurb", Res.string.sample_extra_dark_academia_p3_blurb)
  map.put("sample_extra_dark_academia_p3_prompt", Res.string.sample_extra_dark_academia_p3_prompt)
  map.put("sample_extra_dark_academia_p3_title", Res.string.sample_extra_dark_academia_p3_title)
  map.put("sample_extra_dark_academia_p4_blurb", Res.string.sample_extra_dark_academia_p4_blurb)
  map.put("sample_extra_dark_academia_p4_prompt", Res.string.sample_extra_dark_academia_p4_prompt)
  map.put("sample_extra_dark_academia_p4_title", Res.string.sample_extra_dark_academia_p4_title)
  map.put("sample_extra_dark_academia_p5_blurb", Res.string.sample_extra_dark_academia_p5_blurb)
  map.put("sample_extra_dark_academia_p5_prompt", Res.string.sample_extra_dark_academia_p5_prompt)
  map.put("sample_extra_dark_academia_p5_title", Res.string.sample_extra_dark_academia_p5_title)
  map.put("sample_extra_dark_academia_title", Res.string.sample_extra_dark_academia_title)
  // Enemies_to_lovers keys close the map, covering bytes 39764 to 40980.
  map.put("sample_extra_enemies_to_lovers_blurb", Res.string.sample_extra_enemies_to_lovers_blurb)
  map.put("sample_extra_enemies_to_lovers_chat_prompt", Res.string.sample_extra_enemies_to_lovers_chat_prompt)
  map.put("sample_extra_enemies_to_lovers_eyebrow", Res.string.sample_extra_enemies_to_lovers_eyebrow)
  map.put("sample_extra_enemies_to_lovers_p1_blurb", Res.string.sample_extra_enemies_to_lovers_p1_blurb)
  map.put("sample_extra_enemies_to_lovers_p1_prompt", Res.string.sample_extra_enemies_to_lovers_p1_prompt)
  map.put("sample_extra_enemies_to_lovers_p1_title", Res.string.sample_extra_enemies_to_lovers_p1_title)
  map.put("sample_extra_enemies_to_lovers_p2_blurb", Res.string.sample_extra_enemies_to_lovers_p2_blurb)
  map.put("sample_extra_enemies_to_lovers_p2_prompt", Res.string.sample_extra_enemies_to_lovers_p2_prompt)
  map.put("sample_extra_enemies_to_lovers_p2_title", Res.string.sample_extra_enemies_to_lovers_p2_title)
  map.put("sample_extra_enemies_to_lovers_p3_blurb", Res.string.sample_extra_enemies_to_lovers_p3_blurb)
  map.put("sample_extra_enemies_to_lovers_p3_prompt", Res.string.sample_extra_enemies_to_lovers_p3_prompt)
  // The last put, so after the call returns all 83 keys are present in map.
  map.put("sample_extra_enemies_to_lovers_p3_title", Res.string.sample_extra_enemies_to_lovers_p3_title)
}
