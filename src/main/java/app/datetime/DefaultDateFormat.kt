/*
 * Holds a shared yyyy-MM-dd SimpleDateFormat used as the default formatter.
 */
package app.datetime

import java.text.SimpleDateFormat

object DefaultDateFormat {
	val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
}
