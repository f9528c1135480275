/*
 * String keys for URL attributes, all under the url. prefix in snake case, as compile-time
 * constants.
 */
package unnamed

object UrlAttributes {

    /**
     * Being const, each key is inlined at its use sites.
     */
    const val DOMAIN = "url.domain"
    const val EXTENSION = "url.extension"
    const val FRAGMENT = "url.fragment"
    const val FULL = "url.full"
    const val ORIGINAL = "url.original"
    const val PATH = "url.path"
    const val PORT = "url.port"
    const val QUERY = "url.query"
    const val REGISTERED_DOMAIN = "url.registered_domain"
    const val SCHEME = "url.scheme"
    const val SUBDOMAIN = "url.subdomain"
    const val TEMPLATE = "url.template"
    const val TOP_LEVEL_DOMAIN = "url.top_level_domain"
}
