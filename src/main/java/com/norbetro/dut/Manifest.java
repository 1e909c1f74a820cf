/*
 * Holds permission name strings as constants so other code can refer to them without repeating the
 * literals.
 */
package com.norbetro.dut;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.norbetro.dut.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.norbetro.dut.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.norbetro.dut.permission.MIPUSH_RECEIVE";
    }
}
