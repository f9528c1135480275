package cn.syvizo.android.hhonors.core.common

import cn.syvizo.android.hhonors.TestScreens.server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner

/** The home search form's rules for rooms and guests (job 2 of §3): what the search asks for from the rooms chosen. */
@RunWith(AppTestRunner::class)
class SearchDialogViewModelTest {

    @Before
    fun setUp() = server()

    @Test
    fun roomsChosenGiveTheTotalsAndTheFullestRoomsGuestsAndTurnPointsAndMoneyOff() {
        val vm = SearchDialogViewModel()
        vm.pamEnabled.value = true
        assertTrue(vm.searchParameters.value!!.pamEnabled)
        vm.guestRooms.value = arrayListOf(GuestRoomInfo(adultNum = 1, childNum = 0), GuestRoomInfo(adultNum = 2, childNum = 1), GuestRoomInfo(adultNum = 3, childNum = 0))
        val p = vm.searchParameters.value!!
        assertEquals(3, p.roomsNumber)
        assertEquals(6, p.adultsNumber)
        assertEquals(1, p.childrenNumber)
        assertEquals("the first of the fullest rooms sets the per-room guests", 2, p.searchAdultsNumber)
        assertEquals(1, p.searchChildrenNumber)
        assertFalse(p.pamEnabled)
    }

    @Test
    fun noRoomsMeansOneRoomForOneAdult() {
        val vm = SearchDialogViewModel()
        vm.guestRooms.value = arrayListOf()
        assertEquals(1, vm.searchParameters.value!!.roomsNumber)
        assertEquals(1, vm.searchParameters.value!!.adultsNumber)
    }

    @Test
    fun aSearchForOneRoomIsRebuiltFromItsTotals() {
        val vm = SearchDialogViewModel()
        vm.syncGuestRooms(vm.currentParameters().copy(roomsNumber = 1, adultsNumber = 2, childrenNumber = 2, pamEnabled = true))
        val room = vm.guestRooms.value!!.single()
        assertEquals(2, room.adultNum)
        assertEquals(2, room.childNum)
        assertEquals(2, vm.searchParameters.value!!.searchChildrenNumber)
    }
}
