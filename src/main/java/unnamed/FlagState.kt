/*
 * Boolean state holder typed for FlagValue, starting false by default.
 */
package unnamed

class FlagState(
    initialState: Boolean = false
) : BooleanStateHolder<FlagValue>(initialState)
