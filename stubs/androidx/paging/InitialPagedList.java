// Stand-in for Paging 3's androidx.paging.InitialPagedList (the registry here serves Paging 2.1.2 only): the
// placeholder list that Paging 3 hands to observers before the first page loads. Paging 2.1.2 never makes one,
// so this type only lets the app's "skip the placeholder" checks compile; nothing creates it.
package androidx.paging;

import java.util.concurrent.Executor;

public abstract class InitialPagedList<K, V> extends PagedList<V> {

    InitialPagedList(PagedStorage<V> storage, Executor mainThreadExecutor, Executor backgroundThreadExecutor,
            PagedList.Config config) {
        super(storage, mainThreadExecutor, backgroundThreadExecutor, null, config);
    }
}
