package cn.syvizo.android.hhonors.core.db

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CampaignPromotionItem(
    val code: String,
    val name: String,
    val faq: String,
    val terms: String,
    val heroBanner: String
) : Parcelable
