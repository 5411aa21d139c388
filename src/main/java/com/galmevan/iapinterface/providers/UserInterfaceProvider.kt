/*
 * Contract for anything that can hand out the current UserInterface instance.
 */
package com.galmevan.iapinterface.providers

interface UserInterfaceProvider {
    val userInterface: UserInterface
}
