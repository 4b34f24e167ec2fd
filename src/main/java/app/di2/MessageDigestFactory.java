/*
 * Dagger factory that delegates to the module's createSha1Digest and rejects a null digest through
 * checkNotNullFromProvides.
 */
package app.di2;

import java.security.MessageDigest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDigestFactory implements Factory<MessageDigest> {
  @Override
  public MessageDigest get() {
    return provideMessageDigest(null);
  }

  public static MessageDigest provideMessageDigest(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSha1Digest());
  }
}
