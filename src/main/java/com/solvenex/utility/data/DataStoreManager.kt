/*
 * Base for classes that read and write string preferences through the context's DataStore.
 */
package com.solvenex.utility.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class DataStoreManager(protected val context: Context) {
    protected fun readString(key: Preferences.Key<String>): Flow<String> {
        // Emits an empty string when the key is absent, so a missing value and an empty value look
        // the same.
        return context.dataStore.data.map { preferences ->
            preferences[key] ?: ""
        }
    }

    protected suspend fun writeString(key: Preferences.Key<String>, value: String) {
        // edit applies the change as one transaction and suspends until it is written.
        context.dataStore.edit { settings ->
            settings[key] = value
        }
    }
}
