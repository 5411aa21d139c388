/*
 * Lets a list destructure into six values. Index 5 throws when the list is shorter.
 */
package com.solvenex.utility.extensions

operator fun <T> List<T>.component6(): T = get(5)
