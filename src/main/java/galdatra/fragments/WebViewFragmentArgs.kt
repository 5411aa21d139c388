/*
 * Carries four navigation arguments for a web view screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "title", "url", "native" and "hideActionBar". The two
 * writers store every field, and the two factory methods read them back. The readers require title
 * and url, and use true for native and false for hideActionBar when those keys are absent. Writers
 * and readers must use identical key strings, or a round trip loses values or throws.
 */
package galdatra.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * WebViewFragmentArgs.
 *
 * @property title A page title
 * @property url An URL
 * @property native Defaults to true.
 * @property hideActionBar If true, hide the action bar. Defaults to false.
 *
 */
data class WebViewFragmentArgs(
        val title: String,
        val url: String,
        val native: Boolean = true,
        val hideActionBar: Boolean = false,
) : NavArgs {
    /**
     * All four keys are always written, defaults included, so fromBundle reads stored values here
     * rather than its fallbacks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("native", this.native)
        result.putBoolean("hideActionBar", this.hideActionBar)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can restore an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["url"] = this.url
        result["native"] = this.native
        result["hideActionBar"] = this.hideActionBar
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Points the bundle at this class's loader before any key is read.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // The nullable local lets a key that is present but holds null be caught and reported
            // separately from a missing key.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // A missing required key fails immediately, before url is examined.
                throw IllegalArgumentException("Required argument \"title\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __native : Boolean
            if (bundle.containsKey("native")) {
                // A present key whose value is not a boolean reads as false rather than failing.
                __native = bundle.getBoolean("native")
            } else {
                // Falls back to true, the same as the constructor default, so a bundle without
                // this key matches an instance built without it.
                __native = true
            }
            val __hideActionBar : Boolean
            if (bundle.containsKey("hideActionBar")) {
                __hideActionBar = bundle.getBoolean("hideActionBar")
            } else {
                __hideActionBar = false
            }
            // For example, a bundle holding only title and url yields native = true and
            // hideActionBar = false.
            return WebViewFragmentArgs(__title, __url, __native, __hideActionBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
            // Applies the same required and optional rules as fromBundle, but reads values through
            // the handle's generic getter.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // Declared nullable here because the handle can hold an explicit null for a boolean
            // key, which is rejected rather than defaulted.
            val __native : Boolean?
            if (savedStateHandle.contains("native")) {
                __native = savedStateHandle["native"]
                if (__native == null) {
                    throw IllegalArgumentException("Argument \"native\" of type boolean does not " +
                            "support null values")
                }
            } else {
                // An absent key still defaults to true; only a present null throws.
                __native = true
            }
            val __hideActionBar : Boolean?
            if (savedStateHandle.contains("hideActionBar")) {
                __hideActionBar = savedStateHandle["hideActionBar"]
                if (__hideActionBar == null) {
                    throw IllegalArgumentException("Argument \"hideActionBar\" of type boolean " +
                            "does not support null values")
                }
            } else {
                // The default of false matches the constructor, so hideActionBar stays off unless
                // it was explicitly stored.
                __hideActionBar = false
            }
            return WebViewFragmentArgs(__title, __url, __native, __hideActionBar)
        }
    }
}
