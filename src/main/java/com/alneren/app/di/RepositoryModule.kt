/*
 * Binds the ContactsRepository interface to ContactsRepositoryImpl application-wide, so every
 * injection site asking for the interface receives one shared singleton instance.
 */
package com.alneren.app.di

import com.alneren.app.data.contacts.ContactsRepositoryImpl
import com.alneren.app.domain.repository.ContactsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindContactsRepository(impl: ContactsRepositoryImpl): ContactsRepository
}
