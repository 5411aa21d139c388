// Stand-in for the Sprig (UserLeap) in-app survey SDK, com.userleap.Sprig, which the registry does
// not serve. Only the members this app calls. There is no survey service here: it keeps the user
// identifier it is given and shows nothing.
package com.userleap

object Sprig {
    private var currentUserIdentifier: String? = null

    fun setUserIdentifier(identifier: String) {
        currentUserIdentifier = identifier
    }

    fun logout() {
        currentUserIdentifier = null
    }
}
