/*
 * String accessors of clientchat (part 12 of the commonMain set).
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

@delegate:ResourceContentHash(-1900644737)
internal val Res.string.sample_extra_time_travel_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_eyebrow", "sample_extra_time_travel_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71633, 56),
      ))
    }

@delegate:ResourceContentHash(-1701077876)
internal val Res.string.sample_extra_time_travel_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p1_blurb", "sample_extra_time_travel_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71690, 85),
      ))
    }

@delegate:ResourceContentHash(946297780)
internal val Res.string.sample_extra_time_travel_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p1_prompt", "sample_extra_time_travel_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71776, 118),
      ))
    }

@delegate:ResourceContentHash(1796298074)
internal val Res.string.sample_extra_time_travel_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p1_title", "sample_extra_time_travel_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71895, 65),
      ))
    }

@delegate:ResourceContentHash(-602142100)
internal val Res.string.sample_extra_time_travel_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_blurb", "sample_extra_time_travel_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71961, 85),
      ))
    }

@delegate:ResourceContentHash(-262923317)
internal val Res.string.sample_extra_time_travel_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_prompt", "sample_extra_time_travel_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72047, 118),
      ))
    }

@delegate:ResourceContentHash(-213805766)
internal val Res.string.sample_extra_time_travel_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p2_title", "sample_extra_time_travel_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72166, 65),
      ))
    }

@delegate:ResourceContentHash(496793676)
internal val Res.string.sample_extra_time_travel_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_blurb", "sample_extra_time_travel_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72232, 85),
      ))
    }

@delegate:ResourceContentHash(-1472150180)
internal val Res.string.sample_extra_time_travel_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_prompt", "sample_extra_time_travel_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72318, 118),
      ))
    }

@delegate:ResourceContentHash(2071057690)
internal val Res.string.sample_extra_time_travel_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p3_title", "sample_extra_time_travel_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72437, 65),
      ))
    }

@delegate:ResourceContentHash(-1661866143)
internal val Res.string.sample_extra_time_travel_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_blurb", "sample_extra_time_travel_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72503, 85),
      ))
    }

@delegate:ResourceContentHash(1613552774)
internal val Res.string.sample_extra_time_travel_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_prompt", "sample_extra_time_travel_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72589, 118),
      ))
    }

@delegate:ResourceContentHash(60953775)
internal val Res.string.sample_extra_time_travel_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p4_title", "sample_extra_time_travel_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72708, 65),
      ))
    }

@delegate:ResourceContentHash(-562930367)
internal val Res.string.sample_extra_time_travel_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_blurb", "sample_extra_time_travel_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72774, 85),
      ))
    }

@delegate:ResourceContentHash(404325911)
internal val Res.string.sample_extra_time_travel_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_prompt", "sample_extra_time_travel_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72860, 118),
      ))
    }

@delegate:ResourceContentHash(-1949150065)
internal val Res.string.sample_extra_time_travel_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_p5_title", "sample_extra_time_travel_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 72979, 65),
      ))
    }

@delegate:ResourceContentHash(-346226583)
internal val Res.string.sample_extra_time_travel_title: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_title", "sample_extra_time_travel_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73045, 54),
      ))
    }

@delegate:ResourceContentHash(-997623934)
internal val Res.string.sample_extra_urban_fantasy_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_blurb", "sample_extra_urban_fantasy_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73100, 92),
      ))
    }

@delegate:ResourceContentHash(1605051234)
internal val Res.string.sample_extra_urban_fantasy_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_chat_prompt", "sample_extra_urban_fantasy_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73193, 106),
      ))
    }

@delegate:ResourceContentHash(-1249156750)
internal val Res.string.sample_extra_urban_fantasy_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_eyebrow", "sample_extra_urban_fantasy_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73300, 58),
      ))
    }

@delegate:ResourceContentHash(995634653)
internal val Res.string.sample_extra_urban_fantasy_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_blurb", "sample_extra_urban_fantasy_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73359, 91),
      ))
    }

@delegate:ResourceContentHash(-1645279858)
internal val Res.string.sample_extra_urban_fantasy_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_prompt", "sample_extra_urban_fantasy_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73451, 124),
      ))
    }

@delegate:ResourceContentHash(-797585892)
internal val Res.string.sample_extra_urban_fantasy_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p1_title", "sample_extra_urban_fantasy_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73576, 71),
      ))
    }

@delegate:ResourceContentHash(2094570429)
internal val Res.string.sample_extra_urban_fantasy_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_blurb", "sample_extra_urban_fantasy_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73648, 91),
      ))
    }

@delegate:ResourceContentHash(-2029723120)
internal val Res.string.sample_extra_urban_fantasy_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_prompt", "sample_extra_urban_fantasy_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73740, 124),
      ))
    }

@delegate:ResourceContentHash(1152714487)
internal val Res.string.sample_extra_urban_fantasy_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p2_title", "sample_extra_urban_fantasy_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73865, 71),
      ))
    }

@delegate:ResourceContentHash(-1101461091)
internal val Res.string.sample_extra_urban_fantasy_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_blurb", "sample_extra_urban_fantasy_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 73937, 91),
      ))
    }

@delegate:ResourceContentHash(1880800914)
internal val Res.string.sample_extra_urban_fantasy_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_prompt", "sample_extra_urban_fantasy_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74029, 124),
      ))
    }

@delegate:ResourceContentHash(-1191952430)
internal val Res.string.sample_extra_urban_fantasy_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p3_title", "sample_extra_urban_fantasy_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74154, 71),
      ))
    }

@delegate:ResourceContentHash(1034846386)
internal val Res.string.sample_extra_urban_fantasy_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_blurb", "sample_extra_urban_fantasy_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74226, 91),
      ))
    }

@delegate:ResourceContentHash(1427093577)
internal val Res.string.sample_extra_urban_fantasy_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_prompt", "sample_extra_urban_fantasy_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74318, 124),
      ))
    }

@delegate:ResourceContentHash(758347949)
internal val Res.string.sample_extra_urban_fantasy_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p4_title", "sample_extra_urban_fantasy_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74443, 71),
      ))
    }

@delegate:ResourceContentHash(2133782162)
internal val Res.string.sample_extra_urban_fantasy_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_blurb", "sample_extra_urban_fantasy_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74515, 91),
      ))
    }

@delegate:ResourceContentHash(1042650315)
internal val Res.string.sample_extra_urban_fantasy_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_prompt", "sample_extra_urban_fantasy_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74607, 124),
      ))
    }

@delegate:ResourceContentHash(-1586318968)
internal val Res.string.sample_extra_urban_fantasy_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_p5_title", "sample_extra_urban_fantasy_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74732, 71),
      ))
    }

@delegate:ResourceContentHash(946815482)
internal val Res.string.sample_extra_urban_fantasy_title: StringResource by lazy {
      StringResource("string:sample_extra_urban_fantasy_title", "sample_extra_urban_fantasy_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74804, 60),
      ))
    }

@delegate:ResourceContentHash(2117515163)
internal val Res.string.sample_extra_western_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_blurb", "sample_extra_western_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74865, 74),
      ))
    }

@delegate:ResourceContentHash(-652522821)
internal val Res.string.sample_extra_western_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_chat_prompt", "sample_extra_western_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74940, 92),
      ))
    }

@delegate:ResourceContentHash(-1198321351)
internal val Res.string.sample_extra_western_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_western_eyebrow", "sample_extra_western_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75033, 52),
      ))
    }

@delegate:ResourceContentHash(-1153103995)
internal val Res.string.sample_extra_western_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_blurb", "sample_extra_western_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75086, 73),
      ))
    }

@delegate:ResourceContentHash(-675661916)
internal val Res.string.sample_extra_western_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_prompt", "sample_extra_western_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75160, 110),
      ))
    }

@delegate:ResourceContentHash(1760904233)
internal val Res.string.sample_extra_western_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p1_title", "sample_extra_western_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75271, 57),
      ))
    }

@delegate:ResourceContentHash(-1484696219)
internal val Res.string.sample_extra_western_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_blurb", "sample_extra_western_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75329, 73),
      ))
    }

@delegate:ResourceContentHash(-1203657434)
internal val Res.string.sample_extra_western_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_prompt", "sample_extra_western_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75403, 110),
      ))
    }

@delegate:ResourceContentHash(1506167812)
internal val Res.string.sample_extra_western_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p2_title", "sample_extra_western_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75514, 57),
      ))
    }

@delegate:ResourceContentHash(-1816288443)
internal val Res.string.sample_extra_western_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_blurb", "sample_extra_western_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75572, 73),
      ))
    }

@delegate:ResourceContentHash(-1731652952)
internal val Res.string.sample_extra_western_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_prompt", "sample_extra_western_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75646, 110),
      ))
    }

@delegate:ResourceContentHash(1251431391)
internal val Res.string.sample_extra_western_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p3_title", "sample_extra_western_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75757, 57),
      ))
    }

@delegate:ResourceContentHash(1704066906)
internal val Res.string.sample_extra_western_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_blurb", "sample_extra_western_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75815, 73),
      ))
    }

@delegate:ResourceContentHash(1966054751)
internal val Res.string.sample_extra_western_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_prompt", "sample_extra_western_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 75889, 110),
      ))
    }

@delegate:ResourceContentHash(996694970)
internal val Res.string.sample_extra_western_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p4_title", "sample_extra_western_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76000, 57),
      ))
    }

@delegate:ResourceContentHash(1372474682)
internal val Res.string.sample_extra_western_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_blurb", "sample_extra_western_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76058, 73),
      ))
    }

@delegate:ResourceContentHash(1438059233)
internal val Res.string.sample_extra_western_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_prompt", "sample_extra_western_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76132, 110),
      ))
    }

@delegate:ResourceContentHash(741958549)
internal val Res.string.sample_extra_western_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_western_p5_title", "sample_extra_western_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76243, 57),
      ))
    }

@delegate:ResourceContentHash(194152565)
internal val Res.string.sample_extra_western_title: StringResource by lazy {
      StringResource("string:sample_extra_western_title", "sample_extra_western_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76301, 46),
      ))
    }

@delegate:ResourceContentHash(-42053098)
internal val Res.string.sample_ft_blurb: StringResource by lazy {
      StringResource("string:sample_ft_blurb", "sample_ft_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76348, 79),
      ))
    }

@delegate:ResourceContentHash(162957303)
internal val Res.string.sample_ft_chat_prompt: StringResource by lazy {
      StringResource("string:sample_ft_chat_prompt", "sample_ft_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76428, 93),
      ))
    }

@delegate:ResourceContentHash(-596928998)
internal val Res.string.sample_ft_eyebrow: StringResource by lazy {
      StringResource("string:sample_ft_eyebrow", "sample_ft_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76522, 41),
      ))
    }

@delegate:ResourceContentHash(-1475008957)
internal val Res.string.sample_ft_p1_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p1_blurb", "sample_ft_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76564, 78),
      ))
    }

@delegate:ResourceContentHash(-18505599)
internal val Res.string.sample_ft_p1_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p1_prompt", "sample_ft_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76643, 111),
      ))
    }

@delegate:ResourceContentHash(-1423267820)
internal val Res.string.sample_ft_p1_title: StringResource by lazy {
      StringResource("string:sample_ft_p1_title", "sample_ft_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76755, 58),
      ))
    }

@delegate:ResourceContentHash(1220129827)
internal val Res.string.sample_ft_p2_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p2_blurb", "sample_ft_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76814, 78),
      ))
    }

@delegate:ResourceContentHash(-460238952)
internal val Res.string.sample_ft_p2_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p2_prompt", "sample_ft_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76893, 111),
      ))
    }

@delegate:ResourceContentHash(38312180)
internal val Res.string.sample_ft_p2_title: StringResource by lazy {
      StringResource("string:sample_ft_p2_title", "sample_ft_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77005, 58),
      ))
    }

@delegate:ResourceContentHash(-379698685)
internal val Res.string.sample_ft_p3_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p3_blurb", "sample_ft_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77064, 78),
      ))
    }

@delegate:ResourceContentHash(-901978071)
internal val Res.string.sample_ft_p3_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p3_prompt", "sample_ft_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77143, 111),
      ))
    }

@delegate:ResourceContentHash(1499892180)
internal val Res.string.sample_ft_p3_title: StringResource by lazy {
      StringResource("string:sample_ft_p3_title", "sample_ft_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77255, 58),
      ))
    }

@delegate:ResourceContentHash(1021957144)
internal val Res.string.sample_ft_p4_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p4_blurb", "sample_ft_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77314, 78),
      ))
    }

@delegate:ResourceContentHash(-1343754669)
internal val Res.string.sample_ft_p4_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p4_prompt", "sample_ft_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77393, 111),
      ))
    }

@delegate:ResourceContentHash(-1333495191)
internal val Res.string.sample_ft_p4_title: StringResource by lazy {
      StringResource("string:sample_ft_p4_title", "sample_ft_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77505, 58),
      ))
    }

@delegate:ResourceContentHash(-577871368)
internal val Res.string.sample_ft_p5_blurb: StringResource by lazy {
      StringResource("string:sample_ft_p5_blurb", "sample_ft_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77564, 78),
      ))
    }

@delegate:ResourceContentHash(-1785493788)
internal val Res.string.sample_ft_p5_prompt: StringResource by lazy {
      StringResource("string:sample_ft_p5_prompt", "sample_ft_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77643, 111),
      ))
    }

@delegate:ResourceContentHash(128084809)
internal val Res.string.sample_ft_p5_title: StringResource by lazy {
      StringResource("string:sample_ft_p5_title", "sample_ft_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77755, 58),
      ))
    }

@delegate:ResourceContentHash(-1144556615)
internal val Res.string.sample_ft_title: StringResource by lazy {
      StringResource("string:sample_ft_title", "sample_ft_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77814, 47),
      ))
    }

@delegate:ResourceContentHash(-1832151508)
internal val Res.string.sample_rom_blurb: StringResource by lazy {
      StringResource("string:sample_rom_blurb", "sample_rom_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77862, 80),
      ))
    }

@delegate:ResourceContentHash(1301923981)
internal val Res.string.sample_rom_chat_prompt: StringResource by lazy {
      StringResource("string:sample_rom_chat_prompt", "sample_rom_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 77943, 94),
      ))
    }

@delegate:ResourceContentHash(-42489684)
internal val Res.string.sample_rom_eyebrow: StringResource by lazy {
      StringResource("string:sample_rom_eyebrow", "sample_rom_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78038, 42),
      ))
    }

@delegate:ResourceContentHash(1599540690)
internal val Res.string.sample_rom_p1_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p1_blurb", "sample_rom_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78081, 79),
      ))
    }

@delegate:ResourceContentHash(-2014795532)
internal val Res.string.sample_rom_p1_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p1_prompt", "sample_rom_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78161, 112),
      ))
    }

@delegate:ResourceContentHash(-1706629446)
internal val Res.string.sample_rom_p1_title: StringResource by lazy {
      StringResource("string:sample_rom_p1_title", "sample_rom_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78274, 59),
      ))
    }

@delegate:ResourceContentHash(-287822)
internal val Res.string.sample_rom_p2_blurb: StringResource by lazy {
      StringResource("string:sample_rom_p2_blurb", "sample_rom_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78334, 79),
      ))
    }

@delegate:ResourceContentHash(1838438411)
internal val Res.string.sample_rom_p2_prompt: StringResource by lazy {
      StringResource("string:sample_rom_p2_prompt", "sample_rom_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78414, 112),
      ))
    }

@delegate:ResourceContentHash(-245049446)
internal val Res.string.sample_rom_p2_title: StringResource by lazy {
      StringResource("string:sample_rom_p2_title", "sample_rom_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 78527, 59),
      ))
    }

internal fun _collectCommonMainString12Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_extra_time_travel_eyebrow", Res.string.sample_extra_time_travel_eyebrow)
  map.put("sample_extra_time_travel_p1_blurb", Res.string.sample_extra_time_travel_p1_blurb)
  map.put("sample_extra_time_travel_p1_prompt", Res.string.sample_extra_time_travel_p1_prompt)
  map.put("sample_extra_time_travel_p1_title", Res.string.sample_extra_time_travel_p1_title)
  map.put("sample_extra_time_travel_p2_blurb", Res.string.sample_extra_time_travel_p2_blurb)
  map.put("sample_extra_time_travel_p2_prompt", Res.string.sample_extra_time_travel_p2_prompt)
  map.put("sample_extra_time_travel_p2_title", Res.string.sample_extra_time_travel_p2_title)
  map.put("sample_extra_time_travel_p3_blurb", Res.string.sample_extra_time_travel_p3_blurb)
  map.put("sample_extra_time_travel_p3_prompt", Res.string.sample_extra_time_travel_p3_prompt)
  map.put("sample_extra_time_travel_p3_title", Res.string.sample_extra_time_travel_p3_title)
  map.put("sample_extra_time_travel_p4_blurb", Res.string.sample_extra_time_travel_p4_blurb)
  map.put("sample_extra_time_travel_p4_prompt", Res.string.sample_extra_time_travel_p4_prompt)
  map.put("sample_extra_time_travel_p4_title", Res.string.sample_extra_time_travel_p4_title)
  map.put("sample_extra_time_travel_p5_blurb", Res.string.sample_extra_time_travel_p5_blurb)
  map.put("sample_extra_time_travel_p5_prompt", Res.string.sample_extra_time_travel_p5_prompt)
  map.put("sample_extra_time_travel_p5_title", Res.string.sample_extra_time_travel_p5_title)
  map.put("sample_extra_time_travel_title", Res.string.sample_extra_time_travel_title)
  map.put("sample_extra_urban_fantasy_blurb", Res.string.sample_extra_urban_fantasy_blurb)
  map.put("sample_extra_urban_fantasy_chat_prompt", Res.string.sample_extra_urban_fantasy_chat_prompt)
  map.put("sample_extra_urban_fantasy_eyebrow", Res.string.sample_extra_urban_fantasy_eyebrow)
  map.put("sample_extra_urban_fantasy_p1_blurb", Res.string.sample_extra_urban_fantasy_p1_blurb)
  map.put("sample_extra_urban_fantasy_p1_prompt", Res.string.sample_extra_urban_fantasy_p1_prompt)
  map.put("sample_extra_urban_fantasy_p1_title", Res.string.sample_extra_urban_fantasy_p1_title)
  map.put("sample_extra_urban_fantasy_p2_blurb", Res.string.sample_extra_urban_fantasy_p2_blurb)
  map.put("sample_extra_urban_fantasy_p2_prompt", Res.string.sample_extra_urban_fantasy_p2_prompt)
  map.put("sample_extra_urban_fantasy_p2_title", Res.string.sample_extra_urban_fantasy_p2_title)
  map.put("sample_extra_urban_fantasy_p3_blurb", Res.string.sample_extra_urban_fantasy_p3_blurb)
  map.put("sample_extra_urban_fantasy_p3_prompt", Res.string.sample_extra_urban_fantasy_p3_prompt)
  map.put("sample_extra_urban_fantasy_p3_title", Res.string.sample_extra_urban_fantasy_p3_title)
  map.put("sample_extra_urban_fantasy_p4_blurb", Res.string.sample_extra_urban_fantasy_p4_blurb)
  map.put("sample_extra_urban_fantasy_p4_prompt", Res.string.sample_extra_urban_fantasy_p4_prompt)
  map.put("sample_extra_urban_fantasy_p4_title", Res.string.sample_extra_urban_fantasy_p4_title)
  map.put("sample_extra_urban_fantasy_p5_blurb", Res.string.sample_extra_urban_fantasy_p5_blurb)
  map.put("sample_extra_urban_fantasy_p5_prompt", Res.string.sample_extra_urban_fantasy_p5_prompt)
  map.put("sample_extra_urban_fantasy_p5_title", Res.string.sample_extra_urban_fantasy_p5_title)
  map.put("sample_extra_urban_fantasy_title", Res.string.sample_extra_urban_fantasy_title)
  map.put("sample_extra_western_blurb", Res.string.sample_extra_western_blurb)
  map.put("sample_extra_western_chat_prompt", Res.string.sample_extra_western_chat_prompt)
  map.put("sample_extra_western_eyebrow", Res.string.sample_extra_western_eyebrow)
  map.put("sample_extra_western_p1_blurb", Res.string.sample_extra_western_p1_blurb)
  map.put("sample_extra_western_p1_prompt", Res.string.sample_extra_western_p1_prompt)
  map.put("sample_extra_western_p1_title", Res.string.sample_extra_western_p1_title)
  map.put("sample_extra_western_p2_blurb", Res.string.sample_extra_western_p2_blurb)
  map.put("sample_extra_western_p2_prompt", Res.string.sample_extra_western_p2_prompt)
  map.put("sample_extra_western_p2_title", Res.string.sample_extra_western_p2_title)
  map.put("sample_extra_western_p3_blurb", Res.string.sample_extra_western_p3_blurb)
  map.put("sample_extra_western_p3_prompt", Res.string.sample_extra_western_p3_prompt)
  map.put("sample_extra_western_p3_title", Res.string.sample_extra_western_p3_title)
  map.put("sample_extra_western_p4_blurb", Res.string.sample_extra_western_p4_blurb)
  map.put("sample_extra_western_p4_prompt", Res.string.sample_extra_western_p4_prompt)
  map.put("sample_extra_western_p4_title", Res.string.sample_extra_western_p4_title)
  map.put("sample_extra_western_p5_blurb", Res.string.sample_extra_western_p5_blurb)
  map.put("sample_extra_western_p5_prompt", Res.string.sample_extra_western_p5_prompt)
  map.put("sample_extra_western_p5_title", Res.string.sample_extra_western_p5_title)
  map.put("sample_extra_western_title", Res.string.sample_extra_western_title)
  map.put("sample_ft_blurb", Res.string.sample_ft_blurb)
  map.put("sample_ft_chat_prompt", Res.string.sample_ft_chat_prompt)
  map.put("sample_ft_eyebrow", Res.string.sample_ft_eyebrow)
  map.put("sample_ft_p1_blurb", Res.string.sample_ft_p1_blurb)
  map.put("sample_ft_p1_prompt", Res.string.sample_ft_p1_prompt)
  map.put("sample_ft_p1_title", Res.string.sample_ft_p1_title)
  map.put("sample_ft_p2_blurb", Res.string.sample_ft_p2_blurb)
  map.put("sample_ft_p2_prompt", Res.string.sample_ft_p2_prompt)
  map.put("sample_ft_p2_title", Res.string.sample_ft_p2_title)
  map.put("sample_ft_p3_blurb", Res.string.sample_ft_p3_blurb)
  map.put("sample_ft_p3_prompt", Res.string.sample_ft_p3_prompt)
  map.put("sample_ft_p3_title", Res.string.sample_ft_p3_title)
  map.put("sample_ft_p4_blurb", Res.string.sample_ft_p4_blurb)
  map.put("sample_ft_p4_prompt", Res.string.sample_ft_p4_prompt)
  map.put("sample_ft_p4_title", Res.string.sample_ft_p4_title)
  map.put("sample_ft_p5_blurb", Res.string.sample_ft_p5_blurb)
  map.put("sample_ft_p5_prompt", Res.string.sample_ft_p5_prompt)
  map.put("sample_ft_p5_title", Res.string.sample_ft_p5_title)
  map.put("sample_ft_title", Res.string.sample_ft_title)
  map.put("sample_rom_blurb", Res.string.sample_rom_blurb)
  map.put("sample_rom_chat_prompt", Res.string.sample_rom_chat_prompt)
  map.put("sample_rom_eyebrow", Res.string.sample_rom_eyebrow)
  map.put("sample_rom_p1_blurb", Res.string.sample_rom_p1_blurb)
  map.put("sample_rom_p1_prompt", Res.string.sample_rom_p1_prompt)
  map.put("sample_rom_p1_title", Res.string.sample_rom_p1_title)
  map.put("sample_rom_p2_blurb", Res.string.sample_rom_p2_blurb)
  map.put("sample_rom_p2_prompt", Res.string.sample_rom_p2_prompt)
  map.put("sample_rom_p2_title", Res.string.sample_rom_p2_title)
}
