// Stand-in for Firebase's FirebaseApp (com.google.firebase, firebase-common), which the registry
// does not serve. Only the members this app calls: the default app, which holds the application
// context for the Remote Config stand-in. Until initializeApp runs, getInstance throws
// IllegalStateException as the real one does.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            return defaultApp ?: synchronized(this) {
                // Never null here; the SDK gives null when no default options are in resources.
                defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }
            }
        }

        @JvmStatic
        fun getInstance(): FirebaseApp {
            return defaultApp
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
        }
    }
}
