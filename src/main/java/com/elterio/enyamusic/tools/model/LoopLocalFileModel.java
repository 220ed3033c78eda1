/*
 * Describes one local file by name, path, timestamp and duration.
 */
package com.elterio.enyamusic.tools.model;

/**
 * Loop页面，本地文件model
 */
public class LoopLocalFileModel {
	public String fileName;
	public String filePath;
	public long timestamp;
	public int duration;
}
