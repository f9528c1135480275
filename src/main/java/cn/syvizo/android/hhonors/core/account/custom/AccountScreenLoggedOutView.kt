/*
 * Hosts a Compose-drawn logged-out account page inside a ConstraintLayout view. The ComposeView is
 * added once, from init, filling the parent. bind supplies the activity and view model, and the
 * composable reads the activity to build a fixed title card over a scrolling body. A collector
 * watching the scroll offset toggles a shared MutableState that drives the title card's elevation.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.main.MainActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccountPageLoggedOutBottomEnroll
import unnamed.AccountPageLoggedOutItemList
import unnamed.AccountPageLoggedOutLogo
import unnamed.AccountPageMainBanner
import unnamed.AppTheme
import unnamed.ContextUtils
import unnamed.StateFactory
import unnamed.advertiseView

class AccountScreenLoggedOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Weak, so this view does not keep the activity alive; get() may return null once it is gone.
     */
    private var weekAct = WeakReference<MainActivity?>(null)
    /**
     * Only written by bind; the composable below never reads it.
     */
    private var accountVm = StateFactory.create<AccountScreenViewModel?>(null)

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val contentView = ComposeView(context).apply {
            setContent {
                AppTheme {
                    AccountLoggedOutScreen()
                }
            }
        }
        // MATCH_PARENT in both directions lets the ComposeView cover the whole layout.
        addView(
            contentView, ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    @Composable
    fun AccountLoggedOutScreen() {
        // bind should run before this composes: with no activity held, the function returns early
        // and emits no UI.
        val activity = weekAct.get() ?: return
        // The status bar height goes through ContextUtils.pxToDp and then gets 24 added, and the
        // sum is used as dp. For example, if the conversion yields 24f, the title gets 48.dp of
        // top padding.
        val topBarHeight = ContextUtils.pxToDp(context, ContextUtils.getStatusBarHeight(context).toFloat()) + 24f
        val scrollState = rememberScrollState()
        // Remembered so the flag survives recomposition; it starts false, so the title begins
        // flat.
        val elevationEnabled =
            remember {
                mutableStateOf(
                    false
                )
            }
        // 滚动监听
        LaunchedEffect(scrollState) {
            // snapshotFlow emits the scroll offset each time it changes. The effect is keyed on
            // the same scrollState the body scrolls with, so the collector follows that body.
            snapshotFlow { scrollState.value }
                .collect(ScrollThresholdCollector(elevationEnabled))
        }
        // The title card sits outside the scrolling column, so it stays fixed while the body
        // scrolls beneath it.
        Column {
            // 标题
            Card(
                elevation = if (elevationEnabled.value) 1.dp else 0.dp,
                modifier = Modifier.fillMaxWidth()
            ) {
                Box(
                    modifier = Modifier.padding(top = topBarHeight.dp, bottom = 16.dp)
                ) {
                    Text(
                        stringResource(R.string.as_s0_0),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        color = colorResource(R.color.primaryTextColor),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // 主体
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .background(colorResource(R.color.bg_account_page))
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // These lambdas read the weak reference when called, so they can yield null.
                // AccountPageMainBanner and advertiseView instead get the non-null activity
                // captured at composition.
                AccountPageLoggedOutLogo { weekAct.get() }
                Spacer(modifier = Modifier.height(32.dp))
                AccountPageMainBanner(activity)
                // Both callbacks are empty, so booking and PAM actions do nothing here.
                advertiseView(activity = activity, onBooking = {}, onPam = {})
                Spacer(modifier = Modifier.height(16.dp))
                AccountPageLoggedOutItemList { weekAct.get() }
                Spacer(modifier = Modifier.height(16.dp))
                AccountPageLoggedOutBottomEnroll { weekAct.get() }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    /**
     * The activity is replaced by a new weak reference, and the view model is stored through
     * accountVm's value.
     */
    fun bind(act: MainActivity, screenViewModel: AccountScreenViewModel) {
        accountVm.value = screenViewModel
        weekAct = WeakReference(act)
    }

    /**
     * 纵向滚动监听，用于管理sticky-header阴影
     */
    private class ScrollThresholdCollector(
        private val visibilityFlag: MutableState<Boolean>
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            updateVisibilityFlag(value)
        }

        private suspend fun updateVisibilityFlag(value: Int) {
            // The threshold is strict: offset 32 leaves the title flat at 0.dp, while 33 switches
            // it to 1.dp elevation.
            visibilityFlag.value = value > 32
        }
    }
}
