package cn.syvizo.android.hhonors.core.account.member

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.tierjson.BenefitsDetailItem
import unnamed.NewMemberBenefitsDetailDialogBinding

/**
 * The detail of one tier benefit tapped in the new-member benefits grid: its icon, name,
 * description and footnote, closed by its button.
 */
class NewMemberBenefitsDetailDialogFragment : DialogFragment() {

    private val item: BenefitsDetailItem? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_ITEM, BenefitsDetailItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_ITEM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NewMemberBenefitsDetailDialogBinding.inflateInto(inflater, container, false)
        val benefit = item
        binding.contentLayout.addView(ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier.fillMaxWidth().background(Color.White).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The active icon when the tier holds the benefit, else the plain one.
                    val iconId = if (benefit?.enable == true && benefit.iconActiveId != 0) benefit.iconActiveId else benefit?.iconResId ?: 0
                    if (iconId != 0) {
                        Image(painter = painterResource(id = iconId), contentDescription = null, modifier = Modifier.size(48.dp))
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    Text(text = benefit?.label.orEmpty(), fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    if (!benefit?.desc.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = benefit?.desc.orEmpty(), fontSize = 14.sp, textAlign = TextAlign.Center)
                    }
                    if (!benefit?.note.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(text = benefit?.note.orEmpty(), fontSize = 12.sp, color = Color.Gray, textAlign = TextAlign.Center)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    TextButton(onClick = { dismissAllowingStateLoss() }) {
                        Text(text = stringResource(R.string.hh_got_it))
                    }
                }
            }
        })
        return binding.root
    }

    companion object {
        private const val ARG_ITEM = "benefit_detail_item"

        fun newInstance(item: BenefitsDetailItem): NewMemberBenefitsDetailDialogFragment =
            NewMemberBenefitsDetailDialogFragment().apply { arguments = bundleOf(ARG_ITEM to item) }
    }
}
