package com.evvovo.aivideo.data.recommend;

/**
 * One topic of the recommend page: its id, name and type.
 */
public class MovieTopic {
    private int fk_recommtopic_id;
    private String topicname;
    private int topictype;

    public int getFk_recommtopic_id() {
        return fk_recommtopic_id;
    }

    public String getTopicname() {
        return topicname;
    }

    public int getTopictype() {
        return topictype;
    }
}
