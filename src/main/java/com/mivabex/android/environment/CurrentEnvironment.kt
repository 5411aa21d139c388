package com.mivabex.android.environment

/**
 * The server environment the app talks to. Each value is read from a system property when this
 * object is first used, with the production value as default, so a run can point the services API
 * at a stand-in server on this machine; [environment] may also be replaced before the Dagger graph
 * first asks for its ClientDetails.
 *
 * - mivabex.servicesUrl: base URL of the services API (default production)
 * - mivabex.clientId, mivabex.clientSecret: the app's API client credentials (default empty)
 * - mivabex.devEnvironment: "true" turns on body logging of HTTP calls (default false)
 */
object CurrentEnvironment {
    @JvmStatic
    var environment: Environment = Environment(
            System.getProperty("mivabex.servicesUrl", "https://services.forecast.example/"),
            System.getProperty("mivabex.clientId", ""),
            System.getProperty("mivabex.clientSecret", ""),
            System.getProperty("mivabex.devEnvironment", "false").toBoolean())

    class Environment(
            @JvmField val baseUrlSurfline: String,
            @JvmField val clientId: String,
            @JvmField val clientSecret: String,
            @JvmField val isDevEnvironment: Boolean)
}
