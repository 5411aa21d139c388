/*
 * Three setting kinds, each carrying the title shown for it.
 */
package com.mivabex.android.settings;

enum SelectionTypeEnum {
    Temperature("Temperature"),
    Depth("Depth Format"),
    Coordination("Lat/Lon Format");

    final String displayTitle;

    private SelectionTypeEnum(String displayTitle) {
        this.displayTitle = displayTitle;
    }
}
