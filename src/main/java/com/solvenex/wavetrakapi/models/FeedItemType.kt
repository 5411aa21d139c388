/*
 * Defines three feed item kinds with no fields or behavior of their own.
 */
package com.solvenex.wavetrakapi.models

enum class FeedItemType() {
    SMALL,
    LARGE,
    CURATED,
}
