// Stand-in for the ad SDK's ad web view that the ad files in `unnamed` name (no registry serves it).
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/** A WebView that holds an ad; pause and resume go to the WebView's own onPause/onResume. */
public class AdWebView extends WebView
{
	public AdWebView (final Context context)
	{
		super(context);
	}

	public void notifyPaused ()
	{
		onPause();
	}

	public void notifyResumed ()
	{
		onResume();
	}
}
