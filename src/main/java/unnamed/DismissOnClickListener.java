/*
 * Click listener that calls dismissAllowingStateLoss on the given member card fragment for every
 * click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.syvizo.android.hhonors.core.account.member.MemberCardScreenFragment;

public final class DismissOnClickListener implements View.OnClickListener {
    public final MemberCardScreenFragment fragment;

    public DismissOnClickListener(MemberCardScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
