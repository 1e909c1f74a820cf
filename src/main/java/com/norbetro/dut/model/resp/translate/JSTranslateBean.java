/*
 * Holds one word lookup: the word itself and a list of SymbolsBean entries. Each entry has British
 * and American phonetics, addresses of their audio, and a list of PartsBean, one per part of
 * speech with its meanings. The fields use underscore names, and their getters and setters keep
 * them, as in getWord_name. Nothing is computed here.
 */
package com.norbetro.dut.model.resp.translate;

import java.util.List;

/**
 * 金山词霸格式的查词结果（由服务器转发）：word_name 为单词，symbols 为音标、发音与各词性释义。
 * 查不到时 symbols 为空。
 */
public class JSTranslateBean {

    private String word_name;
    /**
     * symbols.get(0) throws on an empty list and fails with a NullPointerException on a null one,
     * so check both before reading the first entry.
     */
    private List<SymbolsBean> symbols;

    public String getWord_name() {
        return word_name;
    }

    public void setWord_name(String word_name) {
        this.word_name = word_name;
    }

    public List<SymbolsBean> getSymbols() {
        return symbols;
    }

    public void setSymbols(List<SymbolsBean> symbols) {
        this.symbols = symbols;
    }

    /**
     * A word can have more than one SymbolsBean, and each carries its own phonetics, audio
     * addresses and parts.
     */
    public static class SymbolsBean {
        /**
         * ph_en : 英式音标
         * ph_am : 美式音标
         * ph_en_mp3 : 英式发音地址
         * ph_am_mp3 : 美式发音地址
         * parts : 词性与释义
         */
        private String ph_en;
        private String ph_am;
        /**
         * The audio addresses are kept as plain strings, and nothing here checks or fetches them.
         */
        private String ph_en_mp3;
        private String ph_am_mp3;
        private List<PartsBean> parts;

        public String getPh_en() {
            return ph_en;
        }

        public void setPh_en(String ph_en) {
            this.ph_en = ph_en;
        }

        public String getPh_am() {
            return ph_am;
        }

        public void setPh_am(String ph_am) {
            this.ph_am = ph_am;
        }

        public String getPh_en_mp3() {
            return ph_en_mp3;
        }

        public void setPh_en_mp3(String ph_en_mp3) {
            this.ph_en_mp3 = ph_en_mp3;
        }

        public String getPh_am_mp3() {
            return ph_am_mp3;
        }

        public void setPh_am_mp3(String ph_am_mp3) {
            this.ph_am_mp3 = ph_am_mp3;
        }

        public List<PartsBean> getParts() {
            return parts;
        }

        public void setParts(List<PartsBean> parts) {
            this.parts = parts;
        }

        public static class PartsBean {
            /**
             * part : 词性，如 n.
             * means : 释义
             */
            private String part;
            /**
             * One part of speech can carry several meanings, each a separate string kept in list
             * order, and joining them for display is left to the caller.
             */
            private List<String> means;

            public String getPart() {
                return part;
            }

            public void setPart(String part) {
                this.part = part;
            }

            public List<String> getMeans() {
                return means;
            }

            public void setMeans(List<String> means) {
                this.means = means;
            }
        }
    }
}
