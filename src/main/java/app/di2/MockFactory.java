/*
 * Static helper that obtains a MockSgvLoader from AppModule for a Context and ServiceNowManager,
 * rejecting a null loader via checkNotNull.
 */
package app.di2;

import android.content.Context;
import app.core2.ServiceNowManager;
import com.zennetec.sdk.mock.MockSgvLoader;
import dagger.internal.Preconditions;

public final class MockFactory {
  public static MockSgvLoader provideMock(AppModule instance, Context context,
      ServiceNowManager serviceNowManager) {
    return Preconditions.checkNotNull(instance.provideMockLoader(context, serviceNowManager));
  }
}
