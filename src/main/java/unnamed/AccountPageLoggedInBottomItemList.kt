/*
 * Draws a row of tappable icon-over-label entries on the logged-in account page and decides what
 * each tap does. The composable reads the guest from AccountHelper's LiveData and picks which of
 * the three AccountScreenLoggedInView item Pairs to show. Taps go through onBottomItemClick to
 * handleBottomItemClick, and test tags go through thin wrappers to SemanticsTagHelper.setTag. The
 * height of the spacer below the row follows extendedBottomSpace on AccountMeterState.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.syvizo.android.hhonors.core.account.mydkskin.MyDKSkinLogActivity
import cn.syvizo.android.hhonors.core.efapiao.EFapiaoHistoryScreenActivity
import cn.syvizo.android.hhonors.core.main.AccountPageFragment

/**
 * Forwards to handleBottomItemClick, which compares the Pair to each of the three constants by
 * equality.
 */
fun onBottomItemClick(item: Pair<String, Int>, fragment: AccountPageFragment, context: Context){
    handleBottomItemClick(item, fragment, context)
}

fun setItemNameSemantics(props: SemanticsPropertyReceiver){
    setItemNameTag(props)
}

fun setItemSemantics(item: Pair<String, Int>, props: SemanticsPropertyReceiver){
    setBottomItemTag(item, props)
}

fun setBottomItemListSemantics(props: SemanticsPropertyReceiver){
    setBottomItemListTag(props)
}

@Composable
fun AccountPageLoggedInBottomItemList(accountMeterState: AccountMeterState, fragment: AccountPageFragment, context: Context) {
    // observeAsState yields null until the LiveData has a value. A null guest makes
    // hasIncompleteHHonorsSummary null, which is not true, so memberCardItem is still shown.
    val guestLiveData = AccountHelper.getInstance().guestLiveData
    val guest by guestLiveData.observeAsState()

    // The member card entry is hidden while the guest's summary is incomplete
    val bottomItems = remember(guest?.hasIncompleteHHonorsSummary) {
        // The remember key is the flag, so the list is rebuilt only when it changes. A flag of
        // true gives two items (digital card, invoice). False or null gives three, with the member
        // card first.
        with(ArrayList<Pair<String, Int>>()) {
            if (guest?.hasIncompleteHHonorsSummary != true) {
                add(AccountScreenLoggedInView.memberCardItem)
            }
            add(AccountScreenLoggedInView.digitalCardItem)
            add(AccountScreenLoggedInView.invoiceItem)
            this
        }
    }

    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceAround puts equal space around each item, so two or three items spread evenly
        // across the full width.
        Row(
            Modifier
                .fillMaxWidth()
                .semantics { setBottomItemListSemantics(this) }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            bottomItems.forEach { item ->
                Column(
                    Modifier
                        .semantics { setItemSemantics(item,this) }
                        .clickableItem {
                            onBottomItemClick(item, fragment, context)
                        }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // item.second must be a drawable resource id and item.first is the visible
                    // label.
                    Image(painter = painterResource(id = item.second), contentDescription = "icon", modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(item.first, modifier = Modifier.semantics {
                        setItemNameSemantics(this)
                    }, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
        // A missing LiveData value counts as false, which gives the 26dp spacer. Only true gives
        // 120dp.
        val extendedBottomSpace = accountMeterState.extendedBottomSpace.observeAsState().value ?: false
        if (extendedBottomSpace) Spacer(modifier = Modifier.height(120.dp)) else Spacer(modifier = Modifier.height(26.dp))
    }

}

fun setBottomItemListTag(props: SemanticsPropertyReceiver){
    SemanticsTagHelper.setTag(props, "AccountPageLoggedInBottomItemList")
}

/**
 * Kotlin Pair equality compares both label and icon id, so only a Pair equal to one of the
 * constants gets its own tag. Anything else is tagged "Default".
 */
fun setBottomItemTag(item: Pair<String, Int>, props: SemanticsPropertyReceiver){
    SemanticsTagHelper.setTag(
        props, when(item){
            AccountScreenLoggedInView.memberCardItem -> { "MyCard" }
            AccountScreenLoggedInView.digitalCardItem -> { "DkSkinLog" }
            AccountScreenLoggedInView.invoiceItem -> { "EFapiao_History" }
            else -> { "Default" }
        }
    )
}

/**
 * `when` is used as a statement with no else branch, so a Pair that matches none of the constants
 * is ignored without error. The digital card entry starts its activity and then resets the
 * tracker. The invoice entry signals the tracker before starting its activity.
 */
fun handleBottomItemClick(item: Pair<String, Int>, fragment: AccountPageFragment, context: Context){
    when(item) {
        AccountScreenLoggedInView.memberCardItem -> {
            fragment.showMemberCardDialog()
        }
        AccountScreenLoggedInView.digitalCardItem -> {
            MyDKSkinLogActivity.start(context)
            AppContainer.getInstance().eventTracker.reset()
        }
        AccountScreenLoggedInView.invoiceItem -> {
            AppContainer.getInstance().eventTracker.signalFapiaoHistory()
            EFapiaoHistoryScreenActivity.start(context)
        }
    }
}

/**
 * Every label gets the same "itemName" tag, so labels are told apart only by their parent item's
 * tag.
 */
fun setItemNameTag(props: SemanticsPropertyReceiver){
    SemanticsTagHelper.setTag(props, "itemName")
}
