/*
 * Each log method defaults to a no-op, so implementers override only the ones they need.
 */
package unnamed

public interface Logger2 {
    public fun d(msg: Any?) {}

    public fun e(msg: Any?) {}

    public fun v(msg: Any?) {}

    public fun debug(msg: Any?) {}

    public fun verbose(msg: Any?) {}

    public fun error2(msg: Any?) {}
}
