/*
 * Connection states; FORCED_OFFLINE outranks real network status.
 */
package com.solvenex.wavetrakservices.core.helpers

enum class ConnectedState{
    ONLINE,
    OFFLINE,
    FORCED_OFFLINE
}
