/*
 * Supplies BooleanTransformer objects to Dagger. The factory holds providers for Resources and
 * Moshi, and on each get() it pulls one value from each and passes them to newInstance, which runs
 * the constructor.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BooleanTransformer_Factory implements Factory<BooleanTransformer> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<Moshi> moshiProvider;

  @Override
  public BooleanTransformer get() {
    // Builds a new BooleanTransformer on every call. Resources is requested before Moshi because
    // Java evaluates arguments left to right.
    return newInstance(resourcesProvider.get(), moshiProvider.get());
  }

  public BooleanTransformer_Factory(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.moshiProvider = moshiProvider;
  }

  public static BooleanTransformer_Factory create(Provider<Resources> resourcesProvider,
      Provider<Moshi> moshiProvider) {
    return new BooleanTransformer_Factory(resourcesProvider, moshiProvider);
  }

  public static BooleanTransformer newInstance(Resources resources, Moshi moshi) {
    return new BooleanTransformer(resources, moshi);
  }
}
