/*
 * Draws a campaign badge as a remote image loaded by Glide, with a local drawable shown while it
 * loads or when it fails, and a close button in the top-end corner. The state flow is collected,
 * and once its progress reaches 20dp in pixels, the whole badge animates over two seconds to a 45
 * degree tilt about its bottom-right corner and half opacity. It animates back when progress drops
 * below that. Taps on the image and the close button go to onClick and onClose through small
 * private forwarding helpers. Each element gets a semantics tag equal to its content description.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import androidx.compose.ui.platform.LocalDensity

/**
 * Preview relies on the default state flow and no-op callbacks, so only the model has to be given.
 */
@Preview
@Composable
fun CampaignFloatingIconPreview() {
    CampaignFloatingIcon(
        model = "",
        onClick = {},
        onClose = {}
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CampaignFloatingIcon(
    model: String,
    campaignUiState: SearchHotelStateFlow<UiState> = StateFlowFactory.create(UiState()),
    onClick: () -> Unit = ::doNothingTap,
    onClose: () -> Unit = ::doNothingClose
) {
    val elevation by campaignUiState.collectAsState()
    // The threshold follows screen density: at density 2.0, 20dp becomes 40f, so a progress of 40f
    // or more triggers the tilt and fade.
    val progressPx = with(LocalDensity.current) { 20.dp.toPx() }
    // Tilt and fade the icon once the collected value reaches 20dp (in pixels).
    val rotationAngle by animateFloatAsState(if (elevation.progress >= progressPx) 45f else 0f, tween(durationMillis = 2000), label = "")
    // Uses the same condition and duration as the rotation, so the fade and tilt run together in
    // both directions.
    val alpha by animateFloatAsState(if (elevation.progress >= progressPx) 0.5f else 1.0f, tween(durationMillis = 2000), label = "")

    // Rotation and alpha are set on the Box, so the close button tilts and fades along with the
    // image.
    Box(
        modifier = Modifier
            .graphicsLayer { applyGraphicsLayer(rotationAngle, this@graphicsLayer) }
            .width(81.dp)
            .height(90.dp)
            .alpha(alpha),
        contentAlignment = Alignment.TopEnd
    ) {

        // Padding comes before size, so the image's footprint is 17+64 = 81dp wide and 26+64 =
        // 90dp tall, which fills the Box exactly.
        GlideImage(
            model = model,
            contentDescription = "CampaignFloatingIcon",
            modifier = Modifier
                .padding(start = 0.dp, top = 26.dp, end = 17.dp, bottom = 0.dp)
                .size(64.dp)
                .semantics(mergeDescendants = false) { applyFloatingIconSemantics(this) }
                .clickAction { invokeOnClick(onClick) },
            contentScale = ContentScale.Fit,
            loading = placeholder(R.drawable.ic_vec_floating_icon_campaign_new),
            failure = placeholder(R.drawable.ic_vec_floating_icon_campaign_new)
        )

        // Size comes before padding, so the drawable shows at 18dp inside a 34dp touch area.
        // Because it is drawn after the image, it sits on top where the two overlap at the top-end
        // corner.
        Image(
            painter = painterResource(R.drawable.ic_vec_close_icon),
            contentDescription = "CampaignFloatingCloseIcon",
            modifier = Modifier
                .size(34.dp)
                .padding(8.dp)
                .semantics(mergeDescendants = false) { applyCloseIconSemantics(this) }
                .clickAction { invokeOnDismiss(onClose) },
            contentScale = ContentScale.FillBounds
        )
    }
}

private fun applyGraphicsLayer(rotationAngle: Float, graphicsLayer: GraphicsLayerScope) {
    applyIconRotation(rotationAngle, graphicsLayer)
}

private fun doNothingClose() {
}

private fun applyIconRotation(rotationAngle: Float, graphicsLayer: GraphicsLayerScope) {
    // An origin of (1f, 1f) puts the pivot at the layer's bottom-right corner, so the badge swings
    // about that corner instead of its center.
    graphicsLayer.transformOrigin = TransformOrigin(1f, 1f)
    graphicsLayer.rotationZ = rotationAngle
}

private fun applyFloatingIconSemantics(semantics: SemanticsPropertyReceiver) {
    setFloatingIconSemantics(semantics)
}

private fun setFloatingIconSemantics(intent: SemanticsPropertyReceiver) {
    // The tag matches the image's contentDescription string.
    SemanticsTagHelper.setTag(intent, "CampaignFloatingIcon")
}

private fun doNothingTap() {
}

private fun invokeOnClick(onClick: () -> Unit) {
    onClick()
}

private fun applyCloseIconSemantics(semantics: SemanticsPropertyReceiver) {
    setCloseIconSemantics(semantics)
}

private fun setCloseIconSemantics(intent: SemanticsPropertyReceiver) {
    // The tag matches the close icon's contentDescription string.
    SemanticsTagHelper.setTag(intent, "CampaignFloatingCloseIcon")
}

private fun invokeOnDismiss(onDismiss: () -> Unit) {
    onDismiss()
}
