package com.zennetec.mobilesky.ui.dynamic_menu.core;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;

//Represents a single screen on our navigation stack, with a parent tag that refers to the
//screen that was on top before this one.
public class FragmentState {

    /**
     * A random UUID when created by ScreenStack, also used as the fragment manager tag.
     */
    private final String tag;
    private final String parentTag;


    private final DestinationScreen screen;

    public FragmentState(String tag, String parentTag, DestinationScreen screen) {
        this.tag = tag;
        this.parentTag = parentTag;
        this.screen = screen;
    }

    /**
     * Shallow copy: the screen instance is shared with the original.
     */
    private FragmentState(FragmentState copy) {
        tag = copy.tag;
        parentTag = copy.parentTag;
        screen = copy.screen;
    }

    @Override
    public FragmentState clone() {
        return new FragmentState(this);
    }

    public DestinationScreen getScreen() {
        return screen;
    }

    /**
     * Returns this state's own tag, not the stored parentTag.
     */
    public String getParentTag() {
        return tag;
    }

    public String getTag() {
        return tag;
    }
}
