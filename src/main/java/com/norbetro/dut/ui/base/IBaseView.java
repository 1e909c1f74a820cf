/*
 * Base view contract that lets a presenter show and hide a progress indicator.
 */
package com.norbetro.dut.ui.base;

public interface IBaseView {
    void showProgress();
    void hideProgress();
}
