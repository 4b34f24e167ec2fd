/*
 * Fetches consent requirements on the IO scheduler and turns them into an opt level saved on the
 * analytics tracker. It also records where the consent came from and republishes each requirement
 * on consentObservable. checkConsentStatus loads analytics settings before running that check.
 * updateUserConsent sends the user's choice and sets an in-flight flag while it runs, and
 * checkConsentRequirements skips fetching while that flag is set. The flag and the consent source
 * are plain fields that both streams write.
 */
package com.zennetec.sdk.analytics

import com.zennetec.sdk.rest.responces.EvroTixRequirements
import app.core2.AppComponent
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class EvroTixManager(
  private val appseePropertiesRepo: AnalyticsConfig,
  private val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalytics>,
  private val analyticsRepository: AnalyticsRepository,
  private val appseeUserPreferences: AppseePreferences,
  private val environment: AppComponent
) {

  /**
   * Set when an updateUserConsent stream is subscribed and cleared when it finishes; while it is
   * true, checkConsentRequirements emits false without fetching.
   */
  private var consentRequestInFlight: Boolean = false
  /**
   * A PublishSubject, so subscribers get only requirements emitted after they subscribe; both the
   * requirements check and updateUserConsent feed it.
   */
  private val consentSubject: Subject<EvroTixRequirements> = PublishSubject.create()
  /**
   * Null until a requirements or update response supplies a source.
   */
  private var trackingConsentSource: EvroTixRequirements.TrackingConsentSource? = null

  val consentObservable: Observable<EvroTixRequirements> = consentSubject

  private fun fetchConsentRequirements(): Single<EvroTixRequirements> =
    analyticsRepository.getConsentRequirements().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

  /**
   * A DISABLED consent, when usage depends on tracking consent, overrides everything and returns
   * early; BASIC_TRACKING always saves BASIC; any other consent only sets a default.
   */
  private fun applyConsent(evroTixRequirements: EvroTixRequirements) {
    // A null config counts as false; the value is passed to every saveAnalyticsOpt call in this
    // method.
    val isSanDiegoOrLater = environment.getConfig()?.isSanDiegoOrLater() ?: false
    if (
      evroTixRequirements.isUsageBYTrackingConsent() &&
        evroTixRequirements.trackingConsent == EvroTixRequirements.Consent.DISABLED
    ) {
      // If server provides information we can opt out, make sure Appsee sdk is opting out
      timber.log.Timber.Forest.d("Override tracking consent because requirements say it's disabled")
      appseeAnalyticsTracker.get().saveAnalyticsOpt(OptLevel.DISABLED, isSanDiegoOrLater)
      return
    }
    when (evroTixRequirements.trackingConsent) {
      EvroTixRequirements.Consent.BASIC_TRACKING -> {
        appseeAnalyticsTracker.get().saveAnalyticsOpt(OptLevel.BASIC, isSanDiegoOrLater)
      }
      else -> {
        // An already stored level (anything but NO_OPT) is kept. Otherwise DISALLOWED status saves
        // DISABLED, and ALLOWED status, NO_CONSENT_REQUIRED or NOTICE saves FULL. Example:
        // EXPLICIT_OPT_IN with ALLOWED status and nothing stored saves FULL. Any other combination
        // leaves the level unchanged.
        if (!hasAnalyticsConsent()) {
          if (
            evroTixRequirements.usageTrackingStatus ==
              EvroTixRequirements.UsageTrackingStatus.DISALLOWED
          ) {
            timber.log.Timber.Forest.d(
              "No analytics consent stored so setting default to opt in based on UsageTrackingStatus"
            )
            appseeAnalyticsTracker.get().saveAnalyticsOpt(OptLevel.DISABLED, isSanDiegoOrLater)
          } else if (
            evroTixRequirements.usageTrackingStatus ==
              EvroTixRequirements.UsageTrackingStatus.ALLOWED ||
              evroTixRequirements.trackingConsent ==
                EvroTixRequirements.Consent.NO_CONSENT_REQUIRED ||
              evroTixRequirements.trackingConsent == EvroTixRequirements.Consent.NOTICE
          ) {
            timber.log.Timber.Forest.d(
              "No analytics consent stored so setting default to opt in based on UsageTrackingStatus or consent requirement"
            )
            appseeAnalyticsTracker.get().saveAnalyticsOpt(OptLevel.FULL, isSanDiegoOrLater)
          }
        }
      }
    }
  }

  private fun setTrackingConsentSource(
    trackingSource: EvroTixRequirements.TrackingConsentSource?
  ) {
    trackingConsentSource = trackingSource
  }

  private fun clearAnalyticsState() {
    analyticsRepository.markConsentCheckNeeded()
    analyticsRepository.refreshAnalyticsSettings()
  }

  /**
   * Emits whether a consent prompt is needed: analytics must be allowed, usage must depend on
   * tracking consent, and consent must be null, NOTICE or EXPLICIT_OPT_IN. Inside map, the opt
   * level is applied, the source is recorded and the requirement is published, in that order; the
   * tracker is notified only after success.
   */
  private fun checkConsentRequirements(): Single<Boolean> {
    return if (!consentRequestInFlight) {
      fetchConsentRequirements()
        .map { consentRequirement ->
          val isConsentRequired =
            isAnalyticsAllowed() &&
              consentRequirement.isUsageBYTrackingConsent() &&
              (consentRequirement.trackingConsent == null ||
                consentRequirement.trackingConsent == EvroTixRequirements.Consent.NOTICE ||
                consentRequirement.trackingConsent ==
                  EvroTixRequirements.Consent.EXPLICIT_OPT_IN)
          applyConsent(consentRequirement)
          setTrackingConsentSource(consentRequirement.trackingConsentSource)
          consentSubject.onNext(consentRequirement)
          isConsentRequired
        }
        .doOnSuccess { appseeAnalyticsTracker.get().onConsentRequirementsLoaded() }
    } else {
      // While a user update is in flight, reports that no prompt is needed and leaves stored state
      // untouched.
      Single.just(false)
    }
  }

  /**
   * From settings, anything except DISABLED allows the prompt, null included; elsewhere only null
   * or EXPLICIT_OPT_IN does. For example, NOTICE gives true from settings and false otherwise.
   */
  private fun isTrackingAllowed(
    fromSettingsScreen: Boolean,
    consent: EvroTixRequirements.Consent?
  ): Boolean =
    if (fromSettingsScreen) consent != EvroTixRequirements.Consent.DISABLED
    else consent == null || consent == EvroTixRequirements.Consent.EXPLICIT_OPT_IN

  /**
   * Reads the strict-consent flag for the tracker's instance and user pair, then calls
   * clearStrictConsent for that same pair; a missing pair gives false.
   */
  fun restoreStoredConsent(): Boolean = appseeAnalyticsTracker
    .get()
    .getInstanceUserPair()?.let {
      val subdomain = it.first
      val region = it.second
      val storedSetting = appseeUserPreferences.isStrictConsent(subdomain, region)
      appseeUserPreferences.clearStrictConsent(subdomain, region)
      return storedSetting
    } ?: false

  fun hasAnalyticsConsent(): Boolean = appseeAnalyticsTracker.get().getAnalyticsOpt() != OptLevel.NO_OPT

  /**
   * Disabled analytics always gives false. With consent stored and the option setting off, the
   * answer comes from restoreStoredConsent, including its clearing call; every other case gives
   * true.
   */
  fun isAnalyticsAllowed(): Boolean =
    if (!appseePropertiesRepo.isAnalyticsEnabled()) {
      false
    } else if (hasAnalyticsConsent() && !appseePropertiesRepo.isAnalyticsOptionEnabled()) {
      restoreStoredConsent()
    } else {
      true
    }

  /**
   * A missing pair falls back to empty keys; missing requirements or text give an empty string.
   */
  fun getConsentText(): String {
    val info = appseeAnalyticsTracker.get().getInstanceUserPair()
    val subdomain = info?.first.orEmpty()
    val region = info?.second.orEmpty()
    return appseeUserPreferences.getConsentRequirements(subdomain, region)?.consentText.orEmpty()
  }

  /**
   * True for any source other than SYSTEM, including null before any response.
   */
  val isConsentFromUser: Boolean
    get() = trackingConsentSource != EvroTixRequirements.TrackingConsentSource.SYSTEM

  fun setConsentRequestInFlight(flag: Boolean) {
    consentRequestInFlight = flag
  }

  /**
   * The settings load has to complete first; if it errors, the requirement check never runs.
   */
  fun checkConsentStatus(): Single<Boolean> =
    analyticsRepository.loadAnalyticsSettings().andThen(checkConsentRequirements())

  /**
   * Uses the requirements cached in preferences rather than fetching them again, and also requires
   * analytics to be enabled.
   */
  fun isConsentPromptNeeded(fromSettingsScreen: Boolean): Boolean {
    val info = appseeAnalyticsTracker.get().getInstanceUserPair()
    val subdomain = info?.first.orEmpty()
    val region = info?.second.orEmpty()
    val consentRequirement = appseeUserPreferences.getConsentRequirements(subdomain, region)
    return isTrackingAllowed(fromSettingsScreen, consentRequirement?.trackingConsent) &&
      appseePropertiesRepo.isAnalyticsEnabled()
  }

  /**
   * Maps the server's resulting consent to an opt level. Null or DISABLED also marks a consent
   * check as needed and refreshes settings, and EXPLICIT_OPT_IN also yields DISABLED. The level is
   * always saved with true as the second argument, whereas applyConsent passes the config value.
   */
  fun updateUserConsent(isUserConsented: Boolean): Single<OptLevel>? =
    analyticsRepository
      .updateUserConsent(isUserConsented, null)
      .map { responseObj ->
        timber.log.Timber.Forest.d("Successfully update user consent")
        val result = responseObj.result
        val optLevel: OptLevel =
          when (result?.trackingConsent) {
            EvroTixRequirements.Consent.DISABLED,
            null -> {
              clearAnalyticsState()
              OptLevel.DISABLED
            }
            EvroTixRequirements.Consent.BASIC_TRACKING -> {
              OptLevel.BASIC
            }
            EvroTixRequirements.Consent.NOTICE,
            EvroTixRequirements.Consent.NO_CONSENT_REQUIRED -> {
              OptLevel.FULL
            }
            EvroTixRequirements.Consent.ESSENTIAL_TRACKING -> {
              OptLevel.ESSENTIAL_TRACKING
            }
            EvroTixRequirements.Consent.EXPLICIT_OPT_IN -> {
              OptLevel.DISABLED
            }
          }
        appseeAnalyticsTracker.get().saveAnalyticsOpt(optLevel, true)
        setTrackingConsentSource(result?.trackingConsentSource)
        // Only a non-null result is published, but the consent source above is overwritten even
        // when it is null.
        result?.let { newValue -> consentSubject.onNext(newValue) }
        optLevel
      }
      ?.doOnSubscribe { setConsentRequestInFlight(true) }
      ?.doFinally { consentRequestInFlight = false }
}
