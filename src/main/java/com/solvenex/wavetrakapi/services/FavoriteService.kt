/*
 * Declares Retrofit calls that read and change favorite spots. Add, delete and update share the
 * /favorites/ path and a FavoriteBody, and differ only by HTTP method. The reads use the
 * /kbyg/favorites paths and take a force_disable_cache header.
 */
package com.solvenex.wavetrakapi.services

import com.solvenex.wavetrakapi.models.FavoriteResponse
import com.solvenex.wavetrakapi.models.SpotDataResponseFavorites
import com.solvenex.wavetrakapi.models.UpdateFavoriteResponse
import com.solvenex.wavetrakapi.models.request.FavoriteBody
import com.solvenex.wavetrakservices.core.api.services.managers.Service
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FavoriteService : Service {

  @POST(PATH_FAVORITES)
  suspend fun addFavorites(@Body favorites: FavoriteBody): UpdateFavoriteResponse

  /** DELETE with a request body, which @DELETE does not allow. */
  @HTTP(method = "DELETE", path = PATH_FAVORITES, hasBody = true)
  suspend fun deleteFavorites(@Body favorites: FavoriteBody): UpdateFavoriteResponse

  /**
   * Shares its GET path with getFavorites but sends lat and lon, and Retrofit drops either query
   * parameter when it is null.
   */
  @GET(PATH_KBYG_FAVORITES)
  suspend fun favoritesPicked(
    @Query("lat") lat: Double?,
    @Query("lon") lon: Double?,
    @Header("force_disable_cache") disableCache: Boolean
  ): SpotDataResponseFavorites

  /**
   * Every filter is optional and Retrofit omits each one left null, so a bare call sends only the
   * cache header.
   */
  @GET(PATH_FAVORITES_RECOMMENDED)
  suspend fun favoritesRecommended(
    @Query("geoCountryIso") geoCountryIso: String? = null,
    @Query("abilityLevels") abilityLevels: String? = null,
    @Query("limit") limit: Int? = null,
    @Query("offset") offset: Int? = null,
    @Query("popular") popular: Boolean? = null,
    @Header("force_disable_cache") disableCache: Boolean
  ): SpotDataResponseFavorites

  /**
   * Uses the same endpoint as favoritesPicked, but queries by units and parses the result as
   * FavoriteResponse.
   */
  @GET(PATH_KBYG_FAVORITES)
  suspend fun getFavorites(
    @Query("units") units: String?,
    @Header("force_disable_cache") disableCache: Boolean
  ): FavoriteResponse

  /**
   * Sends a PUT to the same path that add and delete use.
   */
  @PUT(PATH_FAVORITES)
  suspend fun updateFavorites(@Body favorites: FavoriteBody): UpdateFavoriteResponse

  companion object {
    const val PATH_KBYG_FAVORITES = "/kbyg/favorites/"
    const val PATH_FAVORITES = "/favorites/"
    const val PATH_FAVORITES_RECOMMENDED = "/kbyg/favorites/recommended"
  }
}
