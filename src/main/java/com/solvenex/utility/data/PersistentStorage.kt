/*
 * Lets subclasses save themselves as Gson JSON in shared preferences under a per-class key, and
 * load a fresh copy back. Encrypted preferences are used only when that file already holds the
 * key. Otherwise the plain preferences file with the same name is used, and this instance stays on
 * it afterwards.
 */
package com.solvenex.utility.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber

abstract class PersistentStorage {

    /**
     * By default this is "class " followed by the subclass's qualified name; subclasses may
     * override it.
     */
    open fun getStorageKey(): String = this.javaClass.toString()
    // if false, at some point we detected the encrypted prefs didn't have the required key
    private var useEncryptedPreferences = true

    fun writeToStorage(context : Context) {
        val gson = Gson()
        val jsonString = gson.toJson(this)
        with (getEncryptedSharedPreferences(context).edit()) {
            putString(getStorageKey(), jsonString)
            apply()
        }
    }

    fun removeFromStorage(context : Context) {
        with (getEncryptedSharedPreferences(context).edit()) {
            remove(getStorageKey())
            apply()
        }
    }

    /**
     * T is unchecked; if it doesn't match this object's runtime class, the failure appears at the
     * caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : PersistentStorage> getFromStorage(context : Context) : T? {
        var outputObject : T? = null
        try {
            getEncryptedSharedPreferences(context)
                .getString(getStorageKey(), null)?.also { jsonString ->
                    val gson = Gson()
                    // Deserializes into a new object of the receiver's concrete class rather than
                    // filling in the receiver.
                    outputObject = gson.fromJson(jsonString, this.javaClass) as T?
                }
        } catch (e : JsonSyntaxException) {
            // Malformed JSON is logged and yields null.
            Timber.e(e)
        }
        return outputObject
    }

    /**
     * Both the encrypted and the plain preferences files share this name.
     */
    fun getFileName() : String {
        return "Preferences"
    }

    private fun getEncryptedSharedPreferences(context: Context): SharedPreferences {
        if (useEncryptedPreferences) {
            try {
                val mainKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()

                val encryptedSharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    getFileName(), // file name
                    mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
                if (encryptedSharedPreferences.contains(getStorageKey())) {
                    Timber.d(
                        "EncryptedPrefs ${getStorageKey()}: already got encrypted key, continuing to use"
                    )
                    return encryptedSharedPreferences
                }
                Timber.d(
                    "EncryptedPrefs ${getStorageKey()}: not got encrypted key, turning off encryption"
                )
                useEncryptedPreferences = false
            } catch (e: Exception) {
                Timber.d(
                    "EncryptedPrefs ${getStorageKey()}: exception decrypting prefs"
                )
            }
        }
        Timber.d(
            "EncryptedPrefs ${getStorageKey()}: using non-encrypted prefs"
        )
        return context.getSharedPreferences(
            getFileName(),
            Context.MODE_PRIVATE
        )
    }
}
