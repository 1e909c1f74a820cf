/*
 * Describes one downloaded courseware item as plain fields and gives it a natural order through
 * compareTo. Only downLoadDate takes part in that order, so two items saved at the same moment
 * compare as equal whatever their names or paths. Collections.sort is stable, so it keeps such
 * items in their input order.
 */
package com.norbetro.dut.model.data.file;

/**
 * 已下载的自学课件：common.dut 中记录的下载时间、课件名称、保存路径、专业、老师、起始时间，以及封面。
 * 按下载时间排序，最新的在前。
 */
public class FileBean implements Comparable<FileBean> {

    private String filePath;
    private long downLoadDate;
    private String fileName;
    private String teacherName;
    private String speciality;
    private String startDate;
    private String cover;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDownLoadDate() {
        return downLoadDate;
    }

    public void setDownLoadDate(long downLoadDate) {
        this.downLoadDate = downLoadDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Compares the two values instead of subtracting them, because a long difference cast to int
     * can overflow and flip the sign. With dates 2000 and 1000, this item returns -1 and sorts
     * first. A null argument throws NullPointerException at the field read.
     */
    @Override
    public int compareTo(FileBean another) {
        // 下载时间晚的排在前面
        if (downLoadDate == another.downLoadDate) {
            return 0;
        }
        return downLoadDate > another.downLoadDate ? -1 : 1;
    }
}
