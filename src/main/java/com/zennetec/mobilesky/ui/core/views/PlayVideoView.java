/*
 * A clickable view that, once given a UrlModel, resolves it through LinkManager off the main
 * thread and opens the full video URL through DeepLinkNavigator. Dependencies are injected from
 * the app component before the layout is inflated, and ThemeColors reach the view through a
 * data-binding adapter.
 */
package com.zennetec.mobilesky.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ImageTextBinding2;
import logging.Logger2;
import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.rest.models.general.UrlModel;

public class PlayVideoView extends ConstraintLayout {

  private ImageTextBinding2 binding;

  LinkManager videoPlayer;

  DeepLinkNavigator deepLinkHandler;

  private UrlModel videoUrl;
  private VideoLaunchListener launchListener;

  public PlayVideoView(Context context,
      AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  /**
   * Runs when a layout binds the themeColors attribute; it relies on the binding that the
   * constructor creates.
   */
  @BindingAdapter("themeColors")
  public static void bindThemeColors(PlayVideoView view, ThemeColors themeColors) {
    view.binding.root.setBackgroundColor(themeColors.getBackgroundColor());
    view.binding.titleView.setTextColor(themeColors.getTextColor());
  }

  private void launchVideo() {
    final Context context = getContext();
    // handleUrlModel runs on the io scheduler and its result is handled on the main thread; an
    // error goes to Logger2.e and does not reach playVideo.
    videoPlayer.handleUrlModel(context, videoUrl)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(result -> playVideo(context, result), Logger2::e);

    // The listener fires right after subscribing, before the link is resolved, so it fires even if
    // resolution later fails.
    if (launchListener != null) {
      launchListener.onLaunch();
    }
  }

  private void initView(Context context) {
    ((SkyNowApp) context.getApplicationContext()).getAppComponent().inject(this);
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds2.playVideoView, this, true);
    binding.getRoot().setOnClickListener(this::onPlayClick);
  }

  private void playVideo(Context context, LinkManager.LinkHandlingResult handlingResult) throws Throwable {
    deepLinkHandler.openInSingleTab(handlingResult, context, videoUrl.getFullVideoUrl());
  }

  private void onPlayClick(View v) {
    launchVideo();
  }

  public void setLaunchListener(VideoLaunchListener launchListener) {
    this.launchListener = launchListener;
  }

  public void setVideoURL(UrlModel urlModel) {
    videoUrl = urlModel;
  }

  public interface VideoLaunchListener {
    void onLaunch();
  }
}
