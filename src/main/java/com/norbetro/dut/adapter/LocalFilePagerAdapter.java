/*
 * Supplies four pages of local-file lists: position 0 is Word, 1 is PDF, 2 is Excel and 3 is PPT.
 * FragmentPagerAdapter calls getItem only when its FragmentManager does not already hold a
 * fragment for that position.
 */
package com.norbetro.dut.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norbetro.dut.ui.discuss.FilewFragment.ExcelFragment;
import com.norbetro.dut.ui.discuss.FilewFragment.PDFFragment;
import com.norbetro.dut.ui.discuss.FilewFragment.PPTFragment;
import com.norbetro.dut.ui.discuss.FilewFragment.WordFragment;

public class LocalFilePagerAdapter extends FragmentPagerAdapter {
    /**
     * These constants double as page positions, so their order sets the page order.
     */
    private static final int WORD_FRAGMENT = 0;
    private static final int PDF_FRAGMENT = 1;
    private static final int EXCEL_FRAGMENT = 2;
    private static final int PPT_FRAGMENT = 3;

    public LocalFilePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        switch (position) {
            case WORD_FRAGMENT:
                fragment = new WordFragment();
                break;

            case PDF_FRAGMENT:
                fragment = new PDFFragment();
                break;

            case EXCEL_FRAGMENT:
                fragment = new ExcelFragment();
                break;

            case PPT_FRAGMENT:
                fragment = new PPTFragment();
                break;

            // Unreachable while getCount returns 4, and would return null.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases. A larger count would hit the default case and hand back
        // a null fragment.
        return 4;
    }
}
