package cn.syvizo.android.hhonors.account.myway

import cn.syvizo.android.hhonors.core.model.Tier
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a tap on the brand screen changes a brand's chosen benefits (the screen passes a tier). */
class HotelBenefitOptionItemTest {

    private fun item(id: Int?, selected: Boolean, vararg children: BenefitItem) = BenefitItem(id, "$id", "radio", false, selected, children.toList())

    @Test
    fun aChoiceClearsTheGroupsAndKeepsOtherChoicesWhileAGroupClearsEveryChoice() {
        val option = HotelBenefitOptionItem("HI", "Grand Hotels", "", listOf(
            item(1, true, item(11, false), item(12, false)),
            item(null, false, item(21, true))))
        val choice = option.select(12, Tier.UNKNOWN)
        assertEquals(listOf(12, 21), choice.getSelectedIds())
        assertEquals(listOf("HI" to 12, "HI" to 21), choice.getInputs().map { it.brandCode() to it.benefitId() })
        assertEquals(listOf(1), choice.select(1, Tier.UNKNOWN).getSelectedIds())
        assertEquals(listOf(21), choice.unselect(12, Tier.UNKNOWN).getSelectedIds())
    }
}
