/*
 * Exception whose default message tells callers to configure client details first.
 */
package com.solvenex.wavetrakapi.utilities.exceptions

class ClientNotConfiguredException(
        message: String = "Client details must be set using ServiceManager.configure() before making Auth requests"
) : Exception(message)
