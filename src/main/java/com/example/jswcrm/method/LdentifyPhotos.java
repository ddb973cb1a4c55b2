package com.example.jswcrm.method;

/**
 * Holds the path of the last photo taken for face identification, shared between screens.
 */
public class LdentifyPhotos {

    private static LdentifyPhotos instance;
    private String path;

    private LdentifyPhotos() {
    }

    public static synchronized LdentifyPhotos getInstance() {
        if (instance == null) {
            instance = new LdentifyPhotos();
        }
        return instance;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
