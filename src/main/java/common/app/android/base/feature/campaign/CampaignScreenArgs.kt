package common.app.android.base.feature.campaign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import java.io.Serializable

public data class CampaignScreenArgs(
  public val campaignItem: CampaignPromotionItem,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CampaignPromotionItem::class.java)) {
      result.putParcelable("campaignItem", this.campaignItem as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CampaignPromotionItem::class.java)) {
      result.putSerializable("campaignItem", this.campaignItem as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CampaignScreenArgs {
      bundle.setClassLoader(CampaignScreenArgs::class.java.classLoader)
      val __campaignItem : CampaignPromotionItem?
      if (bundle.containsKey("campaignItem")) {
        if (Parcelable::class.java.isAssignableFrom(CampaignPromotionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(CampaignPromotionItem::class.java)) {
          __campaignItem = bundle.get("campaignItem") as CampaignPromotionItem?
        } else {
          throw UnsupportedOperationException(CampaignPromotionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__campaignItem == null) {
          throw IllegalArgumentException("Argument \"campaignItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campaignItem\" is missing and does not have an android:defaultValue")
      }
      return CampaignScreenArgs(__campaignItem)
    }
  }
}
