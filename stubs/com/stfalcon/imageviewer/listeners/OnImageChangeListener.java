// Stand-in for StfalconImageViewer (not served): told which image the viewer shows.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
    void onImageChange(int position);
}
