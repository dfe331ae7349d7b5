/*
 * String accessors of clientchat (part 8 of the commonMain set).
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

@delegate:ResourceContentHash(-864901642)
internal val Res.string.sample_extra_enemies_to_lovers_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_blurb", "sample_extra_enemies_to_lovers_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 40946, 99),
      ))
    }

@delegate:ResourceContentHash(579428023)
internal val Res.string.sample_extra_enemies_to_lovers_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_prompt", "sample_extra_enemies_to_lovers_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41046, 132),
      ))
    }

@delegate:ResourceContentHash(-195524029)
internal val Res.string.sample_extra_enemies_to_lovers_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p4_title", "sample_extra_enemies_to_lovers_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41179, 79),
      ))
    }

@delegate:ResourceContentHash(1830237142)
internal val Res.string.sample_extra_enemies_to_lovers_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_blurb", "sample_extra_enemies_to_lovers_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41259, 99),
      ))
    }

@delegate:ResourceContentHash(137688904)
internal val Res.string.sample_extra_enemies_to_lovers_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_prompt", "sample_extra_enemies_to_lovers_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41359, 132),
      ))
    }

@delegate:ResourceContentHash(1266055971)
internal val Res.string.sample_extra_enemies_to_lovers_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_p5_title", "sample_extra_enemies_to_lovers_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41492, 79),
      ))
    }

@delegate:ResourceContentHash(-384056807)
internal val Res.string.sample_extra_enemies_to_lovers_title: StringResource by lazy {
      StringResource("string:sample_extra_enemies_to_lovers_title", "sample_extra_enemies_to_lovers_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41572, 68),
      ))
    }

@delegate:ResourceContentHash(-1254238758)
internal val Res.string.sample_extra_gothic_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_blurb", "sample_extra_gothic_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41641, 88),
      ))
    }

@delegate:ResourceContentHash(-1149027014)
internal val Res.string.sample_extra_gothic_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_chat_prompt", "sample_extra_gothic_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41730, 106),
      ))
    }

@delegate:ResourceContentHash(2096314456)
internal val Res.string.sample_extra_gothic_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_eyebrow", "sample_extra_gothic_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41837, 58),
      ))
    }

@delegate:ResourceContentHash(-1669164017)
internal val Res.string.sample_extra_gothic_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_blurb", "sample_extra_gothic_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41896, 87),
      ))
    }

@delegate:ResourceContentHash(2075358796)
internal val Res.string.sample_extra_gothic_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_prompt", "sample_extra_gothic_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 41984, 124),
      ))
    }

@delegate:ResourceContentHash(-1270233535)
internal val Res.string.sample_extra_gothic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_title", "sample_extra_gothic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42109, 71),
      ))
    }

@delegate:ResourceContentHash(-570228241)
internal val Res.string.sample_extra_gothic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_blurb", "sample_extra_gothic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42181, 87),
      ))
    }

@delegate:ResourceContentHash(1690915534)
internal val Res.string.sample_extra_gothic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_prompt", "sample_extra_gothic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42269, 124),
      ))
    }

@delegate:ResourceContentHash(680066844)
internal val Res.string.sample_extra_gothic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_title", "sample_extra_gothic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42394, 71),
      ))
    }

@delegate:ResourceContentHash(528707535)
internal val Res.string.sample_extra_gothic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_blurb", "sample_extra_gothic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42466, 87),
      ))
    }

@delegate:ResourceContentHash(1306472272)
internal val Res.string.sample_extra_gothic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_prompt", "sample_extra_gothic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42554, 124),
      ))
    }

@delegate:ResourceContentHash(-1664600073)
internal val Res.string.sample_extra_gothic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_title", "sample_extra_gothic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42679, 71),
      ))
    }

@delegate:ResourceContentHash(-1629952284)
internal val Res.string.sample_extra_gothic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_blurb", "sample_extra_gothic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42751, 87),
      ))
    }

@delegate:ResourceContentHash(852764935)
internal val Res.string.sample_extra_gothic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_prompt", "sample_extra_gothic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42839, 124),
      ))
    }

@delegate:ResourceContentHash(285700306)
internal val Res.string.sample_extra_gothic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_title", "sample_extra_gothic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42964, 71),
      ))
    }

@delegate:ResourceContentHash(-531016508)
internal val Res.string.sample_extra_gothic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_blurb", "sample_extra_gothic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43036, 87),
      ))
    }

@delegate:ResourceContentHash(468321673)
internal val Res.string.sample_extra_gothic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_prompt", "sample_extra_gothic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43124, 124),
      ))
    }

@delegate:ResourceContentHash(-2058966611)
internal val Res.string.sample_extra_gothic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_title", "sample_extra_gothic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43249, 71),
      ))
    }

@delegate:ResourceContentHash(1440832427)
internal val Res.string.sample_extra_gothic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_title", "sample_extra_gothic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43321, 60),
      ))
    }

@delegate:ResourceContentHash(-54740179)
internal val Res.string.sample_extra_hard_scifi_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_blurb", "sample_extra_hard_scifi_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43382, 81),
      ))
    }

@delegate:ResourceContentHash(1427536973)
internal val Res.string.sample_extra_hard_scifi_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_chat_prompt", "sample_extra_hard_scifi_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43464, 99),
      ))
    }

@delegate:ResourceContentHash(1730245297)
internal val Res.string.sample_extra_hard_scifi_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_eyebrow", "sample_extra_hard_scifi_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43564, 55),
      ))
    }

@delegate:ResourceContentHash(542326909)
internal val Res.string.sample_extra_hard_scifi_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_blurb", "sample_extra_hard_scifi_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43620, 80),
      ))
    }

@delegate:ResourceContentHash(-799902580)
internal val Res.string.sample_extra_hard_scifi_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_prompt", "sample_extra_hard_scifi_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43701, 117),
      ))
    }

@delegate:ResourceContentHash(-1786085096)
internal val Res.string.sample_extra_hard_scifi_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_title", "sample_extra_hard_scifi_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43819, 64),
      ))
    }

@delegate:ResourceContentHash(-671768995)
internal val Res.string.sample_extra_hard_scifi_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_blurb", "sample_extra_hard_scifi_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43884, 80),
      ))
    }

@delegate:ResourceContentHash(-2008221298)
internal val Res.string.sample_extra_hard_scifi_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_prompt", "sample_extra_hard_scifi_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43965, 117),
      ))
    }

@delegate:ResourceContentHash(498778483)
internal val Res.string.sample_extra_hard_scifi_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_title", "sample_extra_hard_scifi_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44083, 64),
      ))
    }

@delegate:ResourceContentHash(-1885864899)
internal val Res.string.sample_extra_hard_scifi_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_blurb", "sample_extra_hard_scifi_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44148, 80),
      ))
    }

@delegate:ResourceContentHash(1078427280)
internal val Res.string.sample_extra_hard_scifi_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_prompt", "sample_extra_hard_scifi_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44229, 117),
      ))
    }

@delegate:ResourceContentHash(-1511325234)
internal val Res.string.sample_extra_hard_scifi_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_title", "sample_extra_hard_scifi_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44347, 64),
      ))
    }

@delegate:ResourceContentHash(1762018770)
internal val Res.string.sample_extra_hard_scifi_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_blurb", "sample_extra_hard_scifi_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44412, 80),
      ))
    }

@delegate:ResourceContentHash(-199155513)
internal val Res.string.sample_extra_hard_scifi_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_prompt", "sample_extra_hard_scifi_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44493, 117),
      ))
    }

@delegate:ResourceContentHash(773538345)
internal val Res.string.sample_extra_hard_scifi_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_title", "sample_extra_hard_scifi_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44611, 64),
      ))
    }

@delegate:ResourceContentHash(547922866)
internal val Res.string.sample_extra_hard_scifi_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_blurb", "sample_extra_hard_scifi_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44676, 80),
      ))
    }

@delegate:ResourceContentHash(-1407474231)
internal val Res.string.sample_extra_hard_scifi_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_prompt", "sample_extra_hard_scifi_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44757, 117),
      ))
    }

@delegate:ResourceContentHash(-1236565372)
internal val Res.string.sample_extra_hard_scifi_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_title", "sample_extra_hard_scifi_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44875, 64),
      ))
    }

@delegate:ResourceContentHash(-1861804204)
internal val Res.string.sample_extra_hard_scifi_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_title", "sample_extra_hard_scifi_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44940, 53),
      ))
    }

@delegate:ResourceContentHash(582829618)
internal val Res.string.sample_extra_haunted_house_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_blurb", "sample_extra_haunted_house_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44994, 88),
      ))
    }

@delegate:ResourceContentHash(-1456220462)
internal val Res.string.sample_extra_haunted_house_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_chat_prompt", "sample_extra_haunted_house_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45083, 106),
      ))
    }

@delegate:ResourceContentHash(1346426601)
internal val Res.string.sample_extra_haunted_house_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_eyebrow", "sample_extra_haunted_house_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45190, 58),
      ))
    }

@delegate:ResourceContentHash(1149413797)
internal val Res.string.sample_extra_haunted_house_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_blurb", "sample_extra_haunted_house_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45249, 87),
      ))
    }

@delegate:ResourceContentHash(-1585934556)
internal val Res.string.sample_extra_haunted_house_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_prompt", "sample_extra_haunted_house_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45337, 124),
      ))
    }

@delegate:ResourceContentHash(-1573191915)
internal val Res.string.sample_extra_haunted_house_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_title", "sample_extra_haunted_house_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45462, 71),
      ))
    }

@delegate:ResourceContentHash(-2046617723)
internal val Res.string.sample_extra_haunted_house_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_blurb", "sample_extra_haunted_house_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45534, 87),
      ))
    }

@delegate:ResourceContentHash(-1970377818)
internal val Res.string.sample_extra_haunted_house_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_prompt", "sample_extra_haunted_house_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45622, 124),
      ))
    }

@delegate:ResourceContentHash(377108464)
internal val Res.string.sample_extra_haunted_house_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_title", "sample_extra_haunted_house_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45747, 71),
      ))
    }

@delegate:ResourceContentHash(-947681947)
internal val Res.string.sample_extra_haunted_house_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_blurb", "sample_extra_haunted_house_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45819, 87),
      ))
    }

@delegate:ResourceContentHash(1940146216)
internal val Res.string.sample_extra_haunted_house_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_prompt", "sample_extra_haunted_house_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45907, 124),
      ))
    }

@delegate:ResourceContentHash(-1967558453)
internal val Res.string.sample_extra_haunted_house_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_title", "sample_extra_haunted_house_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46032, 71),
      ))
    }

@delegate:ResourceContentHash(1188625530)
internal val Res.string.sample_extra_haunted_house_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_blurb", "sample_extra_haunted_house_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46104, 87),
      ))
    }

@delegate:ResourceContentHash(1486438879)
internal val Res.string.sample_extra_haunted_house_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_prompt", "sample_extra_haunted_house_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46192, 124),
      ))
    }

@delegate:ResourceContentHash(-17258074)
internal val Res.string.sample_extra_haunted_house_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_title", "sample_extra_haunted_house_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46317, 71),
      ))
    }

@delegate:ResourceContentHash(-2007405990)
internal val Res.string.sample_extra_haunted_house_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_blurb", "sample_extra_haunted_house_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46389, 87),
      ))
    }

@delegate:ResourceContentHash(1101995617)
internal val Res.string.sample_extra_haunted_house_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_prompt", "sample_extra_haunted_house_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46477, 124),
      ))
    }

@delegate:ResourceContentHash(1933042305)
internal val Res.string.sample_extra_haunted_house_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_title", "sample_extra_haunted_house_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46602, 71),
      ))
    }

@delegate:ResourceContentHash(2006913729)
internal val Res.string.sample_extra_haunted_house_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_title", "sample_extra_haunted_house_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46674, 60),
      ))
    }

@delegate:ResourceContentHash(-894966709)
internal val Res.string.sample_extra_heist_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_blurb", "sample_extra_heist_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46735, 72),
      ))
    }

@delegate:ResourceContentHash(1848840236)
internal val Res.string.sample_extra_heist_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_chat_prompt", "sample_extra_heist_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46808, 86),
      ))
    }

@delegate:ResourceContentHash(-793813314)
internal val Res.string.sample_extra_heist_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_heist_eyebrow", "sample_extra_heist_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46895, 50),
      ))
    }

@delegate:ResourceContentHash(1741319420)
internal val Res.string.sample_extra_heist_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_blurb", "sample_extra_heist_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46946, 71),
      ))
    }

@delegate:ResourceContentHash(75720066)
internal val Res.string.sample_extra_heist_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_prompt", "sample_extra_heist_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47018, 104),
      ))
    }

@delegate:ResourceContentHash(1249133196)
internal val Res.string.sample_extra_heist_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_title", "sample_extra_heist_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47123, 51),
      ))
    }

@delegate:ResourceContentHash(1409727196)
internal val Res.string.sample_extra_heist_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_blurb", "sample_extra_heist_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47175, 71),
      ))
    }

@delegate:ResourceContentHash(89274009)
internal val Res.string.sample_extra_heist_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_prompt", "sample_extra_heist_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47247, 104),
      ))
    }

@delegate:ResourceContentHash(1182126444)
internal val Res.string.sample_extra_heist_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_title", "sample_extra_heist_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47352, 51),
      ))
    }

@delegate:ResourceContentHash(1078134972)
internal val Res.string.sample_extra_heist_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_blurb", "sample_extra_heist_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47404, 71),
      ))
    }

@delegate:ResourceContentHash(102822186)
internal val Res.string.sample_extra_heist_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_prompt", "sample_extra_heist_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47476, 104),
      ))
    }

@delegate:ResourceContentHash(1115119692)
internal val Res.string.sample_extra_heist_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_title", "sample_extra_heist_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47581, 51),
      ))
    }

@delegate:ResourceContentHash(303523025)
internal val Res.string.sample_extra_heist_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_blurb", "sample_extra_heist_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47633, 71),
      ))
    }

@delegate:ResourceContentHash(116332884)
internal val Res.string.sample_extra_heist_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_prompt", "sample_extra_heist_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47705, 104),
      ))
    }

@delegate:ResourceContentHash(1048112865)
internal val Res.string.sample_extra_heist_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_title", "sample_extra_heist_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47810, 51),
      ))
    }

@delegate:ResourceContentHash(-28069199)
internal val Res.string.sample_extra_heist_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_blurb", "sample_extra_heist_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47862, 71),
      ))
    }

@delegate:ResourceContentHash(129881061)
internal val Res.string.sample_extra_heist_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_prompt", "sample_extra_heist_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47934, 104),
      ))
    }

@delegate:ResourceContentHash(981106113)
internal val Res.string.sample_extra_heist_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_title", "sample_extra_heist_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48039, 51),
      ))
    }

@delegate:ResourceContentHash(1877541881)
internal val Res.string.sample_extra_heist_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_title", "sample_extra_heist_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48091, 40),
      ))
    }

internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  map.put("sample_extra_enemies_to_lovers_p4_blurb", Res.string.sample_extra_enemies_to_lovers_p4_blurb)
  map.put("sample_extra_enemies_to_lovers_p4_prompt", Res.string.sample_extra_enemies_to_lovers_p4_prompt)
  map.put("sample_extra_enemies_to_lovers_p4_title", Res.string.sample_extra_enemies_to_lovers_p4_title)
  map.put("sample_extra_enemies_to_lovers_p5_blurb", Res.string.sample_extra_enemies_to_lovers_p5_blurb)
  map.put("sample_extra_enemies_to_lovers_p5_prompt", Res.string.sample_extra_enemies_to_lovers_p5_prompt)
  map.put("sample_extra_enemies_to_lovers_p5_title", Res.string.sample_extra_enemies_to_lovers_p5_title)
  map.put("sample_extra_enemies_to_lovers_title", Res.string.sample_extra_enemies_to_lovers_title)
  map.put("sample_extra_gothic_horror_blurb", Res.string.sample_extra_gothic_horror_blurb)
  map.put("sample_extra_gothic_horror_chat_prompt", Res.string.sample_extra_gothic_horror_chat_prompt)
  map.put("sample_extra_gothic_horror_eyebrow", Res.string.sample_extra_gothic_horror_eyebrow)
  map.put("sample_extra_gothic_horror_p1_blurb", Res.string.sample_extra_gothic_horror_p1_blurb)
  map.put("sample_extra_gothic_horror_p1_prompt", Res.string.sample_extra_gothic_horror_p1_prompt)
  map.put("sample_extra_gothic_horror_p1_title", Res.string.sample_extra_gothic_horror_p1_title)
  map.put("sample_extra_gothic_horror_p2_blurb", Res.string.sample_extra_gothic_horror_p2_blurb)
  map.put("sample_extra_gothic_horror_p2_prompt", Res.string.sample_extra_gothic_horror_p2_prompt)
  map.put("sample_extra_gothic_horror_p2_title", Res.string.sample_extra_gothic_horror_p2_title)
  map.put("sample_extra_gothic_horror_p3_blurb", Res.string.sample_extra_gothic_horror_p3_blurb)
  map.put("sample_extra_gothic_horror_p3_prompt", Res.string.sample_extra_gothic_horror_p3_prompt)
  map.put("sample_extra_gothic_horror_p3_title", Res.string.sample_extra_gothic_horror_p3_title)
  map.put("sample_extra_gothic_horror_p4_blurb", Res.string.sample_extra_gothic_horror_p4_blurb)
  map.put("sample_extra_gothic_horror_p4_prompt", Res.string.sample_extra_gothic_horror_p4_prompt)
  map.put("sample_extra_gothic_horror_p4_title", Res.string.sample_extra_gothic_horror_p4_title)
  map.put("sample_extra_gothic_horror_p5_blurb", Res.string.sample_extra_gothic_horror_p5_blurb)
  map.put("sample_extra_gothic_horror_p5_prompt", Res.string.sample_extra_gothic_horror_p5_prompt)
  map.put("sample_extra_gothic_horror_p5_title", Res.string.sample_extra_gothic_horror_p5_title)
  map.put("sample_extra_gothic_horror_title", Res.string.sample_extra_gothic_horror_title)
  map.put("sample_extra_hard_scifi_blurb", Res.string.sample_extra_hard_scifi_blurb)
  map.put("sample_extra_hard_scifi_chat_prompt", Res.string.sample_extra_hard_scifi_chat_prompt)
  map.put("sample_extra_hard_scifi_eyebrow", Res.string.sample_extra_hard_scifi_eyebrow)
  map.put("sample_extra_hard_scifi_p1_blurb", Res.string.sample_extra_hard_scifi_p1_blurb)
  map.put("sample_extra_hard_scifi_p1_prompt", Res.string.sample_extra_hard_scifi_p1_prompt)
  map.put("sample_extra_hard_scifi_p1_title", Res.string.sample_extra_hard_scifi_p1_title)
  map.put("sample_extra_hard_scifi_p2_blurb", Res.string.sample_extra_hard_scifi_p2_blurb)
  map.put("sample_extra_hard_scifi_p2_prompt", Res.string.sample_extra_hard_scifi_p2_prompt)
  map.put("sample_extra_hard_scifi_p2_title", Res.string.sample_extra_hard_scifi_p2_title)
  map.put("sample_extra_hard_scifi_p3_blurb", Res.string.sample_extra_hard_scifi_p3_blurb)
  map.put("sample_extra_hard_scifi_p3_prompt", Res.string.sample_extra_hard_scifi_p3_prompt)
  map.put("sample_extra_hard_scifi_p3_title", Res.string.sample_extra_hard_scifi_p3_title)
  map.put("sample_extra_hard_scifi_p4_blurb", Res.string.sample_extra_hard_scifi_p4_blurb)
  map.put("sample_extra_hard_scifi_p4_prompt", Res.string.sample_extra_hard_scifi_p4_prompt)
  map.put("sample_extra_hard_scifi_p4_title", Res.string.sample_extra_hard_scifi_p4_title)
  map.put("sample_extra_hard_scifi_p5_blurb", Res.string.sample_extra_hard_scifi_p5_blurb)
  map.put("sample_extra_hard_scifi_p5_prompt", Res.string.sample_extra_hard_scifi_p5_prompt)
  map.put("sample_extra_hard_scifi_p5_title", Res.string.sample_extra_hard_scifi_p5_title)
  map.put("sample_extra_hard_scifi_title", Res.string.sample_extra_hard_scifi_title)
  map.put("sample_extra_haunted_house_blurb", Res.string.sample_extra_haunted_house_blurb)
  map.put("sample_extra_haunted_house_chat_prompt", Res.string.sample_extra_haunted_house_chat_prompt)
  map.put("sample_extra_haunted_house_eyebrow", Res.string.sample_extra_haunted_house_eyebrow)
  map.put("sample_extra_haunted_house_p1_blurb", Res.string.sample_extra_haunted_house_p1_blurb)
  map.put("sample_extra_haunted_house_p1_prompt", Res.string.sample_extra_haunted_house_p1_prompt)
  map.put("sample_extra_haunted_house_p1_title", Res.string.sample_extra_haunted_house_p1_title)
  map.put("sample_extra_haunted_house_p2_blurb", Res.string.sample_extra_haunted_house_p2_blurb)
  map.put("sample_extra_haunted_house_p2_prompt", Res.string.sample_extra_haunted_house_p2_prompt)
  map.put("sample_extra_haunted_house_p2_title", Res.string.sample_extra_haunted_house_p2_title)
  map.put("sample_extra_haunted_house_p3_blurb", Res.string.sample_extra_haunted_house_p3_blurb)
  map.put("sample_extra_haunted_house_p3_prompt", Res.string.sample_extra_haunted_house_p3_prompt)
  map.put("sample_extra_haunted_house_p3_title", Res.string.sample_extra_haunted_house_p3_title)
  map.put("sample_extra_haunted_house_p4_blurb", Res.string.sample_extra_haunted_house_p4_blurb)
  map.put("sample_extra_haunted_house_p4_prompt", Res.string.sample_extra_haunted_house_p4_prompt)
  map.put("sample_extra_haunted_house_p4_title", Res.string.sample_extra_haunted_house_p4_title)
  map.put("sample_extra_haunted_house_p5_blurb", Res.string.sample_extra_haunted_house_p5_blurb)
  map.put("sample_extra_haunted_house_p5_prompt", Res.string.sample_extra_haunted_house_p5_prompt)
  map.put("sample_extra_haunted_house_p5_title", Res.string.sample_extra_haunted_house_p5_title)
  map.put("sample_extra_haunted_house_title", Res.string.sample_extra_haunted_house_title)
  map.put("sample_extra_heist_blurb", Res.string.sample_extra_heist_blurb)
  map.put("sample_extra_heist_chat_prompt", Res.string.sample_extra_heist_chat_prompt)
  map.put("sample_extra_heist_eyebrow", Res.string.sample_extra_heist_eyebrow)
  map.put("sample_extra_heist_p1_blurb", Res.string.sample_extra_heist_p1_blurb)
  map.put("sample_extra_heist_p1_prompt", Res.string.sample_extra_heist_p1_prompt)
  map.put("sample_extra_heist_p1_title", Res.string.sample_extra_heist_p1_title)
  map.put("sample_extra_heist_p2_blurb", Res.string.sample_extra_heist_p2_blurb)
  map.put("sample_extra_heist_p2_prompt", Res.string.sample_extra_heist_p2_prompt)
  map.put("sample_extra_heist_p2_title", Res.string.sample_extra_heist_p2_title)
  map.put("sample_extra_heist_p3_blurb", Res.string.sample_extra_heist_p3_blurb)
  map.put("sample_extra_heist_p3_prompt", Res.string.sample_extra_heist_p3_prompt)
  map.put("sample_extra_heist_p3_title", Res.string.sample_extra_heist_p3_title)
  map.put("sample_extra_heist_p4_blurb", Res.string.sample_extra_heist_p4_blurb)
  map.put("sample_extra_heist_p4_prompt", Res.string.sample_extra_heist_p4_prompt)
  map.put("sample_extra_heist_p4_title", Res.string.sample_extra_heist_p4_title)
  map.put("sample_extra_heist_p5_blurb", Res.string.sample_extra_heist_p5_blurb)
  map.put("sample_extra_heist_p5_prompt", Res.string.sample_extra_heist_p5_prompt)
  map.put("sample_extra_heist_p5_title", Res.string.sample_extra_heist_p5_title)
  map.put("sample_extra_heist_title", Res.string.sample_extra_heist_title)
}
