/*
 * An unchecked exception, built with or without a message.
 */
package unnamed

class AppException: RuntimeException {
    constructor() : super()
    constructor(s: String) : super(s)
}
