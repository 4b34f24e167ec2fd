/*
 * Keeps the ordered FragmentStates of one tab: the first entry is the root and the last is the
 * current screen. A push or removal updates three outputs: the currentState LiveData (or the back
 * signal once the list empties and empty stacks are allowed), the ScreenChangeEvent stream from
 * screenChanges, and the externally owned tag set. Each push gets a random UUID tag and the
 * previous top's tag as parent. Removals change the list first and only then notify, because
 * emitScreenRemoved2 reads the new top from what remains.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleEventLiveData2;

import app.navigation2.NavigationScreen;

import io.reactivex.rxjava3.processors.PublishProcessor;

import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;

import io.reactivex.rxjava3.core.Flowable;

import navigation2.ScreenChangeEvent;
import navigation2.ScreenChangeObserver;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import logging.Logger2;

/**
 * Represents the navigation stack of a tab, holding a {@link FragmentState} for every screen
 * that has been navigated to in that tab.
 */
public class ScreenStack implements ScreenChangeObserver {

    /**
     * Copy-on-write, so loops such as existingTags and findPreviousAlp run over a snapshot even if
     * the list changes meanwhile; every write copies the array.
     */
    private final CopyOnWriteArrayList<FragmentState> fragmentStates = new CopyOnWriteArrayList<>();
    /**
     * postValue hands values to the main thread, and several posts made before it runs deliver
     * only the last one.
     */
    private final MutableLiveData<FragmentState> currentState = new MutableLiveData<>();
    private final SingleEventLiveData2<Void> backSignal = new SingleEventLiveData2<>();

    /**
     * When false, the back signal is never posted, and removeByTag ignores an empty tag and will
     * not remove a lone entry.
     */
    private boolean allowEmptyStack = false;
    /**
     * Hot stream without replay: subscribers get only the events emitted after they subscribe.
     */
    private final PublishProcessor<ScreenChangeEvent> stateEvents = PublishProcessor.create();

    // Externally owned set that is kept in sync with the tags of the screens on this stack.
    private final Set<String> tags;

    /**
     * Starts empty; the first push becomes the root with a null parent tag.
     */
    public ScreenStack(boolean allowEmptyStack, Set<String> tags) {
        this.allowEmptyStack = allowEmptyStack;
        this.tags = tags;
    }

    /**
     * allowEmptyStack stays false and the root is pushed at once, so its Added event goes out
     * during construction, before anyone can subscribe to screenChanges.
     */
    public ScreenStack(DestinationScreen screen, Set<String> tags) {
        this.tags = tags;
        pushScreen(screen);
    }

    public LiveData<Void> getBackSignal() {
        return backSignal;
    }

    private FragmentState pushScreen(DestinationScreen screen) {
        String tag = UUID.randomUUID().toString();

        // The parent is whatever is on top right now; for the first push it is null.
        String parentTag = fragmentStates.isEmpty()
                ? null
                : fragmentStates.get(fragmentStates.size() - 1).getTag();

        FragmentState fragmentState = new FragmentState(tag, parentTag, screen);
        fragmentStates.add(fragmentState);

        // currentState and the Added event go out before the tag joins the shared set.
        notifyCurrentStateChanged();
        stateEvents.onNext(new ScreenChangeEvent.Added(NavigationScreen.Companion.create(screen, tag)));
        tags.add(tag);
        return fragmentState;
    }

    /**
     * Must run after the removed entry has left the list, because the current and previous screens
     * are read from what remains. The removed tag always leaves the tag set; when the list is now
     * empty no pop event is sent, because ScreenChangeEvent.Removed needs a current screen.
     */
    private void emitScreenRemoved2(FragmentState removedFragment) {
        tags.remove(removedFragment.getTag());

        if (fragmentStates.isEmpty()) {
            Logger2.debug("emitScreenRemoved() fragmentStates is empty");
            return;
        }

        // The new top becomes the current screen, and the entry below it, or null when only one
        // remains, becomes the previous screen.
        FragmentState currentState = fragmentStates.get(fragmentStates.size() - 1);

        FragmentState previousState = null;
         if (fragmentStates.size() > 1) {
            previousState = fragmentStates.get(fragmentStates.size() - 2);
        }
        NavigationScreen screen = NavigationScreen.Companion.createFromFragmentState(removedFragment);
        NavigationScreen currentScreen = NavigationScreen.Companion.createFromFragmentState(currentState);
        NavigationScreen previousScreen = NavigationScreen.Companion.createFromFragmentState(previousState);

        stateEvents.onNext(new ScreenChangeEvent.Removed(screen, currentScreen, previousScreen));
    }

    private void notifyCurrentStateChanged() {
        if (fragmentStates.isEmpty()) {
            Logger2.debug("notifyCurrentFragmentStateChanged() fragmentStates is empty");
            // When the stack may become empty, observers are told through the back signal.
            if (allowEmptyStack) {
                // The empty stack is signalled through the back signal only; currentState keeps
                // its last value.
                backSignal.postValue(null);
            }
        } else {
            currentState.postValue(fragmentStates.get(fragmentStates.size() - 1));
        }
    }

    private void removeFragmentByTag(String fragmentTag) {
        // With empty stacks allowed, any tag may be removed, including the last entry, which
        // leaves the list empty.
        if (!allowEmptyStack) {
            // If fragment tag is empty - don't remove
            // If fragment tag is root fragment - don't remove
            if (TextUtils.isEmpty(fragmentTag) || fragmentStates.size() == 1) {
                return;
            }
        }

        // Can remove an entry from the middle of the list; an unknown tag changes nothing and
        // sends nothing.
        for (int index = 0; index < fragmentStates.size(); index++) {
            FragmentState fragmentState = fragmentStates.get(index);
            if (TextUtils.equals(fragmentTag, fragmentState.getTag())) {
                fragmentStates.remove(index);
                notifyCurrentStateChanged();
                emitScreenRemoved2(fragmentState);
                return;
            }
        }
    }

    /**
     * Removes the top fragment form the stack.
     *
     * @return true if a fragment was removed, false otherwise.
     */
    private boolean popTopFragment() {
        Logger2.debug("removeFragment() fragmentStates size is %s", fragmentStates.size());
        // The root is never popped here, even when allowEmptyStack is true.
        if (fragmentStates.size() > 1) {
            FragmentState removedFragment = fragmentStates.remove(fragmentStates.size() - 1);
            notifyCurrentStateChanged();
            emitScreenRemoved2(removedFragment);
            return true;
        }
        return false;
    }

    public LiveData<FragmentState> getCurrentState() {
        return currentState;
    }

    public DestinationScreen.AlpDestinationScreen findPreviousAlp() {
        // Scans from the top down, so the current screen is checked first and the nearest ALP
        // destination wins.
        for (int i = fragmentStates.size(); i > 0; i--) {
            FragmentState fragmentState = fragmentStates.get(i - 1);
            DestinationScreen screen = fragmentState.getScreen();
            if(screen instanceof DestinationScreen.AlpDestinationScreen) {
                Logger2.debug("findPreviousAlp() found previous alp with id %s", ((DestinationScreen.AlpDestinationScreen) screen).getAlpId());
                return (DestinationScreen.AlpDestinationScreen) screen;
            }
        }
        Logger2.debug("findPreviousAlp() could not find previous alp");
        return null;
    }

    public boolean canPop() {
        return fragmentStates.size() > 1;
    }

    public boolean removeFragment() {
        return popTopFragment();
    }

    public boolean isRootFragment(String currentTag) {
        boolean isRootFragment = false;
        // An empty stack has no root, so any tag gives false.
        if (!fragmentStates.isEmpty()) {
            String rootFragmentTag = fragmentStates.get(0).getTag();
            if (TextUtils.equals(rootFragmentTag, currentTag)) {
                isRootFragment = true;
            }
        }
        Logger2.debug("isRootFragment() fragmentTag: " + currentTag + "is it root? " + isRootFragment);
        return isRootFragment;
    }

    public String getRootTag() {
        // Gives an empty string instead of null when the list is empty.
        return !fragmentStates.isEmpty() ? fragmentStates.get(0).getTag() : "";
    }
    /**
     * Returns the bottom (root) entry, not the current one; null when empty.
     */
    FragmentState getTopLevelFragmentState() {
        if(fragmentStates.isEmpty()) {
            Logger2.debug("getTopLevelFragmentStates() fragmentState is empty");
            return null;
        } else {
            return fragmentStates.get(0);
        }
    }

    public CopyOnWriteArrayList<FragmentState> getFragmentStates() {
        // Returns the backing list itself, so changes made through it skip the LiveData, the
        // events and the tag set.
        return fragmentStates;
    }

    public void push(DestinationScreen screen) {
        pushScreen(screen);
    }

    public void removeByTag(String fragmentTag) {
        removeFragmentByTag(fragmentTag);
    }

    public void popToRoot() {
        // Each removed entry gets its own Removed event, top first, naming the entry now on top as
        // current; currentState is posted once at the end. Example: [A,B,C] gives Removed(C,
        // current B), then Removed(B, current A), then A is posted. A stack with one entry only
        // gets the final notify.
        while (fragmentStates.size() > 1) {
            FragmentState removedFragment = fragmentStates.remove(fragmentStates.size() - 1);
            emitScreenRemoved2(removedFragment);
        }
        notifyCurrentStateChanged();
    }

    public void replaceCurrent(DestinationScreen screen) {
        Logger2.debug("replaceCurrent() fragmentStates size is %s", fragmentStates.size());
        // An empty stack is left unchanged. Example: [A,B] with C removes B (event with current
        // A), then pushes C with parent A. On a one-entry stack the removal sends no event,
        // because the list is briefly empty.
        if (fragmentStates.size() > 0) {
            FragmentState removedFragment = fragmentStates.remove(fragmentStates.size() - 1);
            emitScreenRemoved2(removedFragment);
            pushScreen(screen);
        }
    }

    public HashSet<String> existingTags() {
        // A fresh copy, independent of both the list and the shared tag set.
        HashSet<String> existingTags = new HashSet<>();
        for (FragmentState fragmentState : fragmentStates) {
            String fragmentStateTag = fragmentState.getTag();
            Logger2.verbose("existingTags() tag being added: %s", fragmentStateTag);
            existingTags.add(fragmentStateTag);
        }
        return existingTags;
    }

    @Override
    public Flowable<ScreenChangeEvent> screenChanges() {
        // The processor itself is returned as the Flowable.
        return stateEvents;
    }
}
