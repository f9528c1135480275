/*
 * Abstract base joining the local-read and writable repository interfaces for one data type,
 * adding no members.
 */
package com.syvizo.lockframework.core.repository

abstract class LocalRepository<Data,Args>
    : ILocalRepository<Data, Args>,
        IWritableRepository<Data>
