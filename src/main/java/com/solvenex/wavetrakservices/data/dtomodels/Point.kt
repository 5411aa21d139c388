package com.solvenex.wavetrakservices.data.dtomodels

/**
 * One graph point: x is a timestamp (or index) and y the plotted value; NaN marks a gap.
 */
data class Point(val x: Float, val y: Float)
