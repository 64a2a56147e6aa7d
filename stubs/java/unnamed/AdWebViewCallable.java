// Stand-in for an ad-SDK task the ad files in `unnamed` name (no registry serves it).
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/** Builds an AdWebView from the context on the thread that calls it; the other arguments are unused. */
final class AdWebViewCallable implements Callable<Object>
{
	private final Context context;

	AdWebViewCallable (final Context context, final AdWebViewParams params, final String adId,
	                   final boolean appBackground, final boolean withVideoPlayer, final AdRequestParams requestParams,
	                   final AdSettings settings, final AdListenerHolder listenerHolder, final AdEventHandler adEventHandler,
	                   final AdConfig config, final AdSignalProvider signalProvider, final boolean isFallbackAd)
	{
		this.context = context;
	}

	@Override
	public final Object call ()
	{
		return new AdWebView(context);
	}
}
