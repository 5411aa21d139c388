/*
 * Supplies ViewModel instances to a ViewModelProvider by calling the given producer lambda.
 */
package com.solvenex.utility.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The Base factory for all [ViewModel] objects
 */
class BaseViewModelFactory<out T : ViewModel>(
        private val producer: () -> T,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not consulted, so the caller must pair this factory with the
        // class the producer builds.
        return producer.invoke() as T
    }
}
