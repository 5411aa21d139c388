/*
 * baseViewModels returns a lazy delegate that wraps vmProducer in BaseViewModelFactory and uses
 * ownerProducer's store, which defaults to this fragment. getViewModel fetches a view model
 * immediately from this fragment's store using the given factory.
 */
package com.solvenex.utility.extensions.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.solvenex.utility.viewModel.BaseViewModelFactory

inline fun <reified VM : ViewModel> Fragment.baseViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { this },
    noinline vmProducer: () -> VM
) = createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer = { BaseViewModelFactory(vmProducer) })


inline fun <reified T : ViewModel> Fragment.getViewModel(
    factory: ViewModelProvider.Factory
): T {
    return ViewModelProvider(this, factory)[T::class.java]
}
