/*
 * Row state around a LoopFileModel; uploading is allowed until isCanUpload is cleared.
 */
package com.elterio.enyamusic.tools.model;

public class LoopLocalFileListItemModel {
	public LoopFileModel loopLocalFileModel;
	public boolean isCanUpload = true;
	public boolean isPlaying;
	public boolean isSelected;
	public boolean isEditing;

}
