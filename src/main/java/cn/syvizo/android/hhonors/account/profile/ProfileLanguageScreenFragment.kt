/*
 * Shows a selectable list of languages and sends the user's pick to the screen view model's
 * updateLanguage. The highlighted row comes from the activity-wide MainViewModel's profileResult,
 * not from the screen view model. While the screen view model reports loading, the host shows its
 * loading indicator and system back presses are swallowed. The view model reports outcomes through
 * the Navigator callback (success dialog) and its events stream (failure dialog).
 */
package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.LanguageAdapter
import unnamed.Languages
import unnamed.ProfileLanguageBinding

class ProfileLanguageScreenFragment : BaseFragment2(), ProfileLanguageScreenViewModel.Navigator {

    /**
     * Resolved through the host activity on every access, so this fragment only works inside
     * MainActivity; any other host fails the cast.
     */
    private val languageViewModel: MainViewModel
        get() = (hostActivity() as MainActivity).accountSettingViewModel

    private val viewModel: ProfileLanguageScreenViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ProfileLanguageBinding

    /**
     * Starts with an empty selection; the profileResult observer sets the real one once the
     * profile arrives.
     */
    private val languageAdapter = LanguageAdapter("") {
        viewModel.updateLanguage(it)
    }

    /**
     * Starts disabled so back works normally until the loading observer turns it on.
     */
    private val backPressedCallback = ProfileBackPressedCallback(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.setOnClickListener {
            findNavController().popBackStack()
        }

        setupLanguageList()

        languageViewModel.profileResult.observe(viewLifecycleOwner) {
            // A null profile or language falls back to the first language entry.
            languageAdapter.selectedLanguage = it?.profile?.preferences?.personalizations?.preferredLanguage ?: Languages.getLanguages()[0].first
            // The adapter is not told which row changed, so every row is rebound to show the new
            // selection.
            languageAdapter.notifyDataSetChanged()
        }

        // Set before observing so that callbacks during this view's lifetime reach this fragment.
        viewModel.setNavigator(this)
        viewModel.loading.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                hostActivity().showLoading()
            } else {
                hostActivity().hideLoading()
            }
            backPressedCallback.isEnabled = flag
        }
        // Any emission, whatever its value, shows the failure dialog.
        viewModel.events.observe(viewLifecycleOwner) {
            showErrorDialog()
        }
    }

    private fun setupLanguageList() {
        binding.languageList.adapter = languageAdapter
    }

    private fun showErrorDialog() {
        hostActivity().showAlert(viewLifecycleOwner, ErrorDialogConfigurer::configureErrorDialog)
    }

    /**
     * Called by the view model after a successful change; it shows the success dialog and leaves
     * the back stack untouched.
     */
    override fun navigateBack() {
        hostActivity().showAlert(viewLifecycleOwner, LanguageDialogConfigurer::configureLanguageDialog)
    }

    /**
     * Both dialogs can't be dismissed by tapping outside, so the user has to press the OK button.
     */
    private object LanguageDialogConfigurer {

        fun configureLanguageDialog(builder: DialogBuilder) {
            builder.title(R.string.account_profile_language_change_success_title)
            builder.content(R.string.account_profile_language_change_success_content)
            builder.canceledOnTouchOutside(false)
            builder.autoDismiss(true)
            builder.positiveText(R.string.hh_OK)
        }
    }

    private object ErrorDialogConfigurer {

        fun configureErrorDialog(builder: DialogBuilder) {
            builder.title(R.string.account_profile_language_change_fail_title)
            builder.content(R.string.account_profile_language_change_fail_content)
            builder.canceledOnTouchOutside(false)
            builder.autoDismiss(true)
            builder.positiveText(R.string.hh_OK)
        }
    }

    // Swallows back presses while enabled, i.e. while loading.
    private class ProfileBackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() = Unit
    }
}
