/*
 * Waits for the user record to carry a sys_id, then removes itself from the LiveData and re-runs
 * the tracker's login handling.
 */
package geolocation;

import androidx.lifecycle.Observer;

import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

class UserModelObserver implements Observer<UserModel> {

    final UserRepository userRepository;
    final GeolocationTracker tracker;

    UserModelObserver(GeolocationTracker tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    @Override
    public void onChanged(UserModel userModel) {
        // The check reads the session manager rather than the emitted model, so updates that
        // arrive without an id keep the observer attached.
        if (tracker.sessionManager.getPropertiesOrNull() != null
            && tracker.sessionManager.getPropertiesOrNull().getUserSysId() != null) {
            userRepository.getUserLiveData().removeObserver(this);
            tracker.handleLoggedIn();
        }
    }

}
