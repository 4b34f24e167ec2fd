/*
 * Keeps environment entries in a local data store and publishes them as LiveData, split into
 * predefined entries and all others. Store changes reach observers through the mediator source
 * added in the constructor. Most writes run on the cached thread pool, so they land after the
 * calling method returns. syncOrganizationEnvironments reconciles the store with the listed
 * organization entries plus the managed default instance. saveEnvironment and
 * getOrCreateEnvironment merge new values with a stored row, and logoutEnvironment ends an
 * environment's session, cache and account.
 */
package app.barcode.sync;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.browser.ConfigSource;
import app.core2.AppComponent;
import app.core2.ServiceNowManager;
import app.environment.EnvironmentEntity;
import app.environment.LocalDataStore;
import app.environments.DeviceTrustUIManager;
import app.environments.EnvironmentList;
import app.res.ResourceIds3;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.ThreadPools;
import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.sdk.auth.InstanceSwitchReason;
import com.zennetec.sdk.auth.environments.EnvironmentJsonLoader;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;

import environment.EnvironmentStatusRepository;

import logging.Logger2;

import dagger.Lazy;

import app.upload2.Hashes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class EnvironmentRepository {

  private final LocalDataStore store;
  private final ConfigSource session;
  /**
   * Fed by store.observeAll() through the constructor's source. Like any MediatorLiveData, it
   * follows that source only while it has an active observer.
   */
  private final MediatorLiveData<EnvironmentList> environments = new MediatorLiveData<>();
  /**
   * Has no sources and changes only through setLoading.
   */
  private final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
  /**
   * Starts at false and is written only by setEnvironmentForcedLogout.
   */
  private final MutableLiveData<Boolean> environmentForcedLogout = new MutableLiveData<>(false);
  /**
   * Passed to UrlUtils2.normalizeUrl during sync. It is read once in the constructor, so a later
   * resource change is not picked up.
   */
  private final String defaultName;
  private final DeviceTrustUIManager hopTracker;
  /**
   * Both Lazy dependencies are resolved on their first get() and reused after that.
   */
  private final Lazy<EnvironmentStatusRepository> accessPolicy;
  private final Hashes urlNormalizer;
  private final Lazy<AppPreferences> instanceSelector;

  public EnvironmentRepository(
      Context context,
      LocalDataStore store,
      ConfigSource session,
      DeviceTrustUIManager hopTracker,
      Hashes urlNormalizer,
      Lazy<EnvironmentStatusRepository> accessPolicy,
      Lazy<AppPreferences> instanceSelector) {
    this.store = store;
    this.session = session;
    this.defaultName = context.getString(ResourceIds3.mobilesky_environment_v2_default_title);
    this.hopTracker = hopTracker;
    this.urlNormalizer = urlNormalizer;
    this.accessPolicy = accessPolicy;
    this.instanceSelector = instanceSelector;

    // Each store emission is regrouped and set on the mediator. The mediator runs this callback on
    // the main thread, which setValue in publishEnvironments requires.
    this.environments.addSource(
        store.observeAll(),
        environments -> this.publishEnvironments(environments));
  }

  public LiveData<EnvironmentList> getEnvironments() {
    return environments;
  }

  public int getEnvironmentCount() {
    return store.count();
  }

  public boolean isEnvironmentSelected() {
    return store.isEmpty();
  }

  public EnvironmentList getGroupedEnvironments() {
    return groupEnvironments(store.listAll());
  }

  public LiveData<Boolean> getLoading() {
    return loading;
  }

  /**
   * Raised when the active environment must be logged out; the instance screen resets it once it
   * has acted on it.
   */
  public LiveData<Boolean> IsEnvironmentForcedLogoutLiveData() {
    return environmentForcedLogout;
  }

  /**
   * Uses postValue, so it may be called off the main thread. Several posts made before the main
   * thread runs deliver only the last value.
   */
  public void setEnvironmentForcedLogout(boolean forcedLogout) {
    environmentForcedLogout.postValue(forcedLogout);
  }

  public String getEnvironmentName(String environmentUrl) {
    return store.readDefault(environmentUrl);
  }

  public String getDisplayUrl(String environmentUrl) {
    return store.readTitle(environmentUrl);
  }

  /**
   * The first call resolves the lazy access policy.
   */
  public boolean isAllowed(String environmentUrl) {
    return accessPolicy.get().isEnvironmentAccessible(environmentUrl);
  }

  /**
   * Returns at once; the store update of the name for this URL runs later on the cached pool.
   */
  public void saveEnvironmentNameAsync(EnvironmentModel environment) {
    ThreadPools.getCachedExecutor().execute(() -> saveEnvironmentName(environment));
  }

  void addPredefinedEnvironmentAsync(
      String environmentUrl,
      String environmentName) {
    ThreadPools.getCachedExecutor()
        .execute(() -> addPredefinedEnvironment(environmentUrl, environmentName));
  }

  /**
   * The alias is hashed even when environmentUrl is null. The store call is scheduled only when
   * both the URL and the hash are non-null; otherwise nothing happens.
   */
  public void setEnvironmentLabel(String environmentUrl, String alias) {
    String namespace = urlNormalizer.sha256Base64(alias);
    if (environmentUrl != null && namespace != null) {
      ThreadPools.getCachedExecutor()
          .execute(() -> renameStoredEnvironment(environmentUrl, namespace));
    }
  }

  /**
   * Uses postValue, so any thread may call it.
   */
  public void setLoading(boolean isLoading) {
    loading.postValue(isLoading);
  }

  /** True when the managed app config blocks creating instances (the add-instance entries are hidden then). */
  public boolean isLoggedIn() {
    return session.isBlockInstanceCreate();
  }

  /**
   * Only the URL, both mode flags and the hop task number are handed to the store, on the pool
   * thread.
   */
  public void updateEnvironmentFlagsAsync(EnvironmentModel environment) {
    ThreadPools.getCachedExecutor().execute(() -> updateEnvironmentFlags(environment));
  }

  /**
   * Syncs the organization environments from the bundled JSON file with the stored ones. A stored
   * environment that matches an organization environment by URL gets its name refreshed; an
   * organization environment with no stored match is added as predefined. Stored environments left
   * without a match are logged out when access to them is not allowed.
   */
  public void syncOrganizationEnvironments(Context context) {
    // Copied into an ArrayList so the default instance can be appended.
    List<EnvironmentModel> current = new ArrayList<>(
        EnvironmentJsonLoader.loadFromAssets(
            context, "organization_environments.json"));
    // The managed default instance joins the list as a predefined model with an empty minVersion
    // and empty ids.
    if (session.getDefaultInstanceUrl() != null) {
      current.add(
          createPredefinedModel(session.getDefaultInstanceUrl(), session.getDefaultInstanceName()));
    }
    // Every stored row starts as a candidate for removal. Each row matched below is taken out, so
    // whatever remains was not listed.
    List<EnvironmentEntity> stored = store.listPending();
    for (EnvironmentModel environmentModel : current) {
      String livePrefix = UrlUtils2.getUrlOrDefault(
          environmentModel.getName(), environmentModel.getUrl());
      // The normalized URL is used for matching and for new rows; livePrefix from the line above
      // becomes the name.
      String baseUrl = UrlUtils2.normalizeUrl(environmentModel.getUrl(), defaultName);
      // Matching is exact string equality on the stored URL. Because of findFirst, only the first
      // row for a URL is matched, and a second stored row with the same URL stays among the
      // leftovers.
      Optional<EnvironmentEntity> matchingOptionalEnvironment = stored.stream()
          .filter(env -> matchesUrl(baseUrl, env))
          .findFirst();
      if (matchingOptionalEnvironment.isPresent()) {
        EnvironmentEntity selection = matchingOptionalEnvironment.get();
        refreshEnvironment(selection, livePrefix);
        stored.remove(selection);
      } else {
        // Scheduled on the pool, so the new row is not yet in the store when this method returns.
        addPredefinedEnvironmentAsync(baseUrl, livePrefix);
      }
    }
    // Example: the list has A and B, and the store has A and C. A is refreshed, B is added, and C
    // is logged out unless the access policy allows its URL.
    for (EnvironmentEntity item : stored) {
      removeDisallowedEnvironment(item);
    }
    // Runs last and does nothing unless isBlockInstanceCreate is true.
    prefetchIfLoggedIn();
  }

  /**
   * Logs out the environment and removes its account data when access to it is not allowed.
   */
  void removeDisallowedEnvironment(EnvironmentEntity entity) {
    // An allowed environment stays untouched even though no listed entry matched it.
    if (!accessPolicy.get().isEnvironmentAccessible(entity.getUrl())) {
      logoutEnvironment(entity.toEnvironmentModel());
    }
  }

  /**
   * Updates the existing environment name if it has been updated. This method compares the name of
   * the provided existing environment with the organization name. If different, the name of the
   * existing environment is updated.
   */
  void refreshEnvironment(EnvironmentEntity environment, String name) {
    // A null stored name always counts as a change. Equal names skip both the write and the
    // preference update.
    if (environment.getName() == null || !environment.getName().equals(name)) {
      // Every other field is copied from the stored row, so only the name changes, and the write
      // itself runs later on the pool.
      saveEnvironment(environment.getId(), name,
          environment.getUrl(),
          environment.getType(), environment.getMinVersion(),
          environment.getForceLocalLogin(),
          environment.getForceSsoId(), environment.getEmailSysId(),
          environment.isMobileHop(), environment.isReadWriteMode(),
          environment.getHopTaskNumber());
      // Only the current environment's name is mirrored into the preferences, and this happens
      // right away rather than after the async write.
      if (accessPolicy.get().isCurrentEnvironment(environment.getUrl())) {
        instanceSelector.get().setEnvironmentName(name);
      }
    }
  }

  private void prefetchIfLoggedIn() {
    if (session.isBlockInstanceCreate()) {
      prefetchData();
    }
  }

  public void prefetchData() {
    // The store is cleared on the scheduler passed to subscribeOn; completion is ignored and errors are only
    // logged.
    io.reactivex.rxjava3.core.Completable.fromAction(this::refreshStore)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .subscribe(
            () -> doNothing(),
            Logger2::e);
  }

  /**
   * The throws clause fits the Rx Action that Completable.fromAction takes.
   */
  private void refreshStore() throws Throwable {
    this.store.clear();
  }

  public EnvironmentModel getOrCreateEnvironment(
      String id,
      String name,
      String url,
      EnvironmentType type,
      String minVersion,
      Boolean forceLocalLogin,
      String forceSsoId,
      String emailSysId,
      boolean isMobileHop,
      boolean isReadWriteMode,
      String hopTaskNumber) {
    // A stored row with a null or empty minVersion counts as missing and is rebuilt from the
    // arguments. Rows added by addPredefinedEnvironment start that way.
    EnvironmentModel environment = this.findEnvironment(url);
    if (environment == null || TextUtils.isEmpty(environment.getMinVersion())) {
      // A null forceLocalLogin is taken as false, both in the model and in the saved row.
      environment = new EnvironmentModel(id, name, url, type, minVersion,
          forceLocalLogin != null && forceLocalLogin, forceSsoId, emailSysId, isMobileHop,
          isReadWriteMode, hopTaskNumber);
      // Saves with the URL and name read back from the new model. The model is returned before the
      // write has run.
      saveEnvironmentAsync(
          id,
          environment.getUrl(),
          environment.getName(),
          type,
          minVersion,
          forceLocalLogin != null && forceLocalLogin,
          forceSsoId,
          emailSysId,
          isMobileHop,
          isReadWriteMode,
          hopTaskNumber);
    }
    return environment;
  }

  public EnvironmentModel saveEnvironment(
      String id,
      String name,
      String url,
      EnvironmentType type,
      String minVersion,
      boolean forceLocalLogin,
      String forceSsoId,
      String emailSysId,
      boolean isMobileHop,
      boolean isReadWriteMode,
      String hopTaskNumber) {
    // Same rule as getOrCreateEnvironment: only a row with a non-empty minVersion is merged with
    // the arguments.
    EnvironmentModel environment = this.findEnvironment(url);
    if (environment != null && !TextUtils.isEmpty(environment.getMinVersion())) {
      // Here, null arguments fall back to stored values; url, type and both mode flags always come
      // from the store, and forceLocalLogin always comes from the argument. Example: with stored
      // name "Dev", minVersion "2" and forceSsoId "x", a call with null name and null forceSsoId
      // saves "Dev" and "x".
      id = Optional.ofNullable(id).orElse(environment.getId());
      name = Optional.ofNullable(name).orElse(environment.getName());
      url = environment.getUrl();
      type = environment.getType();
      minVersion = Optional.ofNullable(minVersion).orElse(environment.getMinVersion());
      forceSsoId = Optional.ofNullable(forceSsoId).orElse(environment.getForceSsoId());
      emailSysId = Optional.ofNullable(emailSysId).orElse(environment.getEmailSysId());
      isMobileHop = environment.isMobileHop();
      isReadWriteMode = environment.isReadWriteMode();
      hopTaskNumber = Optional.ofNullable(hopTaskNumber).orElse(environment.getHopTaskNumber());
    } else {
      // No usable stored row, so the arguments are taken as given, with name and URL read back
      // from the model.
      environment = new EnvironmentModel(
          id,
          name,
          url,
          type,
          minVersion,
          forceLocalLogin,
          forceSsoId,
          emailSysId,
          isMobileHop,
          isReadWriteMode,
          hopTaskNumber);
      name = environment.getName();
      url = environment.getUrl();
    }
    saveEnvironmentAsync(
        id,
        url,
        name,
        type,
        minVersion,
        forceLocalLogin,
        forceSsoId,
        emailSysId,
        isMobileHop,
        isReadWriteMode,
        hopTaskNumber);
    // When a row existed, this is the model read before the merge, so it need not show the values
    // just saved.
    return environment;
  }

  private void saveEnvironmentAsync(
      String id,
      String url,
      String name,
      EnvironmentType type,
      String minVersion,
      boolean forceLocalLogin,
      String forceSsoId,
      String emailSysId,
      boolean isMobileHop,
      boolean isReadWriteMode,
      String hopTaskNumber) {
    ThreadPools.getCachedExecutor()
        .execute(() -> upsertEnvironment(url, id, name, type, minVersion,
            forceLocalLogin, forceSsoId, emailSysId, isMobileHop, isReadWriteMode,
            hopTaskNumber));
  }

  private void upsertEnvironment(
      String url,
      String id,
      String name,
      EnvironmentType type,
      String minVersion,
      boolean forceLocalLogin,
      String forceSsoId,
      String emailSysId,
      boolean isMobileHop,
      boolean isReadWriteMode,
      String hopTaskNumber) {
    EnvironmentEntity existing = store.findByKey(url);
    // An existing entry keeps its position; a new one takes the next position
    int position = existing != null ? existing.getInsertOrder() : store.getLastPosition() + 1;
    // Example: with no row for the URL and a last position of 4, the new row gets 5; an existing
    // row at position 2 keeps 2.
    store.insertRecord(new EnvironmentEntity(id, url, name, type, minVersion, forceLocalLogin,
        forceSsoId, emailSysId, position, isMobileHop, isReadWriteMode, hopTaskNumber));
  }

  EnvironmentList groupEnvironments(List<EnvironmentEntity> list) {
    ArrayList<EnvironmentModel> predefinedEnvironments = new ArrayList<>();
    ArrayList<EnvironmentModel> others = new ArrayList<>();
    // A null list yields two empty lists.
    if (list != null) {
      for (EnvironmentEntity entity : list) {
        // Entries keep their input order within each group; only type PREDEFINED goes into the
        // first list.
        if (entity.getType() == EnvironmentType.PREDEFINED) {
          predefinedEnvironments.add(entity.toEnvironmentModel());
        } else {
          others.add(entity.toEnvironmentModel());
        }
      }
    }
    return new EnvironmentList(predefinedEnvironments, others);
  }

  public boolean updateEnvironmentIfNeeded(String environmentUrl) {
    EnvironmentEntity environment = store.findByKey(environmentUrl);
    if (environment != null) {
      // Only a row that forces local login or names an SSO id is rewritten, with forceLocalLogin
      // false and forceSsoId null.
      if (environment.getForceLocalLogin() || environment.getForceSsoId() != null) {
        this.saveEnvironment(
            environment.getId(),
            environment.getName(),
            environment.getUrl(),
            environment.getType(),
            environment.getMinVersion(),
            false,
            null,
            environment.getEmailSysId(),
            environment.isMobileHop(),
            environment.isReadWriteMode(),
            environment.getHopTaskNumber()
        );
      }
      // True means the URL is stored, whether or not anything was rewritten.
      return true;
    }
    return false;
  }

  public void logoutEnvironment(EnvironmentModel environment) {
    ServiceNowManager manager = ServiceNowManager.getInstance();
    // The three false flags are passed as they are. A null component skips the logout steps, but
    // the URL is still remembered and its adaptive-auth data deleted below.
    AppComponent component = manager.createEnvironment(environment, false, false, false);
    if (component != null) {
      // Logout runs before the cache clear and the account removal, and all three use the same
      // component.
      manager.logoutOne(InstanceSwitchReason.AsyncInstanceLogout.INSTANCE, component);
      component.getCacheManager().clearCache();
      manager.getAuthManager().removeAccount(component.getAccountId());
    }
    // Scheduled on the pool; the deletion on the next line runs on the calling thread and may
    // finish first.
    ThreadPools.getCachedExecutor().execute(() -> rememberEnvironment(environment));
    hopTracker.deleteAdaptiveAuthCachedData(environment.getUrl());
  }

  /**
   * Completion callback for prefetchData; the clear needs no follow-up.
   */
  private static void doNothing() throws Throwable {
  }

  private void rememberEnvironment(EnvironmentModel environment) {
    store.put(environment.getName(), environment.getUrl());
  }

  private void saveEnvironmentName(EnvironmentModel environment) {
    store.update(environment.getUrl(), environment.getName());
  }

  private void addPredefinedEnvironment(
      String environmentUrl,
      String environmentName) {
    // Predefined rows get a null id, an empty minVersion and ids, position 0 and both mode flags
    // off. The empty minVersion lets a later getOrCreateEnvironment or saveEnvironment replace
    // them with full details.
    EnvironmentEntity entity =
        new EnvironmentEntity(
            null,
            environmentUrl,
            environmentName,
            EnvironmentType.PREDEFINED,
            "",
            false,
            "",
            "",
            0,
            false,
            false,
            null);
    store.insertRecord(entity);
  }

  private void renameStoredEnvironment(String environmentUrl, String namespace) {
    store.remove(environmentUrl, namespace);
  }

  private void updateEnvironmentFlags(EnvironmentModel environment) {
    store.save(environment.getUrl(), environment.isMobileHop(), environment.isReadWriteMode(),
        environment.getHopTaskNumber());
  }

  public EnvironmentModel findEnvironment(String url) {
    EnvironmentEntity environment = this.store.findByKey(url);
    // Null when no row has this URL.
    if (environment != null) {
      return environment.toEnvironmentModel();
    }
    return null;
  }

  public boolean updateEnvironment(String url, Boolean forceLocalLogin, String forceSsoId) {
    EnvironmentEntity environment = this.store.findByKey(url);
    if (environment != null) {
      // A null forceLocalLogin keeps the stored value; forceSsoId goes to saveEnvironment's merge
      // as given.
      this.saveEnvironment(environment.getId(), environment.getName(),
          environment.getUrl(), environment.getType(),
          environment.getMinVersion(),
          forceLocalLogin == null ? environment.getForceLocalLogin()
              : forceLocalLogin,
          forceSsoId,
          environment.getEmailSysId(), environment.isMobileHop(),
          environment.isReadWriteMode(), environment.getHopTaskNumber());
      return true;
    }
    // Nothing is written when the URL is not stored.
    return false;
  }

  public EnvironmentModel getFirstEnvironment() {
    List<EnvironmentEntity> environments = this.store.listPending();
    // Null for an empty list; otherwise the first entry in the order listPending returns.
    if (environments.isEmpty()) {
      return null;
    }
    return environments.get(0).toEnvironmentModel();
  }

  private EnvironmentModel createPredefinedModel(String url, String name) {
    // Same fields as a row from addPredefinedEnvironment, so sync treats the default instance like
    // any listed entry.
    return new EnvironmentModel(null, name, url, EnvironmentType.PREDEFINED,
        "", false, "", "", false, false, null);
  }

  private static boolean matchesUrl(String url, EnvironmentEntity env) {
    // Case-sensitive exact comparison; the caller normalizes the listed URL but not the stored
    // one.
    return env.getUrl().equals(url);
  }

  private void publishEnvironments(List environmentEntities) {
    // setValue, not postValue, because this runs from the mediator's main-thread callback.
    environments.setValue(groupEnvironments(environmentEntities));
  }

  public EnvironmentEntity findStoredEnvironment(String url) {
    return store.findByKey(url);
  }

  public String getEnvironmentId(String url) {
    return store.readValue(url);
  }

  public EnvironmentModel findEnvironmentByName(String environmentName) {
    // Looks up through findById with the given string; null when nothing matches.
    EnvironmentEntity environment = this.store.findById(environmentName);
    if (environment != null) {
      return environment.toEnvironmentModel();
    }
    return null;
  }

}
