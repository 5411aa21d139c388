/*
 * Builds a new map without the entries whose value is null.
 */
package com.solvenex.utility.extensions

fun <K, V> Map<K, V?>.filterValuesNotNull() = mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
