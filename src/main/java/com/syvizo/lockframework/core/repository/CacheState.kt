/*
 * Lists three states, ready, invalid and missing, with no attached data.
 */
package com.syvizo.lockframework.core.repository

enum class CacheState {
    READY,INVALID,MISSING
}
