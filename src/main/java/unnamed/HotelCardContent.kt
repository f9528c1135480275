/*
 * Renders the body of one hotel card: a full-width cover image loaded by Glide above a single line
 * of hotel name text. CardContent is the only public entry point, and it stacks the two private
 * composables in a top-aligned, horizontally centered column. The image and the text each take
 * their test tag from a semantics object, so tests can locate them.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

class HotelCardContent(
    private val coverUrl: String,
    private val hotelName: String
) {

    @Composable
    fun CardContent() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HotelCoverImage()
            HotelNameText()
        }
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun HotelCoverImage() {
        Box(contentAlignment = Alignment.TopStart) {
            // ContentScale.Crop scales the image to cover the fixed 204.dp-high area and cuts off
            // whatever overflows, so every cover has the same height whatever the source aspect
            // ratio.
            GlideImage(
                model = coverUrl,
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(204.dp)
                    .semantics(properties = CoverImageSemantics),
                contentScale = ContentScale.Crop
            )
        }
    }

    @Composable
    private fun HotelNameText() {
        Box(modifier = Modifier
            .background(Color.White)
            .padding(10.dp)
        ) {
            // maxLines = 1 together with Ellipsis shortens long names with an ellipsis instead of
            // wrapping them, so the name area stays one line tall.
            Text(
                text = hotelName,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(properties = HotelNameSemantics),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
