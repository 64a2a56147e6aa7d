/*
 * Decides how far a source image is scaled to meet a requested size, through stateless singleton
 * strategies. Each subclass returns a scale factor from the source and requested dimensions, plus
 * a rounding mode, MEMORY or QUALITY, for the sample size. STRATEGY_OPTION exposes the choice as a
 * Glide memory option whose default is CENTER_OUTSIDE. The float factor is requested size over
 * source size, so 0.5 means halving each side.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public abstract class DownsampleStrategy {

   public static final DownsampleStrategy FIT_CENTER = new FitCenterStrategy();
   public static final DownsampleStrategy CENTER_OUTSIDE = new CenterOutsideStrategy();
   public static final DownsampleStrategy POWER_OF_TWO = new PowerOfTwoStrategy();
   public static final DownsampleStrategy POWER_OF_TWO_CEIL = new PowerOfTwoCeilStrategy();
   public static final DownsampleStrategy CLAMPED_FIT = new ClampedFitStrategy();
   public static final DownsampleStrategy NONE = new NoneStrategy();
   /**
    * DEFAULT is the same instance as CENTER_OUTSIDE, not a separate strategy.
    */
   public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

   /**
    * Glide matches options by this key string, so changing it breaks lookups of the stored
    * strategy.
    */
   public static final Option<DownsampleStrategy> STRATEGY_OPTION =
      Option.memory(
         "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy",
         DEFAULT);

   public DownsampleStrategy() {
   }

   public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight);

   public abstract int getSampleSizeRounding();

   /**
    * Holds the two constants that getSampleSizeRounding returns.
    */
   public static final class SampleRounding {

      public static final int MEMORY = 1;
      public static final int QUALITY = 2;
      private static final int[] VALUES = new int[] { MEMORY, QUALITY };

      protected SampleRounding() {
      }
   }

   static final class NoneStrategy extends DownsampleStrategy {

      public int getSampleSizeRounding() {
         return SampleRounding.QUALITY;
      }

      public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
         int requestedHeight) {
         // Returns 1 whatever the sizes, so the image keeps its source dimensions.
         return 1.0F;
      }
   }

   static final class ClampedFitStrategy extends DownsampleStrategy {

      public int getSampleSizeRounding() {
         return SampleRounding.QUALITY;
      }

      public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
         int requestedHeight) {
         // Caps FIT_CENTER at 1 so the image is never enlarged, e.g. a 100x100 source for 400x400
         // gives 4, clamped to 1, while 400x200 for 100x100 gives 0.25.
         float topCandidate =
            DownsampleStrategy.FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, requestedWidth,
               requestedHeight);
         return Math.min(1.0F, topCandidate);
      }
   }

   static final class PowerOfTwoCeilStrategy extends DownsampleStrategy {

      public int getSampleSizeRounding() {
         return SampleRounding.MEMORY;
      }

      public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
         int requestedHeight) {
         // Example: source 1000x600 for 300x300 gives ratios 3.33 and 2, ceil of the larger is 4,
         // highestOneBit(4) is 4 and 4 >= 4, so the factor is 1/4. For a ratio of 3, highestOneBit
         // gives 2, which is below 3 and is doubled to 4. A source smaller than the request gives
         // 1.
         float widthPercentage = (float) sourceWidth / (float) requestedWidth;
         float heightPercentage = (float) sourceHeight / (float) requestedHeight;
         int maxPercentage =
            (int) Math.ceil(Math.max(heightPercentage, widthPercentage));
         // Math.max(1, ...) keeps the divisor at least 1 when maxPercentage is 0, where
         // highestOneBit returns 0.
         int powerFactor = Math.max(1, Integer.highestOneBit(maxPercentage));
         return 1.0F / (float) (powerFactor * (powerFactor >= maxPercentage ? 1 : 2));
      }
   }

   static final class PowerOfTwoStrategy extends DownsampleStrategy {

      public int getSampleSizeRounding() {
         return SampleRounding.QUALITY;
      }

      public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
         int requestedHeight) {
         // Integer division of the smaller ratio: 1000x600 for 300x300 gives 3 and 2, min 2,
         // highestOneBit 2, factor 0.5. A source smaller than the request in either side gives 0
         // and so 1, never upscaling.
         int widthPercentage = sourceWidth / requestedWidth;
         int heightPercentage = sourceHeight / requestedHeight;
         int maxIntegerFactor = Math.min(heightPercentage, widthPercentage);
         return maxIntegerFactor == 0 ? 1.0F
            : 1.0F / (float) Integer.highestOneBit(maxIntegerFactor);
      }
   }

   static final class FitCenterStrategy extends DownsampleStrategy {

      public int getSampleSizeRounding() {
         return SampleRounding.QUALITY;
      }

      public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
         int requestedHeight) {
         // Takes the smaller ratio so the whole image fits inside the box: 400x200 for 100x100
         // gives 0.25 and 0.5, result 0.25. Small sources get factors above 1.
         float widthPercentage = (float) requestedWidth / (float) sourceWidth;
         float heightPercentage = (float) requestedHeight / (float) sourceHeight;
         return Math.min(widthPercentage, heightPercentage);
      }
   }

   static final class CenterOutsideStrategy extends DownsampleStrategy {

      public int getSampleSizeRounding() {
         return SampleRounding.QUALITY;
      }

      public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
         int requestedHeight) {
         // Takes the larger ratio so the image covers the box and overflows on one axis: 400x200
         // for 100x100 gives 0.5.
         float widthPercentage = (float) requestedWidth / (float) sourceWidth;
         float heightPercentage = (float) requestedHeight / (float) sourceHeight;
         return Math.max(widthPercentage, heightPercentage);
      }
   }
}
