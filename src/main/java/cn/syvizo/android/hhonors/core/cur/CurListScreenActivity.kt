/*
 * Shows the signed-in guest's room-upgrade coupons in a Compose view hosted inside a data-bound
 * layout. onCreate inflates the binding, wires the back button and sets the Compose content, which
 * reads the guest's coupons and renders RoomUpgradeCouponScreen only when they exist. That screen
 * puts a tips row that opens a detail dialog above a scrollable list of CouponCard items, sorted
 * by CouponDateComparator, and a booking button. Each card's end date passes through formatDate
 * for display.
 */
package cn.syvizo.android.hhonors.core.cur

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.SmartCoupons

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import unnamed.AccountHelper
import unnamed.CurListScreenBinding
import unnamed.GuestHelper
import unnamed.HButton
import unnamed.TestTagModifier
import unnamed.ThemeColors
import unnamed.customClickable
import unnamed.homeCurDetailDialog
import unnamed.setClickListener

class CurListScreenActivity : CoreBaseActivity() {

    companion object Launcher {
        fun start(context: Context) {
            // Callers can also use createIntent directly when they need to add flags or extras
            // before starting the screen.
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, CurListScreenActivity::class.java)
        }
    }

    /**
     * Assigned in onCreate; showLoading and hideLoading read it, so calling them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: CurListScreenBinding

    @Composable
    fun CouponCard(codeMasked: String, endDate: String, modifier: Modifier = Modifier) {
        Box(
            modifier = TestTagModifier.testTag(
                modifier = modifier.fillMaxWidth(),
                tag = "CurCardItem"
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // 背景图
            Image(
                painter = painterResource(R.drawable.bg_vec_cur_account_item),
                contentDescription = "",
                modifier = Modifier
                    .let {
                        // Height is width divided by 3.4752476, so a card 347.5dp wide is about
                        // 100dp tall; this sets the Box's size.
                        it.fillMaxWidth()
                            .aspectRatio(3.4752476f)
                    }
            )

            // 内容文字
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .padding(start = 72.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // matchParentSize keeps this text column inside the image's bounds, and the 72dp
                // start padding pushes it clear of the left part of the background art.
                Text(
                    "客房升级确认奖励",
                    color = ThemeColors.surface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "券号：" + codeMasked,
                    modifier = TestTagModifier.testTag(Modifier, "CurCardNumber"),
                    color = ThemeColors.error,
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(4.dp))
                // An unparseable or empty end date makes formatDate return an empty string, so
                // only the label is shown.
                Text(
                    text = "有效期：" + formatDate(endDate),
                    modifier = TestTagModifier.testTag(Modifier, "CurCardData"),
                    color = ThemeColors.error,
                    fontSize = 12.sp
                )
            }
        }
    }

    @Composable
    fun RoomUpgradeCouponScreen(coupons: SmartCoupons) {
        Column(
            modifier = Modifier
                .let { it.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 70.dp) }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The flag is remembered across recompositions; homeCurDetailDialog receives the same
            // state object that the tips row's click sets to true.
            val showTipoDialog = remember { mutableStateOf(false) }
            homeCurDetailDialog(showTipoDialog)

            Row (
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.bg_cur_title_item),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .let { TestTagModifier.testTag(it, "CurTipsItem") }
                    .customClickable {
                        showTipoDialog.value = true
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = painterResource(R.drawable.ic_vec_cur_account_tips),
                    contentDescription = "",
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(8.dp))
                Text("什么是客房升级确认奖励",
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400
                )
            }

            Spacer(Modifier.height(18.dp))

            // weight(1f) gives this list the height left after the tips row, spacers and button,
            // so the button stays on screen and only the list scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState())
                    .let { it.weight(1f) },
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The sorted list is computed on the first composition and reused on later
                // recompositions. A null issued list gives no cards. Coupons whose end date is
                // missing or not ISO yyyy-MM-dd come first, and the rest follow in ascending date
                // order.
                val sortedIssued = remember {
                    (coupons.issued ?: emptyList()).sortedWith(CouponDateComparator())
                }
                sortedIssued.forEach { coupon ->
                    val codeMasked = coupon.coupon?.codeMasked ?: ""
                    val endDate = coupon.coupon?.endDate ?: ""
                    CouponCard(codeMasked = codeMasked, endDate = endDate)
                }
            }

            Spacer(Modifier.height(18.dp))

            // The button's text is the string "即刻预订". Its onClick calls showSearchDialog on this
            // activity.
            HButton(modifier = Modifier
                .let { it .fillMaxWidth()
                    .let { TestTagModifier.testTag(it, "CurBookingNow") }
                    .height(40.dp) },
                text = "即刻预订",
                testTag = "confirmButton",
                contentColor = Color(0xFFFFFFFF),
                backgroundColor = Color(0xFF002F61),
                onClick = { showSearchDialog() }
            )
        }
    }

    /**
     * Both loading overrides delegate to the loading view in the inflated layout, so they depend
     * on mBinding being set.
     */
    override fun showLoading() {
        mBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mBinding.loadingView.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and attachToParent false, then handed to setContentView,
        // which attaches the root view to the window.
        mBinding = CurListScreenBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // Setting a lifecycle owner lets any LiveData expressions in the layout update while the
        // activity is active.
        mBinding.lifecycleOwner = this

        mBinding.backButton.setClickListener { finish() }
        mBinding.composeView.setContent {
            // The guest is read each time this content composes; if there is no guest or no
            // smartCoupons, the Compose view stays empty.
            val guest = GuestHelper.getGuest(AccountHelper.instance) as Guest?
            val coupons = guest?.hhonors?.smartCoupons
            if (coupons != null) {
                RoomUpgradeCouponScreen(coupons)
            }
        }
    }

    /**
     * Turns an ISO yyyy-MM-dd string into the yyyy年MM月dd日 pattern, keeping two-digit month and
     * day. Any parse failure, including an empty input, yields an empty string rather than an
     * exception.
     */
    fun formatDate(inputDate: String): String {
        return try {
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE
            val targetFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")
            val date = LocalDate.parse(inputDate, formatter)
            date.format(targetFormatter)
        } catch (e: Exception) {
            ""
        }
    }
}
