package unnamed

/**
 * Adds no members; ThirdMarker and FourthMarker extend it in turn.
 */
open class SecondMarker : BaseMarker()
