/*
 * Defines time units as millisecond multipliers.
 */
package com.norbetro.dut.util.third;

public class ConstUtils {

    private ConstUtils() {
    }

    /**
     * Time units with their length in milliseconds.
     */
    public enum TimeUnit {
        MSEC(1L),
        SEC(1000L),
        /**
         * The long literal 1000L makes each product a long. For example, DAY is 86,400,000 ms.
         */
        MIN(60 * 1000L),
        HOUR(60 * 60 * 1000L),
        DAY(24 * 60 * 60 * 1000L);

        private final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }
    }
}
