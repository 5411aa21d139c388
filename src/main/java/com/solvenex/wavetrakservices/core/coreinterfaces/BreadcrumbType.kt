/*
 * Lists breadcrumb kinds; each constant carries a human-readable label in its type property.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

enum class BreadcrumbType(val type: String) {
    VIEW_CREATED("View Created"),
    VIEW_DESTROYED("View Destroyed"),
    BUTTON_CLICK("Button Click"),
    TAB_CLICK("Tab Click"),
    LIST_ITEM_CLICK("List Item Click"),
    EVENT("Event Triggered");
}
