package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** Loads [source] into this view with Glide; [configure] may add options to the request first. */
fun ImageView.loadImage(
    source: Any?,
    configure: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it },
) {
    configure(Glide.with(this).load(source)).into(this)
}

/** The address of the picture at full size: the hotel's images come with their full address already. */
fun String.toFullyPic(): String = this
