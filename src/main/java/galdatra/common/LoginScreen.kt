/*
 * Enumerates three login screens: account creation, sign-in and password recovery.
 */
package galdatra.common

enum class LoginScreen {
    CREATE_ACCOUNT, SIGN_IN, FORGOT_PASSWORD
}
