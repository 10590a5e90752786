package com.valtadex.weitian.model;

/**
 * A medal of the medal popup. Its selection is kept as the String "true" or "false".
 */
public class MedalBean {

    private String name;
    private String isSecelected = "false";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsSecelected() {
        return isSecelected;
    }

    public void setIsSecelected(String isSecelected) {
        this.isSecelected = isSecelected;
    }
}
