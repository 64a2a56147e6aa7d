// Stand-in for an ad-SDK view helper the ad files in `unnamed` name (no registry serves it).
package unnamed;

import android.view.View;

/** Hooks click handlers on views once they have been laid out. */
final class ViewLayoutManager
{
	static final long RETRY_DELAY_MS = 100;

	/**
	 * A laid-out view (width above 0) gets a click listener that calls target. Otherwise, while
	 * retries remain, the hook is tried again later with one retry fewer.
	 */
	void hookViewClickHandler (final View view, final ViewTarget target, final int retries)
	{
		if (view.getWidth() > 0)
		{
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick (final View v)
				{
					target.onViewClicked(v);
				}
			});
		}
		else if (retries > 0)
		{
			view.postDelayed(new ViewRetryRunnable(this, view, target, retries), RETRY_DELAY_MS);
		}
	}
}
