package com.solvenex.wavetrakservices.data.transformers

import android.graphics.drawable.Drawable
import com.solvenex.utility.data.dates.LocalDateMake
import com.solvenex.utility.data.dates.LocalDateToString
import com.solvenex.wavetrakapi.models.CameraManifestStills
import com.solvenex.wavetrakservices.data.dtomodels.HistoricalCamRewind
import dagger.Reusable
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

@Reusable
class StillImageTransformer @Inject constructor() {

    fun populateStoryboardGrid(
        manifests: List<CameraManifestStills>,
        rewind: HistoricalCamRewind
    ): StoryboardGrid {
        // All three grids are built from the same manifests and rewind, so each one covers the
        // same rewind start and end dates.
        val grid = StoryboardGrid(
            gridLowQuality = getStoryboardsFromManifest(GridSize.GRID_LOW, manifests, rewind),
            gridMediumQuality = getStoryboardsFromManifest(GridSize.GRID_MEDIUM, manifests, rewind),
            gridHighQuality = getStoryboardsFromManifest(GridSize.GRID_HIGH, manifests, rewind)
        )
        // The unique counts group by sheet URL, so they show how many sheet images each grid
        // needs.
        Timber.tag("storyboard").d("Generated storyboard grid with:" +
            "\n\tgridLowQuality: ${grid.gridLowQuality.images.size}" +
            "\n\t\t- uniques: ${grid.gridLowQuality.images.groupBy { it.image.imageUrl }.size}" +
            "\n\tgridMediumQuality: ${grid.gridMediumQuality.images.size}" +
            "\n\t\t- uniques: ${grid.gridMediumQuality.images.groupBy { it.image.imageUrl }.size}" +
            "\n\tgridHighQuality: ${grid.gridHighQuality.images.size}" +
            "\n\t\t- uniques: ${grid.gridHighQuality.images.groupBy { it.image.imageUrl }.size}")
        return grid
    }

    fun getStoryboardsFromManifest(gridSize: GridSize, manifests: List<CameraManifestStills>, rewind: HistoricalCamRewind): Storyboard {
        val manifestImages = mutableListOf<StoryboardImageLocation>()
        // Manifests are handled in start-date order, so the images list comes out ordered by time.
        manifests.sortedBy { it.startDate }.map { manifest ->
            val manifestStartDate = manifest.startDate
            val storyboard = manifest.storyboards.getOrNull(gridSize.storyboardIndex)
            // A manifest with no start date, or with no storyboard at this grid's index, adds no
            // images.
            if (manifestStartDate != null && storyboard != null) {
                val manifestStartTimeSec = manifestStartDate.toEpochSecond()
                Timber.tag("manifestimages").d("Creating manifest images for grid size: ${gridSize}\n\tdate range: $manifestStartDate")
                var stillIndex = 0
                // Each sheet's StoryboardImage is created once and shared by all its tile
                // locations, so setting drawable on it affects every tile of that sheet.
                storyboard.images.forEach { imageName ->
                    val image = StoryboardImage(
                        imageUrl = manifest.baseUrl + imageName,
                        frameWidth = storyboard.thumbnailWidth,
                        frameHeight = storyboard.thumbnailHeight
                    )
                    // stillIndex is shared across every sheet in this manifest and never resets,
                    // so the stills map to sheets in sequence. For example, with totalImages 4,
                    // sheet 0 gets stills 0-3 and sheet 1 gets stills 4-7.
                    repeat(storyboard.totalImages) { imageOffset ->
                        val still = manifest.stills.getOrNull(stillIndex++)
                        // A sheet can have more tiles than there are stills left. Those tiles are
                        // skipped, but stillIndex still advances for them.
                        still?.let {
                                val imageLocationPair = getCoordinatesForIndex(
                                    index = imageOffset,
                                    rows = storyboard.rows,
                                    columns = storyboard.columns,
                                    imageWidth = image.frameWidth,
                                    imageHeight = image.frameHeight
                                )

                                manifestImages.add(
                                    StoryboardImageLocation(
                                        locationX = imageLocationPair.first,
                                        locationY = imageLocationPair.second,
                                        image = image,
                                        cacheKey = manifestStartTimeSec + still.time
                                    )
                                )
                                val dateString =
                                    LocalDateToString.formatTimeWithSeconds(LocalDateMake.toLocalDateTimeFromTimestamp((manifestStartTimeSec + still.time).toLong(), 0.0))
                                Timber.tag("generatedimage").d("Grid: $gridSize Generated image at: ${manifestStartTimeSec + still.time} -> ${manifestStartTimeSec} + ${still.time} -> $dateString")
                        }
                    }
                }
            }
        }

        return Storyboard(
            gridSize = gridSize,
            startDate = rewind.startDate,
            endDate = rewind.endDate,
            images = manifestImages
        )
    }

    /**
     * Takes an index of an image in a storyboard grid image and returns its x/y offset of the start of the image in the grid
     * @param index the index of the image on a storyboard grid of images
     * @param rows number of rows in the image grid
     * @param columns number of columns in the image grid
     * @param imageWidth the width of each image tile
     * @param imageHeight the height of each image tile
     * @return a Pair of the x/y offset of the given index in an image grid
     */
    fun getCoordinatesForIndex(
        index: Int,
        rows: Int,
        columns: Int,
        imageWidth: Int,
        imageHeight: Int
    ): Pair<Int, Int> {
        // Tiles fill row by row. With 3 columns, index 7 is at column 1, row 2, so it sits at
        // (1*w, 2*h). rows is not used, so an index past the grid gives a y beyond the sheet.
        val xIndex = index % columns
        val yIndex = index / columns
        return Pair(xIndex * imageWidth, yIndex * imageHeight)
    }

    /**
     * storyboardIndex selects the entry in a manifest's storyboards list. A manifest with fewer
     * entries contributes nothing to this grid.
     */
    enum class GridSize(val storyboardIndex: Int) {
        GRID_LOW(0),
        GRID_MEDIUM(1),
        GRID_HIGH(2)
    }

    class Storyboard(
        val gridSize: GridSize,
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        val images: List<StoryboardImageLocation>
    ) {
        /* Return the StoryboardImageLocation that is closest to the specified date */
        fun getImageForTime(zonedDateTime: ZonedDateTime): StoryboardImageLocation? {
                // This picks the nearest still by absolute seconds, whether it is earlier or
                // later. On a tie the first one in the list wins. It returns null only when images
                // is empty.
                return images.minByOrNull { abs(zonedDateTime.toEpochSecond() - it.cacheKey) }
        }
    }

    data class StoryboardGrid(
        val gridLowQuality: Storyboard,
        val gridMediumQuality: Storyboard,
        val gridHighQuality: Storyboard
    ) {
        fun getBestStillForTime(zonedDateTime: ZonedDateTime): StoryboardImageLocation? {
            // Grids are tried from highest to lowest quality. A grid counts only if its nearest
            // still already has a drawable loaded, so a lower-quality match can win over a higher
            // one that is still loading.
            listOf(gridHighQuality, gridMediumQuality, gridLowQuality).forEach { storyboard ->
                val imageLocation = storyboard.getImageForTime(zonedDateTime)
                if (imageLocation?.image?.drawable != null) return imageLocation
            }
            return null
        }
    }

    /**
     * Model for uniquely identifying an image from a manifest
     * @property imageUrl the URL of the storyboard grid image
     * @property frameWidth the width of a single image tile in pixels
     * @property frameHeight the height of a single image tile in pixels
     */
    data class StoryboardImage(
        val imageUrl: String,
        var drawable: Drawable? = null,
        val frameWidth: Int,
        val frameHeight: Int
    )

    /**
     * Model for uniquely identifying image location and cache key from a storyboard image grid
     * @property locationX the x offset of the image start in pixels
     * @property locationY the y offset of the image start in pixels
     * @property image the storyboard grid image containing this location
     * @property cacheKey the timestamp of the still in epoch seconds
     */
    data class StoryboardImageLocation(
        val locationX: Int,
        val locationY: Int,
        val image: StoryboardImage,
        val cacheKey: Double
    )
}
