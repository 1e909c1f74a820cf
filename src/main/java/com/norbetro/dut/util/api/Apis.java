/*
 * Shared base-address strings; being non-final statics, each later read sees any reassignment.
 */
package com.norbetro.dut.util.api;

public class Apis {

    public static String TEST_URL = "http://xue.example/";
    public static String SERVER_URL = "http://xue.example/";
    public static String TEST_URL2 = "http://xue.example/";

}
