package core;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Holds the application's component for code that is not built by dependency injection, such as
 * models made by Gson or read from a parcel. The app creates one AppManager at start-up; from then
 * on getInstance returns it.
 */
public class AppManager {

    /**
     * What the models need from the application component.
     */
    public interface Component {
        Gson gson();

        void inject(ParamFieldModel paramFieldModel);

        void inject(Redirection redirection);
    }

    private static volatile AppManager instance;

    private final Component component;

    public AppManager(Component component) {
        this.component = component;
        instance = this;
    }

    /**
     * The AppManager created last, or null before the app has created one.
     */
    public static AppManager getInstance() {
        return instance;
    }

    public Component getComponent() {
        return component;
    }
}
