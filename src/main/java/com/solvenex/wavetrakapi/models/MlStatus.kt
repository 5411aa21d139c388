/*
 * Maps status strings to enum constants, each of which stores its own name as its value.
 */
package com.solvenex.wavetrakapi.models

enum class MlStatus(val value: String) {
    NOT_ML_CAM("NOT_ML_CAM"),
    COMPLETE("COMPLETE"),
    FAILED("FAILED"),
    NOT_RUN("NOT_RUN"),
    PENDING("PENDING")

    ;companion object {
        /**
         * Matching is exact and case-sensitive, so "complete" or any unknown string returns
         * NOT_ML_CAM, which also catches "NOT_ML_CAM" itself.
         */
        fun getStatus(status: String): MlStatus {
            return when (status) {
                COMPLETE.value -> COMPLETE
                FAILED.value -> FAILED
                NOT_RUN.value -> NOT_RUN
                PENDING.value -> PENDING
                else -> NOT_ML_CAM
            }
        }
    }
}
