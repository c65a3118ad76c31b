/*
 * Classifies an incoming caller in a fixed order. A blank number is withheld, and a contacts match
 * is known. Otherwise the trusted caller registry decides between verified and unknown. The
 * registry is queried only when the contacts lookup returns no name, so contacts always take
 * precedence.
 */
package com.alneren.app.domain.usecase

import com.alneren.app.domain.caller.TrustedCallerRegistry
import com.alneren.app.domain.model.CallerLookup
import com.alneren.app.domain.model.PhoneNumber
import com.alneren.app.domain.repository.ContactsRepository
import javax.inject.Inject

class IdentifyCallerUseCase @Inject constructor(
    private val contactsRepository: ContactsRepository,
    private val trustedCallers: TrustedCallerRegistry,
) {
    suspend operator fun invoke(rawNumber: String?): CallerLookup {
        // Null, empty and whitespace-only numbers are all treated as withheld.
        if (rawNumber.isNullOrBlank()) return CallerLookup.Withheld
        val number = PhoneNumber(rawNumber.trim())
        val displayName = contactsRepository.findDisplayName(number)
        return when {
            displayName != null -> CallerLookup.Known(displayName, number)
            else -> trustedCallers.lookup(number.raw)
                ?.let { CallerLookup.Verified(it.displayName, number, it.displayNumber) }
                ?: CallerLookup.Unknown(number)
        }
    }
}
