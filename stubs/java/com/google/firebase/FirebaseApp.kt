// Stand-in for com.google.firebase.FirebaseApp (firebase-common), which the registry does not
// serve with Remote Config: only the members this code calls. It records that the app was
// initialised; there is no Firebase project behind it.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }

        /**
         * Throws IllegalStateException before initializeApp, as the real SDK does.
         */
        @JvmStatic
        fun getInstance(): FirebaseApp =
            defaultApp ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
