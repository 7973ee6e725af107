/*
 * A null-aware string comparison helper.
 */
package unnamed

open class StringUtils: BaseUtils() {
    companion object {

        @JvmStatic
        fun equalsMaybeIgnoreCase(str1: String?, str2: String?, ignoreCase: Boolean): Boolean {
            // Two nulls are equal and a null against a non-null is false; otherwise String.equals
            // is used with the ignoreCase flag.
            return str1?.equals(str2, ignoreCase) ?: (null == str2)
        }
    }
}
