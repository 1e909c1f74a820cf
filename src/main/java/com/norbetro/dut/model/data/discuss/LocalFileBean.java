/*
 * Records one scanned document by name, path and last-modified time, each kept as a String with no
 * parsing.
 */
package com.norbetro.dut.model.data.discuss;

import java.io.Serializable;

/**
 * 本地文档（Word、PDF、Excel、PPT）：扫描结果，按类别序列化缓存到文件
 */
public class LocalFileBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or renaming these fields changes the
     * derived one and makes files cached earlier unreadable.
     */
    private String fileName;
    private String filePath;
    //最后修改时间
    private String modifyTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
