/*
 * Holds mutable SKU strings shared by the billing view model's lookups.
 */
package com.galmevan.iapinterface.providers

object IapSkuProvider {
    var monthlySku: String = ""
    var yearlySku: String = ""
    var deprecatedSkus: List<String> = listOf()
}
