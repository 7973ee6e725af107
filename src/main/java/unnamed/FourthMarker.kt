/*
 * The deepest empty marker: BaseMarker, then SecondMarker, then ThirdMarker, then this class.
 */
package unnamed

open class FourthMarker : ThirdMarker()
