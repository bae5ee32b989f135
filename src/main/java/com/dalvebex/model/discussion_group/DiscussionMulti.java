package com.dalvebex.model.discussion_group;

public class DiscussionMulti {
}
