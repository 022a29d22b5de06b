/*
 * One constant; name() returns exactly "APP_ARTICLE", so renaming it changes that text.
 */
package com.bravevan.domain.model.analytics

/** The kind of page being shown, reported by its name. */
enum class PageType {
    APP_ARTICLE,
}
