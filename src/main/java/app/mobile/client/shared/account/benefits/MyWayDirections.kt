package app.mobile.client.shared.account.benefits

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.account.myway.HotelBenefitOptionItem
import java.io.Serializable

public class MyWayDirections private constructor() {
  private data class ActionMyWayShowDetail(
    public val option: HotelBenefitOptionItem,
    public val preferredLanguageOption: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_way_show_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HotelBenefitOptionItem::class.java)) {
          result.putParcelable("option", this.option as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HotelBenefitOptionItem::class.java)) {
          result.putSerializable("option", this.option as Serializable)
        }
        result.putString("preferredLanguageOption", this.preferredLanguageOption)
        return result
      }
  }

  public companion object {
    public fun browser(): NavDirections = ActionOnlyNavDirections(R.id.action_my_way_browser)

    public fun navToDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_my_way_to_dialog)

    public fun showDetail(option: HotelBenefitOptionItem, preferredLanguageOption: String?): NavDirections = ActionMyWayShowDetail(option, preferredLanguageOption)
  }
}
