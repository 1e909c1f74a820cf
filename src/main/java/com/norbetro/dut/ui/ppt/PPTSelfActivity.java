package com.norbetro.dut.ui.ppt;

import com.norbetro.dut.ui.ppt.PPTSelfFreeUi.PPTSelfFreeActivity;

/**
 * 按顺序学习的自学课件（学习、挑战模式）。页面、小题、图片下载与自由浏览模式相同，
 * 只是本页的小题都作答之后才能往后翻页（由小题 Fragment 判断宿主是否为本类）。
 * 取用的 Intent 参数与 PPTSelfFreeActivity 相同："PPT_INFO"、"STUDY_MODE"、"startTime"、"pptImage"。
 */
public class PPTSelfActivity extends PPTSelfFreeActivity {
}
