/*
 * An open NullPointerException subtype that carries no message.
 */
package unnamed

open class NullValueException: NullPointerException() {
}
