/*
 * Concrete FlipAction; it mirrors the current sticker horizontally.
 */
package unnamed;

public final class HorizontalFlipAction extends FlipAction {}
