/*
 * Turns Joda dates into strings with a formatter built once per constant from its pattern; DEFAULT
 * gives a four-digit year, then month and day, separated by hyphens.
 */
package dates

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** The date formats the app stores dates in. */
enum class DateFormats(pattern: String) {
    DEFAULT("yyyy-MM-dd");

    private val formatter = DateTimeFormat.forPattern(pattern)

    fun format(date: DateTime): String = formatter.print(date)
}
