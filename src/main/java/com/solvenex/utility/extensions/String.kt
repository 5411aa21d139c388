package com.solvenex.utility.extensions

import java.util.Locale

/**
 * Transforms a slug back into formatted text, for example: "blueprint-finance" becomes "Blueprint Finance"
 */
fun String.slugToTitle(): String {
    return this.split("-").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
}

/**
 * Runs of the replacement are collapsed and stripped from both ends, so "A  B!" becomes "a-b".
 */
fun String.toAlphaNumericSlug(replacement: String = "-"): String {
    return this.lowercase()
        .replace("[^a-z\\d]".toRegex(), replacement)
        .replace("--+".toRegex(), replacement)
        .trim(*replacement.toCharArray())
}

fun String.toTitleCase() = lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }

/**
 * Each word starts with a capital letter and the rest of the letters are lowercase.
 */
fun String.capitalizeWords(): String {
    // Only text after ", " starts a new piece; the rest of each piece is lowercased.
    return split(", ").joinToString(", ") { it.toTitleCase() }
}

fun String.capitalizeEachWord(): String {
    return split(" ").joinToString(" ") { it.capitalizeWords() }
}
