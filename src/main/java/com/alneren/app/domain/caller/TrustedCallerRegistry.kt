package com.alneren.app.domain.caller

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Off-line registry of verified caller IDs, matched on the <b>last nine digits</b>
 * of the number, so differently formatted forms of the same line share one key.
 *
 * The shipped list is empty.
 */
@Singleton
class TrustedCallerRegistry @Inject constructor() {

    data class Entry(val displayName: String, val displayNumber: String)

    /** national-number suffix (last [NATIONAL_DIGITS] digits) → trusted line. */
    private val byNationalNumber: Map<String, Entry> = emptyMap()

    /** The trusted entry for [rawNumber], or `null` if it is not a verified line. */
    fun lookup(rawNumber: String): Entry? {
        val key = nationalNumber(rawNumber)
        /**
         * A number with no digits gives an empty key, which never matches.
         */
        if (key.isBlank()) return null
        return byNationalNumber[key]
    }

    /**
     * For example, "+46 70-123 45 67" has 11 digits and keys as "701234567". Inputs under nine
     * digits, such as "112", are kept whole.
     */
    private fun nationalNumber(raw: String): String {
        val digits = raw.filter(Char::isDigit)
        return if (digits.length >= NATIONAL_DIGITS) digits.takeLast(NATIONAL_DIGITS) else digits
    }

    private companion object {
        /** Length of the national number's tail used as the match key. */
        const val NATIONAL_DIGITS = 9
    }
}
