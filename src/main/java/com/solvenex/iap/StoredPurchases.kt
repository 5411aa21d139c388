/*
 * Keeps the last-seen purchase signatures and product ids, saved through PersistentStorage, so
 * later runs can tell whether the current set has changed. Each setter replaces its list and
 * writes to storage right away. The hasNew checks compare the lists as sets, ignoring order and
 * duplicates.
 */
package com.solvenex.iap

import android.content.Context
import com.solvenex.utility.data.PersistentStorage

class StoredPurchases : PersistentStorage(
) {
    var hasUpdatedToSignature = false
    private var purchaseSignatures: List<String> = listOf()
    private var purchaseSkus: List<String> = listOf()

    fun setPurchaseSignatures(context: Context, purchaseSignatures: List<String>) {
        this.purchaseSignatures = purchaseSignatures
        hasUpdatedToSignature = true

        this.writeToStorage(context)
    }

    override fun getStorageKey(): String {
        // Fixed literal key rather than one derived from this class
        return "class com.solvenex.iap.BillingClientLifecycle\$StoredPurchases"
    }

    /**
     * Two-way containment means stored [a, b] against new [b, a, a] gives false, while against new
     * [a] it gives true.
     */
    fun hasNewSignature(newSignatures: List<String>): Boolean {
        return !purchaseSignatures.containsAll(newSignatures)
                || !newSignatures.containsAll(purchaseSignatures)
    }

    fun setPurchaseSkus(context: Context, purchaseSkus: List<String>) {
        this.purchaseSkus = purchaseSkus

        this.writeToStorage(context)
    }

    fun hasNewSku(newSkus: List<String>): Boolean {
        return !purchaseSkus.containsAll(newSkus)
                || !newSkus.containsAll(purchaseSkus)
    }
}
