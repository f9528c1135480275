package cn.syvizo.android.hhonors.core.search.picker.guest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.form.SearchFormActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The rooms and guests picker (job 4 of §4): per-room adults and children go to the search on Done only. */
@RunWith(AppTestRunner::class)
class SearchGuestRoomNumberPickerScreenActivityTest {

    @Before
    fun setUp() {
        server()
        SearchHelper.getInstance().setRooms(arrayListOf(GuestRoomInfo(adultNum = 1, childNum = 0)))
    }

    /** Opens the picker from the search form's rooms row, as the form opens it. */
    private fun open(): android.app.Activity {
        launch(android.content.Intent(RuntimeEnvironment.getApplication(), SearchFormActivity::class.java))
        clickTag("roomsNum")
        return launch(awaitStarted("SearchGuestRoomNumberPickerScreenActivity")!!).get()
    }

    /** Taps the view with [id], then lets a second pass, as a user's taps are spaced (the app ignores double taps). */
    private fun tap(id: Int) {
        clickView(id)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun rooms() = SearchHelper.getInstance().getOrCreateRooms().map { it.adultNum to it.childNum }

    /** Taps + of the adults (or children) counter of room [index]. */
    private fun addGuest(index: Int, counter: Int) {
        val list = view(R.id.recyclerView) as RecyclerView
        waitUntil { list.childCount > index }
        list.getChildAt(index).findViewById<View>(counter).findViewById<View>(R.id.btnAdd).performClick()
        idle()
    }

    @Test
    fun anAddedRoomWithItsGuestsIsSearchedAfterDone() {
        val screen = open()
        assertTrue(shows("Add a room") && shows("Done"))
        tap(R.id.addRoomText)
        addGuest(1, R.id.adultCountLayout)
        addGuest(1, R.id.childCountLayout)
        clickView(R.id.doneText)
        assertTrue(screen.isFinishing)
        assertEquals(listOf(1 to 0, 2 to 1), rooms())
    }

    @Test
    fun backDiscardsTheEdits() {
        open()
        tap(R.id.addRoomText)
        clickView(R.id.backButton)
        assertEquals(listOf(1 to 0), rooms())
    }

    /** The last of four rooms, removed at the foot of the list, leaves the other three with their guests. */
    @Test
    fun theLastOfFourRoomsIsRemovedAtTheFootOfTheList() {
        open()
        repeat(3) { tap(R.id.addRoomText) }
        addGuest(0, R.id.adultCountLayout)
        val list = view(R.id.recyclerView) as RecyclerView
        list.scrollToPosition(3)
        idle()
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.removeRoomButton).performClick()
        idle()
        clickView(R.id.doneText)
        assertEquals(listOf(2 to 0, 1 to 0, 1 to 0), rooms())
    }

    @Test
    fun noMoreThanFourRoomsCanBeAdded() {
        open()
        repeat(3) { tap(R.id.addRoomText) }
        assertNull("the add button is hidden at four rooms", view(R.id.addRoomText))
    }
}
