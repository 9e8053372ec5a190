/*
 * Holds one listed comment: string ids and text, and UdUser and ReplyUser objects created up front
 * so they start non-null. It also has int support tallies, the viewer's myGrade and a success
 * flag.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class CommentListInfo extends BaseInfo {

    public String udId;
    public UdUser udUser = new UdUser();
    public String eventId;
    public String eventType;
    public ReplyUser replyUser = new ReplyUser();
    public String udState;
    public String udContent;
    public String udCreatetime;
    public int supports;
    public int unSupports;
    public boolean success;
    public int myGrade;

    /**
     * A non-static inner class, so each UdUser keeps a reference to the CommentListInfo that owns
     * it.
     */
    public class UdUser {
        public String userid;
        public String username;
        public String portrait;
        public String easemobUserId;
    }

    public class ReplyUser {
        public String userid;
        public String username;
        public String portrait;
    }
}
