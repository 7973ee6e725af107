/*
 * A debug switch fixed at false; @JvmField lets Java read DEBUG as a plain field.
 */
package unnamed

object DebugFlags {
    @JvmField
    val DEBUG = false
}
