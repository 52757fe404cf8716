/*
 * A callback that receives a float progress, a long total and an int current index.
 */
package com.vallavel.lida.ui.widget.dialog;

public interface DownloadProgressListener {
	public void inProgress(float progress,long total,int currentindex);
}
