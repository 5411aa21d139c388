package com.solvenex.wavetrakservices.core.api.services.managers

/**
 * Represents the common behavior of any implemented service
 */
interface Service
