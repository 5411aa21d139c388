package com.solvenex.wavetrakservices.data.helpers

object ResourceHelper {
    /**
     * Get the URL for a weather pack icon.
     *
     * @param weatherPackBaseUrl The base URL of the weather pack
     * @param weatherType The weather type ID
     * @return Full URL to the icon image
     */
    fun getWeatherIconUrl(weatherPackBaseUrl: String, weatherType: String): String {
        // The weather type becomes the file name, so the base URL should not end with a slash, or
        // the result will contain a double slash.
        return "$weatherPackBaseUrl/$weatherType.png"
    }
}
