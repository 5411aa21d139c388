package com.solvenex.wavetrakservices.favorites

import com.solvenex.wavetrakapi.dao.FavoriteDAO
import com.solvenex.wavetrakapi.utilities.logging.ApiErrorLogging
import com.solvenex.wavetrakservices.core.coreinterfaces.ApiAuthInterface
import com.solvenex.wavetrakservices.core.coreinterfaces.FavoritesManagerInterface
import com.solvenex.wavetrakservices.core.models.SpotInterface
import kotlinx.coroutines.coroutineScope

/**
 * Each operation clears the favorites list when the user is not logged in, rather than calling the
 * DAO, so observers never keep another session's spots.
 */
class FavoritesManager(private val favoriteDao: FavoriteDAO, private val apiAuth: ApiAuthInterface, private val apiErrorLogging: ApiErrorLogging): FavoritesManagerInterface() {

	enum class ResponseType {
		FETCH_FAVORITES,
		UPDATE_FAVORITES,
		DELETE_FAVORITE,
		ADD_FAVORITE
	}


	override suspend fun fetchFavorites(maskException: Boolean) {
		coroutineScope {
			if (!apiAuth.isLoggedIn()) {
				favorites.postValue(arrayListOf())
				return@coroutineScope
			}
			try {
				val fetchedFavoritesData = favoriteDao.getFavorites()
				favorites.postValue(fetchedFavoritesData.data.favorites.toMutableList())
				fetchedFavoritesData.associated.units?.let { favoriteUnits.postValue(it) }
			} catch (e: Exception) {
				if (maskException) {
					apiErrorLogging.handleApiError(ResponseType.FETCH_FAVORITES.toString(), this::class, e)
				} else {
					throw e
				}
			}
		}
	}

	override suspend fun updateFavorites(newFavorites: List<SpotInterface>) {
		coroutineScope {
			if (!apiAuth.isLoggedIn()) {
				favorites.postValue(arrayListOf())
				return@coroutineScope
			}
			try {
				favoriteDao.updateFavorites(newFavorites.mapNotNull { it.spotId })
				// The new list is posted only after the server accepts the IDs. On failure the
				// previous list stays.
				favorites.postValue(newFavorites.toMutableList())
			} catch (e: Exception) {
				apiErrorLogging.handleApiError(ResponseType.UPDATE_FAVORITES.toString(), this::class, e)
			}
		}
	}

	override suspend fun deleteFavorite(spotId: String) {
		if (!apiAuth.isLoggedIn()) {
			favorites.postValue(arrayListOf())
			return
		}
		try {
			// A failed server delete returns before the local list is touched, so the list never
			// drops a spot that is still saved.
			favoriteDao.deleteFavorite(spotId)
		} catch (e: Exception) {
			apiErrorLogging.handleApiError(ResponseType.DELETE_FAVORITE.toString(), this::class, e)
			return
		}
		try {
			// The list is filtered from the current value rather than refetched. If it was never
			// loaded, the server delete still stands but nothing is posted.
			val favs = favorites.getValue()
			val containsId = favs?.any { it.spotId == spotId }
			if (containsId != null) {
				if (containsId) {
					favorites.postValue(favs!!.filter { it.spotId != spotId })
				}
			}
		} catch (e: Exception) {
			apiErrorLogging.handleApiError(ResponseType.DELETE_FAVORITE.toString(), this::class, e)
		}
	}

	override suspend fun addFavorite(spotId: String) {
		coroutineScope {
			if (!apiAuth.isLoggedIn()) {
				favorites.postValue(arrayListOf())
				return@coroutineScope
			}
			try {
				favoriteDao.addFavorite(spotId)
				// Passing false rethrows fetch failures into the catch below, which logs them
				// under ADD_FAVORITE.
				fetchFavorites(false)
			} catch (e: Exception) {
				apiErrorLogging.handleApiError(ResponseType.ADD_FAVORITE.toString(), this::class, e)
			}
		}
	}
}
