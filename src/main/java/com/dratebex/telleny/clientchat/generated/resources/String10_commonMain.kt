/*
 * String accessors of clientchat (part 10 of the commonMain set).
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
 * Directory prefix shared by every ResourceItem path in this file; being private, it is visible
 * only here. Joined with values/strings.commonMain.cvr it gives
 * composeResources/com.dratebex.telleny.clientchat.generated.resources/values/strings.commonMain.cvr,
 * the single file that all 83 accessors read. Changing this one constant moves every accessor at
 * once, while the offsets below stay tied to that file's byte layout.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-309341579)
internal val Res.string.sample_extra_pirate_adventure_p2_prompt: StringResource by lazy {
      // The constructor takes an id, a key and the item set. The id is the key with a string:
      // prefix. The key must equal the literal that the collector uses for this entry, so a rename
      // has to change all three spellings together, or allStringResources files the entry under a
      // stale name. This slice starts at byte 55582 and is 131 bytes long, covering bytes 55582
      // through 55712.
      StringResource("string:sample_extra_pirate_adventure_p2_prompt", "sample_extra_pirate_adventure_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55582, 131),
      ))
    }

/**
 * Offset 55714 is the previous offset plus the previous size plus one (55582 + 131 + 1), which
 * leaves one byte between slices. Every offset in this file follows that rule. Inserting, removing
 * or resizing one entry in the .cvr file therefore shifts every later offset here, and all of them
 * must be regenerated together; a stale offset would select the wrong bytes.
 */
@delegate:ResourceContentHash(1793719396)
internal val Res.string.sample_extra_pirate_adventure_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p2_title", "sample_extra_pirate_adventure_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55714, 78),
      ))
    }

/**
 * 55714 + 78 + 1 = 55793. The empty qualifier set passed to ResourceItem ties this item to no
 * locale, theme or density. Because it is the only item in the set, it is the one used in every
 * environment.
 */
@delegate:ResourceContentHash(1299319592)
internal val Res.string.sample_extra_pirate_adventure_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_blurb", "sample_extra_pirate_adventure_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55793, 94),
      ))
    }

/**
 * Within the pirate group the sizes repeat by role: blurbs are 94 bytes, prompts 131 and titles
 * 78. A blurb, prompt and title trio therefore spans 94 + 131 + 78 + 3 separator bytes = 306
 * bytes, which is why the p3, p4 and p5 blurbs sit at 55793, 56099 and 56405.
 */
@delegate:ResourceContentHash(-750172553)
internal val Res.string.sample_extra_pirate_adventure_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_prompt", "sample_extra_pirate_adventure_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 55888, 131),
      ))
    }

/**
 * 56020 = 55888 + 131 + 1; this 78-byte title slice ends before byte 56098.
 */
@delegate:ResourceContentHash(-1039667777)
internal val Res.string.sample_extra_pirate_adventure_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p3_title", "sample_extra_pirate_adventure_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56020, 78),
      ))
    }

/**
 * The p4 trio begins one 306-byte step after p3: 55793 + 306 = 56099.
 */
@delegate:ResourceContentHash(-1470369859)
internal val Res.string.sample_extra_pirate_adventure_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_blurb", "sample_extra_pirate_adventure_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56099, 94),
      ))
    }

/**
 * 56194 = 56099 + 94 + 1, with the same 131-byte size as the other pirate prompts in this file.
 */
@delegate:ResourceContentHash(-1260267602)
internal val Res.string.sample_extra_pirate_adventure_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_prompt", "sample_extra_pirate_adventure_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56194, 131),
      ))
    }

@delegate:ResourceContentHash(421912346)
internal val Res.string.sample_extra_pirate_adventure_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p4_title", "sample_extra_pirate_adventure_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56326, 78),
      ))
    }

/**
 * 56099 + 306 = 56405, where the last numbered trio of the pirate group starts.
 */
@delegate:ResourceContentHash(909274525)
internal val Res.string.sample_extra_pirate_adventure_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_blurb", "sample_extra_pirate_adventure_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56405, 94),
      ))
    }

/**
 * 56405 + 94 + 1 = 56500.
 */
@delegate:ResourceContentHash(-1701098576)
internal val Res.string.sample_extra_pirate_adventure_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_prompt", "sample_extra_pirate_adventure_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56500, 131),
      ))
    }

/**
 * 56500 + 131 + 1 = 56632; this 78-byte title is the last per-part entry of the pirate group.
 */
@delegate:ResourceContentHash(1883492469)
internal val Res.string.sample_extra_pirate_adventure_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_p5_title", "sample_extra_pirate_adventure_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56632, 78),
      ))
    }

/**
 * The group title follows its numbered parts: 56632 + 78 + 1 = 56711. At 67 bytes it is shorter
 * than the group's 78-byte per-part titles. Its slice ends before 56778, so the next group begins
 * at 56779.
 */
@delegate:ResourceContentHash(1640329537)
internal val Res.string.sample_extra_pirate_adventure_title: StringResource by lazy {
      StringResource("string:sample_extra_pirate_adventure_title", "sample_extra_pirate_adventure_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56711, 67),
      ))
    }

/**
 * The police_procedural group opens with its group-level entries (blurb, chat prompt and eyebrow)
 * ahead of the numbered parts, matching ascending key order. 56711 + 67 + 1 = 56779, and this
 * blurb is 100 bytes, one more than the group's 99-byte per-part blurbs.
 */
@delegate:ResourceContentHash(-1257862819)
internal val Res.string.sample_extra_police_procedural_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_blurb", "sample_extra_police_procedural_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56779, 100),
      ))
    }

/**
 * 56779 + 100 + 1 = 56880; at 114 bytes this slice ends before 56994.
 */
@delegate:ResourceContentHash(140901886)
internal val Res.string.sample_extra_police_procedural_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_chat_prompt", "sample_extra_police_procedural_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56880, 114),
      ))
    }

/**
 * 56880 + 114 + 1 = 56995. At 62 bytes this eyebrow is the shortest slice in the police group.
 */
@delegate:ResourceContentHash(1102144397)
internal val Res.string.sample_extra_police_procedural_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_eyebrow", "sample_extra_police_procedural_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56995, 62),
      ))
    }

/**
 * Police per-part sizes are 99 for a blurb, 132 for a prompt and 79 for a title. Each trio
 * therefore spans 99 + 132 + 79 + 3 = 313 bytes, and the p1 through p5 blurbs land at 57058,
 * 57371, 57684, 57997 and 58310. Here 56995 + 62 + 1 = 57058.
 */
@delegate:ResourceContentHash(109143492)
internal val Res.string.sample_extra_police_procedural_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p1_blurb", "sample_extra_police_procedural_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57058, 99),
      ))
    }

/**
 * 57058 + 99 + 1 = 57158.
 */
@delegate:ResourceContentHash(-1882513720)
internal val Res.string.sample_extra_police_procedural_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p1_prompt", "sample_extra_police_procedural_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57158, 132),
      ))
    }

/**
 * 57158 + 132 + 1 = 57291, for a 79-byte title.
 */
@delegate:ResourceContentHash(1492275756)
internal val Res.string.sample_extra_police_procedural_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p1_title", "sample_extra_police_procedural_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57291, 79),
      ))
    }

/**
 * 57058 + 313 = 57371, the start of the p2 trio.
 */
@delegate:ResourceContentHash(-1490685020)
internal val Res.string.sample_extra_police_procedural_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p2_blurb", "sample_extra_police_procedural_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57371, 99),
      ))
    }

@delegate:ResourceContentHash(1970720223)
internal val Res.string.sample_extra_police_procedural_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p2_prompt", "sample_extra_police_procedural_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57471, 132),
      ))
    }

@delegate:ResourceContentHash(-1341111540)
internal val Res.string.sample_extra_police_procedural_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p2_title", "sample_extra_police_procedural_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57604, 79),
      ))
    }

/**
 * 57371 + 313 = 57684, the p3 blurb.
 */
@delegate:ResourceContentHash(1204453764)
internal val Res.string.sample_extra_police_procedural_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p3_blurb", "sample_extra_police_procedural_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57684, 99),
      ))
    }

@delegate:ResourceContentHash(1528981104)
internal val Res.string.sample_extra_police_procedural_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p3_prompt", "sample_extra_police_procedural_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57784, 132),
      ))
    }

/**
 * 57784 + 132 + 1 = 57917.
 */
@delegate:ResourceContentHash(120468460)
internal val Res.string.sample_extra_police_procedural_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p3_title", "sample_extra_police_procedural_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57917, 79),
      ))
    }

@delegate:ResourceContentHash(-1688857703)
internal val Res.string.sample_extra_police_procedural_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p4_blurb", "sample_extra_police_procedural_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57997, 99),
      ))
    }

/**
 * 57997 + 99 + 1 = 58097; every prompt slice of this group is 132 bytes.
 */
@delegate:ResourceContentHash(1087204506)
internal val Res.string.sample_extra_police_procedural_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p4_prompt", "sample_extra_police_procedural_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58097, 132),
      ))
    }

@delegate:ResourceContentHash(1582048385)
internal val Res.string.sample_extra_police_procedural_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p4_title", "sample_extra_police_procedural_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58230, 79),
      ))
    }

@delegate:ResourceContentHash(1006281081)
internal val Res.string.sample_extra_police_procedural_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p5_blurb", "sample_extra_police_procedural_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58310, 99),
      ))
    }

@delegate:ResourceContentHash(645465387)
internal val Res.string.sample_extra_police_procedural_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p5_prompt", "sample_extra_police_procedural_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58410, 132),
      ))
    }

/**
 * 58410 + 132 + 1 = 58543, the last numbered title of the police group.
 */
@delegate:ResourceContentHash(-1251338911)
internal val Res.string.sample_extra_police_procedural_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p5_title", "sample_extra_police_procedural_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58543, 79),
      ))
    }

/**
 * The police group title sits at 58543 + 79 + 1 = 58623 and is 68 bytes long, so it ends before
 * 58691.
 */
@delegate:ResourceContentHash(-2030256873)
internal val Res.string.sample_extra_police_procedural_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_title", "sample_extra_police_procedural_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58623, 68),
      ))
    }

/**
 * post_apocalyptic starts at 58623 + 68 + 1 = 58692 with a 95-byte blurb. Its chat prompt and
 * eyebrow follow in the same order as in the police group.
 */
@delegate:ResourceContentHash(-1876536246)
internal val Res.string.sample_extra_post_apocalyptic_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_blurb", "sample_extra_post_apocalyptic_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58692, 95),
      ))
    }

/**
 * 58692 + 95 + 1 = 58788.
 */
@delegate:ResourceContentHash(1758783338)
internal val Res.string.sample_extra_post_apocalyptic_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_chat_prompt", "sample_extra_post_apocalyptic_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58788, 113),
      ))
    }

/**
 * 58788 + 113 + 1 = 58902, for a 61-byte slice.
 */
@delegate:ResourceContentHash(-491461137)
internal val Res.string.sample_extra_post_apocalyptic_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_eyebrow", "sample_extra_post_apocalyptic_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58902, 61),
      ))
    }

/**
 * This group uses the same per-part sizes as the pirate group (94, 131 and 78), so its trios also
 * advance by 306 bytes: 58964, 59270, 59576, 59882 and 60188. Here 58902 + 61 + 1 = 58964.
 */
@delegate:ResourceContentHash(895778308)
internal val Res.string.sample_extra_post_apocalyptic_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p1_blurb", "sample_extra_post_apocalyptic_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58964, 94),
      ))
    }

@delegate:ResourceContentHash(-643149233)
internal val Res.string.sample_extra_post_apocalyptic_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p1_prompt", "sample_extra_post_apocalyptic_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59059, 131),
      ))
    }

/**
 * 59059 + 131 + 1 = 59191.
 */
@delegate:ResourceContentHash(-894582735)
internal val Res.string.sample_extra_post_apocalyptic_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p1_title", "sample_extra_post_apocalyptic_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59191, 78),
      ))
    }

@delegate:ResourceContentHash(-1019544604)
internal val Res.string.sample_extra_post_apocalyptic_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p2_blurb", "sample_extra_post_apocalyptic_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59270, 94),
      ))
    }

@delegate:ResourceContentHash(-1083980207)
internal val Res.string.sample_extra_post_apocalyptic_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p2_prompt", "sample_extra_post_apocalyptic_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59365, 131),
      ))
    }

@delegate:ResourceContentHash(566997388)
internal val Res.string.sample_extra_post_apocalyptic_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p2_title", "sample_extra_post_apocalyptic_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59497, 78),
      ))
    }

/**
 * 59270 + 306 = 59576.
 */
@delegate:ResourceContentHash(1360099780)
internal val Res.string.sample_extra_post_apocalyptic_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p3_blurb", "sample_extra_post_apocalyptic_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59576, 94),
      ))
    }

@delegate:ResourceContentHash(-1524811181)
internal val Res.string.sample_extra_post_apocalyptic_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p3_prompt", "sample_extra_post_apocalyptic_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59671, 131),
      ))
    }

@delegate:ResourceContentHash(2028577511)
internal val Res.string.sample_extra_post_apocalyptic_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p3_title", "sample_extra_post_apocalyptic_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59803, 78),
      ))
    }

/**
 * 59576 + 306 = 59882.
 */
@delegate:ResourceContentHash(-1409589671)
internal val Res.string.sample_extra_post_apocalyptic_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p4_blurb", "sample_extra_post_apocalyptic_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59882, 94),
      ))
    }

@delegate:ResourceContentHash(-2034906230)
internal val Res.string.sample_extra_post_apocalyptic_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p4_prompt", "sample_extra_post_apocalyptic_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59977, 131),
      ))
    }

@delegate:ResourceContentHash(-804809662)
internal val Res.string.sample_extra_post_apocalyptic_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p4_title", "sample_extra_post_apocalyptic_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60109, 78),
      ))
    }

@delegate:ResourceContentHash(970054713)
internal val Res.string.sample_extra_post_apocalyptic_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p5_blurb", "sample_extra_post_apocalyptic_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60188, 94),
      ))
    }

/**
 * 60188 + 94 + 1 = 60283.
 */
@delegate:ResourceContentHash(1819230092)
internal val Res.string.sample_extra_post_apocalyptic_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p5_prompt", "sample_extra_post_apocalyptic_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60283, 131),
      ))
    }

@delegate:ResourceContentHash(656770461)
internal val Res.string.sample_extra_post_apocalyptic_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p5_title", "sample_extra_post_apocalyptic_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60415, 78),
      ))
    }

/**
 * 60415 + 78 + 1 = 60494. The 67-byte group title ends before 60561, and the next group opens at
 * 60562.
 */
@delegate:ResourceContentHash(-2055461975)
internal val Res.string.sample_extra_post_apocalyptic_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_title", "sample_extra_post_apocalyptic_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60494, 67),
      ))
    }

/**
 * psychological_thriller opens at 60562 with a 109-byte blurb, the largest group-level blurb
 * declared in this file.
 */
@delegate:ResourceContentHash(1255193785)
internal val Res.string.sample_extra_psychological_thriller_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_blurb", "sample_extra_psychological_thriller_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60562, 109),
      ))
    }

/**
 * 60562 + 109 + 1 = 60672, for a 127-byte chat prompt.
 */
@delegate:ResourceContentHash(1904672601)
internal val Res.string.sample_extra_psychological_thriller_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_chat_prompt", "sample_extra_psychological_thriller_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60672, 127),
      ))
    }

/**
 * 60672 + 127 + 1 = 60800, for a 67-byte slice.
 */
@delegate:ResourceContentHash(-118491689)
internal val Res.string.sample_extra_psychological_thriller_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_eyebrow", "sample_extra_psychological_thriller_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60800, 67),
      ))
    }

/**
 * Per-part sizes here are 108, 145 and 92. Each trio spans 108 + 145 + 92 + 3 = 348 bytes, so the
 * blurbs sit at 60868, 61216, 61564, 61912 and 62260. Here 60800 + 67 + 1 = 60868.
 */
@delegate:ResourceContentHash(1645781686)
internal val Res.string.sample_extra_psychological_thriller_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p1_blurb", "sample_extra_psychological_thriller_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60868, 108),
      ))
    }

/**
 * 60868 + 108 + 1 = 60977. At 145 bytes, the psychological_thriller prompts are the longest slices
 * in this file.
 */
@delegate:ResourceContentHash(-712688687)
internal val Res.string.sample_extra_psychological_thriller_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p1_prompt", "sample_extra_psychological_thriller_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60977, 145),
      ))
    }

/**
 * 60977 + 145 + 1 = 61123, for a 92-byte title.
 */
@delegate:ResourceContentHash(-1837244124)
internal val Res.string.sample_extra_psychological_thriller_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p1_title", "sample_extra_psychological_thriller_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61123, 92),
      ))
    }

/**
 * 60868 + 348 = 61216.
 */
@delegate:ResourceContentHash(-536657770)
internal val Res.string.sample_extra_psychological_thriller_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p2_blurb", "sample_extra_psychological_thriller_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61216, 108),
      ))
    }

@delegate:ResourceContentHash(782147283)
internal val Res.string.sample_extra_psychological_thriller_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p2_prompt", "sample_extra_psychological_thriller_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61325, 145),
      ))
    }

@delegate:ResourceContentHash(-867662977)
internal val Res.string.sample_extra_psychological_thriller_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p2_title", "sample_extra_psychological_thriller_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61471, 92),
      ))
    }

/**
 * 61216 + 348 = 61564.
 */
@delegate:ResourceContentHash(1575870070)
internal val Res.string.sample_extra_psychological_thriller_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p3_blurb", "sample_extra_psychological_thriller_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61564, 108),
      ))
    }

@delegate:ResourceContentHash(-2017984043)
internal val Res.string.sample_extra_psychological_thriller_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p3_prompt", "sample_extra_psychological_thriller_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61673, 145),
      ))
    }

@delegate:ResourceContentHash(101918170)
internal val Res.string.sample_extra_psychological_thriller_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p3_title", "sample_extra_psychological_thriller_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61819, 92),
      ))
    }

/**
 * 61564 + 348 = 61912.
 */
@delegate:ResourceContentHash(-24617461)
internal val Res.string.sample_extra_psychological_thriller_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p4_blurb", "sample_extra_psychological_thriller_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61912, 108),
      ))
    }

@delegate:ResourceContentHash(-592412148)
internal val Res.string.sample_extra_psychological_thriller_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p4_prompt", "sample_extra_psychological_thriller_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62021, 145),
      ))
    }

@delegate:ResourceContentHash(1071499317)
internal val Res.string.sample_extra_psychological_thriller_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p4_title", "sample_extra_psychological_thriller_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62167, 92),
      ))
    }

@delegate:ResourceContentHash(2087910379)
internal val Res.string.sample_extra_psychological_thriller_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p5_blurb", "sample_extra_psychological_thriller_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62260, 108),
      ))
    }

@delegate:ResourceContentHash(902423822)
internal val Res.string.sample_extra_psychological_thriller_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p5_prompt", "sample_extra_psychological_thriller_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62369, 145),
      ))
    }

/**
 * 62369 + 145 + 1 = 62515, the last numbered title of this group.
 */
@delegate:ResourceContentHash(2041080464)
internal val Res.string.sample_extra_psychological_thriller_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p5_title", "sample_extra_psychological_thriller_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62515, 92),
      ))
    }

/**
 * 62515 + 92 + 1 = 62608; the 81-byte group title ends before 62689.
 */
@delegate:ResourceContentHash(1018669676)
internal val Res.string.sample_extra_psychological_thriller_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_title", "sample_extra_psychological_thriller_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62608, 81),
      ))
    }

/**
 * royal_romance opens at 62608 + 81 + 1 = 62690 with an 88-byte blurb.
 */
@delegate:ResourceContentHash(-1995376168)
internal val Res.string.sample_extra_royal_romance_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_blurb", "sample_extra_royal_romance_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62690, 88),
      ))
    }

/**
 * 62690 + 88 + 1 = 62779, for a 106-byte slice.
 */
@delegate:ResourceContentHash(-886282440)
internal val Res.string.sample_extra_royal_romance_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_chat_prompt", "sample_extra_royal_romance_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62779, 106),
      ))
    }

/**
 * 62779 + 106 + 1 = 62886. At 58 bytes this is the smallest slice in the file.
 */
@delegate:ResourceContentHash(1140834180)
internal val Res.string.sample_extra_royal_romance_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_eyebrow", "sample_extra_royal_romance_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62886, 58),
      ))
    }

/**
 * Royal per-part sizes are 87, 124 and 71, giving an 87 + 124 + 71 + 3 = 285-byte step, so the
 * blurbs sit at 62945, 63230, 63515 and 63800. Here 62886 + 58 + 1 = 62945.
 */
@delegate:ResourceContentHash(-643413904)
internal val Res.string.sample_extra_royal_romance_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p1_blurb", "sample_extra_royal_romance_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62945, 87),
      ))
    }

@delegate:ResourceContentHash(826894981)
internal val Res.string.sample_extra_royal_romance_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p1_prompt", "sample_extra_royal_romance_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63033, 124),
      ))
    }

@delegate:ResourceContentHash(926730404)
internal val Res.string.sample_extra_royal_romance_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p1_title", "sample_extra_royal_romance_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63158, 71),
      ))
    }

/**
 * 62945 + 285 = 63230.
 */
@delegate:ResourceContentHash(455521872)
internal val Res.string.sample_extra_royal_romance_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p2_blurb", "sample_extra_royal_romance_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63230, 87),
      ))
    }

@delegate:ResourceContentHash(442451719)
internal val Res.string.sample_extra_royal_romance_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p2_prompt", "sample_extra_royal_romance_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63318, 124),
      ))
    }

/**
 * 63318 + 124 + 1 = 63443; every title of this group is 71 bytes.
 */
@delegate:ResourceContentHash(-1417936513)
internal val Res.string.sample_extra_royal_romance_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p2_title", "sample_extra_royal_romance_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63443, 71),
      ))
    }

@delegate:ResourceContentHash(1554457648)
internal val Res.string.sample_extra_royal_romance_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p3_blurb", "sample_extra_royal_romance_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63515, 87),
      ))
    }

/**
 * 63515 + 87 + 1 = 63603.
 */
@delegate:ResourceContentHash(58008457)
internal val Res.string.sample_extra_royal_romance_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p3_prompt", "sample_extra_royal_romance_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63603, 124),
      ))
    }

@delegate:ResourceContentHash(532363866)
internal val Res.string.sample_extra_royal_romance_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p3_title", "sample_extra_royal_romance_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63728, 71),
      ))
    }

/**
 * 63515 + 285 = 63800.
 */
@delegate:ResourceContentHash(-604202171)
internal val Res.string.sample_extra_royal_romance_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_blurb", "sample_extra_royal_romance_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63800, 87),
      ))
    }

/**
 * For this last accessor, 63800 + 87 + 1 = 63888, and 63888 + 124 = 64012. The slices of this file
 * therefore span bytes 55582 through 64011 of the .cvr file, 8430 bytes including the one-byte
 * gaps.
 */
@delegate:ResourceContentHash(-395698880)
internal val Res.string.sample_extra_royal_romance_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_prompt", "sample_extra_royal_romance_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63888, 124),
      ))
    }

/**
 * Fills the caller's map with every accessor of this file, each under its bare key. Reading
 * Res.string.x forces that accessor's lazy delegate, so after one call all 83 StringResource
 * objects exist. put overwrites an existing key, so if two collectors register the same key, the
 * one called last wins. A second call of this function re-puts identical instances, because each
 * lazy returns the same object. Nothing is read from the map, and the value that put returns is
 * dropped.
 */
internal fun _collectCommonMainString10Resources(map: MutableMap<String, StringResource>) {
  // The puts follow the declarations above in the same ascending key order, so comparing the two
  // lists side by side shows any accessor that is declared but never registered.
  map.put("sample_extra_pirate_adventure_p2_prompt", Res.string.sample_extra_pirate_adventure_p2_prompt)
  map.put("sample_extra_pirate_adventure_p2_title", Res.string.sample_extra_pirate_adventure_p2_title)
  map.put("sample_extra_pirate_adventure_p3_blurb", Res.string.sample_extra_pirate_adventure_p3_blurb)
  map.put("sample_extra_pirate_adventure_p3_prompt", Res.string.sample_extra_pirate_adventure_p3_prompt)
  map.put("sample_extra_pirate_adventure_p3_title", Res.string.sample_extra_pirate_adventure_p3_title)
  map.put("sample_extra_pirate_adventure_p4_blurb", Res.string.sample_extra_pirate_adventure_p4_blurb)
  map.put("sample_extra_pirate_adventure_p4_prompt", Res.string.sample_extra_pirate_adventure_p4_prompt)
  map.put("sample_extra_pirate_adventure_p4_title", Res.string.sample_extra_pirate_adventure_p4_title)
  map.put("sample_extra_pirate_adventure_p5_blurb", Res.string.sample_extra_pirate_adventure_p5_blurb)
  map.put("sample_extra_pirate_adventure_p5_prompt", Res.string.sample_extra_pirate_adventure_p5_prompt)
  map.put("sample_extra_pirate_adventure_p5_title", Res.string.sample_extra_pirate_adventure_p5_title)
  map.put("sample_extra_pirate_adventure_title", Res.string.sample_extra_pirate_adventure_title)
  // The police group registers 19 keys: three group-level entries, fifteen per-part entries and
  // the group title.
  map.put("sample_extra_police_procedural_blurb", Res.string.sample_extra_police_procedural_blurb)
  map.put("sample_extra_police_procedural_chat_prompt", Res.string.sample_extra_police_procedural_chat_prompt)
  map.put("sample_extra_police_procedural_eyebrow", Res.string.sample_extra_police_procedural_eyebrow)
  map.put("sample_extra_police_procedural_p1_blurb", Res.string.sample_extra_police_procedural_p1_blurb)
  map.put("sample_extra_police_procedural_p1_prompt", Res.string.sample_extra_police_procedural_p1_prompt)
  map.put("sample_extra_police_procedural_p1_title", Res.string.sample_extra_police_procedural_p1_title)
  map.put("sample_extra_police_procedural_p2_blurb", Res.string.sample_extra_police_procedural_p2_blurb)
  map.put("sample_extra_police_procedural_p2_prompt", Res.string.sample_extra_police_procedural_p2_prompt)
  map.put("sample_extra_police_procedural_p2_title", Res.string.sample_extra_police_procedural_p2_title)
  map.put("sample_extra_police_procedural_p3_blurb", Res.string.sample_extra_police_procedural_p3_blurb)
  map.put("sample_extra_police_procedural_p3_prompt", Res.string.sample_extra_police_procedural_p3_prompt)
  // Each value is the lazily built instance itself, so the map and the property share one object
  // per key; looking up an entry by key gives the same StringResource as reading the property.
  map.put("sample_extra_police_procedural_p3_title", Res.string.sample_extra_police_procedural_p3_title)
  map.put("sample_extra_police_procedural_p4_blurb", Res.string.sample_extra_police_procedural_p4_blurb)
  map.put("sample_extra_police_procedural_p4_prompt", Res.string.sample_extra_police_procedural_p4_prompt)
  map.put("sample_extra_police_procedural_p4_title", Res.string.sample_extra_police_procedural_p4_title)
  map.put("sample_extra_police_procedural_p5_blurb", Res.string.sample_extra_police_procedural_p5_blurb)
  map.put("sample_extra_police_procedural_p5_prompt", Res.string.sample_extra_police_procedural_p5_prompt)
  map.put("sample_extra_police_procedural_p5_title", Res.string.sample_extra_police_procedural_p5_title)
  map.put("sample_extra_police_procedural_title", Res.string.sample_extra_police_procedural_title)
  // post_apocalyptic registers the same 19-key shape as the police group.
  map.put("sample_extra_post_apocalyptic_blurb", Res.string.sample_extra_post_apocalyptic_blurb)
  map.put("sample_extra_post_apocalyptic_chat_prompt", Res.string.sample_extra_post_apocalyptic_chat_prompt)
  map.put("sample_extra_post_apocalyptic_eyebrow", Res.string.sample_extra_post_apocalyptic_eyebrow)
  map.put("sample_extra_post_apocalyptic_p1_blurb", Res.string.sample_extra_post_apocalyptic_p1_blurb)
  map.put("sample_extra_post_apocalyptic_p1_prompt", Res.string.sample_extra_post_apocalyptic_p1_prompt)
  map.put("sample_extra_post_apocalyptic_p1_title", Res.string.sample_extra_post_apocalyptic_p1_title)
  map.put("sample_extra_post_apocalyptic_p2_blurb", Res.string.sample_extra_post_apocalyptic_p2_blurb)
  map.put("sample_extra_post_apocalyptic_p2_prompt", Res.string.sample_extra_post_apocalyptic_p2_prompt)
  map.put("sample_extra_post_apocalyptic_p2_title", Res.string.sample_extra_post_apocalyptic_p2_title)
  map.put("sample_extra_post_apocalyptic_p3_blurb", Res.string.sample_extra_post_apocalyptic_p3_blurb)
  map.put("sample_extra_post_apocalyptic_p3_prompt", Res.string.sample_extra_post_apocalyptic_p3_prompt)
  map.put("sample_extra_post_apocalyptic_p3_title", Res.string.sample_extra_post_apocalyptic_p3_title)
  map.put("sample_extra_post_apocalyptic_p4_blurb", Res.string.sample_extra_post_apocalyptic_p4_blurb)
  map.put("sample_extra_post_apocalyptic_p4_prompt", Res.string.sample_extra_post_apocalyptic_p4_prompt)
  map.put("sample_extra_post_apocalyptic_p4_title", Res.string.sample_extra_post_apocalyptic_p4_title)
  map.put("sample_extra_post_apocalyptic_p5_blurb", Res.string.sample_extra_post_apocalyptic_p5_blurb)
  map.put("sample_extra_post_apocalyptic_p5_prompt", Res.string.sample_extra_post_apocalyptic_p5_prompt)
  map.put("sample_extra_post_apocalyptic_p5_title", Res.string.sample_extra_post_apocalyptic_p5_title)
  map.put("sample_extra_post_apocalyptic_title", Res.string.sample_extra_post_apocalyptic_title)
  // The psychological_thriller keys are again 19, each with a distinct literal, so none of these
  // puts overwrites another put made earlier in this function.
  map.put("sample_extra_psychological_thriller_blurb", Res.string.sample_extra_psychological_thriller_blurb)
  map.put("sample_extra_psychological_thriller_chat_prompt", Res.string.sample_extra_psychological_thriller_chat_prompt)
  map.put("sample_extra_psychological_thriller_eyebrow", Res.string.sample_extra_psychological_thriller_eyebrow)
  map.put("sample_extra_psychological_thriller_p1_blurb", Res.string.sample_extra_psychological_thriller_p1_blurb)
  map.put("sample_extra_psychological_thriller_p1_prompt", Res.string.sample_extra_psychological_thriller_p1_prompt)
  map.put("sample_extra_psychological_thriller_p1_title", Res.string.sample_extra_psychological_thriller_p1_title)
  map.put("sample_extra_psychological_thriller_p2_blurb", Res.string.sample_extra_psychological_thriller_p2_blurb)
  map.put("sample_extra_psychological_thriller_p2_prompt", Res.string.sample_extra_psychological_thriller_p2_prompt)
  map.put("sample_extra_psychological_thriller_p2_title", Res.string.sample_extra_psychological_thriller_p2_title)
  map.put("sample_extra_psychological_thriller_p3_blurb", Res.string.sample_extra_psychological_thriller_p3_blurb)
  map.put("sample_extra_psychological_thriller_p3_prompt", Res.string.sample_extra_psychological_thriller_p3_prompt)
  map.put("sample_extra_psychological_thriller_p3_title", Res.string.sample_extra_psychological_thriller_p3_title)
  map.put("sample_extra_psychological_thriller_p4_blurb", Res.string.sample_extra_psychological_thriller_p4_blurb)
  map.put("sample_extra_psychological_thriller_p4_prompt", Res.string.sample_extra_psychological_thriller_p4_prompt)
  map.put("sample_extra_psychological_thriller_p4_title", Res.string.sample_extra_psychological_thriller_p4_title)
  map.put("sample_extra_psychological_thriller_p5_blurb", Res.string.sample_extra_psychological_thriller_p5_blurb)
  map.put("sample_extra_psychological_thriller_p5_prompt", Res.string.sample_extra_psychological_thriller_p5_prompt)
  map.put("sample_extra_psychological_thriller_p5_title", Res.string.sample_extra_psychological_thriller_p5_title)
  map.put("sample_extra_psychological_thriller_title", Res.string.sample_extra_psychological_thriller_title)
  // The royal_romance keys registered here are the 14 declared above, from the group blurb through
  // p4_prompt. A put naming an undeclared accessor would not compile, because each value is read
  // through Res.string by name. A declared accessor with no put compiles silently and leaves its
  // key out of the map.
  map.put("sample_extra_royal_romance_blurb", Res.string.sample_extra_royal_romance_blurb)
  map.put("sample_extra_royal_romance_chat_prompt", Res.string.sample_extra_royal_romance_chat_prompt)
  map.put("sample_extra_royal_romance_eyebrow", Res.string.sample_extra_royal_romance_eyebrow)
  map.put("sample_extra_royal_romance_p1_blurb", Res.string.sample_extra_royal_romance_p1_blurb)
  map.put("sample_extra_royal_romance_p1_prompt", Res.string.sample_extra_royal_romance_p1_prompt)
  map.put("sample_extra_royal_romance_p1_title", Res.string.sample_extra_royal_romance_p1_title)
  map.put("sample_extra_royal_romance_p2_blurb", Res.string.sample_extra_royal_romance_p2_blurb)
  map.put("sample_extra_royal_romance_p2_prompt", Res.string.sample_extra_royal_romance_p2_prompt)
  map.put("sample_extra_royal_romance_p2_title", Res.string.sample_extra_royal_romance_p2_title)
  map.put("sample_extra_royal_romance_p3_blurb", Res.string.sample_extra_royal_romance_p3_blurb)
  map.put("sample_extra_royal_romance_p3_prompt", Res.string.sample_extra_royal_romance_p3_prompt)
  map.put("sample_extra_royal_romance_p3_title", Res.string.sample_extra_royal_romance_p3_title)
  map.put("sample_extra_royal_romance_p4_blurb", Res.string.sample_extra_royal_romance_p4_blurb)
  // This is the function's last put. The map now holds these 83 entries plus whatever the caller
  // had already stored, since nothing is cleared first.
  map.put("sample_extra_royal_romance_p4_prompt", Res.string.sample_extra_royal_romance_p4_prompt)
}
