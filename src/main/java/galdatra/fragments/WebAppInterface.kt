package galdatra.fragments

/**
 * Interface for intercepting javascript calls and interacting with any listening web apps
 * */
interface WebAppInterface
