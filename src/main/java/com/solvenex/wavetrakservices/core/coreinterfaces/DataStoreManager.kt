package com.solvenex.wavetrakservices.core.coreinterfaces

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Abstract base class for managing local data storage using Android's DataStore
 *
 * Provides common serialization/deserialization functionality and abstracts
 * the underlying storage mechanism from concrete implementations
 *
 * @property context Context to retrieve the correct data store
 * @property eventLoggerInterface service for data errors
 */
abstract class DataStoreManager(
    val context: Context,
    val eventLoggerInterface: EventLoggerInterface,
    val json: Json,
    val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) {
    /**
     * The data store this manager reads and writes; each implementation names its own.
     */
    abstract fun getDataStore(context: Context): DataStore<Preferences>

    /**
     * Malformed stored JSON yields an empty list rather than throwing, so callers cannot tell
     * corrupt data from no data.
     */
    protected fun <T> decodeList(encoded: String, serializer: KSerializer<T>): List<T> {
        return try {
            json.decodeFromString(ListSerializer(serializer), encoded)
        } catch (e: SerializationException) {
            eventLoggerInterface.logDataError(
                e,
                "DataStoreManager",
                "Failed to deserialize data for class ${this::class.java.name}"
            )
            // Only SerializationException is caught; any other exception from decoding still
            // propagates.
            emptyList()
        }
    }

    /**
     * On failure this returns an empty string, which decodeList will not parse back as a list. The
     * error is logged again on the next read and that read yields an empty list.
     */
    protected fun <T> encodeList(list: List<T>, serializer: KSerializer<T>): String {
        return try {
            json.encodeToString(ListSerializer(serializer), list)
        } catch (e: SerializationException) {
            eventLoggerInterface.logDataError(
                e,
                "DataStoreManager",
                "Failed to serialize data for class ${this::class.java.name}"
            )
            ""
        }
    }

    /**
     * Reads a string value from the data store
     *
     * @param key The key to read from data store data
     * @return A flow emitting the value or an empty string if null
     */
    protected fun readString(key: Preferences.Key<String>): Flow<String> {
        val dataStore = getDataStore(context)
        // Emits whenever the store changes, and an absent key maps to an empty string, the same as
        // a stored empty string.
        return dataStore.data.map { preferences ->
            preferences[key] ?: ""
        }
    }

    /**
     * Writes a string value to the DataStore.
     *
     * @param key The key to write to data store data
     * @param value The value to store
     */
    protected suspend fun writeString(key: Preferences.Key<String>, value: String) {
        // Unlike writePrimitive, this suspends until the edit is committed, and any failure
        // reaches the caller.
        val dataStore = getDataStore(context)
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * Writes a value to the DataStore.
     * Supports all primitive types supported by DataStore Preferences: Boolean, String, Int, Long, Float, Set<String>
     *
     * @param key The key to write to data store data
     * @param value The value to store (must be a supported primitive type)
     */
    protected inline fun <reified T : Any> writePrimitive(key: Preferences.Key<T>, value: T) {
        // Runs fire-and-forget on externalScope, so the caller returns before the write lands, and
        // a reader right after may still see the old value. SupervisorJob keeps one failed write
        // from cancelling later ones.
        externalScope.launch {
            // The try sits inside launch because nobody awaits the job, so a thrown exception
            // would otherwise reach the scope's handler instead of being logged.
            try {
                val dataStore = getDataStore(context)
                dataStore.edit { preferences ->
                    preferences[key] = value
                }
            } catch (e: Exception) {
                eventLoggerInterface.logDataError(
                    e,
                    "DataStoreManager",
                    "Failed to save ${T::class.simpleName} data for key: ${key.name}"
                )
            }
        }
    }

    /**
     * Reads a value from the DataStore.
     * Supports all primitive types supported by DataStore Preferences: Boolean, String, Int, Long, Float, Set<String>
     *
     * @param key The key to read from data store data
     * @param defaultValue The default value to return if the key doesn't exist
     * @return A flow emitting the value or the default value if null
     */
    protected inline fun <reified T : Any> readPrimitive(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        val dataStore = getDataStore(context)
        // An absent key emits defaultValue, so a stored value equal to the default cannot be told
        // apart.
        return dataStore.data.map { preferences ->
            preferences[key] ?: defaultValue
        }
    }
}
