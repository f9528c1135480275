/*
 * Image cover holding a URL and an optional link, passed to MediaCover.
 */
package unnamed

data class ImageCover(
    val imageUrl: String,
    val imageLink: String?,
) : MediaCover(imageUrl, imageLink)
