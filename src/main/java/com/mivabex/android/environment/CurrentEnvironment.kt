package com.mivabex.android.environment

/**
 * The server environment the app talks to. The services API's base URL is the system property
 * "ft.server" when set (e.g. a stand-in server on this machine), else the production host; it is
 * read when this object is first used. [environment] may also be replaced before the Dagger graph
 * first asks for its ClientDetails.
 */
object CurrentEnvironment {
    @JvmStatic
    var environment: Environment = Environment(
            System.getProperty("ft.server", "https://services.forecast.example"),
            "",
            "",
            false)

    class Environment(
            @JvmField val baseUrlSurfline: String,
            @JvmField val clientId: String,
            @JvmField val clientSecret: String,
            @JvmField val isDevEnvironment: Boolean)
}
