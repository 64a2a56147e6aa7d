// Stand-in for an ad-SDK exception the ad files in `unnamed` name (no registry serves it).
package unnamed;

/** Thrown when an ad web view cannot be built. */
public class AdWebViewException extends Exception
{
	public AdWebViewException (final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
