/*
 * Fetches parameter value lists for a report through the manager's components and returns each
 * result as an RxJava Single. Each method first obtains a client from the manager and returns an
 * error Single if that client is null. Otherwise it unwraps the ListResponse to its ParamList,
 * runs the request on the io scheduler and delivers the result on the Android main thread. The
 * script variant also checks the injected settings to choose between the offline and online
 * clients.
 */
package app.barcode.sync;

import com.zennetec.sdk.rest.models.application.report.params.ParamList;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.responces.ListResponse;

import app.core2.AuthFlow;
import app.core2.ServiceNowManager;
import app.documents.DocumentRepository2;
import app.res.OfflineModeManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class ParamListService
{
  private final ServiceNowManager client;
  /**
   * Package-private so ParamListServiceMembersInjector can assign it after construction. It stays
   * null until then, and fetchParamListViaScript dereferences it, so it must be injected before
   * that method is called.
   */
  OfflineModeManager settings;

  public ParamListService(ServiceNowManager serviceNowManager)
  {
    this.client = serviceNowManager;
  }

  public Single<ParamList> fetchParamList(String reportId, String paramName, List<? extends ParamValue<?>> paramValues, String tableName, String query)
  {
    AuthFlow restClient = client.getSyncComponent();
    if (restClient == null) {
      // The failure reaches the subscriber as an error instead of being thrown. This Single has no
      // scheduler hops, so it signals on the subscribing thread.
      return Single.error(new Throwable("Could not retrieve RestClient"));
    }
    return restClient.getParamList(reportId, paramName, paramValues, tableName, query).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public Single<ParamList> fetchParamListViaScript(String reportId, String paramName, List<? extends ParamValue<?>> paramValues, String tableName, String query, String searchText, int limit, String cursor) {
    DocumentRepository2 mobileClient;
    // When offline, the secure component's searchList serves the request with reportId, paramName,
    // paramValues, query, searchText and limit. Otherwise the sync component's searchParamList
    // handles it and also receives tableName and cursor.
    if (settings.isOffline()) {
      mobileClient = client.getSecureComponent();
      if (mobileClient == null) {
        return Single.error(new Throwable("Unable to get MobileScriptClient"));
      }
      return mobileClient.searchList(reportId, paramName, paramValues, query, searchText, limit).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    AuthFlow restClient = client.getSyncComponent();
    if (restClient == null) {
      return Single.error(new Throwable("Could not retrieve RestClient"));
    }
    return restClient.searchParamList(reportId, paramName, paramValues, tableName, query, searchText, limit, cursor).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public Single<ParamList> fetchParamListViaRest(String reportId, String paramName, List<? extends ParamValue<?>> paramValues, String tableName, String query, String searchText, int limit, String cursor)
  {
    AuthFlow restClient = client.getSyncComponent();
    if (restClient == null) {
      return Single.error(new Throwable("Could not retrieve RestClient"));
    }
    return restClient.queryParamList(reportId, paramName, paramValues, tableName, query, searchText, limit, cursor).map(ListResponse::getList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }
}
