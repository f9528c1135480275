package app.android.shared.lib.core.model

import androidx.lifecycle.LiveData

/** A stored list that a screen observes; it is told anew whenever the store changes. */
typealias LiveStays<T> = LiveData<List<T>>
