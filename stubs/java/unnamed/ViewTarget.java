// Stand-in for an ad-SDK callback the ad files in `unnamed` name (no registry serves it).
package unnamed;

import android.view.View;

/** Told when a hooked view is clicked. */
interface ViewTarget
{
	void onViewClicked (View view);
}
