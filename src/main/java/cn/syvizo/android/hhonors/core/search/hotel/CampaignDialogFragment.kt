/*
 * Shows a campaign image from a URL in a full-screen dialog with a close icon. newInstance stores
 * the URL in the arguments bundle. onCreateView reads it back inside a ComposeView and hands it to
 * CampaignDialogComposable, which loads it with Glide. The composable's close icon calls back into
 * the fragment, which dismisses with dismissAllowingStateLoss. Cancelability and full-screen mode
 * are set in onCreate, before any view exists.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import unnamed.SemanticsTagHelper
import unnamed.appClickable

class CampaignDialogFragment : BaseDialogFragment() {
  companion object FACTORY {
    const val TAG = "CampaignDialog"
    const val ARG_URL = "url"

    fun newInstance(campaignUrl: String): CampaignDialogFragment {
      return CampaignDialogFragment().apply {
        arguments = bundleOf(ARG_URL to campaignUrl)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    updateCancelable(false)
    fullScreen = true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return ComposeView(requireContext()).apply {
      setContent {
        // A missing url argument falls back to an empty string, so the composable always receives
        // a non-null model.
        val url = arguments?.getString(ARG_URL) ?: ""
        CampaignDialogComposable(url) { dismissAllowingStateLoss() }
      }
    }
  }

  @OptIn(ExperimentalGlideComposeApi::class)
  @Composable
  fun CampaignDialogComposable(url: String, onClose: () -> Unit) {
    // The image height is 1.52 times the screen width minus the horizontal padding
    val imageHeight = LocalConfiguration.current.screenWidthDp.dp - 32.dp
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      Box(
        modifier = Modifier
          .padding(horizontal = 16.dp)
          .fillMaxWidth()
          .height(imageHeight * 1.52f)
          .background(Color.White, RoundedCornerShape(6.dp))
          .appClickable { },
        contentAlignment = Alignment.TopEnd
      ) {
        // The image uses the same width and height as the card, and Crop trims whatever part of
        // the picture does not fit that aspect ratio.
        GlideImage(
          model = url,
          contentDescription = "CampaignDialogImage",
          contentScale = ContentScale.Crop,
          modifier = Modifier.fillMaxWidth().height(imageHeight * 1.52f).semantics (mergeDescendants = false){
            SemanticsTagHelper.setTag(this, "CampaignDialogImage")
          }
        )
        // The Box draws this icon after the image, so it sits on top of it, and the TopEnd
        // alignment places it in the top end corner at 28dp square.
        Image(
          painter = painterResource(id = R.drawable.ic_vec_dialog_close),
          contentDescription = "CampaignDialogCloseIcon",
          contentScale = ContentScale.FillBounds,
          modifier = Modifier
            .size(28.dp)
            .semantics (mergeDescendants = false){
              SemanticsTagHelper.setTag(this, "CampaignDialogCloseIcon")
            }
            .appClickable {
              onClose.invoke()
            }
        )
      }
    }
  }

  @Preview
  @Composable
  fun CampaignDialogComposablePreview() {
    // The preview passes an empty URL and a no-op close callback.
    CampaignDialogComposable("") {

    }
  }
}
