package com.dratebex.telleny.feature.persistence

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Descripción: Gestor abstracto de persistencia basado en Jetpack DataStore Preferences.
 * Garantiza la serialización de contratos de dominio mediante conversores reversibles.
 */
abstract class DataStoreManager<T, SerializableModel>(
    private val dataStore: DataStore<Preferences>,
    operationalKey: String,
    internal val serializer: KSerializer<SerializableModel>,
    internal val toDomain: (SerializableModel) -> T,
    internal val toSerializable: (T) -> SerializableModel
) {

    internal val preferenceKey = stringPreferencesKey(operationalKey)

    /**
     * ignoreUnknownKeys lets stored JSON that carries fields the model no longer has still decode
     * instead of failing.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Every read and write uses this instance, so an override must keep encoding and decoding
     * compatible.
     */
    protected open fun getJson(): Json = json

    /**
     * Flujo reactivo que transforma la cadena JSON de persistencia al modelo de dominio tipado,
     * o null si no existe o no se puede decodificar.
     */
    fun observeData(): Flow<T?> {
        return dataStore.data.map { preferences ->
            val rawJson = preferences[preferenceKey] ?: return@map null
            runCatching { 
                getJson().decodeFromString(serializer, rawJson)
            }.getOrNull()?.let { dto -> toDomain(dto) }
        }
    }

    /**
     * Obtiene el valor actual almacenado, o null si no existe o no se puede decodificar.
     */
    suspend fun getData(): T? {
        // Takes a single snapshot of the current data and returns null only if the flow ends
        // without emitting.
        val preferences = dataStore.data.firstOrNull() ?: return null
        val rawJson = preferences[preferenceKey] ?: return null
        return runCatching { 
            getJson().decodeFromString(serializer, rawJson)
        }.getOrNull()?.let { dto -> toDomain(dto) }
    }

    /**
     * Persiste el modelo de dominio serializándolo como string y escribiendo de forma atómica;
     * un valor null elimina la clave.
     */
    suspend fun setData(value: T?) {
        dataStore.edit { preferences ->
            if (value == null) {
                preferences.removeIfPresent(preferenceKey)
            } else {
                val dto = toSerializable(value)
                preferences[preferenceKey] = getJson().encodeToString(serializer, dto)
            }
        }
    }

    /**
     * Purga la llave de configuración persistente del almacén local.
     */
    suspend fun clear() {
        dataStore.edit { preferences ->
            preferences.removeIfPresent(preferenceKey)
        }
    }
}
