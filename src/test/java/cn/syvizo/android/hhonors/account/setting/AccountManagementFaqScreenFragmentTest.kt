package cn.syvizo.android.hhonors.account.setting

import android.view.View
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.web.AccountWebViewScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy account-management FAQ (§7 job 26): a destination of the legacy host's account graph, reached through
 * the host's NavController; it shows its answers and, online, its contact button opens the account-management page.
 */
@RunWith(AppTestRunner::class)
class AccountManagementFaqScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun anOpenedQuestionShowsItsAnswerAndContactOpensTheAccountManagementPage() {
        val main = legacyHome().get()
        // Nothing built opens it, so the account graph starts here.
        main.openAccountScreen<AccountManagementFaqScreenFragment>(R.id.accountManagementFaqScreen)
        val view = main.current()!!.requireView()
        val answer = view.findViewById<View>(R.id.faqView2).findViewById<TextView>(R.id.answerView)
        view.findViewById<View>(R.id.faqView2).performClick()
        assertTrue(answer.isShown)
        assertEquals(main.getString(R.string.amfaq_s3_2), answer.text.toString())
        view.findViewById<View>(R.id.contactButton).performClick()
        assertTrue(waitUntil { main.current() is AccountWebViewScreenFragment })
        assertEquals(main.getString(R.string.arguments_url_account_management), main.current()!!.requireArguments().getString("url"))
    }
}
