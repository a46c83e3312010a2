// Stand-in for textutillib (com.shuyu.textutillib): a topic shown as "#name#".
package com.shuyu.textutillib.model;

import java.io.Serializable;

public class TopicModel implements Serializable {

    private String topicName;
    private String topicId;

    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }
}
