package com.zennetec.mobilesky.database.app;

/**
 * A row of the FavoriteApplications table: an application the user added to the favorites.
 * An id of 0 lets the database assign one on insert.
 */
public class FavoriteApplication {
    private long id;
    private final String applicationId;

    public FavoriteApplication(String applicationId) {
        this.applicationId = applicationId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
