// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), not served by the registry:
// the receiver the KTX extensions hang on, nothing more.
package com.google.firebase.ktx

object Firebase
