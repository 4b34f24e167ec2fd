/*
 * Declares, without implementing, the notification-entity operations a subclass must supply: bulk
 * and targeted deletes, list reads, a LiveData count, and single or batch inserts.
 */
package com.zennetec.mobilesky.database.app;

import androidx.lifecycle.LiveData;

import java.util.List;

public abstract class FavoriteDao {

    public abstract void deleteAll();

    public abstract void deleteById(String id);

    public abstract List<NotificationEntity> getAll();

    public abstract List<NotificationEntity> getAllPushNotifications();

    public abstract void deleteByRequestIds(List<String> requestIds);

    public abstract LiveData<Integer> observeCount();

    public abstract void insert(NotificationEntity entity);

    public abstract void insertAll(List<NotificationEntity> entities);
}
