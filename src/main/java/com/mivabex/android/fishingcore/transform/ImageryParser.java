/*
 * Builds the lists of imagery grid view models that an imagery chooser shows for a fishing region,
 * and reads one cloud-free SST timestamp. Chooser.getPrimaryImageryPreviewSet picks a builder by
 * imagery type and, for satellite SST, by a subtype string. Each builder walks parallel timestamp,
 * thumbnail and full-image lists. It turns each timestamp into epoch time plus local date and time
 * strings, and marks at most one entry that matches the MappingService's current primary imagery
 * as selected. It then sorts the list newest first with the shared dateSorter. Every builder
 * catches any exception and returns the entries collected up to that point.
 */
package com.mivabex.android.fishingcore.transform;

import com.mivabex.android.basemap.model.ImageryTypeEnum;
import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.basemap.service.MappingService;
import com.mivabex.android.common.units.TimeOperations;
import com.mivabex.android.fishingcore.pojo.fcr.AvhrrData;
import com.mivabex.android.fishingcore.pojo.fcr.FishingCoreRegion;
import com.mivabex.android.fishingcore.pojo.fcr.ModisHdfData;
import com.mivabex.android.fishingcore.pojo.fcr.ModisHdfOverlayCoordinates;
import com.mivabex.android.fishingcore.pojo.fcr.ModisStdAqua;
import com.mivabex.android.fishingcore.pojo.fcr.ModisStdData;
import com.mivabex.android.fishingcore.pojo.fcr.ModisStdTerra;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.toolbox.view.chooser.ImageryGridElementViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Has only static members, so no instance or shared mutable state lives here; each builder reads
 * the current primary imagery from MappingService at call time.
 */
public class ImageryParser
{
	/**
	 * Passed as the tag when getCloudFreeSstTimeStamp records a failure.
	 */
	public static final String TAG = "ImageryParser";

	/**
	 * Display pattern for the short date; single-letter fields drop leading zeros, so month 6, day
	 * 4 prints as 6/4/ followed by the four-digit year.
	 */
	public static final String TIME_STAMP_DISPLAY_FORMAT_MONTH_DAY_YEAR = "M/d/yyyy";
	/**
	 * Display pattern for the time of day; 09:05 prints as 9:05 because H is not zero-padded.
	 */
	public static final String TIME_STAMP_DISPLAY_FORMAT_HOUR_MINUTES   = "H:mm";
	/**
	 * Parse pattern for source timestamps, which hold only the date and time; the trailing z is
	 * matched by the region's GMT offset suffix that every caller appends before parsing.
	 */
	public static final String TIME_STAMP_SIMPLE_DATE_FORMAT            = "MM/dd/yyyy HH:mm z";

	
	//**********************************************************************************************
	//**********************************************************************************************
	private static final Comparator<ImageryGridElementViewModel> dateSorter = new Comparator<ImageryGridElementViewModel>()
	{	@Override
		public int compare(ImageryGridElementViewModel viewModel1, ImageryGridElementViewModel viewModel2)
		{
			// Orders by descending epochTimeStamp by comparing rather than subtracting, so long
			// values never overflow an int. For stamps 100 and 200, compare(model100, model200)
			// checks 200 < 100 (false), then equality (false), and returns 1, so the 200 entry
			// sorts first.
			return (viewModel2.epochTimeStamp < viewModel1.epochTimeStamp) ? -1 : ((viewModel2.epochTimeStamp == viewModel1.epochTimeStamp) ? 0 : 1);
		}
	};

	
	//**********************************************************************************************
	//**********************************************************************************************
	public static class Chooser
	{
		/**
		 * Returns a new list on every path and never null; an unlisted type gives an empty list.
		 * forWhichSubtype is only consulted for Satellite, and a null forWhichType throws
		 * NullPointerException from the enum switch.
		 */
		public static ArrayList<ImageryGridElementViewModel> getPrimaryImageryPreviewSet(FishingCoreRegion fishingCoreRegion, ImageryTypeEnum forWhichType, String forWhichSubtype)
		{
			ArrayList<ImageryGridElementViewModel> theResultList;
			
			switch(forWhichType)
			{
				case Satellite:
					// The subtype string chooses the SST source here; a null subtype throws
					// NullPointerException from the string switch in getLatestSSTViewModels.
					theResultList = getLatestSSTViewModels(fishingCoreRegion, forWhichSubtype);
					break;
					
				case Chlorophyll:
					theResultList = getAllChlorophyllViewModels(fishingCoreRegion);
					break;
					
				case TrueColor:
					theResultList = getAllTrueColorViewModels(fishingCoreRegion);
					break;
					
				default:
					// Capacity 0 keeps the empty result small; callers can still add to it.
					theResultList = new ArrayList<ImageryGridElementViewModel>(0);
					break;
			}
			return theResultList;
		}

		
		//******************************************************************************************
		//******************************************************************************************
		private static ArrayList<ImageryGridElementViewModel> getLatestSSTViewModels(FishingCoreRegion fishingCoreRegion, String forWhichType)
		{
			// Matching is exact and case-sensitive, so "avhrr" or any other unknown value falls
			// through to the empty list.
			switch (forWhichType)
			{
				case "AVHRR":
					return getAllAvhrrViewModels(fishingCoreRegion);
				case "VIIRS":
					return getAllViirsViewModels(fishingCoreRegion);
				case "MODIS":
					return getAllModisLatestSSTViewModels(fishingCoreRegion);
				default:
					break;
			}
			return new ArrayList<>(0);
		}

		
		//******************************************************************************************
		//******************************************************************************************
		private static ArrayList<ImageryGridElementViewModel> getAllViirsViewModels(FishingCoreRegion fishingCoreRegion)
		{
			return new ArrayList<>(0);
		}

		
		//******************************************************************************************
		//******************************************************************************************
		private static ArrayList<ImageryGridElementViewModel> getAllAvhrrViewModels(FishingCoreRegion fishingCoreRegion)
		{
			// 40 is only the initial capacity; the list grows past it as needed.
			ArrayList<ImageryGridElementViewModel> theResultList = new ArrayList<ImageryGridElementViewModel>(40);
			
			try
			{
				String timeZoneGMTOffsetSuffix = fishingCoreRegion.getTimeZoneGMTOffsetSuffix();
				double timeZoneOffSet          = fishingCoreRegion.getTimeZoneOffSet();

				// Both regional data sets are dereferenced before either size check. A missing
				// avhrrAmericas or avhrrOceania therefore throws into the catch and yields an
				// empty list, even when the other region has data.
				AvhrrData americasData = fishingCoreRegion.getFishingRegion().imagery.avhrrAmericas.data;
				AvhrrData oceaniaData  = fishingCoreRegion.getFishingRegion().imagery.avhrrOceania.data;
				
				// Each count comes from the full-image list, and the timestamp and thumbnail lists
				// are read with the same index. They must be at least as long, or an
				// IndexOutOfBoundsException ends the method with a partial, unsorted list.
				int americasDataSize = americasData.sstFullImageList.size();
				int oceaniaDataSize  = oceaniaData.sstFullImageList.size();
				
				boolean hasAmericasData = (americasDataSize > 0);
				boolean hasOceaniaData  = (oceaniaDataSize > 0);

				IteratedImageryTypeEnum primaryImageryIteratedImageryType = MappingService.getPrimaryImageryIteratedType();
				String                  primaryImageryFileUrl             = MappingService.getPrimaryImageryFileUrl();
				
				// Selection applies only when the map's primary imagery is a latest-SST type with
				// a non-null URL. The single flag is shared by the Americas and Oceania loops, so
				// at most one entry across the combined list is marked.
				boolean itemIsSelectedImagery = (IteratedImageryTypeEnum.isLatestSST(primaryImageryIteratedImageryType) && (primaryImageryFileUrl != null));

				if (hasAmericasData)
				{
					// The bounds are read once per region and copied into every view model from
					// that region.
					double northernBounds = fishingCoreRegion.getFishingRegion().imagery.avhrrAmericas.overlayCoordinates.northBounds;
					double southernBounds = fishingCoreRegion.getFishingRegion().imagery.avhrrAmericas.overlayCoordinates.southBounds;
					double easternBounds  = fishingCoreRegion.getFishingRegion().imagery.avhrrAmericas.overlayCoordinates.eastBounds;
					double westernBounds  = fishingCoreRegion.getFishingRegion().imagery.avhrrAmericas.overlayCoordinates.westBounds;

					for (int i = 0; i < americasDataSize; i++)
					{
						// The region's GMT offset suffix is appended so the z in the parse pattern
						// resolves the zone. The resulting epoch value is then formatted twice
						// with the region's offset to give the local date and time strings.
						long   epochTimeStamp   = TimeOperations.getEpochTime(TIME_STAMP_SIMPLE_DATE_FORMAT, americasData.sstTimestampList.get(i).concat(timeZoneGMTOffsetSuffix));
						String shortDateString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_MONTH_DAY_YEAR, epochTimeStamp, timeZoneOffSet);
						String timeOfDayString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_HOUR_MINUTES,   epochTimeStamp, timeZoneOffSet);
						String fileNameThumb    = americasData.sstThumbImageList.get(i);
						String fileNameFull     = americasData.sstFullImageList.get(i);
						boolean isSelectedImage = false;

						if (itemIsSelectedImagery)
						{
							// Compares the full-image name with the primary imagery URL; the
							// earlier non-null check on the URL keeps equals from seeing null.
							isSelectedImage = fileNameFull.equals(primaryImageryFileUrl);

							if (isSelectedImage)
							{
								// Only the first match is marked as selected
								itemIsSelectedImagery = false;
							}						
						}						
						// The last argument, i+1, is the 1-based position within this region's
						// list, assigned before sorting. An Americas entry and an Oceania entry
						// can therefore share the same number.
						theResultList.add(new ImageryGridElementViewModel(epochTimeStamp, shortDateString, timeOfDayString, fileNameThumb, isSelectedImage, fileNameFull, IteratedImageryTypeEnum.SstAvhrrAmericas, northernBounds, southernBounds, easternBounds, westernBounds, (i+1)));
					}				
				}
					
				if (hasOceaniaData)
				{
					// Oceania bounds apply only to Oceania entries; its loop continues the shared
					// selection flag left by the Americas loop.
					double northernBounds = fishingCoreRegion.getFishingRegion().imagery.avhrrOceania.overlayCoordinates.northBounds;
					double southernBounds = fishingCoreRegion.getFishingRegion().imagery.avhrrOceania.overlayCoordinates.southBounds;
					double easternBounds  = fishingCoreRegion.getFishingRegion().imagery.avhrrOceania.overlayCoordinates.eastBounds;
					double westernBounds  = fishingCoreRegion.getFishingRegion().imagery.avhrrOceania.overlayCoordinates.westBounds;

					for (int i = 0; i < oceaniaDataSize; i++)
					{
						long   epochTimeStamp   = TimeOperations.getEpochTime(TIME_STAMP_SIMPLE_DATE_FORMAT, oceaniaData.sstTimestampList.get(i).concat(timeZoneGMTOffsetSuffix));
						String shortDateString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_MONTH_DAY_YEAR, epochTimeStamp, timeZoneOffSet);
						String timeOfDayString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_HOUR_MINUTES,   epochTimeStamp, timeZoneOffSet);
						String fileNameThumb    = oceaniaData.sstThumbImageList.get(i);
						String fileNameFull     = oceaniaData.sstFullImageList.get(i);
						boolean isSelectedImage = false;

						if (itemIsSelectedImagery)
						{
							isSelectedImage = fileNameFull.equals(primaryImageryFileUrl);

							if (isSelectedImage)
							{
								// Only the first match is marked as selected
								itemIsSelectedImagery = false;
							}						
						}						
						theResultList.add(new ImageryGridElementViewModel(epochTimeStamp, shortDateString, timeOfDayString, fileNameThumb, isSelectedImage, fileNameFull, IteratedImageryTypeEnum.SstAvhrrOceania, northernBounds, southernBounds, easternBounds, westernBounds, (i+1)));
					}				
				}				
				
				// Sorting after both loops interleaves the two regions into one newest-first
				// sequence. If an exception occurs first, the sort is skipped and the list keeps
				// insertion order.
				if (theResultList.size() > 0) { Collections.sort(theResultList, dateSorter); }
			}
			catch (Exception e)
			{
				// Malformed region data: return whatever was collected so far
			}			
			return theResultList;
		}

		
		//******************************************************************************************
		//******************************************************************************************
		private static ArrayList<ImageryGridElementViewModel> getAllModisLatestSSTViewModels(FishingCoreRegion fishingCoreRegion)
		{
			ArrayList<ImageryGridElementViewModel> theResultList = new ArrayList<ImageryGridElementViewModel>(40);
			
			try
			{
				String timeZoneGMTOffsetSuffix = fishingCoreRegion.getTimeZoneGMTOffsetSuffix();
				double timeZoneOffSet          = fishingCoreRegion.getTimeZoneOffSet();

				// MODIS SST entries share one modisHdf overlay, so every entry gets the same four
				// bounds.
				ModisHdfOverlayCoordinates overlayCoordinates = fishingCoreRegion.getFishingRegion().imagery.modisHdf.overlayCoordinates;

				double northernBounds = overlayCoordinates.northBounds;
				double southernBounds = overlayCoordinates.southBounds;
				double easternBounds  = overlayCoordinates.eastBounds;
				double westernBounds  = overlayCoordinates.westBounds;
				
				ModisHdfData modisHdfData  = fishingCoreRegion.getFishingRegion().imagery.modisHdf.data;
				// The loop count comes from sstFullImageList; sstTimestampList and
				// sstThumbImageList must be at least as long, or the catch returns a partial,
				// unsorted list.
				int          modisDataSize = modisHdfData.sstFullImageList.size();

				IteratedImageryTypeEnum primaryImageryIteratedImageryType = MappingService.getPrimaryImageryIteratedType();
				String                  primaryImageryFileUrl             = MappingService.getPrimaryImageryFileUrl();
				
				// The selection flag resets per call, so the MODIS list marks at most one entry,
				// and only when the primary imagery is a latest-SST type.
				boolean itemIsSelectedImagery = (IteratedImageryTypeEnum.isLatestSST(primaryImageryIteratedImageryType) && (primaryImageryFileUrl != null));

				for (int i = 0; i < modisDataSize; i++)
				{
					long   epochTimeStamp   = TimeOperations.getEpochTime(TIME_STAMP_SIMPLE_DATE_FORMAT, modisHdfData.sstTimestampList.get(i).concat(timeZoneGMTOffsetSuffix));
					String shortDateString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_MONTH_DAY_YEAR, epochTimeStamp, timeZoneOffSet);
					String timeOfDayString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_HOUR_MINUTES,   epochTimeStamp, timeZoneOffSet);
					String fileNameThumb    = modisHdfData.sstThumbImageList.get(i);
					String fileNameFull     = modisHdfData.sstFullImageList.get(i);
					boolean isSelectedImage = false;

					if (itemIsSelectedImagery)
					{
						isSelectedImage = fileNameFull.equals(primaryImageryFileUrl);

						if (isSelectedImage)
						{
							// Only the first match is marked as selected
							itemIsSelectedImagery = false;
						}						
					}						
					// i+1 records the entry's original position in the source lists before the
					// newest-first sort reorders them.
					theResultList.add(new ImageryGridElementViewModel(epochTimeStamp, shortDateString, timeOfDayString, fileNameThumb, isSelectedImage, fileNameFull, IteratedImageryTypeEnum.SstModis, northernBounds, southernBounds, easternBounds, westernBounds, (i+1)));
				}				

				if (theResultList.size() > 0) { Collections.sort(theResultList, dateSorter); }
			}
			catch (Exception e)
			{
				// Malformed region data: return whatever was collected so far
			}			
			return theResultList;
		}

		
		//******************************************************************************************
		//******************************************************************************************
		private static ArrayList<ImageryGridElementViewModel> getAllChlorophyllViewModels(FishingCoreRegion fishingCoreRegion)
		{
			ArrayList<ImageryGridElementViewModel> theResultList = new ArrayList<ImageryGridElementViewModel>(40);
			
			try
			{
				String timeZoneGMTOffsetSuffix = fishingCoreRegion.getTimeZoneGMTOffsetSuffix();
				double timeZoneOffSet          = fishingCoreRegion.getTimeZoneOffSet();

				// Chlorophyll reuses the same modisHdf overlay bounds as MODIS SST, but reads the
				// chl lists instead of the sst lists.
				ModisHdfOverlayCoordinates overlayCoordinates = fishingCoreRegion.getFishingRegion().imagery.modisHdf.overlayCoordinates;

				double northernBounds = overlayCoordinates.northBounds;
				double southernBounds = overlayCoordinates.southBounds;
				double easternBounds  = overlayCoordinates.eastBounds;
				double westernBounds  = overlayCoordinates.westBounds;
				
				ModisHdfData modisHdfData  = fishingCoreRegion.getFishingRegion().imagery.modisHdf.data;
				// The count comes from chlFullImageList; chlTimestampList and chlThumbImageList
				// are indexed in parallel and must be at least as long.
				int          modisDataSize = modisHdfData.chlFullImageList.size();

				IteratedImageryTypeEnum primaryImageryIteratedImageryType = MappingService.getPrimaryImageryIteratedType();
				String                  primaryImageryFileUrl             = MappingService.getPrimaryImageryFileUrl();
				
				// An entry is marked selected only when the primary imagery is a
				// latest-chlorophyll type, so an SST selection never highlights a chlorophyll
				// entry even if the file names match.
				boolean itemIsSelectedImagery = (IteratedImageryTypeEnum.isLatestChlorophyll(primaryImageryIteratedImageryType) && (primaryImageryFileUrl != null));
				
				for (int i = 0; i < modisDataSize; i++)
				{
					long   epochTimeStamp   = TimeOperations.getEpochTime(TIME_STAMP_SIMPLE_DATE_FORMAT, modisHdfData.chlTimestampList.get(i).concat(timeZoneGMTOffsetSuffix));
					String shortDateString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_MONTH_DAY_YEAR, epochTimeStamp, timeZoneOffSet);
					String timeOfDayString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_HOUR_MINUTES,   epochTimeStamp, timeZoneOffSet);
					String fileNameThumb    = modisHdfData.chlThumbImageList.get(i);
					String fileNameFull     = modisHdfData.chlFullImageList.get(i);
					boolean isSelectedImage = false;

					if (itemIsSelectedImagery)
					{
						isSelectedImage = fileNameFull.equals(primaryImageryFileUrl);

						if (isSelectedImage)
						{
							// Only the first match is marked as selected
							itemIsSelectedImagery = false;
						}						
					}						
					theResultList.add(new ImageryGridElementViewModel(epochTimeStamp, shortDateString, timeOfDayString, fileNameThumb, isSelectedImage, fileNameFull, IteratedImageryTypeEnum.Chlorophyll, northernBounds, southernBounds, easternBounds, westernBounds, (i+1)));
				}				

				if (theResultList.size() > 0) { Collections.sort(theResultList, dateSorter); }
			}
			catch (Exception e)
			{
				// Malformed region data: return whatever was collected so far
			}			
			return theResultList;
		}

		
		//******************************************************************************************
		//******************************************************************************************
		private static ArrayList<ImageryGridElementViewModel> getAllTrueColorViewModels(FishingCoreRegion fishingCoreRegion)
		{
			ArrayList<ImageryGridElementViewModel> theResultList = new ArrayList<ImageryGridElementViewModel>(40);

			try
			{
				String timeZoneGMTOffsetSuffix = fishingCoreRegion.getTimeZoneGMTOffsetSuffix();
				double timeZoneOffSet          = fishingCoreRegion.getTimeZoneOffSet();

				// Aqua and Terra have separate overlay bounds. Each entry picks one set by its
				// satellite type, so the entries of one list can carry different bounds.
				ModisStdAqua aquaOverlayCoordinates = fishingCoreRegion.getFishingRegion().imagery.modisStd.overlayCoordinates.aqua;
				ModisStdTerra terraOverlayCoordinates = fishingCoreRegion.getFishingRegion().imagery.modisStd.overlayCoordinates.terra;

				double aquaNorthernBounds = aquaOverlayCoordinates.northBounds;
				double aquaSouthernBounds = aquaOverlayCoordinates.southBounds;
				double aquaEasternBounds  = aquaOverlayCoordinates.eastBounds;
				double aquaWesternBounds  = aquaOverlayCoordinates.westBounds;

				double terraNorthernBounds = terraOverlayCoordinates.northBounds;
				double terraSouthernBounds = terraOverlayCoordinates.southBounds;
				double terraEasternBounds  = terraOverlayCoordinates.eastBounds;
				double terraWesternBounds  = terraOverlayCoordinates.westBounds;

				ModisStdData modisStdData  = fishingCoreRegion.getFishingRegion().imagery.modisStd.data;
				// The count comes from sstFullImageList; modisSatType, sstTimestampList and
				// sstThumbImageList are read with the same index and must be at least as long.
				int modisDataSize = modisStdData.sstFullImageList.size();

				IteratedImageryTypeEnum primaryImageryIteratedImageryType = MappingService.getPrimaryImageryIteratedType();
				String                  primaryImageryFileUrl             = MappingService.getPrimaryImageryFileUrl();

				boolean itemIsSelectedImagery = (IteratedImageryTypeEnum.isLatestTrueColor(primaryImageryIteratedImageryType) && (primaryImageryFileUrl != null));

				for (int i = 0; i < modisDataSize; i++)
				{
					String epochStampUTC = modisStdData.sstTimestampList.get(i);
					String satelliteType = modisStdData.modisSatType.get(i);

					// Double.MAX_VALUE serves as a marker that no satellite matched; it stays in
					// place unless the switch assigns real bounds.
					double northernBounds = Double.MAX_VALUE;
					double southernBounds = Double.MAX_VALUE;
					double easternBounds = Double.MAX_VALUE;
					double westernBounds = Double.MAX_VALUE;
					IteratedImageryTypeEnum iteratedImageryType = null;

					if (satelliteType != null)
					{
						// Only the first character decides, in either case, so "aqua" and "A" both
						// select Aqua. An empty string makes charAt(0) throw
						// StringIndexOutOfBoundsException, which ends the whole list through the
						// catch.
						switch(satelliteType.charAt(0))
						{
							case 'a':
							case 'A':
								iteratedImageryType = IteratedImageryTypeEnum.TrueColorAqua;
								northernBounds = aquaNorthernBounds;
								southernBounds = aquaSouthernBounds;
								easternBounds = aquaEasternBounds;
								westernBounds = aquaWesternBounds;
								break;

							case 't':
							case 'T':
								iteratedImageryType = IteratedImageryTypeEnum.TrueColorTerra;
								northernBounds = terraNorthernBounds;
								southernBounds = terraSouthernBounds;
								easternBounds = terraEasternBounds;
								westernBounds = terraWesternBounds;
								break;
						}
					}

					// Error condition
					if ((northernBounds == Double.MAX_VALUE) && (southernBounds == Double.MAX_VALUE) && (easternBounds == Double.MAX_VALUE) && (westernBounds == Double.MAX_VALUE)) continue;
					// Entries whose satellite type is null or starts with any letter other than a
					// or t keep the marker bounds and a null type. They are skipped here before
					// any timestamp parsing.
					if (iteratedImageryType == null) continue;

					// Parsing happens only for entries that survived the satellite check, so a bad
					// timestamp on a skipped entry cannot abort the list.
					long   epochTimeStamp   = TimeOperations.getEpochTime(TIME_STAMP_SIMPLE_DATE_FORMAT, epochStampUTC.concat(timeZoneGMTOffsetSuffix));
					String shortDateString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_MONTH_DAY_YEAR, epochTimeStamp, timeZoneOffSet);
					String timeOfDayString  = TimeOperations.formatToLocalTime(ImageryParser.TIME_STAMP_DISPLAY_FORMAT_HOUR_MINUTES, epochTimeStamp, timeZoneOffSet);
					String fileNameThumb    = modisStdData.sstThumbImageList.get(i);
					String fileNameFull     = modisStdData.sstFullImageList.get(i);
					boolean isSelectedImage = false;

					if (itemIsSelectedImagery)
					{
						isSelectedImage = fileNameFull.equals(primaryImageryFileUrl);

						if (isSelectedImage)
						{
							// Only the first match is marked as selected
							itemIsSelectedImagery = false;
						}
					}
					// i+1 keeps the original index, so skipped entries leave gaps; if index 1 is
					// skipped, the remaining entries are numbered 1 and 3.
					theResultList.add(new ImageryGridElementViewModel(epochTimeStamp, shortDateString, timeOfDayString, fileNameThumb, isSelectedImage, fileNameFull, iteratedImageryType, northernBounds, southernBounds, easternBounds, westernBounds, (i+1)));
				}

				//Put in newest-elements-at-top order (i.e., reverse chronological order)
				if (theResultList.size() > 0) { Collections.sort(theResultList, dateSorter); }
			}
			catch (Exception e)
			{
				// Malformed region data: return whatever was collected so far
			}
			return theResultList;
		}		
	}
	
	
	//**********************************************************************************************
	//**********************************************************************************************
	public static long getCloudFreeSstTimeStamp(FishingCoreRegion theFCR)
	{
		try
		{
			// Only the first entry of the jpl SST timestamp list is used. An empty list or a
			// missing jpl section throws into the catch.
			String    timeStamp = theFCR.getFishingRegion().imagery.jpl.data.sstTimestampList.get(0);
			String gmtTimeStamp;

			// The region's GMT offset suffix supplies the zone that the z in
			// TIME_STAMP_SIMPLE_DATE_FORMAT expects, so the parsed epoch time reflects the
			// region's offset.
			gmtTimeStamp = timeStamp.concat(theFCR.getTimeZoneGMTOffsetSuffix());
			return TimeOperations.getEpochTime(TIME_STAMP_SIMPLE_DATE_FORMAT, gmtTimeStamp);
		}
		catch (Exception e)
		{
			// The exception text is passed along with TAG and the method name. Returning -1
			// signals failure, so callers must treat -1 separately from a real epoch time.
			StringUtility.recordNewRelicError("Could not extrack jpl", e.toString(), TAG, "getCloudFreeSstTimeStamp");
			return -1;
		}
	}
}
