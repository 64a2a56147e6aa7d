// Stand-in for an ad-SDK threading helper the ad files in `unnamed` name (no registry serves it).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** Runs work on the main thread. */
final class ThreadUtil
{
	private ThreadUtil ()
	{
	}

	/**
	 * Calls the callable at once when on the main thread; otherwise posts it to the main looper
	 * and waits for its result. Its exception is rethrown as is.
	 */
	static Object call (final Callable<?> callable) throws Exception
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			return callable.call();
		}
		final FutureTask<Object> task = new FutureTask<Object>(callable::call);
		new Handler(Looper.getMainLooper()).post(task);
		try
		{
			return task.get();
		}
		catch (final ExecutionException e)
		{
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
