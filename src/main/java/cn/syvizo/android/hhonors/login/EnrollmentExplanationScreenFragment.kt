/*
 * Shows one of two enrollment explanation pages, choosing title, body text and image from the type
 * argument, with a back button that pops the navigation back stack.
 */
package cn.syvizo.android.hhonors.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import unnamed.FragmentEnrollmentExplanationBinding

class EnrollmentExplanationScreenFragment : Fragment() {

    /**
     * Set in onCreateView; touching it before the view is created throws.
     */
    lateinit var mBinding: FragmentEnrollmentExplanationBinding

    companion object {
        const val ARG_TYPE = "type"
        /**
         * Only a value equal to TYPE_PRIMARY selects the primary page; TYPE_SECONDARY, any other
         * value or a missing key gives the secondary page.
         */
        const val TYPE_PRIMARY = 0
        const val TYPE_SECONDARY = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentEnrollmentExplanationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // requireArguments throws without an arguments bundle; the stored value is compared by
        // equality, so an Int 0 matches while a missing key (null) or a Long 0 does not.
        val isPrimary = requireArguments().get(ARG_TYPE) == TYPE_PRIMARY

        mBinding.titleText.text = requireContext().getString(
            if(isPrimary) R.string.enrollment_primary_title else R.string.enrollment_secondary_title
        )

        mBinding.contentText.text = requireContext().getString(
            if(isPrimary) R.string.enrollment_primary_content else R.string.enrollment_secondary_content
        )

        mBinding.image.setImageResource(
            if(isPrimary) R.drawable.enrollment_primary_image else R.drawable.enrollment_secondary_image
        )

        mBinding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
