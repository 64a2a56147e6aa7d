// Stand-in for an ad-SDK class the ad files in `unnamed` name (no registry serves it): carries nothing.
package unnamed;

/** Opaque ad-SDK parameter; empty in this stand-in. */
public final class AdWebViewParams
{
}
