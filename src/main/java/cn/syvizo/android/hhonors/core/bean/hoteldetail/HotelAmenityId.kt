/*
 * Lists the amenity ids a hotel can carry. Each constant holds its JSON string in value and has a
 * SerializedName that tells Gson which JSON string maps to it when parsing or writing. For every
 * constant, value and the SerializedName string are identical, so either can be compared with
 * server data. The constant name is a separate upper-case spelling, and it is what valueOf uses.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class HotelAmenityId(val value: String) {
    /**
     * For example, the JSON string "evCharging" parses to EVCHARGING; its value is "evCharging"
     * and its name is "EVCHARGING".
     */
    @SerializedName("evCharging")
    EVCHARGING("evCharging"),

    @SerializedName("adjoiningRooms")
    ADJOININGROOMS("adjoiningRooms"),

    @SerializedName("freeBreakfast")
    FREEBREAKFAST("freeBreakfast"),

    @SerializedName("freeWifi")
    FREEWIFI("freeWifi"),

    @SerializedName("nonSmoking")
    NONSMOKING("nonSmoking"),

    @SerializedName("digitalKey")
    DIGITALKEY("digitalKey"),

    @SerializedName("dining")
    DINING("dining"),

    @SerializedName("indoorPool")
    INDOORPOOL("indoorPool"),

    @SerializedName("outdoorPool")
    OUTDOORPOOL("outdoorPool"),

    /**
     * FREEPARKING and the later PARKING are distinct ids with distinct strings, so a check for one
     * does not match the other.
     */
    @SerializedName("freeParking")
    FREEPARKING("freeParking"),

    @SerializedName("airportShuttle")
    AIRPORTSHUTTLE("airportShuttle"),

    @SerializedName("fitnessCenter")
    FITNESSCENTER("fitnessCenter"),

    @SerializedName("roomService")
    ROOMSERVICE("roomService"),

    @SerializedName("executiveLounge")
    EXECUTIVELOUNGE("executiveLounge"),

    @SerializedName("businessCenter")
    BUSINESSCENTER("businessCenter"),

    /**
     * Pets allowed and pets not allowed are two separate ids rather than one flag, and nothing in
     * the enum stops a list from holding both or neither.
     */
    @SerializedName("petsAllowed")
    PETSALLOWED("petsAllowed"),

    @SerializedName("petsNotAllowed")
    PETSNOTALLOWED("petsNotAllowed"),

    @SerializedName("resort")
    RESORT("resort"),

    @SerializedName("golf")
    GOLF("golf"),

    @SerializedName("allInclusive")
    ALLINCLUSIVE("allInclusive"),

    @SerializedName("casino")
    CASINO("casino"),

    /**
     * CONNECTEDROOM is distinct from ADJOININGROOMS above, and each has its own JSON string.
     */
    @SerializedName("connectedRoom")
    CONNECTEDROOM("connectedRoom"),

    @SerializedName("eveningReception")
    EVENINGRECEPTION("eveningReception"),

    @SerializedName("eveningSocial")
    EVENINGSOCIAL("eveningSocial"),

    @SerializedName("familyFriendly")
    FAMILYFRIENDLY("familyFriendly"),

    @SerializedName("newHotel")
    NEWHOTEL("newHotel"),

    @SerializedName("ski")
    SKI("ski"),

    @SerializedName("spa")
    SPA("spa"),

    @SerializedName("tennisCourt")
    TENNISCOURT("tennisCourt"),

    @SerializedName("meetingRooms")
    MEETINGROOMS("meetingRooms"),

    @SerializedName("smokingAllowed")
    SMOKINGALLOWED("smokingAllowed"),

    @SerializedName("chineseService")
    CHINESESERVICE("chineseService"),

    @SerializedName("parking")
    PARKING("parking"),

    @SerializedName("provideChineseFood")
    PROVIDECHINESEFOOD("provideChineseFood"),

    @SerializedName("childrensParadise")
    CHILDRENSPARADISE("childrensParadise"),

    @SerializedName("beach")
    BEACH("beach"),

    @SerializedName("petCare")
    PETCARE("petCare"),

    @SerializedName("onlineSelectionBeforeCheckIn")
    ONLINESELECTIONBEFORECHECKIN("onlineSelectionBeforeCheckIn"),

    @SerializedName("membersPoints")
    MEMBERSPOINTS("membersPoints"),

    @SerializedName("freeInternetForMembers")
    FREEINTERNETFORMEMBERS("freeInternetForMembers"),

    @SerializedName("childCare")
    CHILDCARE("childCare"),

    @SerializedName("rentACar")
    RENTACAR("rentACar"),

    @SerializedName("cityTour")
    CITYTOUR("cityTour"),

    @SerializedName("chineseTv")
    CHINESETV("chineseTv"),

    @SerializedName("flipFlop")
    FLIPFLOP("flipFlop"),

    @SerializedName("kettle")
    KETTLE("kettle"),

    @SerializedName("quickCheckOut")
    QUICKCHECKOUT("quickCheckOut"),

    @SerializedName("chocolateCookie")
    CHOCOLATECOOKIE("chocolateCookie"),

    @SerializedName("conradBear")
    CONRADBEAR("conradBear"),

    @SerializedName("toOrderBeforeTheShop")
    TOORDERBEFORETHESHOP("toOrderBeforeTheShop"),

    @SerializedName("butlerService")
    BUTLERSERVICE("butlerService"),

    @SerializedName("eFapiao")
    EFAPIAO("eFapiao"),

    @SerializedName("streamingTv")
    STREAMINGTV("streamingTv"),

    @SerializedName("inRoomKitchen")
    INROOMKITCHEN("inRoomKitchen"),

    @SerializedName("hotelResidence")
    HOTELRESIDENCE("hotelResidence"),

    @SerializedName("boutique")
    BOUTIQUE("boutique"),

    @SerializedName("concierge")
    CONCIERGE("concierge"),

    @SerializedName("luxury")
    LUXURY("luxury"),

    /**
     * This constant is chosen only for the literal JSON string "MISSING_ID", not for an absent
     * field.
     */
    @SerializedName("MISSING_ID")
    MISSING_ID("MISSING_ID")
}
