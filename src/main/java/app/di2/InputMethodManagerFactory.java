/*
 * Static helper that obtains an InputMethodManager for a Context from AppModule, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputMethodManagerFactory {
  public static InputMethodManager provideInputMethodManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.getInputMethodManager(context));
  }
}
