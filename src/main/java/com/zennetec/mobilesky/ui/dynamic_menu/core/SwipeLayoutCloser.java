package com.zennetec.mobilesky.ui.dynamic_menu.core;

import java.util.Objects;
import java.util.Set;

/**
 * What the navigator needs to know of the screen stacks at one navigation: the tags of the
 * fragments on the shown stack, the tags whose fragments are only hidden while a keyword search is
 * open, and the root tag of the shown stack.
 */
public class SwipeLayoutCloser {
    private final Set<String> tags;
    private final Set<String> keywordSearchTags;
    private final String rootTag;

    public SwipeLayoutCloser(Set<String> tags, Set<String> keywordSearchTags, String rootTag) {
        this.tags = tags;
        this.keywordSearchTags = keywordSearchTags;
        this.rootTag = rootTag;
    }

    public Set<String> getTags() {
        return tags;
    }

    public Set<String> getKeywordSearchTags() {
        return keywordSearchTags;
    }

    public String getRootTag() {
        return rootTag;
    }

    /**
     * True when the other state shows another stack or other fragments than this one.
     */
    public boolean differsFrom(SwipeLayoutCloser other) {
        return other == null
                || !Objects.equals(rootTag, other.rootTag)
                || !Objects.equals(tags, other.tags)
                || !Objects.equals(keywordSearchTags, other.keywordSearchTags);
    }
}
