// Stand-in for an ad-SDK threading helper the ad files in `unnamed` name (no registry serves it).
package unnamed;

import java.util.concurrent.Callable;

/** Runs ad work; this stand-in runs it on the calling thread. */
final class ThreadUtil
{
	private ThreadUtil ()
	{
	}

	static Object call (final Callable<?> callable) throws Exception
	{
		return callable.call();
	}
}
