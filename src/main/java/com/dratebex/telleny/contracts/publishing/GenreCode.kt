/*
 * Serializable fixed set of genre codes that kotlinx.serialization reads and writes by each
 * constant's lowercase serial name, not its Kotlin identifier.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Genre codes; each `@SerialName` sets the lowercase wire value of its constant. */
@Serializable
public enum class GenreCode {
    @SerialName("fantasy") FANTASY,
    /**
     * Multiword constants keep underscores on the wire, e.g. SCIENCE_FICTION encodes as
     * science_fiction.
     */
    @SerialName("science_fiction") SCIENCE_FICTION,
    @SerialName("mystery") MYSTERY,
    @SerialName("thriller") THRILLER,
    @SerialName("romance") ROMANCE,
    @SerialName("horror") HORROR,
    @SerialName("historical") HISTORICAL,
    @SerialName("literary") LITERARY,
    @SerialName("young_adult") YOUNG_ADULT,
    @SerialName("children") CHILDREN,
    @SerialName("adventure") ADVENTURE,
    @SerialName("drama") DRAMA,
    @SerialName("comedy") COMEDY,
    @SerialName("poetry") POETRY,
    @SerialName("nonfiction") NONFICTION,
    @SerialName("memoir") MEMOIR,
    @SerialName("crime") CRIME,
    @SerialName("dystopian") DYSTOPIAN,
    @SerialName("paranormal") PARANORMAL,
    /**
     * OTHER is an ordinary constant, so decoding an unlisted string throws rather than mapping to
     * it.
     */
    @SerialName("other") OTHER,
}
