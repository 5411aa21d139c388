/*
 * Queues downloads into the public Downloads folder through the system DownloadManager, then polls
 * their progress on a Timer. The id returned by downloadFile is what monitorDownloadsProgress
 * filters on. Each poll updates or appends one DownloadProgress per id in the shared LiveData list
 * and posts it. Only one Timer lives at a time: a new watch or onDestroy cancels the previous one.
 */
package com.solvenex.utility.data

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import java.util.Timer
import java.util.TimerTask

class FileDownloadManager(private val downloadManager: DownloadManager) {

    private var currentTimer : Timer? = null

    /**
     * Progress is mutable so an existing entry in the posted list is updated in place instead of
     * replaced.
     */
    data class DownloadProgress(val downloadId: Long,
                                var downloadProgressPercent: Double)


    fun downloadFile(fileName: String,
                     downloadName: String = fileName,
                     subFolder: String = "ExampleApp",
                     description: String, // text shown in the notification
                     url: String): Long {

        val request = DownloadManager.Request(Uri.parse(url))                                    // target URL
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            .setTitle(downloadName)
            .setDescription(description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(false)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "$subFolder/$fileName")

        return downloadManager.enqueue(request)
    }

    fun monitorDownloadsProgress(
        currentDownloadIds: List<Long>,
        progressObservable: MutableLiveData<MutableList<DownloadProgress>>) {
        // Stops any earlier poll first, so an empty id list simply ends monitoring.
        currentTimer?.cancel()

        if (currentDownloadIds.isEmpty()) {
            return
        }

        // The timer task shrinks this copy as downloads finish, leaving the caller's list
        // untouched.
        val mutableDownloadIds = currentDownloadIds.toMutableList()

        currentTimer = Timer()
        // Runs on the Timer's background thread, starting at once and repeating every 200 ms,
        // which is why results go out through postValue.
        currentTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (mutableDownloadIds.isEmpty()) {
                    currentTimer?.cancel()
                    return
                }

                val query = DownloadManager.Query()
                // One query covers every remaining id, and the cursor yields one row per matching
                // download.
                query.setFilterById(*mutableDownloadIds.toLongArray())
                val cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    do {
                        val totalBytesColumnIndex =
                            cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val bytesDownloadedColumnIndex =
                            cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val usefulDownloadId = cursor.getColumnIndex(DownloadManager.COLUMN_ID)

                        val totalSize = cursor.getInt(totalBytesColumnIndex)
                        val bytesDownloaded = cursor.getInt(bytesDownloadedColumnIndex)
                        val downloadId = cursor.getLong(usefulDownloadId)
                        // For 512 of 2048 bytes this gives 25.0, while a zero or negative total
                        // yields 0.0.
                        val downloadProgress = if (totalSize > 0) {
                            ((bytesDownloaded * 100.0) / totalSize)
                        } else {
                            0.0
                        }


                        // Reuses the list the LiveData already holds, so entries accumulate across
                        // ticks and ids.
                        val currentProgressList =
                            progressObservable.value ?: mutableListOf()

                        currentProgressList.find { it.downloadId == downloadId }?.also { progress ->
                            progress.downloadProgressPercent = downloadProgress
                        } ?: run {
                            currentProgressList.add(
                                DownloadProgress(
                                    downloadId = downloadId,
                                    downloadProgressPercent = downloadProgress
                                ))
                        }

                        progressObservable.postValue(currentProgressList)

                        // Finished ids drop out of the next query, and once none remain the next
                        // tick cancels the timer.
                        if (downloadProgress >= 100.0) {
                            mutableDownloadIds.remove(downloadId)
                        }

                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
        }, 0, 200) // every 200 ms
    }

    fun onDestroy() {
        currentTimer?.cancel()
    }
}
