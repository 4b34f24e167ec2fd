/*
 * Applies one navigation step for a tab. commitNavigation builds a single FragmentTransaction from
 * the target FragmentState and the tab's SwipeLayoutCloser state. In it, the tab's other fragments
 * are hidden or detached, fragments of other tabs are removed, and the target is reattached, shown
 * or created under its tag. needsNewFragment decides when an existing target must be replaced,
 * based on the destination and the OfflineModeManager. After a non-empty commit the target is
 * refreshed and reported to analytics, an OffscreenSnapshot is always handed to the
 * OffscreenVisibilityController, and navigateTo finally calls ScreenStateResetter.reset.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.evrotix.IdentifierSource;
import app.attachment.AttachmentCallback;
import app.attachment.AttachmentMarker;
import app.docs.DocumentFragment;
import app.fragment.visibility.OffscreenSnapshot;
import app.fragment.visibility.OffscreenVisibilityController;
import app.fragment.visibility.ScreenStateResetter;
import app.globalsearch.SearchTransition;
import app.homepage.AlpFragment;
import app.logging.Logger2;
import app.navigation3.DestinationFragmentFactory;
import app.res.OfflineModeManager;
import retained.RetainedFragment;

import com.zennetec.mobilesky.deeplink.DeepLinkFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.analytics.AnalyticsManager;
import com.zennetec.sdk.analytics.AppseeAnalytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import offline2.ProgressFragment;

/**
 * Navigates between {@link Fragment} instances for a tab / stack.
 *
 * <p>Given a {@link FragmentState}, {@link #navigateTo} will add, remove, hide, and show
 * fragments with proper life cycle events.
 */
public class FragmentNavigator {
    /**
     * The state passed on the last navigation that committed a non-null target; the next state is
     * compared with it to decide whether the target gets onRefresh.
     */
    private SwipeLayoutCloser lastState = null;
    /**
     * Builds the fragment for a DestinationScreen; when it returns null, nothing is added for the
     * target.
     */
    DestinationFragmentFactory featureFlags;
    SearchTransition sessionStore;
    Provider<AppseeAnalytics> analyticsProvider;
    ScreenStateResetter navigationCallback;
    OffscreenVisibilityController transitionListener;
    OfflineModeManager settingsProvider;

    public FragmentNavigator(DestinationFragmentFactory featureFlags,
                             SearchTransition sessionStore,
                             Provider<AppseeAnalytics> analyticsProvider,
                             ScreenStateResetter navigationCallback,
                             OffscreenVisibilityController transitionListener,
                             OfflineModeManager settingsProvider) {
        this.featureFlags = featureFlags;
        this.sessionStore = sessionStore;
        this.analyticsProvider = analyticsProvider;
        this.navigationCallback = navigationCallback;
        this.transitionListener = transitionListener;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Refreshes a DynamicMenuListener target on the first navigation or when the state differs
     * from the stored one, then stores the new state. For example, two navigations with equal
     * states refresh only once. A null target leaves lastState untouched.
     */
    private void updateLastState(Fragment frag, SwipeLayoutCloser state) {
        if (frag != null) {
            if ((lastState == null || lastState.differsFrom(state)) && frag instanceof DynamicMenuListener) {
                ((DynamicMenuListener) frag).onRefresh();
            }
            lastState = state;
        }
    }

    /**
     * Applied to the children of a fragment about to be detached, so children implementing
     * AttachmentCallback get the same onSuccess2 call as the parent.
     */
    private static void pauseFragment(Fragment fragment) {
        if (fragment instanceof AttachmentCallback) {
            ((AttachmentCallback) fragment).onSuccess2();
        }
    }

    /**
     * Counterpart of pauseFragment for a fragment being reattached: its AttachmentCallback
     * children get onFailure.
     */
    private static void resumeFragment(Fragment fragment) {
        if (fragment instanceof AttachmentCallback) {
            ((AttachmentCallback) fragment).onFailure();
        }
    }

    private void commitNavigation(
            String tag,
            FragmentActivity activity,
            SwipeLayoutCloser state,
            int containerId,
            FragmentState fragmentState) {
        Fragment newFrag = null;

        FragmentManager fragmentMan = activity.getSupportFragmentManager();
        // All hides, detaches, removes and adds for this step go into this one transaction, so
        // they take effect together in a single commit.
        FragmentTransaction fragmentTransaction = fragmentMan.beginTransaction();

        // Set only when a fragment of this stack that is an AttachmentMarker carries one of the
        // keyword-search tags; it ends up in the snapshot.
        boolean keywordSearchOpen = false;

        List<DocumentFragment> visibleDocumentFragments = new ArrayList<>();
        for (Fragment frag : fragmentMan.getFragments()) {
            // The target is handled after the loop; because of this continue, it is also never
            // added to the document list.
            if (TextUtils.equals(frag.getTag(), tag)) {
                continue;
            } else if (state.getTags().contains(frag.getTag())) {
                if (frag instanceof AttachmentMarker) {
                    if (frag.isVisible()) {
                        fragmentTransaction.hide(frag);
                    }
                    if (state.getKeywordSearchTags().contains(frag.getTag())) {
                        keywordSearchOpen = true;
                    }
                } else if (frag.isAdded() && !frag.isDetached()) {
                    // The pause calls reach the fragment and its children before the detach is
                    // queued.
                    if (frag instanceof AttachmentCallback) {
                        ((AttachmentCallback) frag).onSuccess2();
                    }
                    frag.getChildFragmentManager().getFragments().forEach(FragmentNavigator::pauseFragment);
                    fragmentTransaction.detach(frag);
                }
            } else {
                // Fragments outside this stack are removed, except dialogs and retained fragments.
                boolean isDialog = frag instanceof DialogFragment;
                // Everything else from other stacks leaves the manager entirely, losing its state.
                if (!(frag instanceof RetainedFragment) && !isDialog) {
                    fragmentTransaction.remove(frag);
                }
            }

            // Collect document fragments for the visibility snapshot.
            if (frag instanceof DocumentFragment) {
                // Collected whether the fragment was hidden, detached, removed or left alone; only
                // the target is excluded.
                visibleDocumentFragments.add((DocumentFragment) frag);
            }
        }

        // The transaction is not committed yet, so this finds the target as it stood before this
        // step.
        newFrag = fragmentMan.findFragmentByTag(tag);

        // An existing target is reused unless needsNewFragment asks for a replacement. Reuse
        // reattaches a detached target (with resume calls) or shows a hidden AttachmentMarker
        // target; an attached, visible target queues nothing.
        if (newFrag != null && !needsNewFragment(newFrag, fragmentState)) {
            if (newFrag.isDetached()) {
                if (newFrag instanceof AttachmentCallback) {
                    ((AttachmentCallback) newFrag).onFailure();
                }
                newFrag.getChildFragmentManager().getFragments().forEach(FragmentNavigator::resumeFragment);
                fragmentTransaction.attach(newFrag);
            } else if (newFrag.isHidden() && newFrag instanceof AttachmentMarker) {
                fragmentTransaction.show(newFrag);
            }
        } else {
            // Remove before adding.
            boolean replacedFragment = newFrag != null;
            Fragment oldFrag = newFrag;
            // The new fragment is built even when an old one exists. The old one is removed only
            // if creation succeeds, so a null result leaves the old fragment in place.
            newFrag = featureFlags.createFragment(fragmentState.getScreen());

            if (newFrag != null) {
                if (replacedFragment) {
                    // The replacement gets the same tag, so the next findFragmentByTag for this
                    // state finds it.
                    fragmentTransaction.remove(oldFrag);
                    fragmentTransaction.add(containerId, newFrag, tag);
                } else {
                    fragmentTransaction.add(containerId, newFrag, tag);
                }
            }
        }

        // An empty transaction means the screen did not change, so refresh, analytics, logging and
        // commit are all skipped.
        if (!fragmentTransaction.isEmpty()) {
            AnalyticsManager analytics = analyticsProvider.get();

            updateLastState(newFrag, state);

            if (newFrag != null && analytics != null) {
                if (newFrag instanceof IdentifierSource) {
                    // The screen name comes from IdentifierSource when available, otherwise from
                    // the simple class name; DeepLinkFragment targets without an identifier are
                    // not tracked.
                    analytics.trackScreen(((IdentifierSource) newFrag).getIdentifier());
                } else if (!(newFrag instanceof DeepLinkFragment)) {
                    analytics.trackScreen(newFrag.getClass().getSimpleName());
                }
                if(newFrag instanceof AlpFragment) {
                    ((AlpFragment) newFrag).updateDestinationFlag();
                }
            }

            if (newFrag != null) {
                Logger2.log("navigating to: " + newFrag.getClass().getCanonicalName());
            }
            // commit() schedules the transaction on the main thread, so the fragment manager may
            // not reflect it right after this call.
            fragmentTransaction.commit();
        }

        // Runs even when nothing was committed; newFrag can be null here when the tag was absent
        // and the factory returned null.
        OffscreenSnapshot snapshot = new OffscreenSnapshot(keywordSearchOpen, visibleDocumentFragments);
        transitionListener.onDestinationChanged(newFrag, snapshot, activity);
    }

    /**
     * Navigates to the corresponding {@link FragmentState} in a stack of {@link FragmentState}.
     *
     * @param fragmentState {@link FragmentState} to navigate to
     * @param activity {@link FragmentActivity} to fetch fragment manager from
     */
    public void navigateTo(
            FragmentState fragmentState,
            FragmentActivity activity,
            SwipeLayoutCloser state,
            int containerId) {
        String tag = fragmentState.getTag();

        // reset runs only after the transaction for this step has been built and committed.
        commitNavigation(tag, activity, state, containerId, fragmentState);
        navigationCallback.reset();
    }

    boolean needsNewFragment(Fragment fragment, FragmentState fragmentState) {
        if(fragment == null) {
            // if fragment is null, create a new one
            return true;
        }

        DestinationScreen destination = fragmentState.getScreen();
        if(!(destination instanceof DestinationScreen.RedirectionDestinationScreen)) {
            // only redirection destinations may need a new fragment
            return false;
        }

        // Example: when offline, a ProgressFragment target gives false and stays; any other target
        // gives false if the destination is offline supported, otherwise true. When online, a
        // displayed ProgressFragment gives true and is replaced by the real screen, and any other
        // target gives false.
        boolean isOfflineSupported = ((DestinationScreen.RedirectionDestinationScreen) destination).isOfflineSupported();
        if(settingsProvider.isOffline()) {
            // if we are offline, create a new fragment unless the displayed one is a ProgressFragment
            // (spinner screen) or the destination is offline supported
            return !(fragment instanceof ProgressFragment || isOfflineSupported);
        } else {
            // if we are currently in an online mode and the displayed fragment is the progress fragment
            // we want to create the new fragment
            return fragment instanceof ProgressFragment;
        }
    }
}
