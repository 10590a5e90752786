package com.baidu.mapapi.search.core;

/** Stand-in for the Baidu Map SDK's search result place, reduced to its name. */
public class PoiInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
