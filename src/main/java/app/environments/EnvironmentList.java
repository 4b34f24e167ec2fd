/*
 * Holds two lists of EnvironmentModel, a main list and a list of others, and offers them either
 * separately or merged.
 */
package app.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentList {
    private List<EnvironmentModel> environments;
    private List<EnvironmentModel> others;

    EnvironmentList() {
        environments = new ArrayList<>();
        others = new ArrayList<>();
    }

    /**
     * Keeps the caller's lists by reference, so later changes to them show here; the getters
     * return them the same way.
     */
    public EnvironmentList(List<EnvironmentModel> environments, List<EnvironmentModel> others) {
        this.environments = new ArrayList<>();
        this.environments = environments;
        this.others = others;
    }

    /**
     * Builds a fresh list on each call with environments first, then others. For example, [a, b]
     * and [c] give [a, b, c], and duplicates stay.
     */
    public List<EnvironmentModel> getAll() {
        List<EnvironmentModel> list = new ArrayList<>();
        list.addAll(environments);
        list.addAll(others);
        return list;
    }

    public List<EnvironmentModel> getOthers() {
        return others;
    }

    public List<EnvironmentModel> getEnvironments() {
        return environments;
    }

    public boolean isEmpty() {
        return environments.isEmpty() && others.isEmpty();
    }
}
