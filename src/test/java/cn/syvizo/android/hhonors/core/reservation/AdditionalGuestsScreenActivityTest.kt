package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import android.widget.EditText
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The additional guests of a booking's rooms, opened from the booking form (job 32 of §4). */
@RunWith(AppTestRunner::class)
class AdditionalGuestsScreenActivityTest {

    @Before
    fun setUp() = server()

    private fun fields(id: Int) = views().filter { it.id == id }.map { it as EditText }

    /** Opens the additional guests from the booking form of a two-room stay, once it lists a guest row a room. */
    private fun openGuestsOfTwoRooms(): Pair<ReservationFormScreenActivity, Activity> {
        val form = Booking.openForm(Booking.choose(nights = 1, rooms = 2))
        Booking.ready(form)
        form.openAdditionalGuests()
        val guests = launch(awaitStarted("AdditionalGuestsScreenActivity")!!).get()
        assertTrue("a guest row a room: ${texts()}", waitUntil { fields(R.id.guestLastNameInput).size == 2 })
        return form to guests
    }

    /** Opened from the booking form for two rooms, the guest names typed for each room come back with that room once confirmed. */
    @Test
    fun namesTypedForTwoRoomsComeBackWithTheirRooms() {
        val (form, guests) = openGuestsOfTwoRooms()
        fields(R.id.guestLastNameInput).zip(listOf("Li", "Han")) { field, name -> field.setText(name) }
        fields(R.id.guestFirstNameInput).zip(listOf("Lei", "Meimei")) { field, name -> field.setText(name) }
        // The confirm button (the screen's binding names it confirmText).
        clickView(R.id.save)
        assertTrue(waitUntil { guests.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(guests).resultCode)
        val rooms = shadowOf(guests).resultIntent
            .getParcelableArrayListExtra<GuestRoomInfo>(AdditionalGuestsScreenActivity.RESULT_ADDITIONAL_NAME)!!
        assertEquals(listOf(listOf("Li Lei"), listOf("Han Meimei")),
            rooms.map { room -> room.names.orEmpty().map { "${it.lastName} ${it.firstName}" } })
        form.finish()
    }

    /** A guest given a last name only is marked, and confirming keeps the screen open with nothing returned. */
    @Test
    fun aGuestWithALastNameOnlyIsMarkedAndNothingComesBack() {
        val (form, guests) = openGuestsOfTwoRooms()
        fields(R.id.guestLastNameInput).first().setText("Li")
        clickView(R.id.save)
        assertTrue("the guest is marked", waitUntil { views().count { it.id == R.id.guestErrorText } == 1 })
        assertFalse(guests.isFinishing)
        form.finish()
    }

    /** Once the marked guest's first name is given too, confirming closes the screen with the names. */
    @Test
    fun completingAMarkedGuestLetsTheNamesBeConfirmed() {
        val (form, guests) = openGuestsOfTwoRooms()
        fields(R.id.guestLastNameInput).first().setText("Li")
        clickView(R.id.save)
        assertTrue("the guest is marked", waitUntil { views().count { it.id == R.id.guestErrorText && it.isShown } == 1 })
        // The confirm button takes one tap each half second; a sooner tap is dropped.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        fields(R.id.guestFirstNameInput).first().setText("Lei")
        clickView(R.id.save)
        assertTrue(waitUntil { guests.isFinishing })
        val rooms = shadowOf(guests).resultIntent
            .getParcelableArrayListExtra<GuestRoomInfo>(AdditionalGuestsScreenActivity.RESULT_ADDITIONAL_NAME)!!
        assertEquals(listOf(listOf("Li Lei"), listOf()), rooms.map { room -> room.names.orEmpty().map { "${it.lastName} ${it.firstName}" } })
        form.finish()
    }
}
