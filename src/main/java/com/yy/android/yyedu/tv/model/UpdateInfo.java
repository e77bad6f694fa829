/*
 * Gson model of the newest version the server reports; its fields are public and read directly,
 * and toString prints all five, quoting the strings, for logs.
 */
package com.yy.android.yyedu.tv.model;

/**
 * The newest version: force 1 means the update may not be put off.
 */
public class UpdateInfo {

	public String version;
	public int versionId;
	public int force;
	public String updateInfo;
	public String downloadUrl;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("UpdateInfo{");
		sb.append("version='").append(version).append('\'');
		sb.append(", versionId=").append(versionId);
		sb.append(", force=").append(force);
		sb.append(", updateInfo='").append(updateInfo).append('\'');
		sb.append(", downloadUrl='").append(downloadUrl).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
