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

private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1257862819)
internal val Res.string.sample_extra_police_procedural_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_blurb", "sample_extra_police_procedural_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57513, 100),
      ))
    }

@delegate:ResourceContentHash(140901886)
internal val Res.string.sample_extra_police_procedural_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_chat_prompt", "sample_extra_police_procedural_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57614, 114),
      ))
    }

@delegate:ResourceContentHash(1102144397)
internal val Res.string.sample_extra_police_procedural_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_eyebrow", "sample_extra_police_procedural_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57729, 62),
      ))
    }

@delegate:ResourceContentHash(109143492)
internal val Res.string.sample_extra_police_procedural_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p1_blurb", "sample_extra_police_procedural_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57792, 99),
      ))
    }

@delegate:ResourceContentHash(-1882513720)
internal val Res.string.sample_extra_police_procedural_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p1_prompt", "sample_extra_police_procedural_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 57892, 132),
      ))
    }

@delegate:ResourceContentHash(1492275756)
internal val Res.string.sample_extra_police_procedural_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p1_title", "sample_extra_police_procedural_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58025, 79),
      ))
    }

@delegate:ResourceContentHash(-1490685020)
internal val Res.string.sample_extra_police_procedural_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p2_blurb", "sample_extra_police_procedural_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58105, 99),
      ))
    }

@delegate:ResourceContentHash(1970720223)
internal val Res.string.sample_extra_police_procedural_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p2_prompt", "sample_extra_police_procedural_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58205, 132),
      ))
    }

@delegate:ResourceContentHash(-1341111540)
internal val Res.string.sample_extra_police_procedural_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p2_title", "sample_extra_police_procedural_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58338, 79),
      ))
    }

@delegate:ResourceContentHash(1204453764)
internal val Res.string.sample_extra_police_procedural_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p3_blurb", "sample_extra_police_procedural_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58418, 99),
      ))
    }

@delegate:ResourceContentHash(1528981104)
internal val Res.string.sample_extra_police_procedural_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p3_prompt", "sample_extra_police_procedural_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58518, 132),
      ))
    }

@delegate:ResourceContentHash(120468460)
internal val Res.string.sample_extra_police_procedural_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p3_title", "sample_extra_police_procedural_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58651, 79),
      ))
    }

@delegate:ResourceContentHash(-1688857703)
internal val Res.string.sample_extra_police_procedural_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p4_blurb", "sample_extra_police_procedural_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58731, 99),
      ))
    }

@delegate:ResourceContentHash(1087204506)
internal val Res.string.sample_extra_police_procedural_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p4_prompt", "sample_extra_police_procedural_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58831, 132),
      ))
    }

@delegate:ResourceContentHash(1582048385)
internal val Res.string.sample_extra_police_procedural_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p4_title", "sample_extra_police_procedural_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58964, 79),
      ))
    }

@delegate:ResourceContentHash(1006281081)
internal val Res.string.sample_extra_police_procedural_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p5_blurb", "sample_extra_police_procedural_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59044, 99),
      ))
    }

@delegate:ResourceContentHash(645465387)
internal val Res.string.sample_extra_police_procedural_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p5_prompt", "sample_extra_police_procedural_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59144, 132),
      ))
    }

@delegate:ResourceContentHash(-1251338911)
internal val Res.string.sample_extra_police_procedural_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_p5_title", "sample_extra_police_procedural_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59277, 79),
      ))
    }

@delegate:ResourceContentHash(-2030256873)
internal val Res.string.sample_extra_police_procedural_title: StringResource by lazy {
      StringResource("string:sample_extra_police_procedural_title", "sample_extra_police_procedural_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59357, 68),
      ))
    }

@delegate:ResourceContentHash(-1876536246)
internal val Res.string.sample_extra_post_apocalyptic_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_blurb", "sample_extra_post_apocalyptic_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59426, 95),
      ))
    }

@delegate:ResourceContentHash(1758783338)
internal val Res.string.sample_extra_post_apocalyptic_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_chat_prompt", "sample_extra_post_apocalyptic_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59522, 113),
      ))
    }

@delegate:ResourceContentHash(-491461137)
internal val Res.string.sample_extra_post_apocalyptic_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_eyebrow", "sample_extra_post_apocalyptic_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59636, 61),
      ))
    }

@delegate:ResourceContentHash(895778308)
internal val Res.string.sample_extra_post_apocalyptic_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p1_blurb", "sample_extra_post_apocalyptic_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59698, 94),
      ))
    }

@delegate:ResourceContentHash(-643149233)
internal val Res.string.sample_extra_post_apocalyptic_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p1_prompt", "sample_extra_post_apocalyptic_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59793, 131),
      ))
    }

@delegate:ResourceContentHash(-894582735)
internal val Res.string.sample_extra_post_apocalyptic_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p1_title", "sample_extra_post_apocalyptic_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 59925, 78),
      ))
    }

@delegate:ResourceContentHash(-1019544604)
internal val Res.string.sample_extra_post_apocalyptic_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p2_blurb", "sample_extra_post_apocalyptic_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60004, 94),
      ))
    }

@delegate:ResourceContentHash(-1083980207)
internal val Res.string.sample_extra_post_apocalyptic_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p2_prompt", "sample_extra_post_apocalyptic_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60099, 131),
      ))
    }

@delegate:ResourceContentHash(566997388)
internal val Res.string.sample_extra_post_apocalyptic_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p2_title", "sample_extra_post_apocalyptic_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60231, 78),
      ))
    }

@delegate:ResourceContentHash(1360099780)
internal val Res.string.sample_extra_post_apocalyptic_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p3_blurb", "sample_extra_post_apocalyptic_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60310, 94),
      ))
    }

@delegate:ResourceContentHash(-1524811181)
internal val Res.string.sample_extra_post_apocalyptic_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p3_prompt", "sample_extra_post_apocalyptic_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60405, 131),
      ))
    }

@delegate:ResourceContentHash(2028577511)
internal val Res.string.sample_extra_post_apocalyptic_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p3_title", "sample_extra_post_apocalyptic_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60537, 78),
      ))
    }

@delegate:ResourceContentHash(-1409589671)
internal val Res.string.sample_extra_post_apocalyptic_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p4_blurb", "sample_extra_post_apocalyptic_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60616, 94),
      ))
    }

@delegate:ResourceContentHash(-2034906230)
internal val Res.string.sample_extra_post_apocalyptic_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p4_prompt", "sample_extra_post_apocalyptic_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60711, 131),
      ))
    }

@delegate:ResourceContentHash(-804809662)
internal val Res.string.sample_extra_post_apocalyptic_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p4_title", "sample_extra_post_apocalyptic_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60843, 78),
      ))
    }

@delegate:ResourceContentHash(970054713)
internal val Res.string.sample_extra_post_apocalyptic_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p5_blurb", "sample_extra_post_apocalyptic_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60922, 94),
      ))
    }

@delegate:ResourceContentHash(1819230092)
internal val Res.string.sample_extra_post_apocalyptic_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p5_prompt", "sample_extra_post_apocalyptic_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61017, 131),
      ))
    }

@delegate:ResourceContentHash(656770461)
internal val Res.string.sample_extra_post_apocalyptic_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_p5_title", "sample_extra_post_apocalyptic_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61149, 78),
      ))
    }

@delegate:ResourceContentHash(-2055461975)
internal val Res.string.sample_extra_post_apocalyptic_title: StringResource by lazy {
      StringResource("string:sample_extra_post_apocalyptic_title", "sample_extra_post_apocalyptic_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61228, 67),
      ))
    }

@delegate:ResourceContentHash(1255193785)
internal val Res.string.sample_extra_psychological_thriller_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_blurb", "sample_extra_psychological_thriller_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61296, 109),
      ))
    }

@delegate:ResourceContentHash(1904672601)
internal val Res.string.sample_extra_psychological_thriller_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_chat_prompt", "sample_extra_psychological_thriller_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61406, 127),
      ))
    }

@delegate:ResourceContentHash(-118491689)
internal val Res.string.sample_extra_psychological_thriller_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_eyebrow", "sample_extra_psychological_thriller_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61534, 67),
      ))
    }

@delegate:ResourceContentHash(1645781686)
internal val Res.string.sample_extra_psychological_thriller_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p1_blurb", "sample_extra_psychological_thriller_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61602, 108),
      ))
    }

@delegate:ResourceContentHash(-712688687)
internal val Res.string.sample_extra_psychological_thriller_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p1_prompt", "sample_extra_psychological_thriller_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61711, 145),
      ))
    }

@delegate:ResourceContentHash(-1837244124)
internal val Res.string.sample_extra_psychological_thriller_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p1_title", "sample_extra_psychological_thriller_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61857, 92),
      ))
    }

@delegate:ResourceContentHash(-536657770)
internal val Res.string.sample_extra_psychological_thriller_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p2_blurb", "sample_extra_psychological_thriller_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61950, 108),
      ))
    }

@delegate:ResourceContentHash(782147283)
internal val Res.string.sample_extra_psychological_thriller_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p2_prompt", "sample_extra_psychological_thriller_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62059, 145),
      ))
    }

@delegate:ResourceContentHash(-867662977)
internal val Res.string.sample_extra_psychological_thriller_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p2_title", "sample_extra_psychological_thriller_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62205, 92),
      ))
    }

@delegate:ResourceContentHash(1575870070)
internal val Res.string.sample_extra_psychological_thriller_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p3_blurb", "sample_extra_psychological_thriller_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62298, 108),
      ))
    }

@delegate:ResourceContentHash(-2017984043)
internal val Res.string.sample_extra_psychological_thriller_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p3_prompt", "sample_extra_psychological_thriller_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62407, 145),
      ))
    }

@delegate:ResourceContentHash(101918170)
internal val Res.string.sample_extra_psychological_thriller_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p3_title", "sample_extra_psychological_thriller_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62553, 92),
      ))
    }

@delegate:ResourceContentHash(-24617461)
internal val Res.string.sample_extra_psychological_thriller_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p4_blurb", "sample_extra_psychological_thriller_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62646, 108),
      ))
    }

@delegate:ResourceContentHash(-592412148)
internal val Res.string.sample_extra_psychological_thriller_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p4_prompt", "sample_extra_psychological_thriller_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62755, 145),
      ))
    }

@delegate:ResourceContentHash(1071499317)
internal val Res.string.sample_extra_psychological_thriller_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p4_title", "sample_extra_psychological_thriller_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62901, 92),
      ))
    }

@delegate:ResourceContentHash(2087910379)
internal val Res.string.sample_extra_psychological_thriller_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p5_blurb", "sample_extra_psychological_thriller_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62994, 108),
      ))
    }

@delegate:ResourceContentHash(902423822)
internal val Res.string.sample_extra_psychological_thriller_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p5_prompt", "sample_extra_psychological_thriller_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63103, 145),
      ))
    }

@delegate:ResourceContentHash(2041080464)
internal val Res.string.sample_extra_psychological_thriller_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_p5_title", "sample_extra_psychological_thriller_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63249, 92),
      ))
    }

@delegate:ResourceContentHash(1018669676)
internal val Res.string.sample_extra_psychological_thriller_title: StringResource by lazy {
      StringResource("string:sample_extra_psychological_thriller_title", "sample_extra_psychological_thriller_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63342, 81),
      ))
    }

@delegate:ResourceContentHash(-1995376168)
internal val Res.string.sample_extra_royal_romance_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_blurb", "sample_extra_royal_romance_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63424, 88),
      ))
    }

@delegate:ResourceContentHash(-886282440)
internal val Res.string.sample_extra_royal_romance_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_chat_prompt", "sample_extra_royal_romance_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63513, 106),
      ))
    }

@delegate:ResourceContentHash(1140834180)
internal val Res.string.sample_extra_royal_romance_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_eyebrow", "sample_extra_royal_romance_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63620, 58),
      ))
    }

@delegate:ResourceContentHash(-643413904)
internal val Res.string.sample_extra_royal_romance_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p1_blurb", "sample_extra_royal_romance_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63679, 87),
      ))
    }

@delegate:ResourceContentHash(826894981)
internal val Res.string.sample_extra_royal_romance_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p1_prompt", "sample_extra_royal_romance_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63767, 124),
      ))
    }

@delegate:ResourceContentHash(926730404)
internal val Res.string.sample_extra_royal_romance_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p1_title", "sample_extra_royal_romance_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63892, 71),
      ))
    }

@delegate:ResourceContentHash(455521872)
internal val Res.string.sample_extra_royal_romance_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p2_blurb", "sample_extra_royal_romance_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63964, 87),
      ))
    }

@delegate:ResourceContentHash(442451719)
internal val Res.string.sample_extra_royal_romance_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p2_prompt", "sample_extra_royal_romance_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64052, 124),
      ))
    }

@delegate:ResourceContentHash(-1417936513)
internal val Res.string.sample_extra_royal_romance_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p2_title", "sample_extra_royal_romance_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64177, 71),
      ))
    }

@delegate:ResourceContentHash(1554457648)
internal val Res.string.sample_extra_royal_romance_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p3_blurb", "sample_extra_royal_romance_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64249, 87),
      ))
    }

@delegate:ResourceContentHash(58008457)
internal val Res.string.sample_extra_royal_romance_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p3_prompt", "sample_extra_royal_romance_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64337, 124),
      ))
    }

@delegate:ResourceContentHash(532363866)
internal val Res.string.sample_extra_royal_romance_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p3_title", "sample_extra_royal_romance_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64462, 71),
      ))
    }

@delegate:ResourceContentHash(-604202171)
internal val Res.string.sample_extra_royal_romance_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_blurb", "sample_extra_royal_romance_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64534, 87),
      ))
    }

@delegate:ResourceContentHash(-395698880)
internal val Res.string.sample_extra_royal_romance_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_prompt", "sample_extra_royal_romance_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64622, 124),
      ))
    }

@delegate:ResourceContentHash(-1812303051)
internal val Res.string.sample_extra_royal_romance_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_title", "sample_extra_royal_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64747, 71),
      ))
    }

@delegate:ResourceContentHash(494733605)
internal val Res.string.sample_extra_royal_romance_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_blurb", "sample_extra_royal_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64819, 87),
      ))
    }

@delegate:ResourceContentHash(-780142142)
internal val Res.string.sample_extra_royal_romance_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_prompt", "sample_extra_royal_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64907, 124),
      ))
    }

@delegate:ResourceContentHash(137997328)
internal val Res.string.sample_extra_royal_romance_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_title", "sample_extra_royal_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65032, 71),
      ))
    }

@delegate:ResourceContentHash(-1568356122)
internal val Res.string.sample_extra_royal_romance_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_title", "sample_extra_royal_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65104, 60),
      ))
    }

@delegate:ResourceContentHash(-1040807918)
internal val Res.string.sample_extra_small_town_romance_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_blurb", "sample_extra_small_town_romance_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65165, 101),
      ))
    }

@delegate:ResourceContentHash(-698486498)
internal val Res.string.sample_extra_small_town_romance_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_chat_prompt", "sample_extra_small_town_romance_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65267, 115),
      ))
    }

@delegate:ResourceContentHash(-1522855537)
internal val Res.string.sample_extra_small_town_romance_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_eyebrow", "sample_extra_small_town_romance_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65383, 63),
      ))
    }

@delegate:ResourceContentHash(1536691997)
internal val Res.string.sample_extra_small_town_romance_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_blurb", "sample_extra_small_town_romance_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65447, 100),
      ))
    }

@delegate:ResourceContentHash(-1160680733)
internal val Res.string.sample_extra_small_town_romance_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_prompt", "sample_extra_small_town_romance_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65548, 133),
      ))
    }

@delegate:ResourceContentHash(-882032422)
internal val Res.string.sample_extra_small_town_romance_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_title", "sample_extra_small_town_romance_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65682, 84),
      ))
    }

@delegate:ResourceContentHash(-63136515)
internal val Res.string.sample_extra_small_town_romance_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_blurb", "sample_extra_small_town_romance_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65767, 100),
      ))
    }

internal fun _collectCommonMainString10Resources(map: MutableMap<String, StringResource>) {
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
  map.put("sample_extra_police_procedural_p3_title", Res.string.sample_extra_police_procedural_p3_title)
  map.put("sample_extra_police_procedural_p4_blurb", Res.string.sample_extra_police_procedural_p4_blurb)
  map.put("sample_extra_police_procedural_p4_prompt", Res.string.sample_extra_police_procedural_p4_prompt)
  map.put("sample_extra_police_procedural_p4_title", Res.string.sample_extra_police_procedural_p4_title)
  map.put("sample_extra_police_procedural_p5_blurb", Res.string.sample_extra_police_procedural_p5_blurb)
  map.put("sample_extra_police_procedural_p5_prompt", Res.string.sample_extra_police_procedural_p5_prompt)
  map.put("sample_extra_police_procedural_p5_title", Res.string.sample_extra_police_procedural_p5_title)
  map.put("sample_extra_police_procedural_title", Res.string.sample_extra_police_procedural_title)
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
  map.put("sample_extra_royal_romance_p4_prompt", Res.string.sample_extra_royal_romance_p4_prompt)
  map.put("sample_extra_royal_romance_p4_title", Res.string.sample_extra_royal_romance_p4_title)
  map.put("sample_extra_royal_romance_p5_blurb", Res.string.sample_extra_royal_romance_p5_blurb)
  map.put("sample_extra_royal_romance_p5_prompt", Res.string.sample_extra_royal_romance_p5_prompt)
  map.put("sample_extra_royal_romance_p5_title", Res.string.sample_extra_royal_romance_p5_title)
  map.put("sample_extra_royal_romance_title", Res.string.sample_extra_royal_romance_title)
  map.put("sample_extra_small_town_romance_blurb", Res.string.sample_extra_small_town_romance_blurb)
  map.put("sample_extra_small_town_romance_chat_prompt", Res.string.sample_extra_small_town_romance_chat_prompt)
  map.put("sample_extra_small_town_romance_eyebrow", Res.string.sample_extra_small_town_romance_eyebrow)
  map.put("sample_extra_small_town_romance_p1_blurb", Res.string.sample_extra_small_town_romance_p1_blurb)
  map.put("sample_extra_small_town_romance_p1_prompt", Res.string.sample_extra_small_town_romance_p1_prompt)
  map.put("sample_extra_small_town_romance_p1_title", Res.string.sample_extra_small_town_romance_p1_title)
  map.put("sample_extra_small_town_romance_p2_blurb", Res.string.sample_extra_small_town_romance_p2_blurb)
}
