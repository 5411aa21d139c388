/*
 * Keeps favourite spots and units as LiveData; subclasses load and change them through suspend
 * methods.
 */
package com.solvenex.wavetrakservices.core.coreinterfaces

import androidx.lifecycle.MutableLiveData
import com.solvenex.wavetrakservices.core.models.SpotInterface
import com.solvenex.wavetrakservices.core.models.unit.UnitCollection

abstract class FavoritesManagerInterface {
    var favorites: MutableLiveData<List<SpotInterface>> = MutableLiveData()
    var favoriteUnits: MutableLiveData<UnitCollection> = MutableLiveData()

    fun hasFavorite(spotId: String): Boolean {
        // Answers false until favorites holds a list.
        return favorites.value?.firstOrNull { it.spotId == spotId } != null
    }

    fun clearFavorites() {
        // postValue hands the value to the main thread later, so hasFavorite may briefly still see
        // the old list.
        favorites.postValue(emptyList())
    }

    abstract suspend fun fetchFavorites(maskException: Boolean)
    abstract suspend fun deleteFavorite(spotId: String)
    abstract suspend fun addFavorite(spotId: String)
    abstract suspend fun updateFavorites(newFavorites: List<SpotInterface>)
}
