/*
 * Looks up a phone number's display name in the device contacts through the PhoneLookup filter URI
 * on the IO dispatcher, returning null when permission is missing, the number is blank, nothing
 * matches, or the query throws.
 */
package com.alneren.app.data.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.alneren.app.domain.model.PhoneNumber
import com.alneren.app.domain.repository.ContactsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** READ_CONTACTS-backed implementation of [ContactsRepository]. */
@Singleton
class ContactsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ContactsRepository {

    override suspend fun findDisplayName(number: PhoneNumber): String? =
        withContext(Dispatchers.IO) {
            // Checked before querying, so a missing READ_CONTACTS grant yields null rather than a
            // failed query.
            if (!hasContactsPermission() || number.isBlank) return@withContext null
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number.raw),
            )
            val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
            // runCatching turns any exception from the resolver into null instead of propagating
            // it to the caller.
            runCatching {
                // Only the first matching row's name is used, and a null cursor also gives null.
                context.contentResolver.query(uri, projection, null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            }.getOrNull()
        }

    private fun hasContactsPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
}
