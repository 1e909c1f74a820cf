/*
 * Models a word lookup result that Gson fills from JSON: an error code as text, the queried word,
 * a list of translations and a nested BasicBean with phonetics, explanations and a speech address.
 * Fields whose keys are absent from the JSON stay null, so callers check them before use.
 */
package com.norbetro.dut.model.resp.translate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 有道格式的查词结果（由服务器转发）：errorCode 为 "0" 表示查到，translation 为译文，
 * basic 为音标、基本释义与发音。
 */
public class YDTranslateBean {

    /**
     * Kept as a String; MeWordTranslatePresenter accepts a result only when this equals "0", so a
     * missing code (null) counts as not found.
     */
    private String errorCode;
    private String query;
    private List<String> translation;
    private BasicBean basic;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<String> getTranslation() {
        return translation;
    }

    public void setTranslation(List<String> translation) {
        this.translation = translation;
    }

    public BasicBean getBasic() {
        return basic;
    }

    public void setBasic(BasicBean basic) {
        this.basic = basic;
    }

    /**
     * Static nested, so Gson can create it without an enclosing YDTranslateBean instance.
     */
    public static class BasicBean {
        /**
         * phonetic : 音标
         * us-phonetic : 美式音标
         * uk-phonetic : 英式音标
         * explains : 基本释义
         * speech : 发音地址
         */
        private String phonetic;
        /**
         * The JSON keys contain a hyphen, which a Java field name cannot, so the annotations map
         * "us-phonetic" and "uk-phonetic" onto these fields.
         */
        @SerializedName("us-phonetic")
        private String usPhonetic;
        @SerializedName("uk-phonetic")
        private String ukPhonetic;
        private List<String> explains;
        private String speech;

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public String getUsPhonetic() {
            return usPhonetic;
        }

        public void setUsPhonetic(String usPhonetic) {
            this.usPhonetic = usPhonetic;
        }

        public String getUkPhonetic() {
            return ukPhonetic;
        }

        public void setUkPhonetic(String ukPhonetic) {
            this.ukPhonetic = ukPhonetic;
        }

        public List<String> getExplains() {
            return explains;
        }

        public void setExplains(List<String> explains) {
            this.explains = explains;
        }

        public String getSpeech() {
            return speech;
        }

        public void setSpeech(String speech) {
            this.speech = speech;
        }
    }
}
