/*
 * A MediaCover built from a video URL, with data-class equality on that URL.
 */
package unnamed

data class VideoCover(val videoUrl: String) : MediaCover(videoUrl)
