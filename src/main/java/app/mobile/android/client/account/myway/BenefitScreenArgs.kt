package app.mobile.android.client.account.myway

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cn.syvizo.android.hhonors.account.myway.HotelBenefitOptionItem
import cn.syvizo.android.hhonors.core.model.Tier
import java.io.Serializable

public data class BenefitScreenArgs(
  public val tier: Tier = Tier.UNKNOWN,
  public val option: HotelBenefitOptionItem,
  public val preferredLanguageOption: String? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Tier::class.java)) {
      result.putParcelable("tier", this.tier as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Tier::class.java)) {
      result.putSerializable("tier", this.tier as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(HotelBenefitOptionItem::class.java)) {
      result.putParcelable("option", this.option as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HotelBenefitOptionItem::class.java)) {
      result.putSerializable("option", this.option as Serializable)
    }
    result.putString("preferredLanguageOption", this.preferredLanguageOption)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BenefitScreenArgs {
      bundle.setClassLoader(BenefitScreenArgs::class.java.classLoader)
      val __tier : Tier?
      if (bundle.containsKey("tier")) {
        if (Parcelable::class.java.isAssignableFrom(Tier::class.java) ||
            Serializable::class.java.isAssignableFrom(Tier::class.java)) {
          __tier = bundle.get("tier") as Tier?
        } else {
          throw UnsupportedOperationException(Tier::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tier == null) {
          throw IllegalArgumentException("Argument \"tier\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tier = Tier.UNKNOWN
      }
      val __option : HotelBenefitOptionItem?
      if (bundle.containsKey("option")) {
        if (Parcelable::class.java.isAssignableFrom(HotelBenefitOptionItem::class.java) ||
            Serializable::class.java.isAssignableFrom(HotelBenefitOptionItem::class.java)) {
          __option = bundle.get("option") as HotelBenefitOptionItem?
        } else {
          throw UnsupportedOperationException(HotelBenefitOptionItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__option == null) {
          throw IllegalArgumentException("Argument \"option\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
      }
      val __preferredLanguageOption : String?
      if (bundle.containsKey("preferredLanguageOption")) {
        __preferredLanguageOption = bundle.getString("preferredLanguageOption")
      } else {
        __preferredLanguageOption = null
      }
      return BenefitScreenArgs(__tier, __option, __preferredLanguageOption)
    }
  }
}
