/*
 * A Dagger factory that builds an AttachmentOptionsManager from a map of integer keys to
 * attachment sources. Each get() resolves the map provider and returns a new manager, while
 * construct builds one straight from a map.
 */
package app.document;

import javax.inject.Provider;

import java.util.Map;

import dagger.internal.Factory;

public final class ActionMapFactory implements Factory<AttachmentOptionsManager> {
  private final Provider<Map<Integer, AttachmentOptionsManager.AttachmentSource>> provider;

  public ActionMapFactory(Provider<Map<Integer, AttachmentOptionsManager.AttachmentSource>> provider) {
    this.provider = provider;
  }

  @Override
  public AttachmentOptionsManager get() {
    return construct(provider.get());
  }

  public static ActionMapFactory create(Provider<Map<Integer, AttachmentOptionsManager.AttachmentSource>> provider) {
    return new ActionMapFactory(provider);
  }

  public static AttachmentOptionsManager construct(Map<Integer, AttachmentOptionsManager.AttachmentSource> map) {
    return new AttachmentOptionsManager(map);
  }
}
