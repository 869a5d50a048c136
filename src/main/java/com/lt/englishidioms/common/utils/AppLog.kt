/*
 * Offers synchronized logging calls under the default tag "NVL", but all five methods have empty
 * bodies, so calls print nothing and return at once.
 */
package com.lt.englishidioms.common.utils

class AppLog {
    companion object {
        val TAG = "NVL"

        @Synchronized
        fun log(content: String) {
        }

        @Synchronized
        fun log(tag: String, content: String) {
        }

        @Synchronized
        fun logJson(tag: String, data: String) {
        }

        @Synchronized
        fun logUrl(url: String) {
        }

        @Synchronized
        fun log_error(content: String) {
        }
    }
}
