// Stand-in for an ad-SDK interface the ad files in `unnamed` name (no registry serves it).
package unnamed;

/** Activity lifecycle events an ad listens to. */
public interface AdLifecycleListener
{
	void onStart ();

	void onStop ();

	void onPause ();

	void onResume ();
}
