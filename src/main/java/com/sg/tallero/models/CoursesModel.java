/*
 * Gson fills this from a course listing: one page of items held as PostModel, the number of pages,
 * and the course's own info.
 */
package com.sg.tallero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of courses, PDFs or posts of a course.
 */
public class CoursesModel {

    @SerializedName("courses")
    @Expose
    public ArrayList<PostModel> courses;

    /**
     * Total pages; callers fetch from page 1 up to this.
     */
    @SerializedName("pages")
    @Expose
    public int pages;

    @SerializedName("courseInfo")
    @Expose
    public CourseInfo courseInfo;

    /** The course whose posts are listed. */
    public static class CourseInfo {
        @SerializedName("isSubscribed")
        @Expose
        public boolean isSubscribed;
    }
}
