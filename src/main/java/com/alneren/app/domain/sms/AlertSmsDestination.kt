/*
 * Normalizes an SMS destination by keeping digits and plus signs, and returns null when the result
 * is malformed.
 */
package com.alneren.app.domain.sms

object AlertSmsDestination {
    fun normalize(raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        val compact = raw.filter { it.isDigit() || it == '+' }
        if (compact.count { it == '+' } > 1) return null
        if (compact.indexOf('+') > 0) return null
        // At least nine digits are required, so "12-34" fails.
        if (compact.count { it.isDigit() } < 9) return null
        return compact
    }
}
