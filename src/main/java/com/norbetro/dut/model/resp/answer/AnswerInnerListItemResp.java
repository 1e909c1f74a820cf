package com.norbetro.dut.model.resp.answer;

/**
 * This class declares no fields, so mapping a response into it keeps no values.
 */
public class AnswerInnerListItemResp {
}
