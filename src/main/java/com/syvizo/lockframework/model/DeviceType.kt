/*
 * Enumerates kinds of lockable place, each with the lowercase string it is matched by. Each kind
 * is mapped to an access category id, user-facing error titles and messages, and a position in
 * display order. The companion's invoke turns a raw string back into a constant.
 */
package com.syvizo.lockframework.model

enum class DeviceType(val rawValue: String) {
    PrivateDoor("guest"),
    Elevator("elevator"),
    Parking("parking"),
    Fitness("fitness"),
    Pool("pool"),
    ExecutiveLounge("executive_lounge"),
    PublicDoor("public"),
    Business("business"),
    Spa("spa"),
    MeetingRooms("meeting_rooms"),
    CrewLounge("crew_lounge"),
    Laundry("laundry"),
    VendingMachine("vending_machine"),
    Other("other");

    companion object {

        /**
         * Called as DeviceType(raw), it compares rawValue exactly, so "pool" gives Pool while
         * "Pool", an empty string or any unlisted value gives null.
         */
        operator fun invoke(rawValue:String): DeviceType? {
            values().forEach {
                if (it.rawValue == rawValue) {
                    return it;
                }
            }
            return null
        }
    }

    /**
     * VendingMachine and Other fall through to the else branch and get an empty string, so callers
     * receive no category id for those two types.
     */
    fun getAccessCategoryID() : String {
        return when (this) {
            PublicDoor      -> "AC_1"
            PrivateDoor     -> "AC_2"
            Fitness         -> "AC_3"
            Pool            -> "AC_4"
            Business        -> "AC_5"
            Spa             -> "AC_6"
            Parking         -> "AC_7"
            Laundry         -> "AC_8"
            Elevator        -> "AC_9"
            ExecutiveLounge -> "AC_10"
            MeetingRooms    -> "AC_11"
            CrewLounge      -> "AC_12"
            else            -> ""
        }
    }

    /**
     * This when names every constant and has no else, so adding a constant stops compilation until
     * a message is added here. The same holds for getErrorMsg0x07, getErrorTitle and getSortValue.
     */
    fun getErrorMsg0x24(): String {
        return when(this) {
            PublicDoor      -> "Please contact the front desk for more information."
            PrivateDoor     -> "Your deadbolt is locked. Someone inside will have to let you in."
            Fitness         -> "Please contact the front desk for the fitness center's hours"
            Pool            -> "Please contact the front desk for pool hours"
            Business        -> "Please contact the front desk for the business center's hours."
            Spa             -> "Please contact the front desk for the spa's hours."
            Parking         -> "Please contact the front desk for more information."
            Laundry         -> "Please contact the front desk for the laundry room's hours."
            Elevator        -> "Please contact the front desk for more information."
            ExecutiveLounge -> "Please contact the front desk for the executive lounge's hours."
            MeetingRooms    -> "Please contact the front desk for the meeting room's hours."
            CrewLounge      -> "Please contact the front desk for the crew lounge's hours."
            VendingMachine,
            Other           -> "Please contact the front desk for more information."
        }
    }

    /**
     * The result matches getErrorMsg0x24 for every type except PrivateDoor, which gets a message
     * about needing a new key instead of the deadbolt one. PublicDoor gets the generic front-desk
     * text in both functions.
     */
    fun getErrorMsg0x07(): String {
        return when(this) {
            Fitness         -> "Please contact the front desk for the fitness center's hours"
            Pool            -> "Please contact the front desk for pool hours"
            Business        -> "Please contact the front desk for the business center's hours."
            Spa             -> "Please contact the front desk for the spa's hours."
            Parking         -> "Please contact the front desk for more information."
            Laundry         -> "Please contact the front desk for the laundry room's hours."
            Elevator        -> "Please contact the front desk for more information."
            ExecutiveLounge -> "Please contact the front desk for the executive lounge's hours."
            MeetingRooms    -> "Please contact the front desk for the meeting room's hours."
            CrewLounge      -> "Please contact the front desk for the crew lounge's hours."
            PrivateDoor     -> "You need a new Digital Key to open this door. Please contact the front desk for assistance."
            PublicDoor,
            VendingMachine,
            Other           -> "Please contact the front desk for more information."
        }
    }

    /**
     * Other maps to an empty title, while every other type gets a short heading.
     */
    fun getErrorTitle(): String {
        return when(this) {
            PrivateDoor     -> "Locked from inside"
            Fitness         -> "Fitness center closed"
            Pool            -> "Pool closed"
            Business        -> "Business center closed"
            Spa             -> "Spa closed"
            Parking         -> "Parking unavailable"
            Laundry         -> "Laundry room closed"
            Elevator        -> "Elevator unavailable"
            ExecutiveLounge -> "Executive lounge closed"
            MeetingRooms    -> "Meeting room closed"
            CrewLounge      -> "Crew lounge closed"
            PublicDoor      -> "Door locked"
            VendingMachine  -> "Vending closed"
            Other           -> ""
        }
    }

    /**
     * Positions run from 1 to 14 in declaration order, for example PrivateDoor 1, Elevator 2 and
     * Other 14. They are written out by hand, so reordering the constants does not change them.
     */
    fun getSortValue() : Int {
        return when(this) {
            PrivateDoor     -> 1
            Elevator        -> 2
            Parking         -> 3
            Fitness         -> 4
            Pool            -> 5
            ExecutiveLounge -> 6
            PublicDoor      -> 7
            Business        -> 8
            Spa             -> 9
            MeetingRooms    -> 10
            CrewLounge      -> 11
            Laundry         -> 12
            VendingMachine  -> 13
            Other           -> 14
        }
    }
}
