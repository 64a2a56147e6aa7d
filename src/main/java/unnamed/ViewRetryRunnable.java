/*
 * Deferred retry step that reruns the layout manager's click-handler hook for the same view and
 * target, with the retry count lowered by one.
 */
package unnamed;

import android.view.View;

/** Calls parent hookViewClickHandler() again with one fewer retry remaining. */
final class ViewRetryRunnable implements Runnable
{
	private final ViewLayoutManager layoutManager;
	private final View view;
	private final ViewTarget target;
	private final int retries;

	ViewRetryRunnable (final ViewLayoutManager layoutManager, final View view, final ViewTarget target, final int retries)
	{
		this.layoutManager = layoutManager;
		this.view = view;
		this.target = target;
		this.retries = retries;
	}

	@Override
	public final void run ()
	{
		// For example, with retries of 3 the hook receives 2.
		layoutManager.hookViewClickHandler(view, target, retries - 1);
	}
}
