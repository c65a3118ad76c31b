package com.alneren.app.domain.model

/** A raw, unnormalized telephone number. */
@JvmInline
value class PhoneNumber(val raw: String) {
    /**
     * True for an empty or whitespace-only raw value.
     */
    val isBlank: Boolean get() = raw.isBlank()
}
