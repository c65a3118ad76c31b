package com.alneren.app.domain.model

/** Result of resolving an inbound number. */
sealed interface CallerLookup {

    /** Number is stored on this device under [displayName]. */
    data class Known(val displayName: String, val number: PhoneNumber) : CallerLookup

    /** Number belongs to a verified line. */
    data class Verified(
        val displayName: String,
        val number: PhoneNumber,
        val displayNumber: String,
    ) : CallerLookup

    /** No matching contact; the raw number is shown. */
    data class Unknown(val number: PhoneNumber) : CallerLookup

    /** The caller withheld their identity. */
    data object Withheld : CallerLookup
}
