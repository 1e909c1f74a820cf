package com.norbetro.dut.model.resp.answer;

/**
 * This class has no fields, so any data mapped into it is dropped.
 */
public class AnswerJudgeListResp {
}
