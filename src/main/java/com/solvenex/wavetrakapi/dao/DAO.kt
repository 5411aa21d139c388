/*
 * Base type that holds the Service instance each data-access class calls.
 */
package com.solvenex.wavetrakapi.dao

import com.solvenex.wavetrakservices.core.api.services.managers.Service

abstract class DAO<T : Service>(val service: T)
