package com.norbetro.dut.ui.base;

/**
 * 讨论答题中逐题切换的 Fragment 基类
 */
public abstract class BaseFragmentInReading extends BaseFragment {
}
