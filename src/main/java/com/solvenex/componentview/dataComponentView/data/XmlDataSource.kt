/*
 * Scans an XML resource for entry elements holding key and value children and returns the value
 * whose key equals dataKey. Errors are logged and swallowed, so callers get what was found before
 * the failure, or null.
 */
package com.solvenex.componentview.dataComponentView.data

import android.content.Context

import com.solvenex.utility.data.ConfigDataSource
import com.solvenex.wavetrakservices.core.coreinterfaces.EventDescription
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLevel
import com.solvenex.wavetrakservices.core.coreinterfaces.EventLoggerInterface

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class XmlDataSource(
    val context: Context?,
    private val eventLoggerInterface: EventLoggerInterface,
    private val dataFile: Int,
    private val dataKey: String
) : ConfigDataSource {
   override fun getString(): String? {
       var resultString: String? = null
        // A null context, or one without resources, skips parsing and returns null.
        val parser = context?.resources?.getXml(dataFile)

         parser?.let {
             try {
                 while (it.eventType != XmlPullParser.END_DOCUMENT) {
                     if (it.eventType == XmlPullParser.START_TAG) {
                         // The steps below assume entry, key start, key text, key end, value start
                         // in that order; for <entry><key>a</key><value>b</value></entry> that
                         // reads key a and value b.
                         when (it.name) {
                             "entry" -> {
                                 it.next() // Move to key
                                 val entryKey = extractString(it, "key")
                                 it.next() // Move past the key
                                 it.next() // Move to value
                                 val value = extractString(it, "value")
                                 // The scan continues after a match, so if dataKey appears twice
                                 // the later value wins.
                                 if (entryKey == dataKey) {
                                     resultString =  value
                                 }
                             }
                         }
                     }
                     it.next()
                 }
             } catch (e: Exception) {
                 eventLoggerInterface.logCustomEvents(
                     "XmlDataSource",
                     EventDescription.DATA,
                     "Failed to load XmlDataSource with dataKey: $dataKey - {${e.message}",
                     EventLevel.CRITICAL
                 )
             }
             finally {
                 // Closing in finally releases the parser even when parsing fails.
                 it.close()
             }

         }

       return resultString
    }


    /**
     * Reads the text after the current start tag only when its name equals key, leaving the parser
     * on that text; otherwise returns null without moving.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun extractString(parser: XmlPullParser, key: String): String? {
        var result: String? = null
        if (parser.name == key) {
            parser.next()
            result = parser.text
        }
        return result

    }
}
