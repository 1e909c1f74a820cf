/*
 * Lets a host be told which BackHandledFragment is currently selected.
 */
package com.norbetro.dut.ui.ppt;

public interface BackHandledInterface {
    public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
