package unnamed

/**
 * Maps brand codes to markers, colors, placeholders and sort order: the same mapping as
 * [ColorResourceHelper].
 */
typealias BrandResourceMapper = ColorResourceHelper
