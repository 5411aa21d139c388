package com.mivabex.android.common.units;

public class MathConstants {

    public static class DecimalPlaces {


        /**
         * Halves round up, negatives alike: -12.346 gives -12.35, -69.0 stays -69.0.
         */
        public static double aDoubleToNearestHundredths( double myDouble ){
            /**
             * Round 12.346 to 12.35
             * ie the number times 100, rounded to the nearest whole, divided by 100.0
             */
            return ( Math.round( myDouble * 100 ) /100.0);
        }

        /**
         * 8.76542 * 10 + 0.5 = 88.15, truncated to 88, giving 8.8. Negative inputs truncate toward
         * zero.
         */
        public static float aFloatToNearestTenths( float myFloat ){
            /**
             * Round 8.76542 to 8.8
             */
            return ( (int) ( myFloat * 10f + .5 ) /10f);
        }

        /**
         * 12.3466 * 1000 + 0.5 = 12347.1, truncated to 12347, giving 12.347. This breaks above
         * about 2.1 million.
         */
        public static double aDoubleToNearestThousandths( double myDouble ){
            /**
             * Round 12.3466 to 12.347
             * ie the number times 1000 plus 0.5, then
             * truncated by int cast, divided by 1000.0
             */
            return ((int) (myDouble * 1000.0 + 0.5) / 1000.0);
        }

    }
}
