/*
 * Supplies MediaUploader objects, resolving the ContentResolver, Moshi and NowChat when get() runs
 * but handing on the OkHttpClient and host-URL providers themselves unresolved. The uploader
 * therefore receives those two as providers, and their values are not fixed at the time get()
 * runs.
 */
package com.zennetec.nowchat.utilities;

import android.content.ContentResolver;

import com.zennetec.nowchat.NowChat;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MediaUploader_Factory implements Factory<MediaUploader> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Moshi> moshiProvider;

  // Kept as a Provider of String and passed through as is, never resolved inside this class.
  private final Provider<String> hostUrlProvider;

  private final Provider<NowChat> nowChatProvider;

  public MediaUploader_Factory(Provider<OkHttpClient> clientProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider,
      Provider<String> hostUrlProvider, Provider<NowChat> nowChatProvider) {
    this.clientProvider = clientProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.moshiProvider = moshiProvider;
    this.hostUrlProvider = hostUrlProvider;
    this.nowChatProvider = nowChatProvider;
  }

  // Only three of the five providers are resolved here; clientProvider and hostUrlProvider go to
  // the constructor as providers, matching the newInstance signature.
  @Override
  public MediaUploader get() {
    return newInstance(clientProvider, contentResolverProvider.get(), moshiProvider.get(), hostUrlProvider, nowChatProvider.get());
  }

  public static MediaUploader_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Moshi> moshiProvider,
      Provider<String> hostUrlProvider, Provider<NowChat> nowChatProvider) {
    return new MediaUploader_Factory(clientProvider, contentResolverProvider, moshiProvider, hostUrlProvider, nowChatProvider);
  }

  // Takes the client and host URL as providers rather than values, so callers building an uploader
  // directly must wrap them in Provider objects.
  public static MediaUploader newInstance(Provider<OkHttpClient> clientProvider,
      ContentResolver contentResolver, Moshi moshi, Provider<String> hostUrlProvider,
      NowChat nowChat) {
    return new MediaUploader(clientProvider, contentResolver, moshi, hostUrlProvider, nowChat);
  }
}
