/*
 * Maps a phone number to a stored contact name, or null.
 */
package com.alneren.app.domain.repository

import com.alneren.app.domain.model.PhoneNumber

interface ContactsRepository {
    suspend fun findDisplayName(number: PhoneNumber): String?
}
