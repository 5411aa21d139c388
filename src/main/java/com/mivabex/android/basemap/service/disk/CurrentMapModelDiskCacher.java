/*
 * Persists the current map model and its imagery between runs. The model JSON goes under the app's
 * files directory, and the primary imagery bitmap, the per-zoom secondary overlay PNGs and their
 * metadata go under the cache directory. Every public method resolves its path through
 * maybeGetAndCreateFile, which creates missing directories and files only when asked and otherwise
 * reports a missing path as null. Writers and readers come in matching pairs, and the decimate
 * methods hand directories to DiskAccess.decimateDirectory. All calls block on disk I/O and get
 * the context from FTApplication.getAppContext().
 */
package com.mivabex.android.basemap.service.disk;

import android.content.Context;
import android.graphics.Bitmap;

import com.mivabex.android.FTApplication;
import com.mivabex.android.basemap.model.MapModel;
import com.mivabex.android.common.DiskAccess;
import com.mivabex.android.common.gson.GsonTransducer;
import com.mivabex.android.singletons.StringUtility;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Set;

/**
 * Layout: files/cmm/mm.ft holds the model; cache/cmm/pi/pi.png holds the primary bitmap;
 * cache/cmm/sio holds <zoom>.png overlays plus sioda.ft.
 */
public class CurrentMapModelDiskCacher {
    // Files are kept under <filesDir>/cmm and <cacheDir>/cmm

    static final class FileNames {
        /**
         * CURRENT_MAP_MODEL_CACHE_ROOT and CURRENT_MAP_MODEL_FILES_ROOT are only lookup keys for
         * the switch; the directories on disk are both named by CURRENT_MAP_MODEL_DIRECTORY_BASE.
         */
        static final String CURRENT_MAP_MODEL_DIRECTORY_BASE    = "cmm";
        static final String CURRENT_MAP_MODEL_CACHE_ROOT        = "cmmCacheRoot";
        static final String CURRENT_MAP_MODEL_FILES_ROOT        = "cmmFilesRoot";

        static final String DIRECTORY_PRIMARY_IMAGERY           = "pi";
        static final String DIRECTORY_SECONDARY_IMAGERY_OVERLAYS = "sio";

        static final String FILE_CURRENT_MAP_MODEL              = "mm.ft";
        static final String FILE_PRIMARY_IMAGERY                = "pi.png";
        static final String FILE_SECONDARY_OVERLAY_META_DATA    = "sioda.ft";

        static final String PNG_EXTENSION                       = ".png";
    }

    /**
     * Maps a FileNames key to a File. With canCreateFile true, missing directories are made with
     * mkdirs and missing files with createNewFile. With false, most missing paths yield null.
     * Failures of createNewFile are logged and the File is still returned, so callers may get a
     * path that does not exist. Keys not handled by the switch return null.
     */
    private static File maybeGetAndCreateFile(String fileName, boolean canCreateFile) {
        Context context = FTApplication.getAppContext();
        File file = null;

        switch (fileName) {
            case FileNames.CURRENT_MAP_MODEL_CACHE_ROOT: {
                // Root lookups never create anything and return null when the directory is absent;
                // decimateCurrentMapModel relies on this to skip a root that was never written.
                file = new File(context.getCacheDir(), FileNames.CURRENT_MAP_MODEL_DIRECTORY_BASE + File.separator);
                if (!file.exists())
                    return null;
                break;
            } case FileNames.CURRENT_MAP_MODEL_FILES_ROOT: {
                file = new File(context.getFilesDir(), FileNames.CURRENT_MAP_MODEL_DIRECTORY_BASE + File.separator);
                if (!file.exists())
                    return null;
                break;
            } case FileNames.FILE_CURRENT_MAP_MODEL: {
                // This is the currentMapModel.
                file = new File(context.getFilesDir(), FileNames.CURRENT_MAP_MODEL_DIRECTORY_BASE + File.separator);
                // In read mode, a missing files/cmm directory returns null before any file is
                // touched.
                if (canCreateFile) {
                    if (!file.exists())
                        file.mkdirs();
                } else if (!file.exists())
                    return null;
                file = new File(file, FileNames.FILE_CURRENT_MAP_MODEL);
                try {
                    // createNewFile runs in both modes. It does nothing when mm.ft exists, so on a
                    // read with the directory present an empty file may appear;
                    // synclyMaterializeSerializedMapModel treats empty content as no model.
                    file.createNewFile();
                } catch (Exception e) {
                    StringUtility.recordNewRelicError("Create File Error", e.toString(),
                            "CurrentMapModelDiskCatcher", "maybeGetAndCreateFile");
                }
                break;
            } case FileNames.FILE_PRIMARY_IMAGERY: {
                // This is the primary imagery bitmap.
                File rootDirectory = maybeGetAndCreateFile(FileNames.DIRECTORY_PRIMARY_IMAGERY, canCreateFile);
                if (rootDirectory != null) {
                    if (canCreateFile) {
                        if (!rootDirectory.exists())
                            rootDirectory.mkdirs();
                    } else if (!rootDirectory.exists())
                        break;
                    // cache store is: pi/
                    file = new File(rootDirectory, FileNames.FILE_PRIMARY_IMAGERY);
                    // In read mode an existing pi directory without pi.png still creates an empty
                    // pi.png here, because the create step is not gated on canCreateFile.
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (Exception e) {
                            StringUtility.recordNewRelicError("File Primary Imagery", e.toString(),
                                    CurrentMapModelDiskCacher.class.getSimpleName(), "maybeGetAndCreateFile");
                        }
                    }
                }
                break;
            } case FileNames.DIRECTORY_PRIMARY_IMAGERY: {
                // Directory for the primary imagery, stored in the cache directory.
                File rootDirectory = new File(context.getCacheDir(), FileNames.CURRENT_MAP_MODEL_DIRECTORY_BASE + File.separator);
                if (canCreateFile) {
                    if (!rootDirectory.exists())
                        rootDirectory.mkdirs();
                } else if (!rootDirectory.exists())
                    break;

                // cache store is: pi/
                file = new File(rootDirectory, FileNames.DIRECTORY_PRIMARY_IMAGERY + File.separator);
                if (canCreateFile) {
                    if (!file.exists())
                        file.mkdirs();

                } else if (!file.exists())
                    return null;
                break;
            } case FileNames.DIRECTORY_SECONDARY_IMAGERY_OVERLAYS: {
                // Directory for the secondary imagery overlay bitmaps, stored in the cache directory.
                File rootDirectory = new File(context.getCacheDir(), FileNames.CURRENT_MAP_MODEL_DIRECTORY_BASE + File.separator);
                if (canCreateFile) {
                    if (!rootDirectory.exists())
                        rootDirectory.mkdirs();
                } else if (!rootDirectory.exists())
                    break;

                // cache store is: sio/
                file = new File(rootDirectory, FileNames.DIRECTORY_SECONDARY_IMAGERY_OVERLAYS + File.separator);
                if (canCreateFile) {
                    if (!file.exists())
                        file.mkdirs();

                } else if (!file.exists())
                    return null;
                break;
            } case FileNames.FILE_SECONDARY_OVERLAY_META_DATA: {
                // JSON meta data for the secondary imagery overlays.
                File rootDirectory = new File(context.getCacheDir(), FileNames.CURRENT_MAP_MODEL_DIRECTORY_BASE + File.separator);
                File siDirectory = new File(rootDirectory, FileNames.DIRECTORY_SECONDARY_IMAGERY_OVERLAYS + File.separator);
                // mkdirs on cmm/sio also creates the cmm parent, so this case needs no separate
                // root step.
                if (canCreateFile) {
                    if (!siDirectory.exists())
                        siDirectory.mkdirs();
                } else if (!siDirectory.exists())
                    break;

                // cmm/sio/sioda.ft
                file = new File(siDirectory, FileNames.FILE_SECONDARY_OVERLAY_META_DATA);
                if (canCreateFile) {
                    if (!file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (Exception e) {
                            StringUtility.recordNewRelicError("Secondary Overlay File", e.toString(),
                                    CurrentMapModelDiskCacher.class.getSimpleName(), "getAvhrrAmericasReadOutData");
                        }
                    }
                } else if (!file.exists())
                    return null;
                break;
            } default: {
                break;
            }
        }
        return file;
    }
    /**
     * Writes nothing for a null model, an unresolved file or empty JSON. DiskAccess.write replaces
     * the content with the whole JSON string.
     */
    public static void synclySerializeCurrentMapModel(MapModel mapModel) {
        if (mapModel == null)
            return;

        File currentMapModelFile = maybeGetAndCreateFile(FileNames.FILE_CURRENT_MAP_MODEL, true);
        String modelJsonString = GsonTransducer.getJsonString(mapModel);
        if (currentMapModelFile != null && modelJsonString != null && modelJsonString.length() > 0)
            DiskAccess.write(currentMapModelFile, modelJsonString);
    }
    /**
     * Opens the file in read mode; returns null when the directory is missing, the file is empty
     * or unreadable, or Gson yields null.
     */
    public static MapModel synclyMaterializeSerializedMapModel() {
        File currentMapModelFile = maybeGetAndCreateFile(FileNames.FILE_CURRENT_MAP_MODEL, false);
        if (currentMapModelFile != null) {
            String jsonMapModel = DiskAccess.read(currentMapModelFile);
            if (jsonMapModel != null && jsonMapModel.length() > 0)
                return GsonTransducer.materializeElement(MapModel.class, jsonMapModel);
        }
        return null;
    }
    public static void synclyCachePrimaryImageryBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return;

        // Create mode builds cache/cmm/pi/ and pi.png as needed before the bitmap is written.
        File zoomedOutImageFile = maybeGetAndCreateFile(FileNames.FILE_PRIMARY_IMAGERY, true);
        if (zoomedOutImageFile != null)
            DiskAccess.writeBitmap(bitmap, zoomedOutImageFile);
    }
    public static Bitmap synclyMaterializePrimaryImageryBitmap() {
        File zoomedOutImageFile = maybeGetAndCreateFile(FileNames.FILE_PRIMARY_IMAGERY, false);
        if (zoomedOutImageFile != null)
            return DiskAccess.readBitmap(zoomedOutImageFile);
        return null;
    }
    /**
     * The path may be null when the pi directory was never created; it is passed to
     * decimateDirectory unchecked.
     */
    public static void decimateCurrentPrimaryImageryCachedBitmap() {
        File rootCacheDirectory = maybeGetAndCreateFile(
                FileNames.DIRECTORY_PRIMARY_IMAGERY, false);
        DiskAccess.decimateDirectory(rootCacheDirectory);
    }
    /**
     * Both the sio directory and sioda.ft are created first; if either cannot be resolved, nothing
     * is written.
     */
    public static void synclyCacheSecondaryImageryOverlayBitamps(SecondaryImageryOverlayMetaData metaData ) {
        if (metaData == null)
            return;

        File siDirectory = maybeGetAndCreateFile(FileNames.DIRECTORY_SECONDARY_IMAGERY_OVERLAYS, true);
        File siOverlayDataFile = maybeGetAndCreateFile(FileNames.FILE_SECONDARY_OVERLAY_META_DATA, true);
        if (siDirectory == null || siOverlayDataFile == null)
            return;

        // Cache each zoom level's bitmap as <zoom>.png
        Set<Integer> keys = metaData.getKeySet();
        // metaData.zoomBitmapMap must be non-null, because getKeySet reads it; bitmaps are looked
        // up by the same keys.
        HashMap<Integer, Bitmap> bitmapHashMap = metaData.zoomBitmapMap;
        for (Integer key : keys) {
            Bitmap currentBitmap = bitmapHashMap.get(key);
            File pngFile = new File(siDirectory, String.valueOf(key) + FileNames.PNG_EXTENSION);
            try {
                pngFile.createNewFile();
            } catch (Exception e) {
                StringUtility.recordNewRelicError("Sync SecondaryImagery Error", e.toString(),
                        CurrentMapModelDiskCacher.class.getSimpleName(), "synclyCacheSecondaryImageryOverlayBitmaps");
                // A createNewFile failure stops the loop, but the metadata JSON below is still
                // written for all keys.
                break;
            }
            DiskAccess.writeBitmap(currentBitmap, pngFile);
        }

        // Cache the meta data.
        String metaDataJson = GsonTransducer.getJsonString(metaData);
        if (siOverlayDataFile != null && metaDataJson != null && metaDataJson.length() > 0)
            DiskAccess.write(siOverlayDataFile, metaDataJson);
    }
    /**
     * Rebuilds overlay metadata by reading sioda.ft as JSON and then reattaching bitmaps parsed
     * from the sio/<zoom>.png files. It returns null when the metadata or directory is missing,
     * and otherwise returns the metadata even if no bitmaps could be loaded.
     */
    public static SecondaryImageryOverlayMetaData synclyMaterializeSecondaryImageryOverlayBitamps() {
        SecondaryImageryOverlayMetaData metaData = null;

        // Retrieve the cached meta data.
        File siOverlayDataFile = maybeGetAndCreateFile(FileNames.FILE_SECONDARY_OVERLAY_META_DATA, false);
        if (siOverlayDataFile != null) {
            String fileContent = DiskAccess.read(siOverlayDataFile);
            if (fileContent != null && fileContent.length() > 0)
                metaData = GsonTransducer.materializeElement(SecondaryImageryOverlayMetaData.class, fileContent);
        }

        // Check to make sure: bitmapMetaData is not empty or missing
        if (metaData == null || metaData.isInvalid())
            return null;

        // Retrieve the cached bitmaps.
        // Note: path = cache/cmm/sio
        File siFileDirectory = maybeGetAndCreateFile(FileNames.DIRECTORY_SECONDARY_IMAGERY_OVERLAYS, false);
        // The count here includes sioda.ft, so a directory holding only the metadata file passes
        // this check and then yields no PNGs.
        if (siFileDirectory == null || !siFileDirectory.exists() || siFileDirectory.listFiles().length <= 0) {
            return null;
        }

        // Collect the cached png files.
        File[] files = siFileDirectory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.toString().endsWith(FileNames.PNG_EXTENSION);
            }
        });
        int cachedBitmapCount = files.length;
        HashMap<Integer, Bitmap> bitmapHashMap = new HashMap<>(cachedBitmapCount);
        for (int i = 0; i < cachedBitmapCount; i++) {
            Bitmap bitmap = DiskAccess.readBitmap(files[i]);
            // One unreadable PNG empties the whole map and stops the loop, so the result is all
            // bitmaps or none.
            if (bitmap == null) {
                bitmapHashMap.clear();
                break;
            }
            // File names are <zoom>.png
            String zoomString = files[i].getName().replaceAll(FileNames.PNG_EXTENSION, "");
            Integer zoom = null;
            try {
                zoom = Integer.parseInt(zoomString);
            } catch (Exception e) {
                StringUtility.recordNewRelicError("Materialize Secondary ImageryOverlay", e.toString(),
                        CurrentMapModelDiskCacher.class.getSimpleName(), "synclyMaterializeSecondaryImageryOverlayBitmaps");
            }
            if (zoom == null) {
                bitmapHashMap.clear();
                break;
            }
            bitmapHashMap.put(zoom, bitmap);
        }

        // The map may be empty here, and getViewModelState will then return null unless the bounds
        // map is also empty.
        metaData.setZoomBitmapMap(bitmapHashMap);
        return metaData;
    }
    /**
     * Like the primary version, this passes a possibly null directory straight to
     * decimateDirectory.
     */
    public static void decimateCurrentSecondaryImgageryOverlayCachedBitmaps() {
        File siOverlaysDirectory = maybeGetAndCreateFile(
                FileNames.DIRECTORY_SECONDARY_IMAGERY_OVERLAYS, false);
        DiskAccess.decimateDirectory(siOverlaysDirectory);
    }
    /**
     * Clears files/cmm first and then cache/cmm, which removes the model, the primary bitmap and
     * all overlay files; a root that does not exist is skipped.
     */
    public static void decimateCurrentMapModel() {
        File rootDirectory = maybeGetAndCreateFile(FileNames.CURRENT_MAP_MODEL_FILES_ROOT, false);
        if (rootDirectory != null)
            DiskAccess.decimateDirectory(rootDirectory);

        rootDirectory = maybeGetAndCreateFile(FileNames.CURRENT_MAP_MODEL_CACHE_ROOT, false);
        if (rootDirectory != null)
            DiskAccess.decimateDirectory(rootDirectory);
    }
}
