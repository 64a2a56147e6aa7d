/*
 * Both title setters check isReady first, so a call after detach, or while the activity finishes,
 * does nothing instead of reaching into an activity that may be gone.
 */
package unnamed;

import android.app.Fragment;

/**
 * Base of the gallery fragments: sets the host activity's title while the fragment is ready.
 */
public class BaseFragment extends Fragment {

    /** Sets the host activity's title; does nothing when the fragment is not ready. */
    public void updateTitle(String title) {
        if (isReady()) getActivity().setTitle(title);
    }

    /** Sets the gallery title. */
    public void updateTitle() {
        if (isReady()) getActivity().setTitle(R.string.gallery);
    }

    /** True while the fragment is added to an activity that is not finishing. */
    public boolean isReady() {
        // The getActivity null check comes before isFinishing, so that call never runs on null.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }
}
