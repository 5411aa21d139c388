// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase (firebase-common-ktx),
// which the registry does not serve. Extensions such as Firebase.remoteConfig hang off it.
package com.google.firebase.ktx

object Firebase
