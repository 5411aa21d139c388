package com.telvavel.android.Models.AuthorizationModel

/**
 * Reply of the token invalidation and deletion calls; callers read nothing from it.
 */
class InvalidateTokenResponse
