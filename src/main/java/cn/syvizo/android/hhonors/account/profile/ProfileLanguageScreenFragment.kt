package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import lib.app.android.common.core.AppResources
import lib.app.android.common.core.adapter.LanguageListAdapter
import lib.app.android.common.core.data.CountryCodes
import unnamed.ProfileLanguageBinding
import lib.app.android.common.feature.account.AccountSettingViewModel
import lib.app.android.common.feature.base.DialogHelper

class ProfileLanguageScreenFragment : DialogHelper(), ProfileLanguageScreenViewModel.Navigator {

    /**
     * Scoped to the host activity, so the profile is shared with other screens; the screen's own
     * view model is scoped to this fragment.
     */
    private val languageViewModel: AccountSettingViewModel by viewModels({ hostActivity() }) { viewModelFactory() }

    private val viewModel: ProfileLanguageScreenViewModel by viewModels { viewModelFactory() }

    private lateinit var binding: ProfileLanguageBinding

    private val languageAdapter = LanguageListAdapter("") {
        // The view model is resolved lazily on the first click, not when the adapter is built.
        viewModel.updateLanguage(it)
    }

    private val backPressedCallback = ProfileBackPressedCallback(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed. It starts disabled and is enabled only by the loading observer.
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

        languageViewModel.profile().observe(viewLifecycleOwner) {
            // A null profile or language falls back to the first country code entry; an empty code
            // list would throw here.
            languageAdapter.selectLanguage(it?.language() ?: CountryCodes.codes()[0].first)
        }

        viewModel.setNavigator(this)
        viewModel.loading().observe(viewLifecycleOwner) { flag ->
            if (flag) {
                hostActivity().showLoading()
            } else {
                hostActivity().hideLoading()
            }
            // Back presses are swallowed only while loading is true, so the user cannot leave
            // mid-update; once loading turns false, back works normally again.
            backPressedCallback.isEnabled = flag
        }
        viewModel.error().observe(viewLifecycleOwner) {
            showErrorDialog()
        }
    }

    private fun setupLanguageList() {
        binding.languageList.adapter = languageAdapter
    }

    private fun showErrorDialog() {
        hostActivity().showDialog(configureDialog = ErrorDialogConfigurer::configureErrorDialog)
    }

    /**
     * Shows a dialog instead of popping the back stack. It closes on its button but not on an
     * outside touch.
     */
    override fun navigateBack() {
        hostActivity().showDialog(configureDialog = LanguageDialogConfigurer::configureLanguageDialog)
    }

    private object LanguageDialogConfigurer {

        fun configureLanguageDialog(builder: DialogBuilder) {
            builder.title(AppResources.string.languageDialogTitle)
            builder.content(AppResources.string.languageDialogMessage)
            builder.canceledOnTouchOutside(false)
            builder.autoDismiss(true)
            builder.positiveText(AppResources.string.dialogPositiveButton)
        }
    }

    private object ErrorDialogConfigurer {

        fun configureErrorDialog(builder: DialogBuilder) {
            builder.title(AppResources.string.errorDialogTitle)
            builder.content(AppResources.string.errorDialogMessage)
            builder.canceledOnTouchOutside(false)
            builder.autoDismiss(true)
            builder.positiveText(AppResources.string.dialogPositiveButton)
        }
    }

    // Swallows back presses while enabled, i.e. while loading.
    private class ProfileBackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() = Unit
    }
}
