package unnamed;

/** Forwards pause and resume events to a wrapped listener and notifies the ad web view. */
final class ForwardingAdListener implements AdLifecycleListener
{
	private AdWebView adWebView;
	private AdLifecycleListener listener;

	/**
	 * Build a view lifecycle event forwarder for activity ad lifecycle listener handlers.
	 *
	 * @param adWebView    parent ad
	 * @param lifeListener wrapped ad listener
	 */
	public ForwardingAdListener (final AdWebView adWebView, final AdLifecycleListener lifeListener)
	{
		this.adWebView = adWebView;
		this.listener = lifeListener;
	}

	/**
	 * Start and stop are not forwarded; only pause and resume reach the listener and the ad.
	 */
	@Override
	public final void onStart ()
	{
	}

	@Override
	public final void onStop ()
	{
	}

	@Override
	public final void onPause ()
	{
		// The wrapped listener hears each event before the web view is notified, for both pause
		// and resume.
		listener.onPause();

		adWebView.notifyPaused();
	}

	@Override
	public final void onResume ()
	{
		listener.onResume();

		adWebView.notifyResumed();
	}
}
