package com.solvenex.wavetrakservices.data.helpers

import com.solvenex.wavetrakservices.data.dtomodels.Point

object BezierSplineHelper {

    /**
     * Gets Bezier control points for a given set of points.
     * Returns a Pair of lists: (control points 1, control points 2)
     * where each list corresponds to the first and second control point sets respectively.
     */
    fun getCurveControlPoints(points: List<Point>): Pair<List<Point>, List<Point>>? {
        // At least two points are needed to form a segment; fewer yields null.
        if (points.count() < 2) {
            return null
        }

        val n = points.size - 1
        val firstControlPoints = mutableListOf<Point>()
        val secondControlPoints = mutableListOf<Point>()

        // With two points the curve is a straight line, so the controls sit at one third and two
        // thirds of the way. For (0,0) and (3,3) they are (1,1) and (2,2).
        if (n == 1) {
            // Special case: 2 points only
            firstControlPoints.add(
                Point(
                    x = (2f * points[0].x + points[1].x) / 3f,
                    y = (2f * points[0].y + points[1].y) / 3f
                )
            )
            secondControlPoints.add(
                Point(
                    x = 2f * firstControlPoints[0].x - points[0].x,
                    y = 2f * firstControlPoints[0].y - points[0].y
                )
            )
            return Pair(firstControlPoints, secondControlPoints)
        }

        // Calculate first control points
        val rainDrops = FloatArray(n) { 0f }

        // Right hand side for X
        for (i in 1 until n - 1) {
            rainDrops[i] = 4f * points[i].x + 2f * points[i + 1].x
        }
        // The first and last rows differ from the interior rows because the end conditions use
        // different coefficients, matching the 2 and 3.5 diagonal values in the solver.
        rainDrops[0] = points[0].x + 2f * points[1].x
        rainDrops[n - 1] = (8f * points[n - 1].x + points[n].x) / 2f

        val xRes = getFirstControlPoints(rainDrops)

        // Right hand side for Y
        for (i in 1 until n - 1) {
            rainDrops[i] = 4f * points[i].y + 2f * points[i + 1].y
        }
        rainDrops[0] = points[0].y + 2f * points[1].y
        rainDrops[n - 1] = (8f * points[n - 1].y + points[n].y) / 2f

        val yRes = getFirstControlPoints(rainDrops)

        // Populate control points
        for (i in 0 until n) {
            // First control point
            firstControlPoints.add(Point(xRes[i], yRes[i]))

            // Second control point
            if (i < n - 1) {
                secondControlPoints.add(
                    Point(
                        x = 2f * points[i + 1].x - xRes[i + 1],
                        y = 2f * points[i + 1].y - yRes[i + 1]
                    )
                )
            } else {
                // For the last segment, the second control point is the midpoint between the final
                // point and the last first control point.
                secondControlPoints.add(
                    Point(
                        x = (points[n].x + xRes[n - 1]) / 2f,
                        y = (points[n].y + yRes[n - 1]) / 2f
                    )
                )
            }
        }

        return Pair(firstControlPoints, secondControlPoints)
    }

    /**
     * Solves a tridiagonal system for one of the coordinates (x or y)
     * of first Bezier control points.
     *
     * @param rhs Right hand side of the matrix
     */
    private fun getFirstControlPoints(rhs: FloatArray): FloatArray {
        // Expects n of at least two.
        val n = rhs.size
        val x = FloatArray(n)  // Solution vector
        val tmp = FloatArray(n) // Temporary workspace

        // Forward elimination: b is the current pivot, and tmp keeps each step's factor for back
        // substitution.
        var b = 2.0f
        x[0] = rhs[0] / b

        for (i in 1 until n) {
            tmp[i] = 1 / b
            b = if (i < n - 1) 4.0f - tmp[i] else 3.5f - tmp[i]
            x[i] = (rhs[i] - x[i - 1]) / b
        }

        // Back substitution runs from the end toward index 0.
        for (i in 1 until n) {
            x[n - i - 1] -= tmp[n - i] * x[n - i]
        }

        return x
    }

}
