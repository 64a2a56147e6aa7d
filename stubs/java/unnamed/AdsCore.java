// Stand-in for the ad SDK's core object that the ad files in `unnamed` name (no registry serves it).
package unnamed;

import android.util.Log;

/** The ad SDK's single core; here it only logs reported exceptions. */
final class AdsCore
{
	private static final AdsCore INSTANCE = new AdsCore();

	private AdsCore ()
	{
	}

	static AdsCore get ()
	{
		return INSTANCE;
	}

	void reportException (final Throwable t, final String where)
	{
		Log.e("AdsCore", where, t);
	}
}
