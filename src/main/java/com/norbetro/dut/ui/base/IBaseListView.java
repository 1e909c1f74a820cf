/*
 * Adds states for a list screen: bad network, an empty result and a failed load.
 */
package com.norbetro.dut.ui.base;

public interface IBaseListView extends IBaseView {
    void showBadNetwork();
    void showNoData();
    void showListFailed();
}
