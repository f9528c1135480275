/*
 * Shows the stay page's cards in a RecyclerView, using one layout for the digital-key tile and
 * another for every other card type. Callers pass in the current stay through setUnity and the
 * cards through replaceCards. Side data (weather per city, co-brand, Didi partnership) arrives
 * through setters that update shared fields and ask RecyclerView to rebind only the affected card.
 * The weather card is the only card model rewritten here: updateWeatherCard fills its text and
 * icon string, and CardViewHolder later reads that icon string to pick what to show. setUnity has
 * to come before replaceCards or setWeatherByCity, because the weather refresh does nothing until
 * the stay has a first item.
 */
package cn.syvizo.android.hhonors.core.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.cobrand.CoBrandBoComData
import cn.syvizo.android.hhonors.core.bean.didi.DidiPartnership
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCoBrandCard
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutDidiCard
import cn.syvizo.android.hhonors.core.bean.stay.CertType
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.bean.weather.WeatherNowData
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import com.bumptech.glide.Glide
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.CardBinding
import unnamed.ContextUtils
import unnamed.DigitalKeyBinding
import unnamed.HotelWeatherHelper
import unnamed.setClickListener

class StayCardAdapter(val context: CoreBaseActivity, val fragment: StayPageFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder; a card
         * whose type is "digital_key" gets TYPE_DIGITAL_KEY, and every other type gets TYPE_CARD.
         */
        const val TYPE_CARD = 1
        const val TYPE_DIGITAL_KEY = 2
    }

    var coBrandData: CoBrandBoComData? = null
    var didiPartnership: DidiPartnership? = null
    /**
     * Keyed by the city name taken from the first stay item's hotel address; setWeatherByCity
     * replaces the whole map and never merges into it.
     */
    private var weatherByCity: Map<String, WeatherNowData> = HashMap()
    /**
     * Read at bind time by both holders, so a new stay only shows once the cards are rebound.
     */
    private var unity: UpcomingStayUnity? = null
    /**
     * The adapter's own list of cards; replaceCards clears and refills it, so later changes to the
     * caller's list do not move positions here.
     */
    private val cardList = ObservableArrayList<StayLayoutCard>()

    /**
     * Only stores the stay; it neither refreshes the weather card nor notifies the view.
     */
    fun setUnity(unity: UpcomingStayUnity) {
        this.unity = unity
    }

    /**
     * 根据首个行程所在城市的天气数据更新天气卡片：
     * - 城市为空或无天气数据：图标「5」。
     * - 还没有该城市的数据：图标「-1」。
     */
    public fun updateWeatherCard() {
        // Copies the mutable field into a local so the null-safe chain below works on one
        // consistent value.
        val unity = unity
        val city = unity?.items?.firstOrNull()?.hotel?.address?.city

        // index and card both find the first "weather" card; if there is none, nothing is changed
        // and nothing is notified.
        val index = cardList.indexOfFirst { item ->
            item.type == "weather"
        }
        val card = cardList.firstOrNull { item ->
            item.type == "weather"
        }
        if (card != null) {
            if (city.isNullOrEmpty()) {
                card.text = context.getString(R.string.weather_data_none)
                card.icon = "5"
            } else {
                // A city missing from the map means weather has not arrived yet, and icon "-1"
                // makes the holder show the placeholder. For example, with city "Shanghai" and an
                // empty map, the card gets the weather title text and icon "-1".
                if (!weatherByCity.containsKey(city)) {
                    card.text = context.getString(R.string.weather_title)
                    card.icon = "-1"
                } else {
                    val weatherData = weatherByCity[city]
                    if (weatherData == null) {
                        card.text = context.getString(R.string.weather_data_none)
                        card.icon = "5"
                    } else{
                        // The temperature is truncated toward zero, so 23.7 shows as "23°". The
                        // weather code becomes an integer string such as "4", which the holder
                        // parses with toInt() and passes to HotelWeatherHelper.getWeatherIcon.
                        card.text = if(weatherData.weatherNow?.temperature != null)
                            "${weatherData.weatherNow?.temperature?.toInt()}°"
                        else
                            context.getString(R.string.weather_data_none)
                        card.icon = if(weatherData.weatherNow?.code != null)
                            "${weatherData.weatherNow?.code?.toInt()}"
                        else
                            "5"
                    }
                }
            }
        }
        // Only the weather card's position is rebound.
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = cardList.size

    override fun getItemViewType(position: Int): Int {
        return if (cardList[position].type == "digital_key") {
            TYPE_DIGITAL_KEY
        } else {
            TYPE_CARD
        }
    }

    /**
     * Receives taps on regular cards together with the bound position; digital-key tiles skip it
     * and open the key flow directly.
     */
    interface OnCardClickListener {
        fun onCardClick(card: StayLayoutCard, position: Int)
    }

    var listener: OnCardClickListener? = null

    /**
     * The coBrandData property already generates a JVM setter named setCoBrandData, so this
     * function is renamed to avoid a platform declaration clash; Java callers see it as
     * updateCoBrandData. Only the first "bocom" card is rebound, and only if one exists.
     */
    @JvmName("updateCoBrandData")
    fun setCoBrandData(coBrandCom: CoBrandBoComData?) {
        coBrandData = coBrandCom
        val indexOfFirst = cardList.indexOfFirst {
            it.type == "bocom"
        }
        if (indexOfFirst >= 0) {
            notifyItemChanged(indexOfFirst)
        }
    }

    /**
     * Same pattern for the first "didi" card, whose holder reads the binding state from this
     * field.
     */
    @JvmName("updateDidiPartnership")
    fun setDidiPartnership(didiPartnership: DidiPartnership?) {
        this.didiPartnership = didiPartnership
        val indexOfFirst = cardList.indexOfFirst {
            it.type == "didi"
        }
        if (indexOfFirst >= 0) {
            notifyItemChanged(indexOfFirst)
        }
    }

    /**
     * Goes through refreshWeatherCard, so nothing is shown while the stay has no items; the map is
     * still kept for a later refresh.
     */
    fun setWeatherByCity(map: Map<String, WeatherNowData>) {
        weatherByCity = map
        refreshWeatherCard()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows the view type from getItemViewType, so each position reaches
        // the matching bind.
        if (holder is CardViewHolder) {
            holder.bind(cardList[position], position)
        } else if (holder is DigitalKeyViewHolder) {
            holder.bind(cardList[position],context,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_DIGITAL_KEY) {
            DigitalKeyViewHolder(DigitalKeyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            CardViewHolder(CardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

    /**
     * 有行程时刷新天气卡片
     */
    fun refreshWeatherCard() {
        // Returns early when there is no stay or it has no items, which leaves the weather card as
        // the layout config delivered it. Calling updateWeatherCard directly in that case would
        // instead mark the card as having no data.
        val unity = unity
        unity?.items?.firstOrNull() ?: return

        updateWeatherCard()
    }

    /**
     * Copies outList into cardList and, when there are cards, fills the weather card from the
     * current stay and weather map; updateWeatherCard then notifies only that card's position.
     */
    fun replaceCards(outList: ObservableArrayList<StayLayoutCard>) {
        cardList.clear()
        cardList.addAll(outList)

        if (cardList.isNotEmpty()) {
            refreshWeatherCard()
        }
    }

    inner class DigitalKeyViewHolder(val binding: DigitalKeyBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The title is set before the early return, so it shows even when no stay is set; the
         * lock-status styling and the click handler are applied only when a stay exists.
         */
        fun bind(data: StayLayoutCard, activity: CoreBaseActivity,pos:Int) {

            binding.tileTitle.text=data.text

            val unity = this@StayCardAdapter.unity ?: return

            // When DkKeyFlowHelper.findDkStay returns null or the stay has no lock status, the
            // styling is skipped and only the click handler is set.
            val stay = DkKeyFlowHelper.findDkStay(unity)

            var  value =stay?.lockStatus?.value
            if(value!=null)
            {
                binding.tileIcon.setBackgroundResource(DkKeyFlowHelper.getTileIcon(value))
                binding.root.setBackgroundResource(DkKeyFlowHelper.getGlobalStatusColor(value))
                binding.tileStatus.text =DkKeyFlowHelper.getTileStatusText(value)
                binding.tileStatus.setTextColor(ContextCompat.getColor(itemView.context, DkKeyFlowHelper.getTileStatusTextColor(value)))
                binding.tileTitle.setTextColor(ContextCompat.getColor(itemView.context,DkKeyFlowHelper.getTileBackgroundColor(value)))
            }

            // The tap opens the digital-key flow with this adapter's fragment and the whole stay,
            // not with this card's data.
            binding.root.setClickListener {
                DkKeyFlowHelper.openDkFlow(activity,fragment,unity,null,false)
            }

        }
    }

    inner class CardViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: StayLayoutCard, position: Int) {
            // Captures this card and its position at bind time for the listener.
            binding.root.setClickListener {
                listener?.onCardClick(data, position)
            }

            // Resets the upgrade tag, title color, background and icon margin to their defaults
            // first, because a recycled holder may still carry the golden styling of an upgraded
            // reservation card.
            binding.upgradeTag.visibility = View.GONE
            binding.cardTitle.text = data.text
            binding.cardTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.hh_black))
            binding.cardBackground.setBackgroundResource(R.drawable.bg_rectangle_stay_card)
            var params = binding.cardIcon.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ContextUtils.dpToPx(context, 16f).toInt()
            binding.cardIcon.layoutParams = params
            if (!data.icon.isNullOrEmpty()) {
                if (data.type == "weather") {
                    // Weather icons are integer strings written by updateWeatherCard. 99 hides
                    // both the icon and the placeholder, -1 shows the placeholder, and any other
                    // value is resolved through HotelWeatherHelper.getWeatherIcon.
                    val iconId = data.icon?.toInt()
                    when {
                        iconId == null || iconId == 99 -> {
                            // 隐藏
                            binding.cardIcon.visibility = View.GONE
                            binding.weatherPlaceholder.visibility = View.GONE
                        }
                        iconId == -1 -> {
                            // 未拿到天气数据
                            binding.cardIcon.visibility = View.GONE
                            binding.weatherPlaceholder.visibility = View.VISIBLE
                        }
                        else -> {
                            binding.cardIcon.visibility = View.VISIBLE
                            binding.weatherPlaceholder.visibility = View.GONE
                            Glide.with(binding.root).load(HotelWeatherHelper.getWeatherIcon(iconId)).into(binding.cardIcon)
                        }
                    }
                } else if (data.type == "efapiao") {
                    binding.cardIcon.visibility = View.VISIBLE
                    binding.weatherPlaceholder.visibility = View.GONE
                    Glide.with(binding.root).load(R.drawable.ic_vec_amenity_e_fapiao_2).into(binding.cardIcon)
                } else if (data.type == "reservation") {
                    binding.cardIcon.visibility = View.VISIBLE
                    binding.weatherPlaceholder.visibility = View.GONE
                    // 有行政升房或者CONFUPGRADE证书都用此标记
                    var isOnBoardOrConflux=false
                    val stay = unity?.items?.firstOrNull()
                    val isOnBoard = BooleanUtils.orFalse(stay?.upgradedStay)
                    val confUpgrade = BooleanUtils.orFalse(unity?.items?.any { stay ->
                        BooleanUtils.orFalse(stay.certificates?.any {
                            it.certType == CertType.CONFUPGRADE
                        })
                    })

                    isOnBoardOrConflux=isOnBoard || confUpgrade

                    // Upgraded reservations get the fixed upgrade drawable instead of data.icon, a
                    // white title, the upgrade tag and a 10dp icon top margin. The background is
                    // bg_stay_card_tile_cur when a CONFUPGRADE certificate exists and the golden
                    // one otherwise.
                    if (isOnBoardOrConflux) {
                        // 有行政升房
                        binding.cardIcon.setImageResource(R.drawable.ic_my_stay_upgrade)
                        binding.cardTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.hh_white))
                        if (confUpgrade) {
                            binding.cardBackground.setBackgroundResource(R.drawable.bg_stay_card_tile_cur)
                        } else {
                            binding.cardBackground.setBackgroundResource(R.drawable.bg_rectangle_stay_card_golden)
                        }
                        binding.upgradeTag.visibility = View.VISIBLE
                        params = binding.cardIcon.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = ContextUtils.dpToPx(context, 10f).toInt()
                        binding.cardIcon.layoutParams = params
                    } else {
                        binding.cardTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.hh_black))
                        binding.cardBackground.setBackgroundResource(R.drawable.bg_rectangle_stay_card)
                        binding.upgradeTag.visibility = View.GONE
                        params = binding.cardIcon.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = ContextUtils.dpToPx(context, 16f).toInt()
                        binding.cardIcon.layoutParams = params
                        Glide.with(binding.root).load(data.icon).into(binding.cardIcon)
                    }
                } else {
                    binding.cardIcon.visibility = View.VISIBLE
                    binding.weatherPlaceholder.visibility = View.GONE
                    Glide.with(binding.root).load(data.icon).into(binding.cardIcon)
                }
            } else {
                // With no configured icon, the listed types fall back to bundled drawables, and
                // other types load nothing here. A reservation card on this path gets the plain
                // icon with no upgrade check.
                binding.cardIcon.visibility = View.VISIBLE
                binding.weatherPlaceholder.visibility = View.GONE
                when (data.type) {
                    "efapiao" -> Glide.with(binding.root).load(R.drawable.ic_vec_amenity_e_fapiao_2).into(binding.cardIcon)
                    "reservation" -> Glide.with(binding.root).load(R.drawable.ic_my_stay).into(binding.cardIcon)
                    "hotel_messaging" -> Glide.with(binding.root).load(R.drawable.ic_contact_hotel).into(binding.cardIcon)
                    "room_qr_code" -> Glide.with(binding.root).load(R.drawable.ic_room_qr_code).into(binding.cardIcon)
                    "benefit" -> Glide.with(binding.root).load(R.drawable.ic_benefit).into(binding.cardIcon)
                    "clean" -> Glide.with(binding.root).load(R.drawable.ic_cleanstay).into(binding.cardIcon)
                    "room_order" -> Glide.with(binding.root).load(R.drawable.ic_room_order).into(binding.cardIcon)
                }
            }

            // Applied to every regular card before the didi and bocom branches, both of which can
            // return early.
            binding.cardTitle.textSize = 14f

            // The Didi card's icon and text come from the subclass according to didiPartnership's
            // binding state, with a null partnership treated as unbound, and they override what
            // was set above. A "didi" card that is not a StayLayoutDidiCard keeps the generic
            // rendering.
            if (data.type == "didi") {
                // 根据绑定状态显示图标和文案
                val data = data as? StayLayoutDidiCard
                if (data != null) {
                    val isBinding = BooleanUtils.orFalse(didiPartnership?.isBinding())
                    val displayIcon = data.getDisplayIcon(isBinding)
                    if (!displayIcon.isNullOrEmpty()) {
                        Glide.with(binding.root).load(displayIcon).into(binding.cardIcon)
                    }
                    binding.cardTitle.text = data.getDisplayText(isBinding)
                    return
                }
            }

            // Co-brand cards are always rendered with the argument true, whatever coBrandData
            // holds; setCoBrandData only triggers the rebind.
            if (data.type == "bocom") {
                val data = data as? StayLayoutCoBrandCard
                if (data != null) {
                    val displayIcon = data.getDisplayIcon(true)
                    if (!displayIcon.isNullOrEmpty()) {
                        Glide.with(binding.root).load(displayIcon).into(binding.cardIcon)
                    }

                    binding.cardTitle.text = data.getDisplayText(true)
                    return
                }
            }

        }
    }
}
