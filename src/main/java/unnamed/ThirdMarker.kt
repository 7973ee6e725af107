/*
 * An empty open marker that extends SecondMarker; FourthMarker extends it in turn.
 */
package unnamed

open class ThirdMarker : SecondMarker()
