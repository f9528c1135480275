/*
 * Shows the booking rules (service charge, cancellation and guarantee policies) for each guest
 * room currently held in the activity-scoped SearchDialogViewModel. When the view is created, the
 * fragment reads the hotel code argument and checks that every selected room has both a room type
 * and a rate. If the list is empty or any room is incomplete, it pops back. Otherwise it hands the
 * list to RoomRulesAdapter, which fills one ItemRoomRulesBinding row per room. It then looks up
 * stored hotel detail through the Realm instance, which stays open until onDestroy.
 */
package cn.syvizo.android.hhonors.search.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.text.HtmlHelper
import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery.Hotel as HotelModel
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import unnamed.showToastText as showToast
import cn.syvizo.android.hhonors.R
import unnamed.FragmentSearchHotelRulesDetailBinding
import unnamed.ItemRoomRulesBinding
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo as RoomSelection
import io.realm.Realm

class SearchHotelRulesDetailScreenFragment : BaseFragment2() {

    companion object {
        /**
         * Argument key for the hotel code; onViewCreated uses !! on it, so a missing argument
         * throws.
         */
        const val KEY_CTYHOCN: String = "ctyhocn"
    }

    /**
     * Opened when the fragment is constructed rather than per view, so it outlives view recreation
     * and is closed only in onDestroy.
     */
    var realm: Realm = Realm.getDefaultInstance()

    private lateinit var mBinding: FragmentSearchHotelRulesDetailBinding
    /**
     * Scoped to the activity, so this screen reads the same guestRooms value that other fragments
     * of that activity wrote.
     */
    private val searchDialogViewModel by viewModels<SearchDialogViewModel>({ requireActivity() }) { viewModelFactory }
    /**
     * Lazy so hostActivity() is not reached before the fragment is attached; the first access is
     * in onViewCreated.
     */
    private val rulesViewModel by lazy {
        hostActivity().appComponent().allocateRepository()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchHotelRulesDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctyhocn: String = requireArguments().getString(KEY_CTYHOCN)!!

        val displayList: ArrayList<RoomSelection>? =
            searchDialogViewModel.guestRooms.value

        // A null or empty selection shows a toast and leaves, but incomplete rooms in the loop
        // below leave silently.
        if (displayList.isNullOrEmpty()) {
            requireContext().showToast("No Room to display")
            findNavController().popBackStack()
            return
        }
        // All-or-nothing check: one room missing its type or rate closes the whole screen, so the
        // adapter only receives complete rooms.
        for (room in displayList) {
            if (room.roomType == null || room.roomRate == null) {
                findNavController().popBackStack()
                return
            }
        }

        val adapter = RoomRulesAdapter()
        adapter.addItems(displayList)
        mBinding.recyclerView.adapter = adapter
        mBinding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Runs after the list is bound; a null lookup result skips updateHotel.
        val hotel: HotelModel? = HolidayStorage.findHotelDetail(realm, ctyhocn)
        hotel?.let { rulesViewModel.updateHotel(it) }
    }

    override fun onDestroy() {
        // Closes Realm before super.onDestroy(), matching the open at construction.
        realm.close()
        super.onDestroy()
    }

    class RoomRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val list = ArrayList<RoomSelection>()

        /**
         * Appends to whatever is already held and then refreshes every row.
         */
        fun addItems(displayList: ArrayList<RoomSelection>) {
            list.addAll(displayList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return RoomRulesViewHolder.create(parent)
        }


        override fun getItemCount(): Int {
            return this.list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val room: RoomSelection = list[position]
            val roomSelectedData: HotelRoomType? = room.roomType
            val roomRate: HotelRoomRate? = room.roomRate

            // Binding happens only for RoomRulesViewHolder with both type and rate present.
            if (holder is RoomRulesViewHolder && roomSelectedData != null && roomRate != null) {
                val binding = holder.binding

                // Headers appear only when several rooms are listed, e.g. with three rooms,
                // position 0 is formatted as room 1 with that room's type name.
                if (this.list.size > 1) {
                    binding.title.text = binding.root.context.getString(
                        R.string.System_Room_Dup_Header,
                        position+1,
                        roomSelectedData.roomTypeName
                    )
                    binding.title.visibility = View.VISIBLE
                } else {
                    binding.title.visibility = View.GONE
                }
                if (roomSelectedData.serviceChargeDesc.isNullOrBlank()) {
                    binding.serviceFeePolicyGroup.visibility = View.GONE
                } else {
                    binding.serviceFeePolicyGroup.visibility = View.VISIBLE
                    // The HTML is parsed and flattened with toString(), so only plain text reaches
                    // the view.
                    binding.serviceFeePolicyText.text =
                        HtmlHelper.fromHtml(roomSelectedData.serviceChargeDesc ?: "").toString()
                }

                // A null guarantee makes isNullOrBlank true, hiding both this and the guarantee
                // group.
                if (roomRate.guarantee?.cxlPolicyDesc.isNullOrBlank()) {
                    binding.cancelPolicyGroup.visibility = View.GONE
                } else {
                    binding.cancelPolicyGroup.visibility = View.VISIBLE
                    binding.cancelPolicyText.text = roomRate.guarantee?.cxlPolicyDesc
                }

                if (roomRate.guarantee?.guarPolicyDesc.isNullOrBlank()) {
                    binding.guaranteePolicyGroup.visibility = View.GONE
                } else {
                    binding.guaranteePolicyGroup.visibility = View.VISIBLE
                    binding.guaranteePolicyText.text = roomRate.guarantee?.guarPolicyDesc
                }
            }
        }
        /**
         * The private constructor means rows are built only through create().
         */
        class RoomRulesViewHolder private constructor(
            val binding: ItemRoomRulesBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            companion object {
                fun create(
                    parent: ViewGroup
                ): RoomRulesViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)

                    // attachToParent is false because RecyclerView attaches the row itself.
                    val dataBinding = ItemRoomRulesBinding.inflate(
                        layoutInflater, parent, false
                    )

                    return RoomRulesViewHolder(dataBinding)
                }

            }
        }
    }
}
