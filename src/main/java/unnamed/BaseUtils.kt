package unnamed

/**
 * Empty open class that StringUtils extends.
 */
open class BaseUtils
