/*
 * Pairs graph points with their timestamps and a changeable maximum Y value.
 */
package com.solvenex.wavetrakservices.data.dtomodels

data class GraphDataModel(
    val graphPoints: List<Point>,
    val timestamps: List<TimestampWithUtcOffset>,
    var maxYPoint: Double
)
