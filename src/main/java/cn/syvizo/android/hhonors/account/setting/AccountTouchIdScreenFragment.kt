/*
 * Hosts the Touch ID setting screen and serves as its view model's Navigator, so the view model
 * can ask it to leave or to show a result. A tap on the toggle or on its row posts dialogVisible
 * as true. Leaving the screen, by back press or by cancel, asks for confirmation while that flag
 * is true and pops the back stack otherwise. showResultDialog saves the setting through the view
 * model and shows one of two result dialogs, each returning to the previous screen on OK.
 */
package cn.syvizo.android.hhonors.account.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.R
import unnamed.FragmentAccountTouchIdScreenBinding
import cn.syvizo.android.hhonors.core.base.BaseFragment2

class AccountTouchIdScreenFragment : BaseFragment2(), AccountTouchIdScreenViewModel.Navigator {

    private lateinit var binding: FragmentAccountTouchIdScreenBinding

    private val viewModel by viewModels<AccountTouchIdScreenViewModel> { viewModelFactory }

    /**
     * Lazy, so the callback object is built once, on first use in onCreate; being enabled from the
     * start, it sends every system back press through cancel instead of the default pop.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                cancel()
            }
        }
    }

    override fun cancel() {
        // The == true check treats a null value like false, so only an explicit true leads to the
        // confirmation dialog.
        if (viewModel.dialogVisible.value == true) {
            showDialog {
                title(R.string.account_setting_touch_id_4)
                content(R.string.account_setting_touch_id_5)
                positiveText(R.string.account_setting_touch_id_7)
                canceledOnTouchOutside(false)
                autoDismiss(true)
                negativeText(R.string.account_setting_touch_id_6)
                // The positive button has no handler here, so only the negative one leaves the
                // screen.
                onNegative { _, _ -> findNavController().popBackStack() }
            }
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountTouchIdScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before anything calls requestCancel or notifyResult, because the view
        // model's navigator is lateinit.
        viewModel.attachNavigator(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.touchIdToggle.setOnClickListener {
            viewModel.dialogVisible.postValue(true)
        }
        binding.touchIdToggleRow.setOnClickListener {
            viewModel.dialogVisible.postValue(true)
        }
        // Whenever touchIdEnabled turns false, touchIdAvailable is posted false as well; a true
        // value leaves it unchanged.
        viewModel.touchIdEnabled.observe(viewLifecycleOwner, Observer<Boolean> { checked ->
            if (!checked) {
                viewModel.touchIdAvailable.postValue(false)
            }
        })
    }

    override fun showResultDialog() {
        // The view model clears the dialog flag and saves both values before it invokes this
        // callback with the enabled state, so the dialog shown matches what was just saved.
        viewModel.checkTouchIdEnabled { enabled ->
            if (enabled) {
                showDialog {
                    title(R.string.account_setting_touch_id_8)
                    content(R.string.account_setting_touch_id_9)
                    positiveText(R.string.hh_OK)
                    autoDismiss(true)
                    onPositive { _, _ -> findNavController().popBackStack() }
                }
            } else {
                showDialog {
                    title(R.string.account_setting_touch_id_10)
                    content(R.string.account_setting_touch_id_11)
                    positiveText(R.string.hh_OK)
                    autoDismiss(true)
                    onPositive { _, _ -> findNavController().popBackStack() }
                }
            }
        }
    }
}
