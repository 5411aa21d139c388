/*
 * Converts temperatures and distances with plain arithmetic, and renders signed decimal-degree
 * latitude/longitude pairs as text. Coordinates builds degree–minute–second (DMS) and
 * degree–decimal-minute (DMD) strings. The hemisphere letter comes from the sign, and the
 * arithmetic works on absolute values. Each format has two variants. One appends into
 * caller-supplied StringBuilders through a static scratch builder, guarded by synchronizing on
 * that builder. The other returns new Strings built in a local builder.
 */
package com.mivabex.android.common.units;

import java.text.DecimalFormat;

public class UnitsConversion {

    public static final String SYMBOL_DEGREE = "\u00B0";
    public static final String SYMBOL_TICK = "'";
    public static final String SYMBOL_DOUBLE_TICK = "\"";


    public static class Temperature {

        /**
         * Example: 100 °C gives 100*9/5+32 = 212 °F.
         */
        public static float toFahrenheit(float cels) {
            return ((cels * 9f) / 5f) + 32f;
        }

        /**
         * Inverse of toFahrenheit: 212 °F gives 5*(212-32)/9 = 100 °C.
         */
        public static float toCelsius(float fahr) {
            return (5f * (fahr - 32f)) / 9f;
        }
    }

    public static class Coordinates {

        /**
         * Used only inside the synchronized block of the recycling toDMS. "0.##" prints at most
         * two fraction digits and drops trailing zeros, so 45.60 prints as 45.6 and 0 as 0.
         */
        private static final DecimalFormat dmsFormat = new DecimalFormat( "0.##" );
        /**
         * Shared by every call to the recycling toDMS, so it is reset with setLength(0) and
         * written only while its monitor is held.
         */
        private static final StringBuilder dmsSb = new StringBuilder();

        /**
         * Formatter for the String-returning toDMS, which takes no lock.
         */
        private static final DecimalFormat dmsFormatNoRecycle = new DecimalFormat( "0.##" );

        /**
         * Appends the latitude text to recycle[0] and the longitude text to recycle[1], then
         * returns the same array. Existing contents are not cleared, so a caller reusing builders
         * must reset them first.
         */
        public static StringBuilder[] toDMS( StringBuilder[] recycle, double latValue, double longValue ) {
            // A null array or null element raises IllegalArgumentException before any work is
            // done.
            if ( recycle == null || recycle[0] == null || recycle[1] == null ) {
                throw new IllegalArgumentException( "Must pass initialized values for recycle!" );
            }
            // Zero and positive values count as north or east; only strictly negative values give
            // S or W.
            String latDirection = "N";
            if ( latValue < 0 ) latDirection = "S";
            String longDirection = "E";
            if ( longValue < 0 ) longDirection = "W";
            //work with absolutes
            latValue = Math.abs( latValue );
            longValue = Math.abs( longValue );
            // Example for latitude 40.446: degrees are 40 and the remainder is 0.446. Minutes are
            // floor(26.76)=26, and seconds are 0.76*60=45.6, giving 40°26'45.6"N.
            double latDegrees = Math.floor( latValue );
            latValue -= latDegrees;
            double latMinutes = Math.floor( latValue * 60 );
            latValue = ( latValue * 60 - latMinutes ) * 60;
            double longDegrees = Math.floor( longValue );
            longValue -= longDegrees;
            double longMinutes = Math.floor( longValue * 60 );
            longValue = ( longValue * 60 - longMinutes ) * 60;
            // One lock covers both passes, so concurrent callers cannot interleave writes to
            // dmsSb.
            synchronized( dmsSb ) {
                dmsSb.setLength(0);
                dmsSb.append( (int) latDegrees ).append( SYMBOL_DEGREE ).append( (int) latMinutes ).append( SYMBOL_TICK ).append( dmsFormat.format( latValue ) ).append( SYMBOL_DOUBLE_TICK ).append( latDirection );
                recycle[0].append( dmsSb );

                dmsSb.setLength(0);
                dmsSb.append( (int) longDegrees ).append( SYMBOL_DEGREE ).append( (int) longMinutes ).append( SYMBOL_TICK ).append( dmsFormat.format( longValue ) ).append( SYMBOL_DOUBLE_TICK ).append( longDirection );
                recycle[1].append( dmsSb );
            }
            return recycle;
        }

        /**
         * Same arithmetic without a lock, returning two new Strings; a longitude of -73.5 gives
         * 73°30'0"W.
         */
        public static String[] toDMS( double latValue, double longValue ) {
            String latDirection = "N";
            if ( latValue < 0 ) latDirection = "S";
            String longDirection = "E";
            if ( longValue < 0 ) longDirection = "W";
            //work with absolutes
            latValue = Math.abs( latValue );
            longValue = Math.abs( longValue );
            double latDegrees = Math.floor( latValue );
            latValue -= latDegrees;
            double latMinutes = Math.floor( latValue * 60 );
            latValue = ( latValue * 60 - latMinutes ) * 60;
            double longDegrees = Math.floor( longValue );
            longValue -= longDegrees;
            double longMinutes = Math.floor( longValue * 60 );
            longValue = ( longValue * 60 - longMinutes ) * 60;
            String[] result = new String[2];
            StringBuilder holder = new StringBuilder();
            result[0] = holder.append( (int) latDegrees ).append( SYMBOL_DEGREE ).append( (int) latMinutes ).append( SYMBOL_TICK ).append( dmsFormatNoRecycle.format( latValue ) ).append( SYMBOL_DOUBLE_TICK ).append( latDirection ).toString();
            holder.setLength( 0 );
            result[1] = holder.append( (int) longDegrees ).append( SYMBOL_DEGREE ).append( (int) longMinutes ).append( SYMBOL_TICK ).append( dmsFormatNoRecycle.format( longValue ) ).append( SYMBOL_DOUBLE_TICK ).append( longDirection ).toString();
            return result;
        }



        /**
         * Same split as the DMS fields: dmdFormat and dmdSb serve the recycling toDMD under
         * dmdSb's lock, and dmdFormatNonRecycle serves the String variant.
         */
        private static final DecimalFormat dmdFormat = new DecimalFormat( "0.##" );
        private static final StringBuilder dmdSb = new StringBuilder();

        private static final DecimalFormat dmdFormatNonRecycle = new DecimalFormat( "0.##" );

        /**
         * Degree and decimal-minute form. Latitude 40.446 gives degrees 40 and minutes
         * 0.446*60=26.76, so the text is 40°26.76'N. As with toDMS, the builders are appended to,
         * not cleared.
         */
        public static StringBuilder[] toDMD( StringBuilder[] recycle, double latValue, double longValue) {
            if ( recycle == null || recycle[0] == null || recycle[1] == null ) {
                throw new IllegalArgumentException( "Must pass initialized values for recycle!" );
            }
            String latDirection = "N";
            if ( latValue < 0 ) latDirection = "S";
            String longDirection = "E";
            if ( longValue < 0 ) longDirection = "W";
            //work with absolutes
            latValue = Math.abs( latValue );
            longValue = Math.abs( longValue );
            double latDegrees = Math.floor( latValue );
            latValue -=latDegrees;
            latValue *=60;
            double longDegrees = Math.floor( longValue );
            longValue -=longDegrees;
            longValue *=60;
            synchronized( dmdSb ) {
                dmdSb.setLength(0);
                dmdSb.append( (int) latDegrees ).append( SYMBOL_DEGREE ).append( dmdFormat.format( latValue ) ).append( SYMBOL_TICK ).append( latDirection );
                recycle[0].append( dmdSb );
                dmdSb.setLength(0);
                dmdSb.append( (int) longDegrees ).append( SYMBOL_DEGREE ).append( dmdFormat.format( longValue ) ).append( SYMBOL_TICK ).append( longDirection );
                recycle[1].append( dmdSb );
            }
            return recycle;
        }

        public static String[] toDMD( double latValue, double longValue ) {

            // This local builder shadows the static dmdSb, so this variant needs no
            // synchronization.
            StringBuilder dmdSb = new StringBuilder();
            String latDirection = "N";
            if ( latValue < 0 ) latDirection = "S";
            String longDirection = "E";
            if ( longValue < 0 ) longDirection = "W";
            //work with absolutes
            latValue = Math.abs( latValue );
            longValue = Math.abs( longValue );
            double latDegrees = Math.floor( latValue );
            double latMinutes = ( latValue - latDegrees )*60;
            double longDegrees = Math.floor( longValue );
            double longMinutes = ( longValue - longDegrees )*60;
            String[] result = new String[2];

            result[0] = dmdSb.append( (int) latDegrees ).append( SYMBOL_DEGREE ).append( dmdFormatNonRecycle.format( latMinutes ) ).append( SYMBOL_TICK ).append( latDirection ).toString();
            dmdSb.setLength(0);
            result[1] = dmdSb.append( (int) longDegrees ).append( SYMBOL_DEGREE ).append( dmdFormatNonRecycle.format( longMinutes ) ).append( SYMBOL_TICK ).append( longDirection ).toString();
            return result;
        }
    }

    public static class Distance {

        /**
         * Scales meters by a fixed factor; 10 meters gives about 5.468.
         */
        public static float metersToFathoms( float meters ) {
            return .54680663f * meters;
        }
    }
}
