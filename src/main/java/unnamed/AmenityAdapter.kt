/*
 * Displays a list of hotel amenities in a RecyclerView, with one row per amenity showing its name
 * and an icon. The adapter inflates each row from a layout. Each bind passes the amenity at that
 * position to its view holder, which sets the text and picks a drawable based on the amenity id.
 * The list passed at construction is read by position for the item count, the item ids and
 * binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenityId

class AmenityAdapter(val amenities: List<HotelAmenity>) :
    RecyclerView.Adapter<AmenityAdapter.AmenityViewHolder>() {

    /**
     * The item id is the amenity id's string form parsed as a Long, so that string must be a
     * decimal integer within Long range or toLong throws NumberFormatException; for example, an id
     * whose toString is "12" yields 12L.
     */
    override fun getItemId(position: Int): Long = amenities[position].id.toString().toLong()

    /**
     * All view setup is delegated to the holder, so the binding logic lives beside the views it
     * caches.
     */
    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) =
        holder.bind(amenities[position])

    /**
     * The row is inflated against the parent so it gets the parent's layout params, but with
     * attachToRoot false because RecyclerView adds the view itself; attaching it here would make
     * that later add fail.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder =
        AmenityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_hotel_info_amenities,
                parent, false
            )
        )

    override fun getItemCount(): Int = amenities.size

    class AmenityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Both views are looked up once when the holder is created and reused on every rebind, so
         * the layout must contain views with these ids and these types.
         */
        private val nameView: AppCompatTextView = view.findViewById(R.id.name)
        private val iconView: AppCompatImageView = view.findViewById(R.id.icon)

        /**
         * Both views are set on every call, so a recycled holder never keeps the previous
         * amenity's name or icon.
         */
        fun bind(amenity: HotelAmenity) {
            nameView.text = amenity.name
            iconView.setImageResource(iconResFor(amenity))
        }

        /**
         * Maps each known amenity id to its drawable; some ids share an icon, for example PETCARE
         * and PETSALLOWED both use the pets-care drawable.
         */
        private fun iconResFor(model: HotelAmenity): Int = when (model.id) {
            HotelAmenityId.BEACH -> R.drawable.ic_vec_amenity_beach
            HotelAmenityId.BOUTIQUE -> R.drawable.ic_boutique
            HotelAmenityId.BUSINESSCENTER -> R.drawable.ic_vec_amenity_business_center
            HotelAmenityId.BUTLERSERVICE -> R.drawable.ic_vec_amenity_butlerservice
            HotelAmenityId.CHILDCARE -> R.drawable.ic_vec_amenity_childcare
            HotelAmenityId.CHILDRENSPARADISE -> R.drawable.ic_vec_amenity_childrensparadise
            HotelAmenityId.CHINESESERVICE -> R.drawable.ic_vec_amenity_chinese
            HotelAmenityId.CHINESETV -> R.drawable.ic_vec_amenity_chinesetv
            HotelAmenityId.CHOCOLATECOOKIE -> R.drawable.ic_vec_amenity_chocolatecookie
            HotelAmenityId.CITYTOUR -> R.drawable.ic_vec_amenity_citytour
            HotelAmenityId.CONRADBEAR -> R.drawable.ic_vec_amenity_conradbear
            HotelAmenityId.EFAPIAO -> R.drawable.ic_vec_amenity_e_fapiao
            HotelAmenityId.EVCHARGING -> R.drawable.ic_vec_ev_chargining
            HotelAmenityId.EXECUTIVELOUNGE -> R.drawable.ic_executive_lounge
            HotelAmenityId.FITNESSCENTER -> R.drawable.ic_vec_amenity_gym
            HotelAmenityId.FLIPFLOP -> R.drawable.ic_vec_amenity_flipflop
            HotelAmenityId.FREEBREAKFAST -> R.drawable.ic_free_breakfast
            HotelAmenityId.FREEINTERNETFORMEMBERS -> R.drawable.ic_vec_amenity_freeinternetformembers
            HotelAmenityId.FREEPARKING -> R.drawable.ic_vec_free_parking
            HotelAmenityId.FREEWIFI -> R.drawable.ic_free_wifi
            HotelAmenityId.INDOORPOOL -> R.drawable.ic_vec_amenity_indoor_swimming_pool
            HotelAmenityId.INROOMKITCHEN -> R.drawable.ic_inroom_kitchen
            HotelAmenityId.KETTLE -> R.drawable.ic_vec_amenity_kettle
            HotelAmenityId.MEETINGROOMS -> R.drawable.ic_meeting_rooms
            HotelAmenityId.MEMBERSPOINTS -> R.drawable.ic_vec_amenity_point
            HotelAmenityId.NONSMOKING -> R.drawable.ic_nonsmoking_rooms
            HotelAmenityId.ONLINESELECTIONBEFORECHECKIN -> R.drawable.ic_vec_amenity_online_check_in
            HotelAmenityId.OUTDOORPOOL -> R.drawable.ic_vec_amenity_outdoor_swimming_pool
            HotelAmenityId.PARKING -> R.drawable.ic_vec_amenity_parking
            HotelAmenityId.PETCARE -> R.drawable.ic_vec_amenity_pets_care
            HotelAmenityId.PETSALLOWED -> R.drawable.ic_vec_amenity_pets_care
            HotelAmenityId.PETSNOTALLOWED -> R.drawable.ic_vec_amenity_no_pets
            HotelAmenityId.PROVIDECHINESEFOOD -> R.drawable.ic_vec_amenity_chinese_food
            HotelAmenityId.QUICKCHECKOUT -> R.drawable.ic_vec_amenity_checkout
            HotelAmenityId.RENTACAR -> R.drawable.ic_vec_amenity_rentacar
            HotelAmenityId.RESORT -> R.drawable.ic_resort
            HotelAmenityId.HOTELRESIDENCE -> R.drawable.ic_hotel_residences
            HotelAmenityId.ROOMSERVICE -> R.drawable.ic_room_service
            HotelAmenityId.SMOKINGALLOWED -> R.drawable.ic_vec_amenity_smoking
            HotelAmenityId.SPA -> R.drawable.ic_vec_amenity_spa
            HotelAmenityId.STREAMINGTV -> R.drawable.ic_steaming_tv
            HotelAmenityId.TENNISCOURT -> R.drawable.ic_tennis_court
            HotelAmenityId.TOORDERBEFORETHESHOP -> R.drawable.ic_vec_amenity_order_in_advance
            HotelAmenityId.DIGITALKEY -> R.drawable.ic_vec_amenity_dk
            HotelAmenityId.AIRPORTSHUTTLE -> R.drawable.ic_airport_shuttle
            HotelAmenityId.DINING -> R.drawable.ic_dining
            HotelAmenityId.LUXURY -> R.drawable.ic_luxury
            HotelAmenityId.CONCIERGE -> R.drawable.ic_concierge
            HotelAmenityId.GOLF -> R.drawable.ic_vec_golf
            HotelAmenityId.ALLINCLUSIVE -> R.drawable.ic_vec_allinclusive
            HotelAmenityId.CASINO -> R.drawable.ic_vec_casino
            HotelAmenityId.CONNECTEDROOM -> R.drawable.ic_vec_connected_room
            HotelAmenityId.EVENINGRECEPTION -> R.drawable.ic_vec_evening_reception
            HotelAmenityId.EVENINGSOCIAL -> R.drawable.ic_vec_evening_social
            HotelAmenityId.FAMILYFRIENDLY -> R.drawable.ic_vec_family_friendly
            HotelAmenityId.NEWHOTEL -> R.drawable.ic_vec_new_hotel
            HotelAmenityId.SKI -> R.drawable.ic_vec_ski
            else -> {
                // Ids without their own branch reach here: ADJOININGROOMS, or any amenity whose
                // name equals the fixed string in this condition, gets the adjoining-room icon,
                // and everything else gets the default icon, so an unlisted id still shows an
                // image.
                if (model.id == HotelAmenityId.ADJOININGROOMS || model.name.equals("连通房")) {
                    R.drawable.ic_vec_amenity_adjoining_room
                } else {
                    R.drawable.ic_vec_amenity_default
                }
            }
        }
    }
}
