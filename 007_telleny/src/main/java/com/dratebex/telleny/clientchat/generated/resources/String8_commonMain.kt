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

@delegate:ResourceContentHash(-1270233535)
internal val Res.string.sample_extra_gothic_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p1_title", "sample_extra_gothic_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42879, 71),
      ))
    }

@delegate:ResourceContentHash(-570228241)
internal val Res.string.sample_extra_gothic_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_blurb", "sample_extra_gothic_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 42951, 87),
      ))
    }

@delegate:ResourceContentHash(1690915534)
internal val Res.string.sample_extra_gothic_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_prompt", "sample_extra_gothic_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43039, 124),
      ))
    }

@delegate:ResourceContentHash(680066844)
internal val Res.string.sample_extra_gothic_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p2_title", "sample_extra_gothic_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43164, 71),
      ))
    }

@delegate:ResourceContentHash(528707535)
internal val Res.string.sample_extra_gothic_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_blurb", "sample_extra_gothic_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43236, 87),
      ))
    }

@delegate:ResourceContentHash(1306472272)
internal val Res.string.sample_extra_gothic_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_prompt", "sample_extra_gothic_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43324, 124),
      ))
    }

@delegate:ResourceContentHash(-1664600073)
internal val Res.string.sample_extra_gothic_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p3_title", "sample_extra_gothic_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43449, 71),
      ))
    }

@delegate:ResourceContentHash(-1629952284)
internal val Res.string.sample_extra_gothic_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_blurb", "sample_extra_gothic_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43521, 87),
      ))
    }

@delegate:ResourceContentHash(852764935)
internal val Res.string.sample_extra_gothic_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_prompt", "sample_extra_gothic_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43609, 124),
      ))
    }

@delegate:ResourceContentHash(285700306)
internal val Res.string.sample_extra_gothic_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p4_title", "sample_extra_gothic_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43734, 71),
      ))
    }

@delegate:ResourceContentHash(-531016508)
internal val Res.string.sample_extra_gothic_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_blurb", "sample_extra_gothic_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43806, 87),
      ))
    }

@delegate:ResourceContentHash(468321673)
internal val Res.string.sample_extra_gothic_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_prompt", "sample_extra_gothic_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 43894, 124),
      ))
    }

@delegate:ResourceContentHash(-2058966611)
internal val Res.string.sample_extra_gothic_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_p5_title", "sample_extra_gothic_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44019, 71),
      ))
    }

@delegate:ResourceContentHash(1440832427)
internal val Res.string.sample_extra_gothic_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_gothic_horror_title", "sample_extra_gothic_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44091, 60),
      ))
    }

@delegate:ResourceContentHash(-54740179)
internal val Res.string.sample_extra_hard_scifi_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_blurb", "sample_extra_hard_scifi_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44152, 81),
      ))
    }

@delegate:ResourceContentHash(1427536973)
internal val Res.string.sample_extra_hard_scifi_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_chat_prompt", "sample_extra_hard_scifi_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44234, 99),
      ))
    }

@delegate:ResourceContentHash(1730245297)
internal val Res.string.sample_extra_hard_scifi_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_eyebrow", "sample_extra_hard_scifi_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44334, 55),
      ))
    }

@delegate:ResourceContentHash(542326909)
internal val Res.string.sample_extra_hard_scifi_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_blurb", "sample_extra_hard_scifi_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44390, 80),
      ))
    }

@delegate:ResourceContentHash(-799902580)
internal val Res.string.sample_extra_hard_scifi_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_prompt", "sample_extra_hard_scifi_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44471, 117),
      ))
    }

@delegate:ResourceContentHash(-1786085096)
internal val Res.string.sample_extra_hard_scifi_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p1_title", "sample_extra_hard_scifi_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44589, 64),
      ))
    }

@delegate:ResourceContentHash(-671768995)
internal val Res.string.sample_extra_hard_scifi_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_blurb", "sample_extra_hard_scifi_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44654, 80),
      ))
    }

@delegate:ResourceContentHash(-2008221298)
internal val Res.string.sample_extra_hard_scifi_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_prompt", "sample_extra_hard_scifi_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44735, 117),
      ))
    }

@delegate:ResourceContentHash(498778483)
internal val Res.string.sample_extra_hard_scifi_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p2_title", "sample_extra_hard_scifi_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44853, 64),
      ))
    }

@delegate:ResourceContentHash(-1885864899)
internal val Res.string.sample_extra_hard_scifi_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_blurb", "sample_extra_hard_scifi_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44918, 80),
      ))
    }

@delegate:ResourceContentHash(1078427280)
internal val Res.string.sample_extra_hard_scifi_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_prompt", "sample_extra_hard_scifi_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 44999, 117),
      ))
    }

@delegate:ResourceContentHash(-1511325234)
internal val Res.string.sample_extra_hard_scifi_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p3_title", "sample_extra_hard_scifi_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45117, 64),
      ))
    }

@delegate:ResourceContentHash(1762018770)
internal val Res.string.sample_extra_hard_scifi_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_blurb", "sample_extra_hard_scifi_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45182, 80),
      ))
    }

@delegate:ResourceContentHash(-199155513)
internal val Res.string.sample_extra_hard_scifi_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_prompt", "sample_extra_hard_scifi_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45263, 117),
      ))
    }

@delegate:ResourceContentHash(773538345)
internal val Res.string.sample_extra_hard_scifi_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p4_title", "sample_extra_hard_scifi_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45381, 64),
      ))
    }

@delegate:ResourceContentHash(547922866)
internal val Res.string.sample_extra_hard_scifi_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_blurb", "sample_extra_hard_scifi_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45446, 80),
      ))
    }

@delegate:ResourceContentHash(-1407474231)
internal val Res.string.sample_extra_hard_scifi_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_prompt", "sample_extra_hard_scifi_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45527, 117),
      ))
    }

@delegate:ResourceContentHash(-1236565372)
internal val Res.string.sample_extra_hard_scifi_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_p5_title", "sample_extra_hard_scifi_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45645, 64),
      ))
    }

@delegate:ResourceContentHash(-1861804204)
internal val Res.string.sample_extra_hard_scifi_title: StringResource by lazy {
      StringResource("string:sample_extra_hard_scifi_title", "sample_extra_hard_scifi_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45710, 53),
      ))
    }

@delegate:ResourceContentHash(582829618)
internal val Res.string.sample_extra_haunted_house_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_blurb", "sample_extra_haunted_house_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45764, 88),
      ))
    }

@delegate:ResourceContentHash(-1456220462)
internal val Res.string.sample_extra_haunted_house_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_chat_prompt", "sample_extra_haunted_house_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45853, 106),
      ))
    }

@delegate:ResourceContentHash(1346426601)
internal val Res.string.sample_extra_haunted_house_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_eyebrow", "sample_extra_haunted_house_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 45960, 58),
      ))
    }

@delegate:ResourceContentHash(1149413797)
internal val Res.string.sample_extra_haunted_house_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_blurb", "sample_extra_haunted_house_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46019, 87),
      ))
    }

@delegate:ResourceContentHash(-1585934556)
internal val Res.string.sample_extra_haunted_house_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_prompt", "sample_extra_haunted_house_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46107, 124),
      ))
    }

@delegate:ResourceContentHash(-1573191915)
internal val Res.string.sample_extra_haunted_house_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p1_title", "sample_extra_haunted_house_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46232, 71),
      ))
    }

@delegate:ResourceContentHash(-2046617723)
internal val Res.string.sample_extra_haunted_house_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_blurb", "sample_extra_haunted_house_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46304, 87),
      ))
    }

@delegate:ResourceContentHash(-1970377818)
internal val Res.string.sample_extra_haunted_house_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_prompt", "sample_extra_haunted_house_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46392, 124),
      ))
    }

@delegate:ResourceContentHash(377108464)
internal val Res.string.sample_extra_haunted_house_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p2_title", "sample_extra_haunted_house_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46517, 71),
      ))
    }

@delegate:ResourceContentHash(-947681947)
internal val Res.string.sample_extra_haunted_house_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_blurb", "sample_extra_haunted_house_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46589, 87),
      ))
    }

@delegate:ResourceContentHash(1940146216)
internal val Res.string.sample_extra_haunted_house_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_prompt", "sample_extra_haunted_house_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46677, 124),
      ))
    }

@delegate:ResourceContentHash(-1967558453)
internal val Res.string.sample_extra_haunted_house_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p3_title", "sample_extra_haunted_house_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46802, 71),
      ))
    }

@delegate:ResourceContentHash(1188625530)
internal val Res.string.sample_extra_haunted_house_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_blurb", "sample_extra_haunted_house_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46874, 87),
      ))
    }

@delegate:ResourceContentHash(1486438879)
internal val Res.string.sample_extra_haunted_house_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_prompt", "sample_extra_haunted_house_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 46962, 124),
      ))
    }

@delegate:ResourceContentHash(-17258074)
internal val Res.string.sample_extra_haunted_house_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p4_title", "sample_extra_haunted_house_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47087, 71),
      ))
    }

@delegate:ResourceContentHash(-2007405990)
internal val Res.string.sample_extra_haunted_house_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_blurb", "sample_extra_haunted_house_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47159, 87),
      ))
    }

@delegate:ResourceContentHash(1101995617)
internal val Res.string.sample_extra_haunted_house_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_prompt", "sample_extra_haunted_house_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47247, 124),
      ))
    }

@delegate:ResourceContentHash(1933042305)
internal val Res.string.sample_extra_haunted_house_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_p5_title", "sample_extra_haunted_house_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47372, 71),
      ))
    }

@delegate:ResourceContentHash(2006913729)
internal val Res.string.sample_extra_haunted_house_title: StringResource by lazy {
      StringResource("string:sample_extra_haunted_house_title", "sample_extra_haunted_house_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47444, 60),
      ))
    }

@delegate:ResourceContentHash(-894966709)
internal val Res.string.sample_extra_heist_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_blurb", "sample_extra_heist_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47505, 72),
      ))
    }

@delegate:ResourceContentHash(1848840236)
internal val Res.string.sample_extra_heist_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_chat_prompt", "sample_extra_heist_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47578, 86),
      ))
    }

@delegate:ResourceContentHash(-793813314)
internal val Res.string.sample_extra_heist_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_heist_eyebrow", "sample_extra_heist_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47665, 50),
      ))
    }

@delegate:ResourceContentHash(1741319420)
internal val Res.string.sample_extra_heist_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_blurb", "sample_extra_heist_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47716, 71),
      ))
    }

@delegate:ResourceContentHash(75720066)
internal val Res.string.sample_extra_heist_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_prompt", "sample_extra_heist_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47788, 104),
      ))
    }

@delegate:ResourceContentHash(1249133196)
internal val Res.string.sample_extra_heist_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p1_title", "sample_extra_heist_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47893, 51),
      ))
    }

@delegate:ResourceContentHash(1409727196)
internal val Res.string.sample_extra_heist_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_blurb", "sample_extra_heist_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 47945, 71),
      ))
    }

@delegate:ResourceContentHash(89274009)
internal val Res.string.sample_extra_heist_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_prompt", "sample_extra_heist_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48017, 104),
      ))
    }

@delegate:ResourceContentHash(1182126444)
internal val Res.string.sample_extra_heist_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p2_title", "sample_extra_heist_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48122, 51),
      ))
    }

@delegate:ResourceContentHash(1078134972)
internal val Res.string.sample_extra_heist_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_blurb", "sample_extra_heist_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48174, 71),
      ))
    }

@delegate:ResourceContentHash(102822186)
internal val Res.string.sample_extra_heist_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_prompt", "sample_extra_heist_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48246, 104),
      ))
    }

@delegate:ResourceContentHash(1115119692)
internal val Res.string.sample_extra_heist_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p3_title", "sample_extra_heist_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48351, 51),
      ))
    }

@delegate:ResourceContentHash(303523025)
internal val Res.string.sample_extra_heist_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_blurb", "sample_extra_heist_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48403, 71),
      ))
    }

@delegate:ResourceContentHash(116332884)
internal val Res.string.sample_extra_heist_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_prompt", "sample_extra_heist_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48475, 104),
      ))
    }

@delegate:ResourceContentHash(1048112865)
internal val Res.string.sample_extra_heist_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p4_title", "sample_extra_heist_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48580, 51),
      ))
    }

@delegate:ResourceContentHash(-28069199)
internal val Res.string.sample_extra_heist_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_blurb", "sample_extra_heist_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48632, 71),
      ))
    }

@delegate:ResourceContentHash(129881061)
internal val Res.string.sample_extra_heist_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_prompt", "sample_extra_heist_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48704, 104),
      ))
    }

@delegate:ResourceContentHash(981106113)
internal val Res.string.sample_extra_heist_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_p5_title", "sample_extra_heist_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48809, 51),
      ))
    }

@delegate:ResourceContentHash(1877541881)
internal val Res.string.sample_extra_heist_title: StringResource by lazy {
      StringResource("string:sample_extra_heist_title", "sample_extra_heist_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48861, 40),
      ))
    }

@delegate:ResourceContentHash(1183111510)
internal val Res.string.sample_extra_high_fantasy_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_blurb", "sample_extra_high_fantasy_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48902, 87),
      ))
    }

@delegate:ResourceContentHash(-1811218014)
internal val Res.string.sample_extra_high_fantasy_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_chat_prompt", "sample_extra_high_fantasy_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 48990, 101),
      ))
    }

@delegate:ResourceContentHash(-1880222512)
internal val Res.string.sample_extra_high_fantasy_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_eyebrow", "sample_extra_high_fantasy_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49092, 57),
      ))
    }

@delegate:ResourceContentHash(-271948946)
internal val Res.string.sample_extra_high_fantasy_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p1_blurb", "sample_extra_high_fantasy_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49150, 86),
      ))
    }

@delegate:ResourceContentHash(-1296326826)
internal val Res.string.sample_extra_high_fantasy_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p1_prompt", "sample_extra_high_fantasy_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49237, 119),
      ))
    }

@delegate:ResourceContentHash(-1864699417)
internal val Res.string.sample_extra_high_fantasy_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p1_title", "sample_extra_high_fantasy_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49357, 70),
      ))
    }

@delegate:ResourceContentHash(826986830)
internal val Res.string.sample_extra_high_fantasy_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p2_blurb", "sample_extra_high_fantasy_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49428, 86),
      ))
    }

@delegate:ResourceContentHash(1789398355)
internal val Res.string.sample_extra_high_fantasy_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p2_prompt", "sample_extra_high_fantasy_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49515, 119),
      ))
    }

@delegate:ResourceContentHash(85621980)
internal val Res.string.sample_extra_high_fantasy_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p2_title", "sample_extra_high_fantasy_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49635, 70),
      ))
    }

@delegate:ResourceContentHash(1925922606)
internal val Res.string.sample_extra_high_fantasy_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p3_blurb", "sample_extra_high_fantasy_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49706, 86),
      ))
    }

@delegate:ResourceContentHash(580156240)
internal val Res.string.sample_extra_high_fantasy_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p3_prompt", "sample_extra_high_fantasy_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49793, 119),
      ))
    }

@delegate:ResourceContentHash(2035937611)
internal val Res.string.sample_extra_high_fantasy_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_high_fantasy_p3_title", "sample_extra_high_fantasy_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49913, 70),
      ))
    }

internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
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
  map.put("sample_extra_high_fantasy_blurb", Res.string.sample_extra_high_fantasy_blurb)
  map.put("sample_extra_high_fantasy_chat_prompt", Res.string.sample_extra_high_fantasy_chat_prompt)
  map.put("sample_extra_high_fantasy_eyebrow", Res.string.sample_extra_high_fantasy_eyebrow)
  map.put("sample_extra_high_fantasy_p1_blurb", Res.string.sample_extra_high_fantasy_p1_blurb)
  map.put("sample_extra_high_fantasy_p1_prompt", Res.string.sample_extra_high_fantasy_p1_prompt)
  map.put("sample_extra_high_fantasy_p1_title", Res.string.sample_extra_high_fantasy_p1_title)
  map.put("sample_extra_high_fantasy_p2_blurb", Res.string.sample_extra_high_fantasy_p2_blurb)
  map.put("sample_extra_high_fantasy_p2_prompt", Res.string.sample_extra_high_fantasy_p2_prompt)
  map.put("sample_extra_high_fantasy_p2_title", Res.string.sample_extra_high_fantasy_p2_title)
  map.put("sample_extra_high_fantasy_p3_blurb", Res.string.sample_extra_high_fantasy_p3_blurb)
  map.put("sample_extra_high_fantasy_p3_prompt", Res.string.sample_extra_high_fantasy_p3_prompt)
  map.put("sample_extra_high_fantasy_p3_title", Res.string.sample_extra_high_fantasy_p3_title)
}
