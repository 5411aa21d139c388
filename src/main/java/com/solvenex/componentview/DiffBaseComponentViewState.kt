package com.solvenex.componentview

import androidx.viewbinding.ViewBinding

/**
 *  The DiffBaseComponentViewState is an extension of [BaseComponentViewState]
 *
 *  Rather than re-populating the view every time, this generates a hash of all the data
 *  that was provided to create the view for the child; the child is required to implement
 *  [createDataHash]. If the new hash matches the old one the view is not re-populated,
 *  otherwise the view is populated again with the new data.
 *
 **/

abstract class DiffBaseComponentViewState<T : ViewBinding>(
    override val loadingLayoutId: Int = R.layout.row_loading,
    override val errorLayoutId: Int = R.layout.row_error,
    override val noDataLayoutId: Int = R.layout.row_no_data,
    private val errorMessage: Int = R.string.error_text_something_wrong,
    private val offlineMessage: Int = R.string.offline_text_default
) : BaseComponentViewState<T>(
    loadingLayoutId,
    errorLayoutId,
    noDataLayoutId,
    errorMessage,
    offlineMessage
) {

    /**
     * Null until the first bind, so the first bind always populates unless createDataHash also
     * returns null.
     */
    private var dataHash: Int? = null

    override fun onDestroy() {
        // Clearing it makes the next bind after reuse populate again rather than match stale data.
        dataHash = null
        super.onDestroy()
    }

    override fun bind() {
        val viewData = createDataHash()
        // Equal hashes skip populateView completely; two hashes of 42 in a row populate only once.
        // A hash collision between different data also skips.
        if (viewData != dataHash) {
            // Stored before populating, so a failure inside populateView still leaves the new hash
            // recorded and the same data will not retry.
            dataHash = viewData
            super.bind()
        }
    }

    /**
     *  Any child will need to implement a [createDataHash] to generate the hash-code that is
     *  compared to the hash-code of the previously bound data. If they match the view is not
     *  re-populated; if they do not match the data has changed and the view is populated with
     *  the new data.
     */
    abstract fun createDataHash(): Int?

}
