/*
 * An empty open class that FirstMarker and SecondMarker extend directly.
 */
package unnamed

open class BaseMarker
