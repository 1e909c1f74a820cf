/*
 * Data holder for a list of saved words, each with its spelling, phonetic text, short meaning and
 * save time. There is no logic; every getter returns its field unchanged.
 */
package com.norbetro.dut.model.resp.collect;

import java.util.List;

/**
 * 我收藏的全部单词
 */
public class CollectAllWordsResp {

    /**
     * Stays null when the reply carries no list, so callers see a missing list differently from an
     * empty one.
     */
    private List<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    private boolean result;
    private String version;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class DataBean {
        /**
         * word : 单词
         * phonetic : 音标
         * meaning : 简要释义
         * collectDate : 收藏时间
         */
        private String word;
        private String phonetic;
        private String meaning;
        /**
         * The save time is a raw string and nothing here parses it, so sorting on it is by text
         * unless the caller converts it.
         */
        private String collectDate;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public String getMeaning() {
            return meaning;
        }

        public void setMeaning(String meaning) {
            this.meaning = meaning;
        }

        public String getCollectDate() {
            return collectDate;
        }

        public void setCollectDate(String collectDate) {
            this.collectDate = collectDate;
        }
    }

    /**
     * Has no fields, so error detail in the reply has nowhere to go; only whether the object
     * exists can be seen.
     */
    public static class ErrorsBean {
    }
}
