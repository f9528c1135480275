package unnamed

import androidx.lifecycle.LiveData

/** The text the LiveData holds, or "" when it holds none. */
fun LiveData<String>.valueOrEmpty(): String = value.orEmpty()
