/*
 * Keeps one scroll snapshot per chat (list index, offset, bottom flag, coordinator state) in an
 * insertion-ordered map used as an LRU. Every remember call goes through update, which merges one
 * field into the existing snapshot so the other fields survive. A null chat id is ignored on
 * writes and reads as a default snapshot.
 */
package com.dratebex.telleny.presentation.dashboard.chat.scroll

/**
 * Memoria de posición de scroll por chat. Esta memoria no ordena al sistema hacer `scrollTo`: solo conserva datos
 * para restaurar historial. Es un LRU acotado a [CAPACITY] entradas.
 */
class ChatScrollMemoryStore {

    data class Snapshot(
        val firstVisibleItemIndex: Int = 0,
        val firstVisibleItemScrollOffset: Int = 0,
        /** El último estado del coordinador, solo en memoria. */
        val coordinator: ChatScrollCoordinator.Snapshot? = null,
        val atBottom: Boolean = false,
    )

    private val snapshots = LinkedHashMap<String, Snapshot>()

    fun snapshotFor(chatId: String?): Snapshot =
        if (chatId == null) Snapshot() else snapshots[chatId] ?: Snapshot()

    /**
     * Negative values are clamped, so an offset of -5 is stored as 0.
     */
    fun rememberScrollPosition(chatId: String?, firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) =
        update(chatId) {
            it.copy(
                firstVisibleItemIndex = firstVisibleItemIndex.coerceAtLeast(0),
                firstVisibleItemScrollOffset = firstVisibleItemScrollOffset.coerceAtLeast(0),
            )
        }

    fun rememberAtBottom(chatId: String?, atBottom: Boolean) =
        update(chatId) {
            it.copy(
                atBottom = atBottom,
            )
        }

    fun rememberCoordinator(chatId: String?, snapshot: ChatScrollCoordinator.Snapshot) =
        update(chatId) {
            it.copy(
                coordinator = snapshot,
            )
        }

    private fun update(chatId: String?, transform: (Snapshot) -> Snapshot) {
        chatId ?: return
        // Removing before reinserting moves the key to the end of the insertion order, so the
        // first key is always the least recently written.
        val merged = transform(snapshots.remove(chatId) ?: Snapshot())
        snapshots[chatId] = merged
        // Descarta las entradas más antiguas al superar la capacidad.
        while (snapshots.size > CAPACITY) {
            // Writing a 33rd distinct chat evicts the one untouched longest; reads through
            // snapshotFor do not refresh the order.
            snapshots.remove(snapshots.keys.first())
        }
    }

    private companion object {
        const val CAPACITY = 32
    }
}
