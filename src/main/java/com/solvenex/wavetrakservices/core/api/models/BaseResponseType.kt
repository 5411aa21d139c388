/*
 * Marker type with no members; ApiErrorResponse stores one as its responseType.
 */
package com.solvenex.wavetrakservices.core.api.models

interface BaseResponseType
