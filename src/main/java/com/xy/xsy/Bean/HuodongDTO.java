/*
 * Wraps a single String, activityModel, in a Serializable object with a plain getter and setter
 * and no checks.
 */
package com.xy.xsy.Bean;

import java.io.Serializable;

public class HuodongDTO implements Serializable {

    private String activityModel;

    public String getActivityModel() {
        return activityModel;
    }

    public void setActivityModel(String activityModel) {
        this.activityModel = activityModel;
    }
}
