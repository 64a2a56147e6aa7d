/*
 * Builds an ad web view by packing every argument into an AdWebViewCallable, running it through
 * ThreadUtil.call and casting the result to AdWebView. Any throwable from that path is reported to
 * AdsCore and then rethrown wrapped in AdWebViewException.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdWebViewFactory
{
	// Factory method to create a WebView ad.
	public static AdWebView newAdWebView (final Context context, final AdWebViewParams params,
	                                      final String adId, final boolean appBackground,
	                                      final boolean withVideoPlayer, @Nullable final AdRequestParams requestParams,
	                                      final AdSettings settings, final AdListenerHolder listenerHolder,
	                                      final AdEventHandler adEventHandler, final AdConfig config,
	                                      final AdSignalProvider signalProvider, final boolean isFallbackAd)
			throws AdWebViewException
	{
		final AdWebView adWebView;
		//noinspection OverlyBroadCatchBlock
		try
		{
			// The cast sits inside the try, so a result of the wrong type also ends up in the
			// catch below.
			adWebView = (AdWebView) ThreadUtil.call(new AdWebViewCallable(context, params, adId, appBackground,
			                                                              withVideoPlayer, requestParams, settings,
			                                                              listenerHolder, adEventHandler, config, signalProvider,
			                                                              isFallbackAd));
		}
		catch (final Throwable t)
		{
			// Reporting comes before the rethrow, so the failure reaches AdsCore even if the
			// caller swallows the exception.
			AdsCore.get().reportException(t, "AdWebViewFactory.newAdWebView2");
			throw new AdWebViewException("Webview initialization failed.", t);
		}
		return adWebView;
	}
}
