/*
 * Builds ViewModelTransformer objects for Dagger from eight injected providers. The constructor
 * stores the providers, create wraps them in a factory, and each get() pulls one value from every
 * provider and hands all eight to newInstance, which calls the ViewModelTransformer constructor.
 * Nothing is resolved until get() runs, so holding the factory costs no dependency lookups. A
 * change to the ViewModelTransformer constructor's parameters has to be mirrored in the signatures
 * of this constructor, create, newInstance and the call in get().
 */
package com.zennetec.nowchat.ui;

import android.content.res.Resources;

import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelTransformer_Factory implements Factory<ViewModelTransformer> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the map from MessageType to ItemTransformer, which is passed through as one object;
   * how many entries it holds and how they are chosen depend on the bindings that feed this
   * provider.
   */
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<UnreadMessageHelper> unreadMessageHelperProvider;

  private final Provider<TopicCategoryRepo> topicCategoryRepoProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  /**
   * Only stores the providers; no provider is called here, so building the factory triggers no
   * dependency lookup.
   */
  public ViewModelTransformer_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider,
          Provider<SessionContextDao> sessionContextDaoProvider,
          Provider<Resources> resourcesProvider,
          Provider<Map<MessageType, ItemTransformer>> transformersProvider,
          Provider<UnreadMessageHelper> unreadMessageHelperProvider,
          Provider<TopicCategoryRepo> topicCategoryRepoProvider,
          Provider<LongClickMenuManager> longClickMenuManagerProvider,
          Provider<UrlUtils> urlUtilsProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.resourcesProvider = resourcesProvider;
    this.transformersProvider = transformersProvider;
    this.unreadMessageHelperProvider = unreadMessageHelperProvider;
    this.topicCategoryRepoProvider = topicCategoryRepoProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public ViewModelTransformer get() {
    // Java evaluates the arguments left to right, so the providers are queried in the listed
    // order; if one throws, the later ones are never called and no ViewModelTransformer is built.
    // Each call reaches newInstance and so constructs a fresh ViewModelTransformer, while the
    // dependencies are whatever each provider returns, shared or new.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), resourcesProvider.get(), transformersProvider.get(), unreadMessageHelperProvider.get(), topicCategoryRepoProvider.get(), longClickMenuManagerProvider.get(), urlUtilsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can build the factory
   * without naming the constructor.
   */
  public static ViewModelTransformer_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<UnreadMessageHelper> unreadMessageHelperProvider,
      Provider<TopicCategoryRepo> topicCategoryRepoProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new ViewModelTransformer_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, resourcesProvider, transformersProvider, unreadMessageHelperProvider, topicCategoryRepoProvider, longClickMenuManagerProvider, urlUtilsProvider);
  }

  /**
   * Construction path that needs no Provider; it takes already resolved dependencies in the same
   * order that get() resolves them.
   */
  public static ViewModelTransformer newInstance(SessionInformationDao sessionInformationDao,
      SessionContextDao sessionContextDao, Resources resources,
      Map<MessageType, ItemTransformer> transformers, UnreadMessageHelper unreadMessageHelper,
      TopicCategoryRepo topicCategoryRepo, LongClickMenuManager longClickMenuManager,
      UrlUtils urlUtils) {
    return new ViewModelTransformer(sessionInformationDao, sessionContextDao, resources, transformers, unreadMessageHelper, topicCategoryRepo, longClickMenuManager, urlUtils);
  }
}
