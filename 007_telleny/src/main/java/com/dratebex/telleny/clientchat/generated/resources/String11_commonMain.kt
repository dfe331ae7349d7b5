/*
 * String accessors of clientchat (part 11 of the commonMain set).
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

@delegate:ResourceContentHash(-1812303051)
internal val Res.string.sample_extra_royal_romance_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p4_title", "sample_extra_royal_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64369, 71),
      ))
    }

@delegate:ResourceContentHash(494733605)
internal val Res.string.sample_extra_royal_romance_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_blurb", "sample_extra_royal_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64441, 87),
      ))
    }

@delegate:ResourceContentHash(-780142142)
internal val Res.string.sample_extra_royal_romance_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_prompt", "sample_extra_royal_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64529, 124),
      ))
    }

@delegate:ResourceContentHash(137997328)
internal val Res.string.sample_extra_royal_romance_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_p5_title", "sample_extra_royal_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64654, 71),
      ))
    }

@delegate:ResourceContentHash(-1568356122)
internal val Res.string.sample_extra_royal_romance_title: StringResource by lazy {
      StringResource("string:sample_extra_royal_romance_title", "sample_extra_royal_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64726, 60),
      ))
    }

@delegate:ResourceContentHash(-1040807918)
internal val Res.string.sample_extra_small_town_romance_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_blurb", "sample_extra_small_town_romance_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64787, 101),
      ))
    }

@delegate:ResourceContentHash(-698486498)
internal val Res.string.sample_extra_small_town_romance_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_chat_prompt", "sample_extra_small_town_romance_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64889, 115),
      ))
    }

@delegate:ResourceContentHash(-1522855537)
internal val Res.string.sample_extra_small_town_romance_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_eyebrow", "sample_extra_small_town_romance_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65005, 63),
      ))
    }

@delegate:ResourceContentHash(1536691997)
internal val Res.string.sample_extra_small_town_romance_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_blurb", "sample_extra_small_town_romance_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65069, 100),
      ))
    }

@delegate:ResourceContentHash(-1160680733)
internal val Res.string.sample_extra_small_town_romance_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_prompt", "sample_extra_small_town_romance_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65170, 133),
      ))
    }

@delegate:ResourceContentHash(-882032422)
internal val Res.string.sample_extra_small_town_romance_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p1_title", "sample_extra_small_town_romance_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65304, 84),
      ))
    }

@delegate:ResourceContentHash(-63136515)
internal val Res.string.sample_extra_small_town_romance_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_blurb", "sample_extra_small_town_romance_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65389, 100),
      ))
    }

@delegate:ResourceContentHash(-1602435104)
internal val Res.string.sample_extra_small_town_romance_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_prompt", "sample_extra_small_town_romance_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65490, 133),
      ))
    }

@delegate:ResourceContentHash(-1906705201)
internal val Res.string.sample_extra_small_town_romance_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_title", "sample_extra_small_town_romance_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65624, 84),
      ))
    }

@delegate:ResourceContentHash(-1662965027)
internal val Res.string.sample_extra_small_town_romance_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_blurb", "sample_extra_small_town_romance_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65709, 100),
      ))
    }

@delegate:ResourceContentHash(-2044189475)
internal val Res.string.sample_extra_small_town_romance_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_prompt", "sample_extra_small_town_romance_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65810, 133),
      ))
    }

@delegate:ResourceContentHash(1363583550)
internal val Res.string.sample_extra_small_town_romance_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_title", "sample_extra_small_town_romance_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65944, 84),
      ))
    }

@delegate:ResourceContentHash(-261309198)
internal val Res.string.sample_extra_small_town_romance_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_blurb", "sample_extra_small_town_romance_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66029, 100),
      ))
    }

@delegate:ResourceContentHash(1809023450)
internal val Res.string.sample_extra_small_town_romance_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_prompt", "sample_extra_small_town_romance_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66130, 133),
      ))
    }

@delegate:ResourceContentHash(338867526)
internal val Res.string.sample_extra_small_town_romance_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_title", "sample_extra_small_town_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66264, 84),
      ))
    }

@delegate:ResourceContentHash(-1861137710)
internal val Res.string.sample_extra_small_town_romance_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_blurb", "sample_extra_small_town_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66349, 100),
      ))
    }

@delegate:ResourceContentHash(1367269079)
internal val Res.string.sample_extra_small_town_romance_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_prompt", "sample_extra_small_town_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66450, 133),
      ))
    }

@delegate:ResourceContentHash(-685811019)
internal val Res.string.sample_extra_small_town_romance_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_title", "sample_extra_small_town_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66584, 84),
      ))
    }

@delegate:ResourceContentHash(844216948)
internal val Res.string.sample_extra_small_town_romance_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_title", "sample_extra_small_town_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66669, 69),
      ))
    }

@delegate:ResourceContentHash(-941365994)
internal val Res.string.sample_extra_spy_thriller_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_blurb", "sample_extra_spy_thriller_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66739, 87),
      ))
    }

@delegate:ResourceContentHash(1226235618)
internal val Res.string.sample_extra_spy_thriller_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_chat_prompt", "sample_extra_spy_thriller_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66827, 101),
      ))
    }

@delegate:ResourceContentHash(1296246558)
internal val Res.string.sample_extra_spy_thriller_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_eyebrow", "sample_extra_spy_thriller_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66929, 57),
      ))
    }

@delegate:ResourceContentHash(-1306325493)
internal val Res.string.sample_extra_spy_thriller_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_blurb", "sample_extra_spy_thriller_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66987, 86),
      ))
    }

@delegate:ResourceContentHash(1816400079)
internal val Res.string.sample_extra_spy_thriller_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_prompt", "sample_extra_spy_thriller_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67074, 119),
      ))
    }

@delegate:ResourceContentHash(-1078399235)
internal val Res.string.sample_extra_spy_thriller_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_title", "sample_extra_spy_thriller_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67194, 70),
      ))
    }

@delegate:ResourceContentHash(-207389717)
internal val Res.string.sample_extra_spy_thriller_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_blurb", "sample_extra_spy_thriller_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67265, 86),
      ))
    }

@delegate:ResourceContentHash(607157964)
internal val Res.string.sample_extra_spy_thriller_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_prompt", "sample_extra_spy_thriller_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67352, 119),
      ))
    }

@delegate:ResourceContentHash(871922162)
internal val Res.string.sample_extra_spy_thriller_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_title", "sample_extra_spy_thriller_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67472, 70),
      ))
    }

@delegate:ResourceContentHash(891546059)
internal val Res.string.sample_extra_spy_thriller_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_blurb", "sample_extra_spy_thriller_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67543, 86),
      ))
    }

@delegate:ResourceContentHash(-602084151)
internal val Res.string.sample_extra_spy_thriller_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_prompt", "sample_extra_spy_thriller_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67630, 119),
      ))
    }

@delegate:ResourceContentHash(-1472729503)
internal val Res.string.sample_extra_spy_thriller_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_title", "sample_extra_spy_thriller_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67750, 70),
      ))
    }

@delegate:ResourceContentHash(-1267113760)
internal val Res.string.sample_extra_spy_thriller_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_blurb", "sample_extra_spy_thriller_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67821, 86),
      ))
    }

@delegate:ResourceContentHash(-1811326266)
internal val Res.string.sample_extra_spy_thriller_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_prompt", "sample_extra_spy_thriller_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67908, 119),
      ))
    }

@delegate:ResourceContentHash(477548649)
internal val Res.string.sample_extra_spy_thriller_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_title", "sample_extra_spy_thriller_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68028, 70),
      ))
    }

@delegate:ResourceContentHash(-168177984)
internal val Res.string.sample_extra_spy_thriller_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_blurb", "sample_extra_spy_thriller_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68099, 86),
      ))
    }

@delegate:ResourceContentHash(1274398915)
internal val Res.string.sample_extra_spy_thriller_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_prompt", "sample_extra_spy_thriller_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68186, 119),
      ))
    }

@delegate:ResourceContentHash(-1867103016)
internal val Res.string.sample_extra_spy_thriller_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_title", "sample_extra_spy_thriller_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68306, 70),
      ))
    }

@delegate:ResourceContentHash(-1573801963)
internal val Res.string.sample_extra_spy_thriller_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_title", "sample_extra_spy_thriller_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68377, 55),
      ))
    }

@delegate:ResourceContentHash(-1847828152)
internal val Res.string.sample_extra_steampunk_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_blurb", "sample_extra_steampunk_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68433, 80),
      ))
    }

@delegate:ResourceContentHash(-183658540)
internal val Res.string.sample_extra_steampunk_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_chat_prompt", "sample_extra_steampunk_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68514, 94),
      ))
    }

@delegate:ResourceContentHash(-258454407)
internal val Res.string.sample_extra_steampunk_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_eyebrow", "sample_extra_steampunk_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68609, 54),
      ))
    }

@delegate:ResourceContentHash(1185285544)
internal val Res.string.sample_extra_steampunk_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_blurb", "sample_extra_steampunk_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68664, 79),
      ))
    }

@delegate:ResourceContentHash(-339032574)
internal val Res.string.sample_extra_steampunk_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_prompt", "sample_extra_steampunk_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68744, 112),
      ))
    }

@delegate:ResourceContentHash(-397724600)
internal val Res.string.sample_extra_steampunk_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_title", "sample_extra_steampunk_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68857, 63),
      ))
    }

@delegate:ResourceContentHash(-28810360)
internal val Res.string.sample_extra_steampunk_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_blurb", "sample_extra_steampunk_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68921, 79),
      ))
    }

@delegate:ResourceContentHash(-867951489)
internal val Res.string.sample_extra_steampunk_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_prompt", "sample_extra_steampunk_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69001, 112),
      ))
    }

@delegate:ResourceContentHash(1887159997)
internal val Res.string.sample_extra_steampunk_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_title", "sample_extra_steampunk_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69114, 63),
      ))
    }

@delegate:ResourceContentHash(-1242906264)
internal val Res.string.sample_extra_steampunk_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_blurb", "sample_extra_steampunk_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69178, 79),
      ))
    }

@delegate:ResourceContentHash(-1396870404)
internal val Res.string.sample_extra_steampunk_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_prompt", "sample_extra_steampunk_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69258, 112),
      ))
    }

@delegate:ResourceContentHash(-122928468)
internal val Res.string.sample_extra_steampunk_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_title", "sample_extra_steampunk_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69371, 63),
      ))
    }

@delegate:ResourceContentHash(-1889989891)
internal val Res.string.sample_extra_steampunk_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_blurb", "sample_extra_steampunk_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69435, 79),
      ))
    }

@delegate:ResourceContentHash(-1925789319)
internal val Res.string.sample_extra_steampunk_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_prompt", "sample_extra_steampunk_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69515, 112),
      ))
    }

@delegate:ResourceContentHash(-2133054412)
internal val Res.string.sample_extra_steampunk_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_title", "sample_extra_steampunk_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69628, 63),
      ))
    }

@delegate:ResourceContentHash(1190881501)
internal val Res.string.sample_extra_steampunk_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_blurb", "sample_extra_steampunk_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69692, 79),
      ))
    }

@delegate:ResourceContentHash(1840259062)
internal val Res.string.sample_extra_steampunk_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_prompt", "sample_extra_steampunk_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69772, 112),
      ))
    }

@delegate:ResourceContentHash(151824419)
internal val Res.string.sample_extra_steampunk_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_title", "sample_extra_steampunk_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69885, 63),
      ))
    }

@delegate:ResourceContentHash(1253859062)
internal val Res.string.sample_extra_steampunk_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_title", "sample_extra_steampunk_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69949, 48),
      ))
    }

@delegate:ResourceContentHash(1120733204)
internal val Res.string.sample_extra_survival_horror_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_blurb", "sample_extra_survival_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69998, 94),
      ))
    }

@delegate:ResourceContentHash(-592461472)
internal val Res.string.sample_extra_survival_horror_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_chat_prompt", "sample_extra_survival_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70093, 108),
      ))
    }

@delegate:ResourceContentHash(93198816)
internal val Res.string.sample_extra_survival_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_eyebrow", "sample_extra_survival_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70202, 60),
      ))
    }

@delegate:ResourceContentHash(941645819)
internal val Res.string.sample_extra_survival_horror_p1_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_blurb", "sample_extra_survival_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70263, 93),
      ))
    }

@delegate:ResourceContentHash(1033799043)
internal val Res.string.sample_extra_survival_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_prompt", "sample_extra_survival_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70357, 126),
      ))
    }

@delegate:ResourceContentHash(-1755490205)
internal val Res.string.sample_extra_survival_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_title", "sample_extra_survival_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70484, 77),
      ))
    }

@delegate:ResourceContentHash(-973677093)
internal val Res.string.sample_extra_survival_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_blurb", "sample_extra_survival_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70562, 93),
      ))
    }

@delegate:ResourceContentHash(648432384)
internal val Res.string.sample_extra_survival_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_prompt", "sample_extra_survival_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70656, 126),
      ))
    }

@delegate:ResourceContentHash(-293889064)
internal val Res.string.sample_extra_survival_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_title", "sample_extra_survival_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70783, 77),
      ))
    }

@delegate:ResourceContentHash(1405967291)
internal val Res.string.sample_extra_survival_horror_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_blurb", "sample_extra_survival_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70861, 93),
      ))
    }

@delegate:ResourceContentHash(263065725)
internal val Res.string.sample_extra_survival_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_prompt", "sample_extra_survival_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70955, 126),
      ))
    }

@delegate:ResourceContentHash(1167706311)
internal val Res.string.sample_extra_survival_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_title", "sample_extra_survival_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71082, 77),
      ))
    }

@delegate:ResourceContentHash(-1363722160)
internal val Res.string.sample_extra_survival_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_blurb", "sample_extra_survival_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71160, 93),
      ))
    }

@delegate:ResourceContentHash(-122300934)
internal val Res.string.sample_extra_survival_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_prompt", "sample_extra_survival_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71254, 126),
      ))
    }

@delegate:ResourceContentHash(-1665703089)
internal val Res.string.sample_extra_survival_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_title", "sample_extra_survival_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71381, 77),
      ))
    }

@delegate:ResourceContentHash(1015922224)
internal val Res.string.sample_extra_survival_horror_p5_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_blurb", "sample_extra_survival_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71459, 93),
      ))
    }

@delegate:ResourceContentHash(-507667593)
internal val Res.string.sample_extra_survival_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_prompt", "sample_extra_survival_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71553, 126),
      ))
    }

@delegate:ResourceContentHash(-204107714)
internal val Res.string.sample_extra_survival_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_title", "sample_extra_survival_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71680, 77),
      ))
    }

@delegate:ResourceContentHash(695335487)
internal val Res.string.sample_extra_survival_horror_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_title", "sample_extra_survival_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71758, 62),
      ))
    }

@delegate:ResourceContentHash(-1540301396)
internal val Res.string.sample_extra_time_travel_blurb: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_blurb", "sample_extra_time_travel_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71821, 86),
      ))
    }

@delegate:ResourceContentHash(484970957)
internal val Res.string.sample_extra_time_travel_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_time_travel_chat_prompt", "sample_extra_time_travel_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71908, 100),
      ))
    }

internal fun _collectCommonMainString11Resources(map: MutableMap<String, StringResource>) {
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
  map.put("sample_extra_small_town_romance_p2_prompt", Res.string.sample_extra_small_town_romance_p2_prompt)
  map.put("sample_extra_small_town_romance_p2_title", Res.string.sample_extra_small_town_romance_p2_title)
  map.put("sample_extra_small_town_romance_p3_blurb", Res.string.sample_extra_small_town_romance_p3_blurb)
  map.put("sample_extra_small_town_romance_p3_prompt", Res.string.sample_extra_small_town_romance_p3_prompt)
  map.put("sample_extra_small_town_romance_p3_title", Res.string.sample_extra_small_town_romance_p3_title)
  map.put("sample_extra_small_town_romance_p4_blurb", Res.string.sample_extra_small_town_romance_p4_blurb)
  map.put("sample_extra_small_town_romance_p4_prompt", Res.string.sample_extra_small_town_romance_p4_prompt)
  map.put("sample_extra_small_town_romance_p4_title", Res.string.sample_extra_small_town_romance_p4_title)
  map.put("sample_extra_small_town_romance_p5_blurb", Res.string.sample_extra_small_town_romance_p5_blurb)
  map.put("sample_extra_small_town_romance_p5_prompt", Res.string.sample_extra_small_town_romance_p5_prompt)
  map.put("sample_extra_small_town_romance_p5_title", Res.string.sample_extra_small_town_romance_p5_title)
  map.put("sample_extra_small_town_romance_title", Res.string.sample_extra_small_town_romance_title)
  map.put("sample_extra_spy_thriller_blurb", Res.string.sample_extra_spy_thriller_blurb)
  map.put("sample_extra_spy_thriller_chat_prompt", Res.string.sample_extra_spy_thriller_chat_prompt)
  map.put("sample_extra_spy_thriller_eyebrow", Res.string.sample_extra_spy_thriller_eyebrow)
  map.put("sample_extra_spy_thriller_p1_blurb", Res.string.sample_extra_spy_thriller_p1_blurb)
  map.put("sample_extra_spy_thriller_p1_prompt", Res.string.sample_extra_spy_thriller_p1_prompt)
  map.put("sample_extra_spy_thriller_p1_title", Res.string.sample_extra_spy_thriller_p1_title)
  map.put("sample_extra_spy_thriller_p2_blurb", Res.string.sample_extra_spy_thriller_p2_blurb)
  map.put("sample_extra_spy_thriller_p2_prompt", Res.string.sample_extra_spy_thriller_p2_prompt)
  map.put("sample_extra_spy_thriller_p2_title", Res.string.sample_extra_spy_thriller_p2_title)
  map.put("sample_extra_spy_thriller_p3_blurb", Res.string.sample_extra_spy_thriller_p3_blurb)
  map.put("sample_extra_spy_thriller_p3_prompt", Res.string.sample_extra_spy_thriller_p3_prompt)
  map.put("sample_extra_spy_thriller_p3_title", Res.string.sample_extra_spy_thriller_p3_title)
  map.put("sample_extra_spy_thriller_p4_blurb", Res.string.sample_extra_spy_thriller_p4_blurb)
  map.put("sample_extra_spy_thriller_p4_prompt", Res.string.sample_extra_spy_thriller_p4_prompt)
  map.put("sample_extra_spy_thriller_p4_title", Res.string.sample_extra_spy_thriller_p4_title)
  map.put("sample_extra_spy_thriller_p5_blurb", Res.string.sample_extra_spy_thriller_p5_blurb)
  map.put("sample_extra_spy_thriller_p5_prompt", Res.string.sample_extra_spy_thriller_p5_prompt)
  map.put("sample_extra_spy_thriller_p5_title", Res.string.sample_extra_spy_thriller_p5_title)
  map.put("sample_extra_spy_thriller_title", Res.string.sample_extra_spy_thriller_title)
  map.put("sample_extra_steampunk_blurb", Res.string.sample_extra_steampunk_blurb)
  map.put("sample_extra_steampunk_chat_prompt", Res.string.sample_extra_steampunk_chat_prompt)
  map.put("sample_extra_steampunk_eyebrow", Res.string.sample_extra_steampunk_eyebrow)
  map.put("sample_extra_steampunk_p1_blurb", Res.string.sample_extra_steampunk_p1_blurb)
  map.put("sample_extra_steampunk_p1_prompt", Res.string.sample_extra_steampunk_p1_prompt)
  map.put("sample_extra_steampunk_p1_title", Res.string.sample_extra_steampunk_p1_title)
  map.put("sample_extra_steampunk_p2_blurb", Res.string.sample_extra_steampunk_p2_blurb)
  map.put("sample_extra_steampunk_p2_prompt", Res.string.sample_extra_steampunk_p2_prompt)
  map.put("sample_extra_steampunk_p2_title", Res.string.sample_extra_steampunk_p2_title)
  map.put("sample_extra_steampunk_p3_blurb", Res.string.sample_extra_steampunk_p3_blurb)
  map.put("sample_extra_steampunk_p3_prompt", Res.string.sample_extra_steampunk_p3_prompt)
  map.put("sample_extra_steampunk_p3_title", Res.string.sample_extra_steampunk_p3_title)
  map.put("sample_extra_steampunk_p4_blurb", Res.string.sample_extra_steampunk_p4_blurb)
  map.put("sample_extra_steampunk_p4_prompt", Res.string.sample_extra_steampunk_p4_prompt)
  map.put("sample_extra_steampunk_p4_title", Res.string.sample_extra_steampunk_p4_title)
  map.put("sample_extra_steampunk_p5_blurb", Res.string.sample_extra_steampunk_p5_blurb)
  map.put("sample_extra_steampunk_p5_prompt", Res.string.sample_extra_steampunk_p5_prompt)
  map.put("sample_extra_steampunk_p5_title", Res.string.sample_extra_steampunk_p5_title)
  map.put("sample_extra_steampunk_title", Res.string.sample_extra_steampunk_title)
  map.put("sample_extra_survival_horror_blurb", Res.string.sample_extra_survival_horror_blurb)
  map.put("sample_extra_survival_horror_chat_prompt", Res.string.sample_extra_survival_horror_chat_prompt)
  map.put("sample_extra_survival_horror_eyebrow", Res.string.sample_extra_survival_horror_eyebrow)
  map.put("sample_extra_survival_horror_p1_blurb", Res.string.sample_extra_survival_horror_p1_blurb)
  map.put("sample_extra_survival_horror_p1_prompt", Res.string.sample_extra_survival_horror_p1_prompt)
  map.put("sample_extra_survival_horror_p1_title", Res.string.sample_extra_survival_horror_p1_title)
  map.put("sample_extra_survival_horror_p2_blurb", Res.string.sample_extra_survival_horror_p2_blurb)
  map.put("sample_extra_survival_horror_p2_prompt", Res.string.sample_extra_survival_horror_p2_prompt)
  map.put("sample_extra_survival_horror_p2_title", Res.string.sample_extra_survival_horror_p2_title)
  map.put("sample_extra_survival_horror_p3_blurb", Res.string.sample_extra_survival_horror_p3_blurb)
  map.put("sample_extra_survival_horror_p3_prompt", Res.string.sample_extra_survival_horror_p3_prompt)
  map.put("sample_extra_survival_horror_p3_title", Res.string.sample_extra_survival_horror_p3_title)
  map.put("sample_extra_survival_horror_p4_blurb", Res.string.sample_extra_survival_horror_p4_blurb)
  map.put("sample_extra_survival_horror_p4_prompt", Res.string.sample_extra_survival_horror_p4_prompt)
  map.put("sample_extra_survival_horror_p4_title", Res.string.sample_extra_survival_horror_p4_title)
  map.put("sample_extra_survival_horror_p5_blurb", Res.string.sample_extra_survival_horror_p5_blurb)
  map.put("sample_extra_survival_horror_p5_prompt", Res.string.sample_extra_survival_horror_p5_prompt)
  map.put("sample_extra_survival_horror_p5_title", Res.string.sample_extra_survival_horror_p5_title)
  map.put("sample_extra_survival_horror_title", Res.string.sample_extra_survival_horror_title)
  map.put("sample_extra_time_travel_blurb", Res.string.sample_extra_time_travel_blurb)
  map.put("sample_extra_time_travel_chat_prompt", Res.string.sample_extra_time_travel_chat_prompt)
}
