package com.norbetro.dut.view;

import java.util.LinkedList;

/**
 * The search result lists: a LinkedList that add(item) fills only with the items whose
 * toString() contains the key. The callers pass the trimmed, lower-cased search text and the
 * beans' toString() give their lower-cased search text (e.g.
 * TeacherStudentJudgeListResp.CoursewareBean), so the test is a plain contains(), the same
 * test the screens use before they build the list. An empty (or null) key keeps every item.
 */
public class DUTLinkedList<T> extends LinkedList<T> {

    private final String key;

    public DUTLinkedList(String key) {
        this.key = key;
    }

    @Override
    public boolean add(T t) {
        if (key == null || key.length() == 0 || String.valueOf(t).contains(key)) {
            return super.add(t);
        }
        return false;
    }
}
