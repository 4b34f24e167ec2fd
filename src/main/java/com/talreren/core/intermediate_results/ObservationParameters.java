/*
 * Keeps task names in a list, guarded by one lock. Adding a name twice stores it twice, and remove
 * drops only one copy: after two adds of a name and one remove, isTaskObserved still returns true.
 */
package com.talreren.core.intermediate_results;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>图像中间结果接收需求参数</p>
 */
public class ObservationParameters {

    public void addObservedTask(String taskName) {
        synchronized (synchronizedList) {
            synchronizedList.add(taskName);
        }
    }

    public boolean isTaskObserved(String taskName) {
        synchronized (synchronizedList) {
            return synchronizedList.contains(taskName);
        }
    }

    public void removeObservedTask(String taskName) {
        synchronized (synchronizedList) {
            synchronizedList.remove(taskName);
        }
    }

    private final List<String> taskNameList = new ArrayList<>();
    /**
     * Every method locks this wrapper and never touches taskNameList directly, so all access
     * shares one lock.
     */
    private final List<String> synchronizedList = Collections.synchronizedList(taskNameList);

}
