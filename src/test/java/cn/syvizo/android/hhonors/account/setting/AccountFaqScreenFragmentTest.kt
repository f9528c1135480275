package cn.syvizo.android.hhonors.account.setting

import android.text.Spanned
import android.text.style.ClickableSpan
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy account FAQ (§7 job 26): a destination of the legacy host's account graph, reached through the host's
 * NavController; its answers open one at a time and the forgotten-password link opens the forgot-information page.
 */
@RunWith(AppTestRunner::class)
class AccountFaqScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun theForgotPasswordLinkOfAnOpenAnswerOpensTheForgotInformationPage() {
        val main = legacyHome().get()
        // Nothing built opens it, so the account graph starts here.
        main.openAccountScreen<AccountFaqScreenFragment>(R.id.accountFaqScreen)
        val view = main.current()!!.requireView()
        fun answer(id: Int) = view.findViewById<View>(id).findViewById<TextView>(R.id.answerView)
        view.findViewById<View>(R.id.faqView4).performClick()
        assertTrue(answer(R.id.faqView4).isShown)
        view.findViewById<View>(R.id.faqView1).performClick()
        assertTrue(answer(R.id.faqView1).isShown)
        assertFalse(answer(R.id.faqView4).isShown)
        val text = answer(R.id.faqView1).text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(answer(R.id.faqView1))
        assertTrue(waitUntil { main.current() is AccountWebViewScreenFragment })
        assertEquals(main.getString(R.string.arguments_forgot_password_url), main.current()!!.requireArguments().getString("url"))
    }
}
