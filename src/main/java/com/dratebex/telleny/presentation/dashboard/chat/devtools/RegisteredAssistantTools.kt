/*
 * Keeps a fixed, ordered table of the assistant's tool names, each paired with an operation
 * string: GET, LIST, UPDATE, UPSERT, CREATE or DELETE. The two interaction tools, which ask the
 * user instead of touching data, are marked UNKNOWN. The comments group the names as interaction,
 * story, world and prose. Every name is lowercase and has no separators, so any lookup must use
 * the same form. The table is a list of pairs rather than a map, so it keeps the declared order
 * and would not merge a repeated name.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

/**
 * The toolbox the model can reach, with the operation each tool performs.
 */
object RegisteredAssistantTools {

    /** name, operation */
    val nameToOperation: List<Pair<String, String>> = listOf(
        // Interaction
        "requestuserchoice" to "UNKNOWN",
        "proposewriteplan" to "UNKNOWN",
        // Story
        "getstory" to "GET",
        "savestory" to "UPDATE",
        "getstorycontextsummary" to "GET",
        // World
        "listentities" to "LIST",
        "findentities" to "LIST",
        "getentity" to "GET",
        "deleteentity" to "DELETE",
        "renameentity" to "UPDATE",
        "savecharacter" to "UPSERT",
        "savelocation" to "UPSERT",
        "saveartifact" to "UPSERT",
        "saveorganization" to "UPSERT",
        "saveculture" to "UPSERT",
        "saveworldrule" to "UPSERT",
        "saveevent" to "UPSERT",
        "savearc" to "UPSERT",
        "savecontinuity" to "UPSERT",
        "saveedge" to "UPSERT",
        "deleteedge" to "DELETE",
        "anchoreventtochapter" to "CREATE",
        "addeventparticipant" to "CREATE",
        "recordstatechange" to "CREATE",
        "deletestatechange" to "DELETE",
        "recordcontinuityreset" to "CREATE",
        "getstateat" to "GET",
        "liststatechanges" to "LIST",
        "listproposals" to "LIST",
        "approveproposal" to "UPDATE",
        "rejectproposal" to "DELETE",
        "getentityconnections" to "GET",
        "getchronology" to "GET",
        "listeventsforchapter" to "LIST",
        "proposeentity" to "CREATE",
        "proposeedge" to "CREATE",
        // Prose
        "listvolumes" to "LIST",
        "getvolume" to "GET",
        "savevolume" to "UPSERT",
        "deletevolume" to "DELETE",
        "listchapters" to "LIST",
        "getchapter" to "GET",
        "savechapter" to "UPSERT",
        "deletechapter" to "DELETE",
        "listscenes" to "LIST",
        "getscene" to "GET",
        "savescene" to "UPSERT",
        "deletescene" to "DELETE",
        "getchaptertext" to "GET",
        "appendtochapter" to "UPDATE",
        "replacerange" to "UPDATE",
        "getdraftcurrent" to "GET",
        "savedraftcurrent" to "UPSERT",
        "listchapterversions" to "LIST",
        "restorechapterversion" to "UPDATE",
        "savedraftproposal" to "UPSERT",
        "listdraftproposals" to "LIST",
        "savedraftpreviewstate" to "UPSERT",
        "getdraftpreviewstate" to "GET",
    )

    /**
     * This getter runs on every read and maps the pairs to their first element each time, so
     * nothing is cached. The result keeps the table's order and would keep any repeated name.
     */
    val names: List<String> get() = nameToOperation.map { it.first }
}
