/*
 * Stand-in for the zzti image picker library (not served by any registry): one picture of the device's
 * media store as PhotoSelectorActivity lists it (file path, whether it is ticked).
 * MdrSuperviseExecuteAdapter keeps a list of these.
 */
package com.zzti.fengyongge.imagepicker.model;

public class PhotoModel {

    private String originalPath;
    private boolean isChecked;

    public PhotoModel(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
