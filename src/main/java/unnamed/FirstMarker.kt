/*
 * An empty open marker class that extends BaseMarker, alongside SecondMarker.
 */
package unnamed

open class FirstMarker : BaseMarker()
