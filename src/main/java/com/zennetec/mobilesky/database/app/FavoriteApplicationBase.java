package com.zennetec.mobilesky.database.app;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access of the FavoriteApplications table; FavoriteApplicationDao holds the queries and runs
 * updateApplication in one transaction.
 */
public abstract class FavoriteApplicationBase {

    abstract void deleteByApplicationId(String applicationId);

    public abstract LiveData<List<FavoriteApplication>> observeAll();

    abstract void insert(FavoriteApplication favoriteApplication);

    /**
     * Adds the application to the favorites, or removes it. Removing first keeps one row per
     * application.
     */
    public void updateApplication(String applicationId, boolean isFavorite) {
        deleteByApplicationId(applicationId);
        if (isFavorite) {
            insert(new FavoriteApplication(applicationId));
        }
    }
}
