/*
 * Dagger factory that builds a new FolderViewModel on each get, taking the repository from its
 * provider at that moment; newInstance builds one from a repository already at hand.
 */
package app.folders;

import com.zennetec.mobilesky.repository.ApplicationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FolderViewModel_Factory implements Factory<FolderViewModel> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public FolderViewModel_Factory(Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FolderViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FolderViewModel_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new FolderViewModel_Factory(repositoryProvider);
  }

  public static FolderViewModel newInstance(ApplicationRepository repository) {
    return new FolderViewModel(repository);
  }
}
