/*
 * An open ClassCastException subtype, built with or without a message.
 */
package unnamed

open class CastException: ClassCastException {
    constructor() : super()
    constructor(s: String) : super(s)
}
