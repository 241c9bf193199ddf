// Stand-in for the runtime's Instant, backed by java.time.Instant.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

class Instant(val value: java.time.Instant) {
    override fun toString() = value.toString()

    companion object {
        fun fromEpochSeconds(seconds: String): Instant {
            val exact = BigDecimal(seconds)
            val whole = exact.setScale(0, RoundingMode.FLOOR)
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), exact.subtract(whole).movePointRight(9).toLong()))
        }
    }
}
