/*
 * Shows a dialog that lists navigation and ride apps for a place and launches the one picked.
 * newInstance packs the place and the Didi flag into the arguments. getMapApps turns these and the
 * installed packages into (package id, label) pairs. The fragment acts as the ViewModel's
 * Navigator, so picks and close requests come back through openMapApp and close.
 */
package cn.syvizo.android.hhonors.core.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import unnamed.MapAppsAdapter
import unnamed.MapAppsDialogBinding
import unnamed.isPackageInstalled
import unnamed.openAmapNavigation
import unnamed.openBaiduNavigation
import unnamed.openDidiRide

@StabilityInferred(parameters = 0)
class MapAppsDialogFragment : BaseDialogFragment(), MapAppsViewModel.Navigator {
    lateinit var mBinding: MapAppsDialogBinding

    val viewModel by viewModels<MapAppsViewModel>()

    private val adapter by lazy {
        // Built on first access in onViewCreated, once arguments and context exist, so the app
        // list is computed once per fragment instance.
        MapAppsAdapter(this, viewModel, getMapApps(this, requireContext()))
    }

    /**
     * The id is a package name from getMapApps. An unknown id does nothing, and any exception from
     * launching is swallowed, so the dialog stays open.
     */
    override fun openMapApp(id: String) {
        val activity = requireActivity()
        try {
            when (id) {
                "com.baidu.BaiduMap" ->
                    activity.openBaiduNavigation(
                        requireArguments().getString("name", ""),
                        requireArguments().getString("city", ""),
                        requireArguments().getDouble("lat"),
                        requireArguments().getDouble("lng")
                    )
                "com.autonavi.minimap" ->
                    activity.openAmapNavigation(
                        requireArguments().getString("name", ""),
                        requireArguments().getDouble("lat"),
                        requireArguments().getDouble("lng")
                    )
                "com.sdu.didi.psnger" ->
                    activity.openDidiRide(requireArguments().getString("name", ""))
                else -> {}
            }
        } catch (e: Exception) {
            // launching the map app failed; ignore
        }
    }

    override fun close() {
        // Allowing state loss lets the dialog close even after the host has saved its instance
        // state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = MapAppsDialogBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation because the ViewModel can outlive this fragment instance. It
        // must come before any selection or close event, since the ViewModel's lateinit navigator
        // throws until set.
        viewModel.setNavigator(this)

        mBinding.recyclerView.adapter = adapter

        // An empty list shows the empty view instead, for example when showDidi is false and
        // neither map app is installed.
        if (adapter.itemCount > 0) {
            mBinding.recyclerView.visibility = View.VISIBLE
        } else {
            mBinding.emptyView.visibility = View.VISIBLE
        }
    }

    companion object {
        fun getMapApps(fragment: Fragment, context: Context): List<Pair<String, String>> = buildList {
            // Didi is added on the flag alone, with no install check, while the other two need
            // their package installed. The order is Didi, then autonavi, then Baidu.
            if (fragment.requireArguments().getBoolean("showDidi")) {
                add("com.sdu.didi.psnger" to context.getString(R.string.map_app_didi))
            }
            if (context.isPackageInstalled("com.autonavi.minimap")) {
                add("com.autonavi.minimap" to context.getString(R.string.map_app_autonavi))
            }
            if (context.isPackageInstalled("com.baidu.BaiduMap")) {
                add("com.baidu.BaiduMap" to context.getString(R.string.map_app_baidu))
            }
        }

        fun newInstance(name: String, city: String, lat: Double, lng: Double, showDidi: Boolean = false) =
            MapAppsDialogFragment().apply {
                // These keys must match the reads in openMapApp and getMapApps. A missing string
                // reads as empty and a missing double as 0.0.
                arguments = bundleOf(
                    "name" to name,
                    "city" to city,
                    "lat" to lat,
                    "lng" to lng,
                    "showDidi" to showDidi
                )
            }
    }
}
