/*
 * Gives typed access to seven views of the fragment_topic_picker resource, among them a Toolbar,
 * an EditText with an AppCompatImageButton, and a RecyclerView, plus the LinearLayout root.
 * inflate creates the view tree and hands it to bind, which looks each view up beneath the root in
 * order and constructs the binding only if all seven exist. Any missing view stops bind with an
 * exception naming the first absent id, so a returned binding has no null fields.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennetec.nowchat.R;

/**
 * View binding of layout/fragment_topic_picker.xml.
 */
public final class FragmentTopicPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * closeButton is typed as ImageView while topicSearchClear is an AppCompatImageButton, so the
   * two expose different APIs without a cast.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final EditText topicSearch;

  @NonNull
  public final AppCompatImageButton topicSearchClear;

  @NonNull
  public final View lineDecoration;

  @NonNull
  public final RecyclerView topicCategoriesRecyclerView;

  private FragmentTopicPickerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView closeButton, @NonNull TextView titleTextView, @NonNull EditText topicSearch, @NonNull AppCompatImageButton topicSearchClear, @NonNull View lineDecoration, @NonNull RecyclerView topicCategoriesRecyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.titleTextView = titleTextView;
    this.topicSearch = topicSearch;
    this.topicSearchClear = topicSearchClear;
    this.lineDecoration = lineDecoration;
    this.topicCategoriesRecyclerView = topicCategoriesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the addView below attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup so the break leaves it pointing at the missing view; if
      // titleTextView and topicSearch are both absent, the message names titleTextView, the third
      // check.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topicSearch;
      EditText topicSearch = ViewBindings.findChildViewById(rootView, id);
      if (topicSearch == null) {
        break missingId;
      }

      id = R.id.topicSearchClear;
      // A view under this id that is not an AppCompatImageButton makes this assignment throw
      // ClassCastException.
      AppCompatImageButton topicSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (topicSearchClear == null) {
        break missingId;
      }

      id = R.id.lineDecoration;
      View lineDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lineDecoration == null) {
        break missingId;
      }

      id = R.id.topicCategoriesRecyclerView;
      RecyclerView topicCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicCategoriesRecyclerView == null) {
        break missingId;
      }

      // All seven lookups returned non-null; the root is cast to LinearLayout to match getRoot.
      return new FragmentTopicPickerBinding((LinearLayout) rootView, toolbar, closeButton, titleTextView, topicSearch, topicSearchClear, lineDecoration, topicCategoriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, so no binding with a null view is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
