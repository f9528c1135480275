package unnamed

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Glide's rounded-corners transformation (radius in pixels), under the name the stay cards use. */
typealias RoundedCornersTransform = RoundedCorners
