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

/**
 * Path prefix shared by every ResourceItem in this file. Because it is private, it is visible only
 * here. Each item's string template appends the file name with no separator of its own, so the
 * trailing slash is required. For example, MD followed by "values/strings.commonMain.cvr" gives
 * "composeResources/com.dratebex.telleny.clientchat.generated.resources/values/strings.commonMain.cvr".
 * Changing this one constant moves all 83 items together, since none of them spells the directory
 * out.
 */
private const val MD: String = "composeResources/com.dratebex.telleny.clientchat.generated.resources/"

@delegate:ResourceContentHash(-1812303051)
internal val Res.string.sample_extra_royal_romance_p4_title: StringResource by lazy {
      // This block runs once, on the first read of the property. Under lazy's default synchronized
      // mode, two threads reading it for the first time still get the same StringResource. The
      // first argument is the key with a "string:" prefix and the second is the bare key; both
      // must match the property name and the key used at 605. The item covers 71 bytes starting at
      // offset 64013, that is, bytes 64013 through 64083.
      StringResource("string:sample_extra_royal_romance_p4_title", "sample_extra_royal_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64013, 71),
      ))
    }

/**
 * Each property has its own delegate, so reading this accessor first builds only this
 * StringResource and none of its neighbours.
 */
@delegate:ResourceContentHash(494733605)
internal val Res.string.sample_extra_royal_romance_p5_blurb: StringResource by lazy {
      // The offset follows from the item above: 64013 plus 71 is 64084, and this item starts one
      // byte later, at 64085. Every consecutive pair in this file keeps that one-byte step. If any
      // entry in the .cvr file grows or shrinks, every later offset here must shift by the same
      // amount, or the slices stop lining up with their entries.
      StringResource("string:sample_extra_royal_romance_p5_blurb", "sample_extra_royal_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64085, 87),
      ))
    }

@delegate:ResourceContentHash(-780142142)
internal val Res.string.sample_extra_royal_romance_p5_prompt: StringResource by lazy {
      // 124 bytes from 64173 end at byte 64296, and the next item begins at 64298, again one byte
      // past the end.
      StringResource("string:sample_extra_royal_romance_p5_prompt", "sample_extra_royal_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64173, 124),
      ))
    }

@delegate:ResourceContentHash(137997328)
internal val Res.string.sample_extra_royal_romance_p5_title: StringResource by lazy {
      // Its size of 71 equals the p4_title item at 25. Nothing in this file relies on two sizes
      // matching; each item names its own slice and is read on its own.
      StringResource("string:sample_extra_royal_romance_p5_title", "sample_extra_royal_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64298, 71),
      ))
    }

@delegate:ResourceContentHash(-1568356122)
internal val Res.string.sample_extra_royal_romance_title: StringResource by lazy {
      // Covers bytes 64370 to 64429. This is the last royal_romance entry here, so the next group
      // starts at 64431.
      StringResource("string:sample_extra_royal_romance_title", "sample_extra_royal_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64370, 60),
      ))
    }

/**
 * First of the small_town_romance keys. Keys run in alphabetical order, and offsets rise in that
 * same order through the whole file.
 */
@delegate:ResourceContentHash(-1040807918)
internal val Res.string.sample_extra_small_town_romance_blurb: StringResource by lazy {
      // The empty setOf() is the qualifier set. This item therefore carries no language, region or
      // theme condition, and it is the only item this resource offers for the key in any
      // environment. With 101 bytes from 64431, the slice ends at 64531.
      StringResource("string:sample_extra_small_town_romance_blurb", "sample_extra_small_town_romance_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64431, 101),
      ))
    }

@delegate:ResourceContentHash(-698486498)
internal val Res.string.sample_extra_small_town_romance_chat_prompt: StringResource by lazy {
      // The chat_prompt slice covers 64533 through 64647, so the eyebrow item below starts at
      // 64649.
      StringResource("string:sample_extra_small_town_romance_chat_prompt", "sample_extra_small_town_romance_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64533, 115),
      ))
    }

@delegate:ResourceContentHash(-1522855537)
internal val Res.string.sample_extra_small_town_romance_eyebrow: StringResource by lazy {
      // 63 bytes from 64649 reach 64711, which puts the first numbered blurb at 64713.
      StringResource("string:sample_extra_small_town_romance_eyebrow", "sample_extra_small_town_romance_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64649, 63),
      ))
    }

@delegate:ResourceContentHash(1536691997)
internal val Res.string.sample_extra_small_town_romance_p1_blurb: StringResource by lazy {
      // Within this group every p-blurb is 100 bytes, every p-prompt 133 and every p-title 84.
      // Each numbered part therefore advances by 100 + 1 + 133 + 1 + 84 + 1 = 320 bytes. So
      // p1_blurb sits at 64713 and p2_blurb at 64713 + 320 = 65033.
      StringResource("string:sample_extra_small_town_romance_p1_blurb", "sample_extra_small_town_romance_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64713, 100),
      ))
    }

@delegate:ResourceContentHash(-1160680733)
internal val Res.string.sample_extra_small_town_romance_p1_prompt: StringResource by lazy {
      // 64713 plus 100 is 64813, plus the one-byte step gives 64814 for this prompt.
      StringResource("string:sample_extra_small_town_romance_p1_prompt", "sample_extra_small_town_romance_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64814, 133),
      ))
    }

@delegate:ResourceContentHash(-882032422)
internal val Res.string.sample_extra_small_town_romance_p1_title: StringResource by lazy {
      // 133 bytes from 64814 end at 64947, so this title starts at 64948 and runs 84 bytes to
      // 65031.
      StringResource("string:sample_extra_small_town_romance_p1_title", "sample_extra_small_town_romance_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64948, 84),
      ))
    }

@delegate:ResourceContentHash(-63136515)
internal val Res.string.sample_extra_small_town_romance_p2_blurb: StringResource by lazy {
      // 65033 is exactly 320 past p1_blurb at 64713, as the fixed per-part step predicts.
      StringResource("string:sample_extra_small_town_romance_p2_blurb", "sample_extra_small_town_romance_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65033, 100),
      ))
    }

@delegate:ResourceContentHash(-1602435104)
internal val Res.string.sample_extra_small_town_romance_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_prompt", "sample_extra_small_town_romance_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65134, 133),
      ))
    }

@delegate:ResourceContentHash(-1906705201)
internal val Res.string.sample_extra_small_town_romance_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p2_title", "sample_extra_small_town_romance_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65268, 84),
      ))
    }

@delegate:ResourceContentHash(-1662965027)
internal val Res.string.sample_extra_small_town_romance_p3_blurb: StringResource by lazy {
      // Third part: 65033 + 320 = 65353.
      StringResource("string:sample_extra_small_town_romance_p3_blurb", "sample_extra_small_town_romance_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65353, 100),
      ))
    }

@delegate:ResourceContentHash(-2044189475)
internal val Res.string.sample_extra_small_town_romance_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_prompt", "sample_extra_small_town_romance_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65454, 133),
      ))
    }

@delegate:ResourceContentHash(1363583550)
internal val Res.string.sample_extra_small_town_romance_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p3_title", "sample_extra_small_town_romance_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65588, 84),
      ))
    }

@delegate:ResourceContentHash(-261309198)
internal val Res.string.sample_extra_small_town_romance_p4_blurb: StringResource by lazy {
      // Fourth part: 65353 + 320 = 65673. The prompt and title below follow at +101 and +235.
      StringResource("string:sample_extra_small_town_romance_p4_blurb", "sample_extra_small_town_romance_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65673, 100),
      ))
    }

@delegate:ResourceContentHash(1809023450)
internal val Res.string.sample_extra_small_town_romance_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_prompt", "sample_extra_small_town_romance_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65774, 133),
      ))
    }

@delegate:ResourceContentHash(338867526)
internal val Res.string.sample_extra_small_town_romance_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p4_title", "sample_extra_small_town_romance_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65908, 84),
      ))
    }

@delegate:ResourceContentHash(-1861137710)
internal val Res.string.sample_extra_small_town_romance_p5_blurb: StringResource by lazy {
      // Fifth part: 65673 + 320 = 65993. The last title of the group then ends at 65993 + 319 - 1
      // = 66311.
      StringResource("string:sample_extra_small_town_romance_p5_blurb", "sample_extra_small_town_romance_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 65993, 100),
      ))
    }

@delegate:ResourceContentHash(1367269079)
internal val Res.string.sample_extra_small_town_romance_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_small_town_romance_p5_prompt", "sample_extra_small_town_romance_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66094, 133),
      ))
    }

@delegate:ResourceContentHash(-685811019)
internal val Res.string.sample_extra_small_town_romance_p5_title: StringResource by lazy {
      // 84 bytes from 66228 end at 66311, one byte before the group title at 66313.
      StringResource("string:sample_extra_small_town_romance_p5_title", "sample_extra_small_town_romance_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66228, 84),
      ))
    }

@delegate:ResourceContentHash(844216948)
internal val Res.string.sample_extra_small_town_romance_title: StringResource by lazy {
      // The group title covers 69 bytes, 66313 to 66381. It is listed after the numbered parts
      // because "title" sorts after "p5_title".
      StringResource("string:sample_extra_small_town_romance_title", "sample_extra_small_town_romance_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66313, 69),
      ))
    }

@delegate:ResourceContentHash(-941365994)
internal val Res.string.sample_extra_spy_thriller_blurb: StringResource by lazy {
      // First spy_thriller key. It starts at 66383, one byte past the small_town title's last
      // byte, 66382.
      StringResource("string:sample_extra_spy_thriller_blurb", "sample_extra_spy_thriller_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66383, 87),
      ))
    }

@delegate:ResourceContentHash(1226235618)
internal val Res.string.sample_extra_spy_thriller_chat_prompt: StringResource by lazy {
      // 101 bytes from 66471 end at 66571, and the eyebrow follows at 66573.
      StringResource("string:sample_extra_spy_thriller_chat_prompt", "sample_extra_spy_thriller_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66471, 101),
      ))
    }

@delegate:ResourceContentHash(1296246558)
internal val Res.string.sample_extra_spy_thriller_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_eyebrow", "sample_extra_spy_thriller_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66573, 57),
      ))
    }

@delegate:ResourceContentHash(-1306325493)
internal val Res.string.sample_extra_spy_thriller_p1_blurb: StringResource by lazy {
      // In this group blurbs are 86 bytes, prompts 119 and titles 70. Each part therefore steps 86
      // + 119 + 70 + 3 = 278 bytes: 66631, 66909, 67187, 67465, 67743.
      StringResource("string:sample_extra_spy_thriller_p1_blurb", "sample_extra_spy_thriller_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66631, 86),
      ))
    }

@delegate:ResourceContentHash(1816400079)
internal val Res.string.sample_extra_spy_thriller_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_prompt", "sample_extra_spy_thriller_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66718, 119),
      ))
    }

@delegate:ResourceContentHash(-1078399235)
internal val Res.string.sample_extra_spy_thriller_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p1_title", "sample_extra_spy_thriller_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66838, 70),
      ))
    }

@delegate:ResourceContentHash(-207389717)
internal val Res.string.sample_extra_spy_thriller_p2_blurb: StringResource by lazy {
      // 66631 + 278 = 66909, matching the per-part step.
      StringResource("string:sample_extra_spy_thriller_p2_blurb", "sample_extra_spy_thriller_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66909, 86),
      ))
    }

@delegate:ResourceContentHash(607157964)
internal val Res.string.sample_extra_spy_thriller_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_prompt", "sample_extra_spy_thriller_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66996, 119),
      ))
    }

@delegate:ResourceContentHash(871922162)
internal val Res.string.sample_extra_spy_thriller_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p2_title", "sample_extra_spy_thriller_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67116, 70),
      ))
    }

@delegate:ResourceContentHash(891546059)
internal val Res.string.sample_extra_spy_thriller_p3_blurb: StringResource by lazy {
      // 66909 + 278 = 67187.
      StringResource("string:sample_extra_spy_thriller_p3_blurb", "sample_extra_spy_thriller_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67187, 86),
      ))
    }

@delegate:ResourceContentHash(-602084151)
internal val Res.string.sample_extra_spy_thriller_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_prompt", "sample_extra_spy_thriller_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67274, 119),
      ))
    }

@delegate:ResourceContentHash(-1472729503)
internal val Res.string.sample_extra_spy_thriller_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p3_title", "sample_extra_spy_thriller_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67394, 70),
      ))
    }

@delegate:ResourceContentHash(-1267113760)
internal val Res.string.sample_extra_spy_thriller_p4_blurb: StringResource by lazy {
      // 67187 + 278 = 67465.
      StringResource("string:sample_extra_spy_thriller_p4_blurb", "sample_extra_spy_thriller_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67465, 86),
      ))
    }

@delegate:ResourceContentHash(-1811326266)
internal val Res.string.sample_extra_spy_thriller_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_prompt", "sample_extra_spy_thriller_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67552, 119),
      ))
    }

@delegate:ResourceContentHash(477548649)
internal val Res.string.sample_extra_spy_thriller_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p4_title", "sample_extra_spy_thriller_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67672, 70),
      ))
    }

@delegate:ResourceContentHash(-168177984)
internal val Res.string.sample_extra_spy_thriller_p5_blurb: StringResource by lazy {
      // Last part of the group: 67465 + 278 = 67743.
      StringResource("string:sample_extra_spy_thriller_p5_blurb", "sample_extra_spy_thriller_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67743, 86),
      ))
    }

@delegate:ResourceContentHash(1274398915)
internal val Res.string.sample_extra_spy_thriller_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_prompt", "sample_extra_spy_thriller_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67830, 119),
      ))
    }

@delegate:ResourceContentHash(-1867103016)
internal val Res.string.sample_extra_spy_thriller_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_spy_thriller_p5_title", "sample_extra_spy_thriller_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 67950, 70),
      ))
    }

@delegate:ResourceContentHash(-1573801963)
internal val Res.string.sample_extra_spy_thriller_title: StringResource by lazy {
      // The group title covers 55 bytes, 68021 through 68075.
      StringResource("string:sample_extra_spy_thriller_title", "sample_extra_spy_thriller_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68021, 55),
      ))
    }

@delegate:ResourceContentHash(-1847828152)
internal val Res.string.sample_extra_steampunk_blurb: StringResource by lazy {
      // First steampunk key, at 68077.
      StringResource("string:sample_extra_steampunk_blurb", "sample_extra_steampunk_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68077, 80),
      ))
    }

@delegate:ResourceContentHash(-183658540)
internal val Res.string.sample_extra_steampunk_chat_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_chat_prompt", "sample_extra_steampunk_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68158, 94),
      ))
    }

@delegate:ResourceContentHash(-258454407)
internal val Res.string.sample_extra_steampunk_eyebrow: StringResource by lazy {
      // At 54 bytes, the eyebrow slice runs 68253 to 68306.
      StringResource("string:sample_extra_steampunk_eyebrow", "sample_extra_steampunk_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68253, 54),
      ))
    }

@delegate:ResourceContentHash(1185285544)
internal val Res.string.sample_extra_steampunk_p1_blurb: StringResource by lazy {
      // Steampunk parts use 79-byte blurbs, 112-byte prompts and 63-byte titles. The per-part step
      // is 79 + 112 + 63 + 3 = 257, so p2_blurb lands at 68308 + 257 = 68565.
      StringResource("string:sample_extra_steampunk_p1_blurb", "sample_extra_steampunk_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68308, 79),
      ))
    }

@delegate:ResourceContentHash(-339032574)
internal val Res.string.sample_extra_steampunk_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_prompt", "sample_extra_steampunk_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68388, 112),
      ))
    }

@delegate:ResourceContentHash(-397724600)
internal val Res.string.sample_extra_steampunk_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p1_title", "sample_extra_steampunk_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68501, 63),
      ))
    }

@delegate:ResourceContentHash(-28810360)
internal val Res.string.sample_extra_steampunk_p2_blurb: StringResource by lazy {
      // 68308 + 257 = 68565.
      StringResource("string:sample_extra_steampunk_p2_blurb", "sample_extra_steampunk_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68565, 79),
      ))
    }

@delegate:ResourceContentHash(-867951489)
internal val Res.string.sample_extra_steampunk_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_prompt", "sample_extra_steampunk_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68645, 112),
      ))
    }

@delegate:ResourceContentHash(1887159997)
internal val Res.string.sample_extra_steampunk_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p2_title", "sample_extra_steampunk_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68758, 63),
      ))
    }

@delegate:ResourceContentHash(-1242906264)
internal val Res.string.sample_extra_steampunk_p3_blurb: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_blurb", "sample_extra_steampunk_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68822, 79),
      ))
    }

@delegate:ResourceContentHash(-1396870404)
internal val Res.string.sample_extra_steampunk_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_prompt", "sample_extra_steampunk_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 68902, 112),
      ))
    }

@delegate:ResourceContentHash(-122928468)
internal val Res.string.sample_extra_steampunk_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p3_title", "sample_extra_steampunk_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69015, 63),
      ))
    }

@delegate:ResourceContentHash(-1889989891)
internal val Res.string.sample_extra_steampunk_p4_blurb: StringResource by lazy {
      // 68822 + 257 = 69079.
      StringResource("string:sample_extra_steampunk_p4_blurb", "sample_extra_steampunk_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69079, 79),
      ))
    }

@delegate:ResourceContentHash(-1925789319)
internal val Res.string.sample_extra_steampunk_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_prompt", "sample_extra_steampunk_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69159, 112),
      ))
    }

@delegate:ResourceContentHash(-2133054412)
internal val Res.string.sample_extra_steampunk_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p4_title", "sample_extra_steampunk_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69272, 63),
      ))
    }

@delegate:ResourceContentHash(1190881501)
internal val Res.string.sample_extra_steampunk_p5_blurb: StringResource by lazy {
      // 69079 + 257 = 69336, the last steampunk part.
      StringResource("string:sample_extra_steampunk_p5_blurb", "sample_extra_steampunk_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69336, 79),
      ))
    }

@delegate:ResourceContentHash(1840259062)
internal val Res.string.sample_extra_steampunk_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_prompt", "sample_extra_steampunk_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69416, 112),
      ))
    }

@delegate:ResourceContentHash(151824419)
internal val Res.string.sample_extra_steampunk_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_steampunk_p5_title", "sample_extra_steampunk_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69529, 63),
      ))
    }

@delegate:ResourceContentHash(1253859062)
internal val Res.string.sample_extra_steampunk_title: StringResource by lazy {
      // At 48 bytes, 69593 through 69640, this is the smallest slice in the file. The largest are
      // the 133-byte small_town prompts.
      StringResource("string:sample_extra_steampunk_title", "sample_extra_steampunk_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69593, 48),
      ))
    }

@delegate:ResourceContentHash(1120733204)
internal val Res.string.sample_extra_survival_horror_blurb: StringResource by lazy {
      // First survival_horror key, at 69642, one past 69641.
      StringResource("string:sample_extra_survival_horror_blurb", "sample_extra_survival_horror_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69642, 94),
      ))
    }

@delegate:ResourceContentHash(-592461472)
internal val Res.string.sample_extra_survival_horror_chat_prompt: StringResource by lazy {
      // 108 bytes from 69737 end at 69844, so the eyebrow starts at 69846.
      StringResource("string:sample_extra_survival_horror_chat_prompt", "sample_extra_survival_horror_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69737, 108),
      ))
    }

@delegate:ResourceContentHash(93198816)
internal val Res.string.sample_extra_survival_horror_eyebrow: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_eyebrow", "sample_extra_survival_horror_eyebrow", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69846, 60),
      ))
    }

@delegate:ResourceContentHash(941645819)
internal val Res.string.sample_extra_survival_horror_p1_blurb: StringResource by lazy {
      // Here blurbs are 93 bytes, prompts 126 and titles 77. The per-part step is 93 + 126 + 77 +
      // 3 = 299, so p2_blurb sits at 69907 + 299 = 70206.
      StringResource("string:sample_extra_survival_horror_p1_blurb", "sample_extra_survival_horror_p1_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 69907, 93),
      ))
    }

@delegate:ResourceContentHash(1033799043)
internal val Res.string.sample_extra_survival_horror_p1_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_prompt", "sample_extra_survival_horror_p1_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70001, 126),
      ))
    }

@delegate:ResourceContentHash(-1755490205)
internal val Res.string.sample_extra_survival_horror_p1_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p1_title", "sample_extra_survival_horror_p1_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70128, 77),
      ))
    }

@delegate:ResourceContentHash(-973677093)
internal val Res.string.sample_extra_survival_horror_p2_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_blurb", "sample_extra_survival_horror_p2_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70206, 93),
      ))
    }

@delegate:ResourceContentHash(648432384)
internal val Res.string.sample_extra_survival_horror_p2_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_prompt", "sample_extra_survival_horror_p2_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70300, 126),
      ))
    }

@delegate:ResourceContentHash(-293889064)
internal val Res.string.sample_extra_survival_horror_p2_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p2_title", "sample_extra_survival_horror_p2_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70427, 77),
      ))
    }

@delegate:ResourceContentHash(1405967291)
internal val Res.string.sample_extra_survival_horror_p3_blurb: StringResource by lazy {
      // 70206 + 299 = 70505.
      StringResource("string:sample_extra_survival_horror_p3_blurb", "sample_extra_survival_horror_p3_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70505, 93),
      ))
    }

@delegate:ResourceContentHash(263065725)
internal val Res.string.sample_extra_survival_horror_p3_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_prompt", "sample_extra_survival_horror_p3_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70599, 126),
      ))
    }

@delegate:ResourceContentHash(1167706311)
internal val Res.string.sample_extra_survival_horror_p3_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p3_title", "sample_extra_survival_horror_p3_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70726, 77),
      ))
    }

@delegate:ResourceContentHash(-1363722160)
internal val Res.string.sample_extra_survival_horror_p4_blurb: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_blurb", "sample_extra_survival_horror_p4_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70804, 93),
      ))
    }

@delegate:ResourceContentHash(-122300934)
internal val Res.string.sample_extra_survival_horror_p4_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_prompt", "sample_extra_survival_horror_p4_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 70898, 126),
      ))
    }

@delegate:ResourceContentHash(-1665703089)
internal val Res.string.sample_extra_survival_horror_p4_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p4_title", "sample_extra_survival_horror_p4_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71025, 77),
      ))
    }

@delegate:ResourceContentHash(1015922224)
internal val Res.string.sample_extra_survival_horror_p5_blurb: StringResource by lazy {
      // 70804 + 299 = 71103, the fifth and final part.
      StringResource("string:sample_extra_survival_horror_p5_blurb", "sample_extra_survival_horror_p5_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71103, 93),
      ))
    }

@delegate:ResourceContentHash(-507667593)
internal val Res.string.sample_extra_survival_horror_p5_prompt: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_prompt", "sample_extra_survival_horror_p5_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71197, 126),
      ))
    }

@delegate:ResourceContentHash(-204107714)
internal val Res.string.sample_extra_survival_horror_p5_title: StringResource by lazy {
      StringResource("string:sample_extra_survival_horror_p5_title", "sample_extra_survival_horror_p5_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71324, 77),
      ))
    }

@delegate:ResourceContentHash(695335487)
internal val Res.string.sample_extra_survival_horror_title: StringResource by lazy {
      // The group title covers 62 bytes, 71402 through 71463.
      StringResource("string:sample_extra_survival_horror_title", "sample_extra_survival_horror_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71402, 62),
      ))
    }

@delegate:ResourceContentHash(-1540301396)
internal val Res.string.sample_extra_time_travel_blurb: StringResource by lazy {
      // Only two time_travel keys appear in this file. This one starts at 71465.
      StringResource("string:sample_extra_time_travel_blurb", "sample_extra_time_travel_blurb", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71465, 86),
      ))
    }

@delegate:ResourceContentHash(484970957)
internal val Res.string.sample_extra_time_travel_chat_prompt: StringResource by lazy {
      // 100 bytes from 71552 end at 71651, the highest byte any item here refers to. The .cvr file
      // must hold at least 71652 bytes for this slice to be whole.
      StringResource("string:sample_extra_time_travel_chat_prompt", "sample_extra_time_travel_chat_prompt", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 71552, 100),
      ))
    }

/**
 * Fills the caller's map in place and returns nothing. Each argument reads a Res.string property,
 * so one call forces all 83 lazy initializers in this file to run. Map keys are the bare keys,
 * without the "string:" prefix used in the StringResource ids. put replaces any value already
 * stored under the same key. No key repeats among these 83 calls, so within this function no entry
 * overwrites another.
 */
internal fun _collectCommonMainString11Resources(map: MutableMap<String, StringResource>) {
  // Each key literal must equal the second constructor argument of the resource it maps to. A typo
  // here would file a resource under a key that does not match its own.
  map.put("sample_extra_royal_romance_p4_title", Res.string.sample_extra_royal_romance_p4_title)
  map.put("sample_extra_royal_romance_p5_blurb", Res.string.sample_extra_royal_romance_p5_blurb)
  map.put("sample_extra_royal_romance_p5_prompt", Res.string.sample_extra_royal_romance_p5_prompt)
  map.put("sample_extra_royal_romance_p5_title", Res.string.sample_extra_royal_romance_p5_title)
  map.put("sample_extra_royal_romance_title", Res.string.sample_extra_royal_romance_title)
  // The 19 small_town_romance keys start here: blurb, chat_prompt, eyebrow, five parts with three
  // keys each, and the title. Together with the 5 royal_romance keys above, that makes 24 entries
  // so far.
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
  // The 19 spy_thriller keys, in the same blurb, chat_prompt, eyebrow, p1–p5, title order as the
  // accessors.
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
  // The 19 steampunk keys follow, bringing the count to 62 after 666.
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
  // The 19 survival_horror keys, ending at 685 with 81 entries put.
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
  // The two time_travel keys close the list.
  map.put("sample_extra_time_travel_blurb", Res.string.sample_extra_time_travel_blurb)
  // After this call the map holds all 83 keys from this file, either newly added or replacing an
  // earlier value under the same key.
  map.put("sample_extra_time_travel_chat_prompt", Res.string.sample_extra_time_travel_chat_prompt)
}
