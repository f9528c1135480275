package unnamed

/**
 * One page of a cover carousel: an image (with the link that a tap opens, if any) or a video.
 */
abstract class MediaCover(val url: String, val link: String? = null)
