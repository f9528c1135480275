/*
 * Lets the user spread points across a list of rooms and then hand the result back to the search
 * flow. Each row of the list reports slider moves, selection, reset and update taps through
 * itemCallback into PointsAllocateScreenViewModel. The view model answers in two ways: through
 * LiveData (rooms, loading, events) and through the navigator methods this fragment implements.
 * Search state is read from and written to a SearchDialogViewModel scoped to the host activity.
 * onViewCreated must register the navigator and call setup before it binds the layout and starts
 * observing.
 */
package cn.syvizo.android.hhonors.search.pointsallocate

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.points.PointsAllocateError
import cn.syvizo.android.hhonors.core.points.PointsRoom
import cn.syvizo.android.hhonors.core.status.AllocateStatus
import cn.syvizo.android.hhonors.home.BackgroundImageHelper
import cn.syvizo.android.hhonors.core.util.PointsFormatter
import cn.syvizo.android.hhonors.search.AppResourceIds
import cn.syvizo.android.hhonors.search.adapter.RoomAllocateAdapter
import unnamed.FragmentPointsAllocateScreenBinding

class PointsAllocateScreenFragment : BaseFragment2(), PointsAllocateScreenViewModel.ViewModelNavigator {

    private lateinit var mBinding: FragmentPointsAllocateScreenBinding

    private val pointsViewModel by viewModels<PointsAllocateScreenViewModel> { viewModelFactory }

    // Shared with the host activity
    private val searchViewModel by viewModels<SearchDialogViewModel>({ hostActivity() }) { viewModelFactory }
    /**
     * A getter, so the cast runs on every access. It throws ClassCastException if the host
     * activity is not a MainActivity.
     */
    private val allocateViewModel: MainViewModel get() = (hostActivity() as MainActivity).accountSettingViewModel

    /**
     * Lazy so the adapter is first built in initViews, after itemCallback is initialised. It
     * starts with an empty list and is filled through updateRooms.
     */
    private val roomAdapter by lazy {
        RoomAllocateAdapter(pointsViewModel, allocateViewModel, itemCallback, emptyList())
    }

    private val allocateRepository by lazy {
        hostActivity().appComponent().allocateRepository()
    }

    private val backCallback by lazy {
        // Created enabled and registered in onCreate with this fragment as owner, so the system
        // back press goes to close() while the fragment is started.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = close()
        }
    }

    private val itemCallback = object : RoomAllocateAdapter.ItemCallback {

        // The cb callback is passed unchanged to the view model, which decides when to call it
        // with the updated room.
        override fun onProgressChanged(position: Int, progress: Int, cb: (PointsRoom) -> Unit) {
            logDebug("onProgressChanged, position:" + position + ", progress:" + progress)
            pointsViewModel.updateRoomPoints(progress, position, cb)
        }

        override fun onEnable(position: Int) {
            logDebug("onEnable, position:" + position)
            pointsViewModel.selectRoom(position)
        }

        override fun onReset(position: Int) {
            // The repository hook runs only when the app component is enabled. The view model call
            // below runs either way.
            if (hostActivity().appComponent().isEnabled()) {
                allocateRepository.onReset()
            }
            logDebug("onReset, position:" + position)
            pointsViewModel.applyRoomPoints(position)
        }

        override fun onUpdate(position: Int) {
            // Same gating as onReset: the repository is told only when enabled, but the room
            // refresh always happens.
            if (hostActivity().appComponent().isEnabled()) {
                allocateRepository.onUpdate()
            }
            logDebug("onUpdate, position:" + position)
            pointsViewModel.refreshRoom(position)
        }

    }

    private fun observeViewModel() {
        // Bound to the view lifecycle, so list updates stop when the view is destroyed even if the
        // fragment lives on.
        pointsViewModel.rooms.observe(viewLifecycleOwner, Observer { rooms -> updateRooms(rooms) })

        pointsViewModel.loading.observe(viewLifecycleOwner, Observer { busy ->
            if (busy) hostActivity().showLoading() else hostActivity().hideLoading()
        })
    }

    private fun initViews() {
        mBinding.listview.adapter = roomAdapter
        mBinding.listview.layoutManager = LinearLayoutManager(hostActivity())
        // If loadBackground returns null, or the view is not yet attached, the existing background
        // is kept.
        BackgroundImageHelper.loadBackground(requireContext())?.let { view?.background = BitmapDrawable(resources, it) }
    }

    /**
     * A null list is ignored, so the adapter keeps whatever rooms it showed last.
     */
    private fun updateRooms(rooms: List<PointsRoom>?) {
        rooms?.let {
            roomAdapter.setRooms(rooms)
        }
    }

    override fun setupObservers() {
        // Observed with the fragment as owner rather than the view owner. Any status other than
        // the two listed errors counts as success: the repository is told, and pressing OK pops
        // this screen.
        pointsViewModel.events.observe(this, Observer<AllocateStatus> { status ->
            if (status == PointsAllocateError.SOMEONE_UPDATING) {
                showDialog {
                    content(AppResourceIds.string.someone_updating_content)
                    positiveText(AppResourceIds.string.dialog_ok)
                    canceledOnTouchOutside(false)
                    autoDismiss(true)
                }
            } else if (status == PointsAllocateError.POINTS_NOT_ENOUGH) {
                showDialog {
                    title(AppResourceIds.string.points_not_enough_title)
                    content(AppResourceIds.string.points_not_enough_content)
                    positiveText(AppResourceIds.string.dialog_ok)
                    canceledOnTouchOutside(false)
                    autoDismiss(true)
                }
            } else {
                allocateRepository.onAllocateSuccess()

                showDialog {
                    content(AppResourceIds.string.allocate_success_content)
                    positiveText(AppResourceIds.string.dialog_ok)
                    onPositive { _, _ ->
                        parentFragmentManager.popBackStack()
                    }
                    canceledOnTouchOutside(false)
                    autoDismiss(true)
                }
            }
        })
    }


    override fun showRemainingPoints(points: Long) {
        showDialog {
            title(AppResourceIds.string.remaining_points_title)
            // The raw point count goes through PointsFormatter before it is inserted into the
            // string resource.
            content(getString(AppResourceIds.string.remaining_points_content, PointsFormatter.format(points)))
            positiveText(AppResourceIds.string.dialog_ok)
            canceledOnTouchOutside(false)
            autoDismiss(true)
        }
    }

    override fun notifyRoomsChanged() {
        // Re-sends the current LiveData value to the adapter without waiting for an emission; a
        // null value changes nothing.
        updateRooms(pointsViewModel.rooms.value)
    }

    /**
     * Retry re-runs refreshRoom for the same position. Cancel, or dismissing by back, restores the
     * room with applyRoomPoints. Neither path calls the repository hooks that onUpdate and onReset
     * use.
     */
    override fun onRoomUpdateFailed(position: Int) {
        allocateRepository.onUpdateFailed()
        showDialog {
            title(AppResourceIds.string.room_update_failed_title)
            content(AppResourceIds.string.room_update_failed_content)
            positiveText(AppResourceIds.string.room_update_failed_positive)
            negativeText(AppResourceIds.string.dialog_cancel)
            onPositive { dialog, which ->
                pointsViewModel.refreshRoom(position)
            }
            onNegative { dialog, which ->
                pointsViewModel.applyRoomPoints(position)
            }
            cancelListener {
                pointsViewModel.applyRoomPoints(position)
            }
            canceledOnTouchOutside(false)
            autoDismiss(true)
        }
    }

    override fun openConfirmation(rooms: List<PointsRoom>?) {
        // The shared view model is written before the pop, so the screen underneath can read the
        // chosen rooms.
        searchViewModel.setPointsRooms(rooms)
        parentFragmentManager.popBackStack()
        // Reports RESULT_OK with no data intent. If no target fragment was set, nothing is
        // notified.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
    }

    override fun close() {
        // With unsaved edits the user must confirm. The positive button only dismisses the dialog.
        // The negative button discards the edits by popping the back stack. Touches outside the
        // dialog are ignored.
        if (pointsViewModel.isModified) {

            showDialog {
                title(AppResourceIds.string.discard_changes_title)
                content(AppResourceIds.string.discard_changes_content)
                positiveText(AppResourceIds.string.dialog_cancel)
                canceledOnTouchOutside(false)
                autoDismiss(true)
                negativeText(AppResourceIds.string.discard_changes_confirm)
                onNegative { _, _ -> parentFragmentManager.popBackStack() }
            }

        } else parentFragmentManager.popBackStack()
    }

    override fun onRoomSelected(position: Int) {
        roomAdapter.selectRoom(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as lifecycle owner, so the callback is removed
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentPointsAllocateScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        // Hides any loading indicator that a pending load would otherwise leave on screen after
        // the view is gone.
        hostActivity().hideLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before setup, so any navigator call that setup makes reaches this fragment.
        pointsViewModel.setViewModelNavigator(this)

        // Missing keys fall back to "" for strings and 0 for the guest id and rest points. With no
        // arguments at all, setup is never called.
        arguments?.let {
            val ctyhocn = it.getString("ctyhocn", "")
            val propCode = it.getString("propCode", "")
            val guestId = it.getLong("guestId")

            // Falls back to default SearchParameters when the shared view model holds none. The
            // previously chosen rooms and points are passed as they are, possibly null.
            pointsViewModel.setup(
                    ctyhocn,
                    propCode,
                    guestId,
                    searchViewModel.searchParameters.value ?: SearchParameters(),
                    it.getLong("restPoints"),
                    searchViewModel.pointsRooms.value,
                    searchViewModel.selectedPoints.value)
        }

        // Runs after setup so the selection applies to the rooms just loaded.
        pointsViewModel.selectedIndex = searchViewModel.rooms().value?.indexOfFirst { it.itemSelected } ?: -1

        mBinding.viewModel = pointsViewModel
        // The binding observes with the fragment itself as lifecycle owner, not
        // viewLifecycleOwner.
        mBinding.lifecycleOwner = this@PointsAllocateScreenFragment

        initViews()
        // Observers start only after the adapter is attached in initViews, so the first rooms
        // emission has a list to fill.
        observeViewModel()


        // The navigation stays hidden for as long as this screen is shown; nothing in this class
        // brings it back.
        hostActivity().hideNavigation()
    }

    companion object {
        const val REQUEST_CODE_POINTS = 8475
        const val REQUEST_CODE_ROOMS = 8476
    }
}
